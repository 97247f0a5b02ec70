/*
 * Serves help-related data: a per-id publicity detail cached through NetworkBoundResource, a plain
 * paged publicity list, and the current user's verification record, kept as an object in the
 * "repo_help" SharedPreferences under HELP_USER_KEY. submitHelpUser writes a record built from the
 * submitted form under that key, and loadHelpUser reads from and writes to the same key, so both
 * methods work on one stored record. The guard entries for the detail key and for HELP_USER_KEY
 * steer shouldFetch once data is present. run() empties the guard and these preferences together.
 */
package com.torvador.lvnuo.api.repository;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorriza.base.BaseApp;
import com.dorriza.base.data.BaseTask;
import com.dorriza.base.data.NetworkBoundResource;
import com.dorriza.base.data.NetworkResource;
import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.net.callback.ResponseCallback;
import com.dorriza.base.livedata.prefs.PreferenceStore;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.util.EmptyLiveData;
import com.dorriza.base.util.RequestGuard;
import com.torvador.lvnuo.api.service.HelpApi;
import com.torvador.lvnuo.model.EventInfo;
import com.torvador.lvnuo.model.IdentityVerify;
import com.torvador.lvnuo.model.VerificationRecord;

public class HelpRepo extends BaseTask {

    private HelpApi helpApi;

    private final SharedPreferences prefs;

    private final RequestGuard<String> requestGuard = new RequestGuard<>();

    /**
     * One key shared by submitHelpUser's write, loadHelpUser's read and write, and loadHelpUser's
     * guard entry.
     */
    private static final String HELP_USER_KEY = "PREF_KEY_HELP_USER";

    /**
     * A separate UserRepository built here, not the one DataRepository holds; submitHelpUser sets
     * the help state through it.
     */
    private final UserRepository userLocal;

    public HelpRepo(BaseApp application) {
        super(application);
        this.helpApi = ApiClient.createService(application, HelpApi.class);
        this.prefs = application.getSharedPreferences("repo_help", Context.MODE_PRIVATE);
        this.userLocal = new UserRepository(application);
    }

    @Override
    public void run() {
        requestGuard.clear();
        prefs.edit().clear().apply();
    }

    public LiveData<EventInfo> loadPublicityDetail(long id, ResponseCallback responseCallback) {
        // The id is part of the key, so each detail has its own cache and guard entry; for
        // example, id 42 gives "get_help_publicity-detail-42".
        String cacheKey = "get_help_publicity-detail-" + id;
        return new NetworkBoundResource<EventInfo, DataResponse<EventInfo>>(appExecutor, diskCache) {
            @Override
            protected boolean shouldFetch(@Nullable EventInfo data) {
                // Fetches when nothing is cached for this key, or when the guard allows a new
                // request for it.
                return data == null || requestGuard.shouldRequest(getCacheKey());
            }

            @Override
            protected void onFetchFailed(ApiResult<?> activeResult, DataResponse<EventInfo> response) {
                responseCallback.onSuccess(activeResult, response);
            }

            @Override
            protected void onError(ApiError apiError) {
                // On failure this resource calls reset on its guard entry, whereas loadHelpUser
                // calls release; both act on the key checked in shouldFetch.
                requestGuard.reset(getCacheKey());
                responseCallback.onError(apiError);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<EventInfo>>> createCall() {
                return helpApi.getPublicityDetail(id);
            }

            @Override
            protected String getCacheKey() {
                return cacheKey;
            }
        }.asLiveData();
    }

    public LiveData<Resource<Object>> submitHelpUser(IdentityVerify item, ResponseCallback callback) {
        return new NetworkResource<Object, DataResponse<Object>>(appExecutor) {

            @Override
            protected void onFetchFailed(ApiResult<?> activeResult, DataResponse<Object> response) {
                callback.onSuccess(activeResult, response);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<Object> response) {
                // Marks the help state as 1, then stores a record copied from the submitted
                // idCard, name and phone with status 0, overwriting any earlier record under
                // HELP_USER_KEY.
                userLocal.setHelpState(1);
                VerificationRecord  verificationRecord = new VerificationRecord();
                verificationRecord.idCard = item.idCard;
                verificationRecord.name = item.name;
                verificationRecord.phone = item.phone;
                verificationRecord.status = 0;
                PreferenceStore.putObject(prefs, HELP_USER_KEY, verificationRecord);
            }

            @NonNull
            @Override
            protected LiveData<Object> loadFromDb() {
                // Nothing is read from storage for a submit, and shouldFetch always returns true,
                // so each call goes to the network.
                return EmptyLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return helpApi.submitHelp(item);
            }

            @Override
            protected boolean shouldFetch(@Nullable Object data) {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Passes size before page, unlike CategoryRepo, which passes page first; callers must keep
     * this order.
     */
    public LiveData<ApiResult<PagedResponse<EventInfo>>> loadPublicityList(int size, int page){
        return helpApi.getPublicityList(size, page);
    }

    public LiveData<Resource<VerificationRecord>> loadHelpUser(ResponseCallback callback){
        return new NetworkResource<VerificationRecord, DataResponse<VerificationRecord>>(appExecutor) {

            @Override
            protected void onFetchFailed(ApiResult<?> activeResult, DataResponse<VerificationRecord> response) {
                callback.onSuccess(activeResult, response);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<VerificationRecord> item) {
                // Stores the response's data object as is, replacing any record that
                // submitHelpUser wrote locally.
                PreferenceStore.putObject(prefs, HELP_USER_KEY, item.getData());
            }

            @Override
            protected boolean shouldFetch(@Nullable VerificationRecord data) {
                // Fetches when no record is stored, or when the guard allows a new request for
                // HELP_USER_KEY.
                return data == null || requestGuard.shouldRequest(HELP_USER_KEY);
            }

            @Override
            protected void onError(ApiError apiError) {
                // The guard entry for HELP_USER_KEY is released before the callback hears of the
                // error.
                requestGuard.release(HELP_USER_KEY);
                callback.onError(apiError);
            }

            @NonNull
            @Override
            protected LiveData<VerificationRecord> loadFromDb() {
                return PreferenceStore.observeObject(prefs, HELP_USER_KEY, VerificationRecord.class);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<VerificationRecord>>> createCall() {
                return helpApi.getHelp();
            }
        }.asLiveData();
    }
}
