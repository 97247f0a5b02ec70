/*
 * Wraps ChannelApi for channel lists and channel edits. Most methods build a NetworkOnlyResource
 * that sends one request and forwards the success or ApiError to the caller's ResponseCallback.
 * loadVideoChannels and loadChannelRecommend instead use NetworkBoundResource with the inherited
 * appExecutor and diskCache. They request when no channel list is present or when
 * requestKeys.shouldFetch approves their cache key, and an error resets that key. run() clears
 * every key in requestKeys, which these two methods consult on their next call.
 */
package com.torvador.lvnuo.api.repository;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorriza.base.BaseApp;
import com.dorriza.base.data.BaseTask;
import com.dorriza.base.data.NetworkBoundResource;
import com.dorriza.base.data.NetworkOnlyResource;
import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.net.callback.ResponseCallback;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.util.RequestKeys;
import com.torvador.lvnuo.api.service.ChannelApi;
import com.torvador.lvnuo.model.Channel;
import com.torvador.lvnuo.model.ChannelList;

import java.util.ArrayList;

public class ChannelRepository extends BaseTask {

    private ChannelApi channelApi;
    /**
     * Shared by the two NetworkBoundResource methods, with entries addressed by their getCacheKey
     * strings.
     */
    private final RequestKeys requestKeys = new RequestKeys();

    public ChannelRepository(BaseApp app) {
        super(app);
        // The service is created once in the constructor, and every method below uses this
        // instance.
        channelApi = ApiClient.createService(app, ChannelApi.class);
    }

    @Override
    public void run() {
        requestKeys.clear();
    }

    /**
     * The type string goes unchanged to channelApi.getChannels.
     */
    public LiveData<ArrayList<Channel>> loadChannel(String type, ResponseCallback callback) {
        return new NetworkOnlyResource<ArrayList<Channel>>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<ArrayList<Channel>>>> createCall() {
                return channelApi.getChannels(type);
            }

            @Override
            protected void onSuccess(ApiResult<?> apiResult, DataResponse<ArrayList<Channel>> item) {
                callback.onSuccess(apiResult, item);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }


        }.asLiveData();
    }

    /**
     * 加载video channels
     */
    public LiveData<ArrayList<Channel>> loadVideoChannels(ResponseCallback callback) {
        // appExecutor and diskCache are not declared in this class, so both come from BaseTask.
        return new NetworkBoundResource<ArrayList<Channel>, DataResponse<ArrayList<Channel>>>(appExecutor, diskCache) {
            @Override
            protected boolean shouldFetch(@Nullable ArrayList<Channel> data) {
                // Null data means nothing is present, and that always causes a request. Otherwise
                // requestKeys decides for the key "get_video_channel".
                return data == null || requestKeys.shouldFetch(getCacheKey());
            }

            @Override
            protected void onFetchFailed(ApiResult<?> apiResult, DataResponse<ArrayList<Channel>> response) {
                callback.onSuccess(apiResult, response);
            }

            @Override
            protected void onError(ApiError apiError) {
                // Resets the entry for the same key that shouldFetch consults, then passes the
                // ApiError on to callback.
                requestKeys.reset(getCacheKey());
                callback.onError(apiError);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<ArrayList<Channel>>>> createCall() {
                return channelApi.getVideoChannels();
            }

            @Override
            protected String getCacheKey() {
                // This string must stay different from "get_channel_recommend" because both
                // methods share one requestKeys. If they used the same key, one method's entry
                // would decide the other's fetch.
                return "get_video_channel";
            }
        }.asLiveData();
    }

    /**
     * 加载推荐频道
     */
    public LiveData<ArrayList<Channel>> loadChannelRecommend(ResponseCallback callback) {
        return new NetworkBoundResource<ArrayList<Channel>, DataResponse<ArrayList<Channel>>>(appExecutor, diskCache) {
            @Override
            protected boolean shouldFetch(@Nullable ArrayList<Channel> data) {
                // Same rule as loadVideoChannels: null data always causes a request, otherwise the
                // entry for "get_channel_recommend" decides.
                return data == null || requestKeys.shouldFetch(getCacheKey());
            }

            @Override
            protected void onFetchFailed(ApiResult<?> apiResult, DataResponse<ArrayList<Channel>> response) {
                callback.onSuccess(apiResult, response);
            }

            @Override
            protected void onError(ApiError apiError) {
                // Resets the same key that shouldFetch reads before the error reaches callback.
                requestKeys.reset(getCacheKey());
                callback.onError(apiError);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<ArrayList<Channel>>>> createCall() {
                return channelApi.getRecommendedChannels();
            }

            @Override
            protected String getCacheKey() {
                // Used by shouldFetch and onError alike, so both must see this exact string.
                return "get_channel_recommend";
            }
        }.asLiveData();
    }


    /**
     * Sends channelApi.getAllChannels(type). The result is typed as ChannelList rather than a list
     * of Channel.
     */
    public LiveData<ChannelList> loadChannelInfo(String type, ResponseCallback callback) {
        return new NetworkOnlyResource<ChannelList>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<ChannelList>>> createCall() {
                return channelApi.getAllChannels(type);
            }


            @Override
            protected void onSuccess(ApiResult<?> apiResult, DataResponse<ChannelList> item) {
                callback.onSuccess(apiResult, item);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }


        }.asLiveData();
    }

    /**
     * Sends channelApi.subscribeChannel(channelId) and forwards the untyped Object result to
     * callback.
     */
    public LiveData<Object> loadChannelDetail(long channelId, ResponseCallback callback) {
        return new NetworkOnlyResource<Object>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return channelApi.subscribeChannel(channelId);
            }

            @Override
            protected void onSuccess(ApiResult<?> apiResult, DataResponse<Object> item) {
                callback.onSuccess(apiResult, item);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }


        }.asLiveData();
    }


    /**
     * sortIndex is passed as a double, unchanged, to updateChannelSortIndex.
     */
    public LiveData<Object> updateChannelScore(long channelId, double sortIndex, ResponseCallback callback) {
        return new NetworkOnlyResource<Object>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return channelApi.updateChannelSortIndex(channelId, sortIndex);
            }

            @Override
            protected void onSuccess(ApiResult<?> apiResult, DataResponse<Object> item) {
                callback.onSuccess(apiResult, item);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }


        }.asLiveData();
    }


    /**
     * Sends channelApi.deleteChannel(channelId). No local list is changed here, so
     * loadVideoChannels and loadChannelRecommend keep whatever they already hold.
     */
    public LiveData<Object> deleteChannel(long channelId, ResponseCallback callback) {
        return new NetworkOnlyResource<Object>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return channelApi.deleteChannel(channelId);
            }

            @Override
            protected void onSuccess(ApiResult<?> apiResult, DataResponse<Object> item) {
                callback.onSuccess(apiResult, item);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }


        }.asLiveData();
    }
}
