/*
 * Wraps the ArticleApi service for article screens and gives each caller a LiveData to observe.
 * Most single requests build an anonymous NetworkOnlyResource: createCall issues one ArticleApi
 * request, and onSuccess or onError pass the outcome to the caller's ResponseCallback. The paged
 * query methods return the service LiveData unchanged and take no callback. loadArticleTypeList
 * uses a NetworkResource that keeps each type's list in the "article" SharedPreferences, and the
 * text-scale pair reads and writes an int in that same file. run() empties both the request keys
 * and every stored preference.
 */
package com.torvador.lvnuo.api.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorriza.base.BaseApp;
import com.dorriza.base.data.BaseTask;
import com.dorriza.base.data.NetworkOnlyResource;
import com.dorriza.base.data.NetworkResource;
import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.livedata3.ResourceWrapper;
import com.dorriza.base.livedata.prefs.PreferenceStore;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.net.callback.ResponseCallback;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.util.RequestKeys;
import com.torvador.lvnuo.api.service.ArticleApi;
import com.torvador.lvnuo.model.ArticleInfo;

import java.util.List;

/**
 * Each instance builds its own ArticleApi service and preferences handle in the constructor. The
 * appExecutor used by loadArticleTypeList and setTextScale is inherited, because this class never
 * declares it.
 */
public class ArticleRepository extends BaseTask {

    /**
     * Both getTextScale and setTextScale use this key, so they read and write the same int entry.
     * run() removes it along with the rest of the file.
     */
    private static final String TEXT_SCALE_KEY = "PREF_KEY_TEXT_SCALE";

    private ArticleApi articleApi;
    private final RequestKeys requestKeys = new RequestKeys();

    /**
     * Private preferences file named "article" (mode 0 is MODE_PRIVATE). It holds the text scale
     * and the per-type article lists, so clearing it drops both.
     */
    private SharedPreferences prefs;

    public ArticleRepository(BaseApp app) {
        super(app);
        // The service is created once per repository, and every method below sends its request
        // through this instance.
        articleApi = ApiClient.createService(app, ArticleApi.class);
        prefs = app.getSharedPreferences("article", 0);
    }

    @Override
    public void run() {
        // clear all requests
        requestKeys.clear();
        // apply() empties the in-memory preferences at once and writes to disk asynchronously, so
        // reads made later on prefs already see no entries, including the text scale.
        prefs.edit().clear().apply();
    }

