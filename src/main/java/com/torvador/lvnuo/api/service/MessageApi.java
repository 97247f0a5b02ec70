/*
 * Declares one Retrofit endpoint that pages the message list by page and pageSize. It returns
 * LiveData holding an ApiResult of a PagedResponse of MessageInfo.
 */
package com.torvador.lvnuo.api.service;

import android.arch.lifecycle.LiveData;

import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.torvador.lvnuo.model.MessageInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageApi {

    String CONTENT_TYPE = "Content-Type:application/json";

    @GET("messages")
    LiveData<ApiResult<PagedResponse<MessageInfo>>> getMessages(@Query("page") int page,
                                                                @Query("pageSize") int pageSize);
}
