/*
 * Declares one Retrofit endpoint that requests an SMS code for a phone number. It passes type and
 * phone as query parameters and returns LiveData holding an ApiResult.
 */
package com.torvador.lvnuo.api.service;

import android.arch.lifecycle.LiveData;

import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.net.ApiResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.ArrayList;

public interface SmsApi {

    String CONTENT_TYPE = "Content-Type:application/json";

    @GET("sms")
    LiveData<ApiResult<DataResponse<ArrayList<Object>>>> getSmsCode(@Query("type") int type, @Query("phone") String phone);
}