    /**
     * Nothing is stored locally. The returned LiveData carries the ArticleInfo from
     * getArticle(id), and the callback receives both the raw ApiResult and the DataResponse
     * wrapper.
     */
    public LiveData<ArticleInfo> loadArticle(long id, ResponseCallback callback) {
        final String key = String.format("get_article_%s", id);
        return new NetworkOnlyResource<ArticleInfo>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<ArticleInfo>>> createCall() {
                return articleApi.getArticle(id);
            }

            @Override
            protected void onSuccess(ApiResult<?> apiResult, DataResponse<ArticleInfo> item) {
                callback.onSuccess(apiResult, item);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }


        }.asLiveData();
    }

    /**
     * Sends articleApi.reportArticle(articleId, page) and forwards the result to callback. The
     * payload type is Object, so callers get no typed data from the LiveData.
     */
    public LiveData<Object> loadArticlesPage(long articleId, int page, ResponseCallback callback) {
        return new NetworkOnlyResource<Object>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return articleApi.reportArticle(articleId, page);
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
     * Sends articleApi.likeArticle(articleId, page). A success goes to callback.onSuccess and an
     * ApiError goes to callback.onError.
     */
    public LiveData<Object> loadArticleFeed(long articleId, int page, ResponseCallback callback) {
        return new NetworkOnlyResource<Object>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return articleApi.likeArticle(articleId, page);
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
     * Sends articleApi.incrementReadTime(articleId), which takes no page argument, and uses the
     * same callback forwarding as the methods above.
     */
    public LiveData<Object> likeArticle(long articleId, ResponseCallback callback) {

        return new NetworkOnlyResource<Object>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return articleApi.incrementReadTime(articleId);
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
     * Returns the service LiveData directly, with no callback and no local copy, so the caller
     * must inspect the ApiResult itself. All four arguments go unchanged to getChannelArticles.
     */
    public LiveData<ApiResult<PagedResponse<ArticleInfo>>> queryArticles(long channelId, int page, int page_size, int skip_hide_state) {
        return articleApi.getChannelArticles(channelId, page, page_size, skip_hide_state);
    }


    /**
     * Passes page and pagesize unchanged to articleApi.getMyFeed.
     */
    public LiveData<ApiResult<PagedResponse<ArticleInfo>>> queryCategories(int page, int pagesize) {
        return articleApi.getMyFeed(page, pagesize);
    }

    /**
     * Passes page and pagesize unchanged to articleApi.getRecommendedArticles.
     */
    public LiveData<ApiResult<PagedResponse<ArticleInfo>>> queryTags(int page, int pagesize) {
        return articleApi.getRecommendedArticles(page, pagesize);
    }

    /**
     * Passes page, size and sort unchanged to articleApi.getMyFavorites.
     */
    public LiveData<ApiResult<PagedResponse<ArticleInfo>>> queryRecent(int page, int size, int sort) {
        return articleApi.getMyFavorites(page, size, sort);
    }

    /**
     * Passes id, page, size and sort unchanged to articleApi.getOfficialArticles.
     */
    public LiveData<ApiResult<PagedResponse<ArticleInfo>>> queryArticlesByAuthor(long id, int page, int size, int sort) {
        return articleApi.getOfficialArticles(id, page, size, sort);
    }

    /**
     * Only the keyword and page reach searchArticles, and no page size is sent.
     */
    public LiveData<ApiResult<PagedResponse<ArticleInfo>>> queryArticlesByKeyword(String keyword, int page) {
        return articleApi.searchArticles(keyword, page);
    }

    /**
     * Sends articleApi.getHotArticles(), which takes no arguments. The LiveData is typed as a List
     * of ArticleInfo, unlike the Object-typed calls.
     */
    public LiveData<List<ArticleInfo>> loadAllArticles(ResponseCallback callback) {
        return new NetworkOnlyResource<List<ArticleInfo>>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<List<ArticleInfo>>>> createCall() {
                return articleApi.getHotArticles();
            }


            @Override
            protected void onSuccess(ApiResult<?> response, DataResponse<List<ArticleInfo>> item) {
                callback.onSuccess(response, item);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }

        }.asLiveData();
    }


    /**
     * Sends articleApi.favoriteArticle(articleId) and forwards the result to callback.
     */
    public LiveData<Object> loadComments(long articleId, ResponseCallback callback) {
        return new NetworkOnlyResource<Object>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return articleApi.favoriteArticle(articleId);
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
     * Sends articleApi.unfavoriteArticle(articleId) and forwards the result to callback.
     */
    public LiveData<Object> loadRelatedArticles(long articleId, ResponseCallback callback) {
        return new NetworkOnlyResource<Object>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return articleApi.unfavoriteArticle(articleId);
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
     * Always fetches from the network; the result is cached per type in the preferences.
     */
    public LiveData<Resource<List<ArticleInfo>>> loadArticleTypeList(int updateType, ResponseCallback callback) {
        // Unlike the NetworkOnlyResource calls, this resource is given appExecutor and adds a
        // local store through saveCallResult and loadFromDb.
        return new NetworkResource<List<ArticleInfo>, DataResponse<List<ArticleInfo>>>(appExecutor) {
            @Override
            protected boolean shouldFetch(@Nullable List<ArticleInfo> data) {
                // Returns true for every value, including null, so a stored list never suppresses
                // the network request.
                return true;
            }

            @Override
            protected void onFetchFailed(ApiResult<?> apiResult, DataResponse<List<ArticleInfo>> response) {
                callback.onSuccess(apiResult, response);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<List<ArticleInfo>> item) {
                // The key is built from updateType; for example, updateType 3 gives
                // "history_article_type_3". Only item.data is stored, not the response wrapper.
                String dbKey = "history_article_type_" + updateType;
                PreferenceStore.putObject(prefs, dbKey, item.data);
            }

            @NonNull
            @Override
            protected LiveData<List<ArticleInfo>> loadFromDb() {
                // This key must match the one in saveCallResult, or saved lists are never
                // observed. run() deletes every such entry.
                String dbKey = "history_article_type_" + updateType;
                return PreferenceStore.observeList(prefs, dbKey, ArticleInfo.class);
            }


            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<List<ArticleInfo>>>> createCall() {
                // The request uses the same updateType that selects the preference key, so each
                // type's response lands in its own entry.
                return articleApi.getArticleHistory(updateType);
            }


        }.asLiveData();
    }


    /**
     * Sends articleApi.blockArticle(articleId, page) and forwards the result to callback.
     */
    public LiveData<Object> loadArticleBlock(long articleId, int page, ResponseCallback callback) {
        return new NetworkOnlyResource<Object>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return articleApi.blockArticle(articleId, page);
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
     * 读取字体大小
     */
    public LiveData<Resource<Integer>> getTextScale() {
        // The default 0 is passed for a missing key, which covers both a scale that was never
        // saved and one removed by run().
        LiveData<Integer> source = PreferenceStore.observeInt(prefs, TEXT_SCALE_KEY, 0);
        return ResourceWrapper.wrap(source);
    }


    /**
     * 设置字体大小
     */
    public LiveData<Resource<Object>> setTextScale(int textScale) {
        // This anonymous MutableLiveData starts the save from its instance initializer as soon as
        // it is built. Because that initializer calls setValue, setTextScale must be called on the
        // main thread.
        return new MutableLiveData<Resource<Object>>() {
            {
                setValue(Resource.loading(null));
                // The preference write runs on the background executor so that it does not block
                // the calling thread.
                appExecutor.getBackgroundExecutor().execute(() -> saveTextScale(textScale));
            }

            private void saveTextScale(int textScale) {
                PreferenceStore.putInt2(prefs, TEXT_SCALE_KEY, textScale);
                // Success is emitted only after putInt2 returns. The code switches back to the
                // main-thread executor because setValue must run on the main thread.
                appExecutor.getMainThreadExecutor().execute(this::postSuccess);
            }

            private void postSuccess() {
                setValue(Resource.success(null));
            }
        };
    }
}
