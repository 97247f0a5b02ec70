/*
 * Wraps CommentApi for comment actions and comment lists. Each single request builds a
 * NetworkOnlyResource that issues one call and forwards the success or ApiError to the caller's
 * ResponseCallback. The two paged queries return the service LiveData directly and take no
 * callback. No result is stored locally, and run() clears requestKeys.
 */
package com.torvador.lvnuo.api.repository;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.dorriza.base.BaseApp;
import com.dorriza.base.data.BaseTask;
import com.dorriza.base.data.NetworkOnlyResource;
import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.net.callback.ResponseCallback;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.util.RequestKeys;
import com.torvador.lvnuo.api.service.CommentApi;
import com.torvador.lvnuo.model.CommentInfo;
import com.torvador.lvnuo.model.ReplyRequest;

public class DetailRepository extends BaseTask {

    /**
     * Built from CommentApi in the constructor. Every method in this class sends its request
     * through it.
     */
    private CommentApi detailApi;

    private final RequestKeys requestKeys = new RequestKeys();

    public DetailRepository(BaseApp app) {
        super(app);
        detailApi = ApiClient.createService(app, CommentApi.class);
    }

    @Override
    public void run() {
        requestKeys.clear();
    }


    /**
     * The ReplyRequest goes as given to postComment, and the LiveData carries the CommentInfo from
     * the response.
     */
    public LiveData<CommentInfo> loadDetail(ReplyRequest request, ResponseCallback callback) {
        return new NetworkOnlyResource<CommentInfo>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<CommentInfo>>> createCall() {
                return detailApi.postComment(request);
            }

            @Override
            protected void onSuccess(ApiResult<?> apiResult, DataResponse<CommentInfo> item) {
                callback.onSuccess(apiResult, item);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }


        }.asLiveData();
    }


    /**
     * Sends replyToComment with both the target commentId and the ReplyRequest. The result reaches
     * callback just as it does in loadDetail.
     */
    public LiveData<CommentInfo> loadDetailWithQuery(long commentId, ReplyRequest request, ResponseCallback callback) {

        return new NetworkOnlyResource<CommentInfo>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<CommentInfo>>> createCall() {
                return detailApi.replyToComment(commentId, request);
            }

            @Override
            protected void onSuccess(ApiResult<?> apiResult, DataResponse<CommentInfo> item) {
                callback.onSuccess(apiResult, item);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }


        }.asLiveData();
    }


    /**
     * Sends detailApi.likeComment(commentId) and forwards the Object-typed result to callback.
     */
    public LiveData<Object> loadDetailLatest(long commentId, ResponseCallback callback) {
        return new NetworkOnlyResource<Object>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return detailApi.likeComment(commentId);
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
     * Sends detailApi.reportComment(commentId, page) and forwards the result to callback.
     */
    public LiveData<Object> loadDetailPage(long commentId, int page, ResponseCallback callback) {
        return new NetworkOnlyResource<Object>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return detailApi.reportComment(commentId, page);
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
     * id, page and length go unchanged to getArticleComments, and the caller must inspect the
     * ApiResult itself.
     */
    public LiveData<ApiResult<PagedResponse<CommentInfo>>> queryDetails(long id, int page, int length) {

        return detailApi.getArticleComments(id, page, length);
    }


    /**
     * page and length go unchanged to getMyComments, with no callback and no local copy.
     */
    public LiveData<ApiResult<PagedResponse<CommentInfo>>> queryDetailCount(int page, int length) {
        return detailApi.getMyComments(page, length);
    }


    /**
     * Sends detailApi.getComment(commentId). The LiveData is typed as CommentInfo.
     */
    public LiveData<CommentInfo> loadDetailSummary(long commentId, ResponseCallback callback) {
        return new NetworkOnlyResource<CommentInfo>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<CommentInfo>>> createCall() {
                return detailApi.getComment(commentId);
            }

            @Override
            protected void onSuccess(ApiResult<?> apiResult, DataResponse<CommentInfo> item) {
                callback.onSuccess(apiResult, item);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }


        }.asLiveData();
    }


    /**
     * Sends detailApi.dislikeComment(commentId) and forwards the result to callback.
     */
    public LiveData<Object> deleteDetail(long commentId, ResponseCallback callback) {
        return new NetworkOnlyResource<Object>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return detailApi.dislikeComment(commentId);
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
