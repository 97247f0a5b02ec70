/*
 * Declares the help endpoints as a Retrofit service. It reads the current VerificationRecord,
 * submits an IdentityVerify as a JSON body, and pages through or opens publicity EventInfo
 * entries.
 */
package com.torvador.lvnuo.api.service;

import android.arch.lifecycle.LiveData;

import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.torvador.lvnuo.model.IdentityVerify;
import com.torvador.lvnuo.model.EventInfo;
import com.torvador.lvnuo.model.VerificationRecord;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HelpApi {

    String CONTENT_TYPE = "Content-Type:application/json";

    @GET("help")
    LiveData<ApiResult<DataResponse<VerificationRecord>>> getHelp();

    /**
     * Retrofit ignores the order of these annotations, and the header and POST combine into one
     * JSON request.
     */
    @Headers(CONTENT_TYPE)
    @POST("help")
    LiveData<ApiResult<DataResponse<Object>>> submitHelp(@Body IdentityVerify identityVerify);

    @GET("help/list-publicity")
    LiveData<ApiResult<PagedResponse<EventInfo>>> getPublicityList(@Query("page") int page,
                                                                   @Query("pageSize") int pageSize);

    /**
     * The id is sent as a query parameter, so getPublicityDetail(7) requests
     * help/publicity-detail?id=7.
     */
    @GET("help/publicity-detail")
    LiveData<ApiResult<DataResponse<EventInfo>>> getPublicityDetail(@Query("id") long id);
}
