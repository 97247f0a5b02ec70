/*
 * Loads the task list, the invited-friend total and a page of invites, and submits task
 * completions, all through TaskApi. The task list and the invited total are cached in a private
 * "task" SharedPreferences file through PreferenceStore and read back as LiveData. A shared
 * RequestGuard, keyed by the same preference keys, decides whether cached values are fetched
 * again. Article tasks send an encrypted ActionLog and never cache. run() resets the guard and
 * wipes the preferences file.
 */
package com.torvador.lvnuo.api.repository;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.dorriza.base.AppExecutor;
import com.dorriza.base.BaseApp;
import com.dorriza.base.livedata.prefs.PreferenceStore;
import com.dorriza.base.data.BaseTask;
import com.dorriza.base.data.NetworkOnlyResource;
import com.dorriza.base.data.NetworkResource;
import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.net.callback.ResponseCallback;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.util.EmptyLiveData;
import com.dorriza.base.util.RequestGuard;
import com.torvador.lvnuo.api.service.TaskApi;
import com.torvador.lvnuo.model.ActionLog;
import com.torvador.lvnuo.model.CoinRecord;
import com.torvador.lvnuo.model.CountHolder;
import com.torvador.lvnuo.model.GiftInfo;
import com.torvador.lvnuo.model.TaskInfo;
import com.torvador.lvnuo.util.CryptoUtil;

import java.util.List;
import java.util.UUID;

public class TaskRepository extends BaseTask {

    /**
     * Doubles as the preference key for the cached list and as the guard key, so saveCallResult,
     * loadFromDb and the guard all refer to the same entry.
     */
    private static final String taskPrefKey = "PREF_KEY_TASK";
    private static final String invitedFriendPrefKey = "PREF_KEY_TOTAL_INVITED_FRIEND";

    /**
     * Serializes an ActionLog to JSON before encodeRequest encrypts it.
     */
    private Gson gson = new Gson();
    private final RequestGuard<String> requestGuard;
    private final SharedPreferences prefs;
    private final AppExecutor executor;

    private final TaskApi taskApi;

    public TaskRepository(BaseApp baseApp) {
        super(baseApp);
        this.taskApi = ApiClient.createService(baseApp, TaskApi.class);
        this.executor = baseApp.getAppExecutor();
        // This file holds the cached task list and invited-friend total; run() clears all of it.
        this.prefs = baseApp.getSharedPreferences("task", Context.MODE_PRIVATE);
        this.requestGuard = new RequestGuard<>();
    }

    @Override
    public void run() {
        requestGuard.reset();
        // apply() commits the clear asynchronously; afterwards the cached task list and invited
        // total are gone.
        prefs.edit().clear().apply();
    }

    public LiveData<Resource<List<TaskInfo>>> loadTasks(ResponseCallback responseCallback) {
        return new NetworkResource<List<TaskInfo>, DataResponse<List<TaskInfo>>>(executor) {
            @Override
            protected boolean shouldFetch(@Nullable List<TaskInfo> tasks) {
                // Fetches when the prefs hold no list yet; otherwise it fetches only if the guard
                // allows another request for taskPrefKey.
                return needsRefresh(tasks);
            }

            @NonNull
            @Override
            protected LiveData<List<TaskInfo>> loadFromDb() {
                return PreferenceStore.observeList(prefs, taskPrefKey, TaskInfo.class);
            }

            // A failed response is not passed to the callback here; only onError reaches it.
            @Override
            protected void onFetchFailed(ApiResult<?> apiResult, DataResponse<List<TaskInfo>> data) {

            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<List<TaskInfo>>>> createCall() {
                return taskApi.getTasks();
            }

            @Override
            protected void onError(ApiError apiError) {
                // The guard key is released before reporting, so the guard no longer holds
                // taskPrefKey when the caller handles the error.
                requestGuard.release(taskPrefKey);
                responseCallback.onError(apiError);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<List<TaskInfo>> response) {
                List<TaskInfo> list = response.getData();
                // Writes under the key that loadFromDb observes, so the saved list is what that
                // source reads.
                PreferenceStore.putObject(prefs, taskPrefKey, list);
            }

            protected boolean needsRefresh(@Nullable List<TaskInfo> data) {
                return data == null || requestGuard.shouldRequest(taskPrefKey);
            }
        }.asLiveData();
    }

    /**
     * Submits a completion by task name with no caching or guard; success and error go straight to
     * the callback.
     */
    public LiveData<CoinRecord> loadTask(String taskName, ResponseCallback callback) {
        return new NetworkOnlyResource<CoinRecord>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<CoinRecord>>> createCall() {
                return taskApi.submitTask(taskName);
            }

            @Override
            protected void onSuccess(ApiResult<?> apiResult, DataResponse<CoinRecord> data) {
                callback.onSuccess(apiResult, data);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }
        }.asLiveData();
    }

