/*
 * Fetches a questionnaire for an article and submits answer sheets through SurveyApi, reporting
 * outcomes to a caller-supplied ResponseCallback. Survey loads go through NetworkBoundResource
 * with the app executor and disk cache, keyed per article. A shared RequestGuard decides whether a
 * cached survey is fetched again, and run() resets that guard. Submissions go through
 * NetworkOnlyResource with no caching or guard.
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
import com.dorriza.base.util.RequestGuard;
import com.torvador.lvnuo.api.service.SurveyApi;
import com.torvador.lvnuo.model.AnswerSheet;
import com.torvador.lvnuo.model.Questionnaire;

import java.util.ArrayList;

public class SurveyRepository extends BaseTask {
    /**
     * Shared by every loadSurvey call; shouldFetch and onError both pass getCacheKey(), so the
     * guard is always checked and released under the same per-article key.
     */
    private final RequestGuard<String> requestGuard = new RequestGuard<>();


    private SurveyApi surveyApi;

    public SurveyRepository(BaseApp baseApp) {
        super(baseApp);
        this.surveyApi = ApiClient.createService(baseApp, SurveyApi.class);
    }

    @Override
    public void run() {
        // Clears the guard's state for all survey keys at once, not just one article's.
        requestGuard.reset();
    }

    public LiveData<Questionnaire> loadSurvey(long articleId, ResponseCallback responseCallback) {
        // The key embeds the article id, e.g. articleId 15 gives "get_survey_15", so each article
        // has its own cache entry and guard entry.
        String cacheKey = String.format("get_survey_%s", articleId);
        return new NetworkBoundResource<Questionnaire, DataResponse<Questionnaire>>(appExecutor, diskCache) {
            @Override
            protected boolean shouldFetch(@Nullable Questionnaire data) {
                // Fetches when nothing is cached for this key; otherwise the guard decides whether
                // a cached survey is fetched again.
                return data==null||requestGuard.shouldRequest(getCacheKey());
            }

            @Override
            protected void onFetchFailed(ApiResult<?> errorResult, DataResponse<Questionnaire> errorBody) {
                responseCallback.onSuccess(errorResult,errorBody);
            }

            @Override
            protected void onError(ApiError apiError) {
                // The key is released before the callback runs, so the guard no longer holds it by
                // the time the caller reacts to the error.
                requestGuard.release(getCacheKey());
                responseCallback.onError(apiError);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Questionnaire>>> createCall() {
                return surveyApi.getSurvey(articleId);
            }

            @Override
            protected String getCacheKey() {
                return cacheKey;
            }
        }.asLiveData();
    }

    /**
     * Sends the sheets straight to the server for this survey id; nothing is cached and the guard
     * is not consulted, so each call submits again.
     */
    public LiveData<Object> loadAnswers(long surveyId, ArrayList<AnswerSheet> sheets, ResponseCallback responseCallback) {
        return new NetworkOnlyResource<Object>() {
            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return surveyApi.submitSurvey(surveyId, sheets);
            }

            @Override
            protected void onSuccess(ApiResult<?> apiResult, DataResponse<Object> data) {
                responseCallback.onSuccess(apiResult,data);
            }

            @Override
            protected void onError(ApiError apiError) {
                responseCallback.onError(apiError);
            }

        }.asLiveData();
    }
}
