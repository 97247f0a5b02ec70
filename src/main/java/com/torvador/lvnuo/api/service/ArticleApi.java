/*
 * Declares the article endpoints as a Retrofit service. Each method maps to one HTTP request
 * relative to the client's base URL and returns LiveData holding an ApiResult, so the Retrofit
 * instance needs a call adapter that yields LiveData and a converter for these response types.
 * Calls that take page and pageSize return a PagedResponse, while history and hot return a single
 * DataResponse list with no paging.
 */
package com.torvador.lvnuo.api.service;

import android.arch.lifecycle.LiveData;

import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.torvador.lvnuo.model.ArticleInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface ArticleApi {

    String CONTENT_TYPE = "Content-Type:application/json";

    /**
     * Sends channelId, page, type and pageSize as query parameters. The annotation strings are the
     * wire keys, so renaming a Java parameter changes nothing in the request.
     */
    @GET("article")
    LiveData<ApiResult<PagedResponse<ArticleInfo>>> getChannelArticles(@Query("channelId") long key,
                                                                       @Query("page") int page,
                                                                       @Query("type") int type,
                                                                       @Query("pageSize") int pageSize);

    @GET("article/recommend")
    LiveData<ApiResult<PagedResponse<ArticleInfo>>> getRecommendedArticles(@Query("page") int page,
                                                                           @Query("pageSize") int pageSize);

    /**
     * Only keyword and page are sent, so the page size is left to the server. Retrofit drops a
     * null keyword from the query.
     */
    @GET("article/search")
    LiveData<ApiResult<PagedResponse<ArticleInfo>>> searchArticles(@Query("keyword") String keyword,
                                                                   @Query("page") int page);

    /**
     * The official id is sent under the query key officalId.
     */
    @GET("article/find-by-oid")
    LiveData<ApiResult<PagedResponse<ArticleInfo>>> getOfficialArticles(@Query("officalId") long officialId,
                                                                        @Query("type") int type,
                                                                        @Query("page") int page,
                                                                        @Query("pageSize") int pageSize);

    @GET("article/my-feed")
    LiveData<ApiResult<PagedResponse<ArticleInfo>>> getMyFeed(@Query("page") int page,
                                                              @Query("pageSize") int pageSize);

    @GET("article/myfav")
    LiveData<ApiResult<PagedResponse<ArticleInfo>>> getMyFavorites(@Query("page") int page,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("type") int type);

    @GET("article/history")
    LiveData<ApiResult<DataResponse<List<ArticleInfo>>>> getArticleHistory(@Query("type") int type);

    @GET("article/hot")
    LiveData<ApiResult<DataResponse<List<ArticleInfo>>>> getHotArticles();

    /**
     * The id replaces {id} in the path, so getArticle(42) requests article/42.
     */
    @GET("article/{id}")
    LiveData<ApiResult<DataResponse<ArticleInfo>>> getArticle(@Path("id") long id);

    /**
     * This call is form-encoded, so the reason goes in the body as reason=<value> and the id stays
     * in the path. reportArticle below uses the same field key.
     */
    @POST("article/{id}/like")
    @FormUrlEncoded
    LiveData<ApiResult<DataResponse<Object>>> likeArticle(@Path("id") long id, @Field("reason") int reason);

    @POST("article/{id}/report")
    @FormUrlEncoded
    LiveData<ApiResult<DataResponse<Object>>> reportArticle(@Path("id") long id, @Field("reason") int reason);

    /**
     * The path id is the only parameter, so this POST is sent with an empty body.
     */
    @POST("article/{id}/fav")
    LiveData<ApiResult<DataResponse<Object>>> favoriteArticle(@Path("id") long id);

    @POST("article/{id}/unfav")
    LiveData<ApiResult<DataResponse<Object>>> unfavoriteArticle(@Path("id") long id);

    @POST("article/{id}/block")
    @FormUrlEncoded
    LiveData<ApiResult<DataResponse<Object>>> blockArticle(@Path("id") long id, @Field("type") int type);

    @POST("article/{id}/increment-time")
    LiveData<ApiResult<DataResponse<Object>>> incrementReadTime(@Path("id") long id);
}
