/*
 * Declares the endpoints for official accounts as a Retrofit service. It covers paged subscribed
 * and per-category lists, unpaged search and categories, a single lookup, join, follow and
 * unfollow, and an SMS request. Each call returns LiveData holding an ApiResult.
 */
package com.torvador.lvnuo.api.service;

import android.arch.lifecycle.LiveData;

import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.torvador.lvnuo.model.NamedItem;
import com.torvador.lvnuo.model.ProfileUpdate;
import com.torvador.lvnuo.model.UserSummary;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface OfficialApi {

    String CONTENT_TYPE = "Content-Type:application/json";

    @GET("offical/subscribe")
    LiveData<ApiResult<PagedResponse<UserSummary>>> getSubscribedOfficials(@Query("page") int page,
                                                                           @Query("pageSize") int pageSize);

    @GET("offical/categories")
    LiveData<ApiResult<DataResponse<List<NamedItem>>>> getOfficialCategories();

    @GET("offical/search")
    LiveData<ApiResult<DataResponse<List<UserSummary>>>> searchOfficials(@Query("keyword") String keyword);

    @GET("offical/{id}")
    LiveData<ApiResult<DataResponse<UserSummary>>> getOfficial(@Path("id") long id);

    /**
     * The category id fills the path and paging goes in the query. For example, id 3, page 1 and
     * pageSize 20 give offical/categories/3/accounts?page=1&pageSize=20.
     */
    @GET("offical/categories/{id}/accounts")
    LiveData<ApiResult<PagedResponse<UserSummary>>> getCategoryOfficials(@Path("id") long id,
                                                                         @Query("page") int page,
                                                                         @Query("pageSize") int pageSize);

    @POST("offical/join")
    @Headers(CONTENT_TYPE)
    LiveData<ApiResult<DataResponse<Object>>> joinOfficial(@Body ProfileUpdate profile);

    @POST("offical/{id}/follow")
    LiveData<ApiResult<DataResponse<Object>>> followOfficial(@Path("id") long id);

    /**
     * Unfollow uses DELETE while follow uses POST, and neither sends a body.
     */
    @DELETE("offical/{id}/un_follow")
    LiveData<ApiResult<DataResponse<Object>>> unfollowOfficial(@Path("id") long id);

    /**
     * The fixed type=2 stays in the URL and the phone is appended after it, so phone 123 gives
     * sms?type=2&phone=123. SmsApi.getSmsCode reaches the same path with type passed as a
     * parameter.
     */
    @GET("sms?type=2")
    LiveData<ApiResult<DataResponse<Object>>> sendVerificationSms(@Query("phone") String phone);
}
