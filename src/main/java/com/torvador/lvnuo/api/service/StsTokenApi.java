/*
 * Declares one Retrofit endpoint that fetches an OssConfig from sts-token and returns it as
 * LiveData holding an ApiResult of a DataResponse.
 */
package com.torvador.lvnuo.api.service;

import android.arch.lifecycle.LiveData;

import com.dorriza.base.entity.OssConfig;
import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.net.ApiResult;

import retrofit2.http.GET;

public interface StsTokenApi {

    String CONTENT_TYPE = "Content-Type:application/json";

    @GET("sts-token")
    LiveData<ApiResult<DataResponse<OssConfig>>> getStsToken();
}