    /**
     * Always fetches: loadFromDb gives an empty source and needsRefresh returns true, so each call
     * submits a freshly encrypted ActionLog for the article.
     */
    public LiveData<Resource<CoinRecord>> loadArticleTask(long articleId, ResponseCallback callback) {
        return new NetworkResource<CoinRecord, DataResponse<CoinRecord>>(executor) {

            @Override
            protected boolean shouldFetch(@Nullable CoinRecord data) {
                return needsRefresh(data);
            }

            @NonNull
            @Override
            protected LiveData<CoinRecord> loadFromDb() {
                return EmptyLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<CoinRecord>>> createCall() {
                ActionLog log = new ActionLog();
                log.articleId = articleId;
                // The type code is sent as-is inside the encrypted payload.
                log.type = 7;
                return taskApi.submitTask(encodeRequest(log));
            }

            @Override
            protected void onFetchFailed(ApiResult<?> apiResult, DataResponse<CoinRecord> data) {
                callback.onSuccess(apiResult, data);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }

            // Nothing is stored, matching the empty loadFromDb; the record reaches the caller only
            // through the fetch itself.
            @Override
            protected void saveCallResult(@NonNull DataResponse<CoinRecord> data) {
            }

            protected boolean needsRefresh(@Nullable CoinRecord data) {
                return true;
            }

        }.asLiveData();
    }

    /**
     * Converts the log to JSON with Gson and encrypts it, passing a new random UUID string as
     * CryptoUtil.encrypt's first argument, so that argument differs on every call.
     */
    private String encodeRequest(ActionLog actionLog) {
        String requestJson = gson.toJson(actionLog);
        return CryptoUtil.encrypt(UUID.randomUUID().toString(), requestJson);
    }

    /**
     * Returns the API LiveData directly for the given page and page size, with no Resource
     * wrapping, caching or guard.
     */
    public LiveData<ApiResult<PagedResponse<GiftInfo>>> loadPagedRecords(int startPage, int pageSize, ResponseCallback callback) {
        return taskApi.getTaskInvites(startPage, pageSize);
    }

    /**
     * Follows the same cache-then-guard pattern as loadTasks, but under invitedFriendPrefKey, and
     * a failed response is handed to the callback's onSuccess.
     */
    public LiveData<Resource<CountHolder>> loadInvitedFriendTotal(ResponseCallback callback) {
        return new NetworkResource<CountHolder, DataResponse<CountHolder>>(executor) {

            @Override
            protected boolean shouldFetch(@Nullable CountHolder data) {
                return needsRefresh(data);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> apiResult, DataResponse<CountHolder> data) {
                callback.onSuccess(apiResult, data);
            }

            @NonNull
            @Override
            protected LiveData<CountHolder> loadFromDb() {
                return PreferenceStore.observeObject(prefs, invitedFriendPrefKey, CountHolder.class);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<CountHolder>>> createCall() {
                return taskApi.getTotalInvite();
            }

            @Override
            protected void onError(ApiError apiError) {
                // Releases the guard key before the callback, so the guard no longer holds
                // invitedFriendPrefKey when the caller handles the error.
                requestGuard.release(invitedFriendPrefKey);
                callback.onError(apiError);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<CountHolder> data) {
                // Stores only the response payload, which loadFromDb reads back as a CountHolder.
                PreferenceStore.putObject(prefs, invitedFriendPrefKey, data.getData());
            }

            protected boolean needsRefresh(@Nullable CountHolder countHolder) {
                // Fetches when no total is cached; otherwise the guard decides.
                return countHolder == null || requestGuard.shouldRequest(invitedFriendPrefKey);
            }

        }.asLiveData();


    }
}
