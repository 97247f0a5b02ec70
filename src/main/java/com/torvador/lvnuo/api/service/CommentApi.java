/*
 * Declares the comment endpoints as a Retrofit service. It pages through an article's comments or
 * the user's own, posts a top-level comment or a reply, and likes, dislikes or reports a comment.
 * Each call returns LiveData holding an ApiResult.
 */
package com.torvador.lvnuo.api.service;

import android.arch.lifecycle.LiveData;

import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.torvador.lvnuo.model.CommentInfo;
import com.torvador.lvnuo.model.ReplyRequest;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommentApi {

    String CONTENT_TYPE = "Content-Type:application/json";

    @GET("comment")
    LiveData<ApiResult<PagedResponse<CommentInfo>>> getArticleComments(@Query("articleId") long key,
                                                                       @Query("page") int page,
                                                                       @Query("pageSize") int pageSize);

    /**
     * The Retrofit converter turns the ReplyRequest into the body. replyToComment uses the same
     * type but targets comment/{id} instead.
     */
    @POST("comment")
    @Headers(CONTENT_TYPE)
    LiveData<ApiResult<DataResponse<CommentInfo>>> postComment(@Body ReplyRequest request);

    @GET("comment/{id}")
    LiveData<ApiResult<DataResponse<CommentInfo>>> getComment(@Path("id") long id);

    @POST("comment/{id}")
    @Headers(CONTENT_TYPE)
    LiveData<ApiResult<DataResponse<CommentInfo>>> replyToComment(@Path("id") long id, @Body ReplyRequest request);

    /**
     * Like and dislike send the comment id as a form field named commentId. reportComment puts its
     * id in the path instead.
     */
    @POST("comment/like")
    @FormUrlEncoded
    LiveData<ApiResult<DataResponse<Object>>> likeComment(@Field("commentId") long key);

    @POST("comment/dislike")
    @FormUrlEncoded
    LiveData<ApiResult<DataResponse<Object>>> dislikeComment(@Field("commentId") long key);

    @POST("comment/{id}/report")
    @FormUrlEncoded
    LiveData<ApiResult<DataResponse<Object>>> reportComment(@Path("id") long key, @Field("type") int type);

    @GET("comment/find-by-user-id")
    LiveData<ApiResult<PagedResponse<CommentInfo>>> getMyComments(@Query("page") int page,
                                                                  @Query("pageSize") int pageSize);
}
