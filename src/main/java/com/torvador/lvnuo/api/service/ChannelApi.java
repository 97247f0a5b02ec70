/*
 * Declares the channel endpoints as a Retrofit service that returns LiveData-wrapped ApiResult
 * values. It lists channels, optionally by city, and subscribes to, deletes or reorders one
 * channel by id.
 */
package com.torvador.lvnuo.api.service;

import android.arch.lifecycle.LiveData;

import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.net.ApiResult;
import com.torvador.lvnuo.model.Channel;
import com.torvador.lvnuo.model.ChannelList;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.ArrayList;

public interface ChannelApi {

    String CONTENT_TYPE = "Content-Type:application/json";

    @GET("channel/recommend")
    LiveData<ApiResult<DataResponse<ArrayList<Channel>>>> getRecommendedChannels();

    @GET("channel/video")
    LiveData<ApiResult<DataResponse<ArrayList<Channel>>>> getVideoChannels();

    @GET("channel")
    LiveData<ApiResult<DataResponse<ArrayList<Channel>>>> getChannels(@Query("city") String key);

    /**
     * getChannels yields a flat list, but this call parses the response into a ChannelList.
     */
    @GET("channel/all")
    LiveData<ApiResult<DataResponse<ChannelList>>> getAllChannels(@Query("city") String key);

    @POST("channel/{id}")
    LiveData<ApiResult<DataResponse<Object>>> subscribeChannel(@Path("id") long id);

    @DELETE("channel/{id}")
    LiveData<ApiResult<DataResponse<Object>>> deleteChannel(@Path("id") long id);

    /**
     * The double goes into the form body in its string form. A sortIndex of 1.5 is sent as
     * sortIndex=1.5, and 2 is sent as sortIndex=2.0.
     */
    @PUT("channel/{id}")
    @FormUrlEncoded
    LiveData<ApiResult<DataResponse<Object>>> updateChannelSortIndex(@Path("id") long id, @Field("sortIndex") double sortIndex);
}
