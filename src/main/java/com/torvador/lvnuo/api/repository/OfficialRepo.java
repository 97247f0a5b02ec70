/*
 * Fronts the OfficialApi service with two local stores: the "official" SharedPreferences, holding
 * the category list and the latest search results, and the AppDatabase officials table filled by
 * officialListLive. Categories are read from preferences and refetched under a request guard.
 * Searches always fetch and overwrite the stored results, and follow or unfollow calls then patch
 * the isFollow flag of the matching stored entry. Submits, SMS sends and detail loads go straight
 * to the network and report to a ResponseCallback. run() clears the guard and the preferences but
 * leaves the database table as it is.
 */
package com.torvador.lvnuo.api.repository;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;
import com.dorriza.base.BaseApp;
import com.dorriza.base.data.BaseTask;
import com.dorriza.base.data.NetworkOnlyResource;
import com.dorriza.base.data.NetworkResource;
import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.livedata.prefs.PreferenceStore;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.net.callback.ResponseCallback;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.util.EmptyLiveData;
import com.dorriza.base.util.RequestGuard;
import com.torvador.lvnuo.api.db.AppDatabase;
import com.torvador.lvnuo.api.db.table.OfficialEntity;
import com.torvador.lvnuo.api.db.entity.OfficialSummary;
import com.torvador.lvnuo.api.service.OfficialApi;
import com.torvador.lvnuo.components.livedata.PagingResource;
import com.torvador.lvnuo.model.NamedItem;
import com.torvador.lvnuo.model.ProfileUpdate;
import com.torvador.lvnuo.model.UserSummary;

import java.util.Collections;
import java.util.List;

public class OfficialRepo extends BaseTask {


    /**
     * Public. Written by loadOfficialsBySearch and clearSearch; patched by setFollowed and
     * setUnfollowed.
     */
    public static final String OFFICIAL_SEARCH_KEY = "PREF_KEY_SEARCH_OFFICIAL";

    /**
     * Preference key for the stored category list, also used as the guard key in loadCategories.
     */
    private static final String OFFICIAL_CATEGORY_KEY = "PREF_KEY_OFFICAL_CATEGORY";

    private final OfficialApi officialApi;

    private final SharedPreferences prefs;

    /**
     * Holds the officials table behind officialListLive; run() does not touch it.
     */
    private final AppDatabase database;

    private final RequestGuard<String> requestGuard = new RequestGuard<>();

    public OfficialRepo(BaseApp application) {
        super(application);
        this.officialApi = ApiClient.createService(application, OfficialApi.class);
        this.prefs = application.getSharedPreferences("official", Context.MODE_PRIVATE);
        this.database = AppDatabase.getInstance(application);
    }

    @Override
    public void run() {
        requestGuard.clear();
        // Removes the stored categories and search results; apply() updates the in-memory
        // preferences at once and writes to disk in the background.
        prefs.edit().clear().apply();
    }

    public LiveData<UserSummary> loadOfficialDetail(long id, ResponseCallback callback) {
        // Nothing is cached: a response goes to the callback's onSuccess and a failure to its
        // onError.
        return new NetworkOnlyResource<UserSummary>() {

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<UserSummary>>> createCall() {
                return officialApi.getOfficial(id);
            }

            @Override
            protected void onSuccess(ApiResult<?> activeResult, DataResponse<UserSummary> item) {
                callback.onSuccess(activeResult, item);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<NamedItem>>> loadCategories(ResponseCallback callback) {
        return new NetworkResource<List<NamedItem>, DataResponse<List<NamedItem>>>(appExecutor) {

            @Override
            protected boolean shouldFetch(@Nullable List<NamedItem> data) {
                // Refetches when no categories are stored, or when the guard allows a new request
                // for OFFICIAL_CATEGORY_KEY.
                return data == null || requestGuard.shouldRequest(OFFICIAL_CATEGORY_KEY);
            }

            @Override
            protected void onError(ApiError apiError) {
                // Releases the guard entry before reporting, as loadHelpUser does.
                requestGuard.release(OFFICIAL_CATEGORY_KEY);
                callback.onError(apiError);
            }

            @NonNull
            @Override
            protected LiveData<List<NamedItem>> loadFromDb() {
                // Reads what saveCallResult writes with putObject under the same key, so both must
                // keep using that key and the NamedItem element type.
                return PreferenceStore.observeList(prefs, OFFICIAL_CATEGORY_KEY, NamedItem.class);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> activeResult, DataResponse<List<NamedItem>> response) {
                callback.onSuccess(activeResult, response);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<List<NamedItem>> item) {
                PreferenceStore.putObject(prefs, OFFICIAL_CATEGORY_KEY, item.getData());
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<List<NamedItem>>>> createCall() {
                return officialApi.getOfficialCategories();
            }
        }.asLiveData();
    }

    public LiveData<Resource<Object>> submitOfficial(ProfileUpdate item, ResponseCallback callback) {
        // A plain submit: nothing is read or saved locally, and shouldFetch is always true, so
        // each call goes to the network.
        return new NetworkResource<Object, DataResponse<Object>>(appExecutor) {

            @Override
            protected void onFetchFailed(ApiResult<?> activeResult, DataResponse<Object> response) {
                callback.onSuccess(activeResult, response);
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }

            @NonNull
            @Override
            protected LiveData<Object> loadFromDb() {
                return EmptyLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return officialApi.joinOfficial(item);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<Object> item) {

            }

            @Override
            protected boolean shouldFetch(@Nullable Object data) {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<Resource<Object>> setFollowed(long id, ResponseCallback responseCallback){
        return new NetworkResource<Object, DataResponse<Object>>(appExecutor) {

            @Override
            protected void onError(ApiError apiError) {
                responseCallback.onError(apiError);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> activeResult, DataResponse<Object> response) {
                // These follow resources call super.onFetchFailed before forwarding to the
                // callback; the other resources here forward only.
                super.onFetchFailed(activeResult, response);
                responseCallback.onSuccess(activeResult, response);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<Object> item) {
                // Mark the matching cached search result as followed
                List<UserSummary> cachedPeople = PreferenceStore.getList(prefs, OFFICIAL_SEARCH_KEY, UserSummary.class);
                // A null list leaves nothing to patch, so nothing is written back.
                if(cachedPeople != null) {
                    for(UserSummary follow : cachedPeople ){
                        // Only the first entry with this id is changed, then the whole list is
                        // written back under the same key. For example, with stored ids [7, 9] and
                        // id 9, entry 9 gets isFollow 1 and the two-entry list is stored again.
                        if(follow.id == id){
                            follow.isFollow = 1;
                            PreferenceStore.putObject(prefs, OFFICIAL_SEARCH_KEY, cachedPeople);
                            break;
                        }
                    }
                }
            }

            @NonNull
            @Override
            protected LiveData<Object> loadFromDb() {
                return EmptyLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return officialApi.followOfficial(id);
            }

            @Override
            protected boolean shouldFetch(@Nullable Object data) {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<Resource<Object>> setUnfollowed(long id, ResponseCallback responseCallback){
        return new NetworkResource<Object, DataResponse<Object>>(appExecutor) {
            @Override
            protected void onError(ApiError apiError) {
                responseCallback.onError(apiError);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> activeResult, DataResponse<Object> response) {
                super.onFetchFailed(activeResult, response);
                responseCallback.onSuccess(activeResult, response);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<Object> item) {
                // Mark the matching cached search result as not followed
                List<UserSummary> cachedPeople = PreferenceStore.getList(prefs, OFFICIAL_SEARCH_KEY, UserSummary.class);
                if(cachedPeople != null) {
                    for(UserSummary follow : cachedPeople ){
                        // Mirrors setFollowed: the first match gets isFollow 0 and the full list
                        // is saved back.
                        if(follow.id == id){
                            follow.isFollow = 0;
                            PreferenceStore.putObject(prefs, OFFICIAL_SEARCH_KEY, cachedPeople);
                            break;
                        }
                    }
                }
            }

            @NonNull
            @Override
            protected LiveData<Object> loadFromDb() {
                return EmptyLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return officialApi.unfollowOfficial(id);
            }

            @Override
            protected boolean shouldFetch(@Nullable Object data) {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<ApiResult<PagedResponse<UserSummary>>> loadOfficialList(int page, int limit) {
        // Returns the service call directly; page comes before limit, the same order the API
        // method takes.
        return officialApi.getSubscribedOfficials(page, limit);
    }

    public LiveData<ApiResult<PagedResponse<UserSummary>>> loadOfficialListByCategory(long categoryId, int page, int limit) {
        // Same call that officialListLive uses, but with a caller-chosen categoryId.
        return officialApi.getCategoryOfficials(categoryId, page, limit);
    }

    public LiveData<Resource<Object>> sendVerificationSms(String phone, ResponseCallback callback) {
        // Each call sends a request; nothing is read or kept locally.
        return new NetworkResource<Object, DataResponse<Object>>(appExecutor) {

            @Override
            protected boolean shouldFetch(@Nullable Object data) {
                return true;
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> activeResult, DataResponse<Object> response) {
                callback.onSuccess(activeResult, response);
            }

            @NonNull
            @Override
            protected LiveData<Object> loadFromDb() {
                return EmptyLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return officialApi.sendVerificationSms(phone);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<Object> item) {

            }
        }.asLiveData();
    }

    public LiveData<Resource<List<UserSummary>>> loadOfficialsBySearch(String keyword, ResponseCallback callback) {
        return new NetworkResource<List<UserSummary>, DataResponse<List<UserSummary>>>(appExecutor) {

            @Override
            protected boolean shouldFetch(@Nullable List<UserSummary> data) {
                // Always fetches, so each search replaces the stored results, even for a keyword
                // searched before.
                return true;
            }

            @Override
            protected void onError(ApiError apiError) {
                callback.onError(apiError);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> activeResult, DataResponse<List<UserSummary>> response) {
                callback.onSuccess(activeResult, response);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<List<UserSummary>> item) {
                // Overwrites the previous search's results; this is the list that setFollowed and
                // setUnfollowed patch.
                PreferenceStore.putObject(prefs, OFFICIAL_SEARCH_KEY, item.data);
            }

            @NonNull
            @Override
            protected LiveData<List<UserSummary>> loadFromDb() {
                return PreferenceStore.observeList(prefs, OFFICIAL_SEARCH_KEY, UserSummary.class);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<List<UserSummary>>>> createCall() {
                return officialApi.searchOfficials(keyword);
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<OfficialSummary>>> officialListLive(){
        return new PagingResource<OfficialSummary, UserSummary>(appExecutor, prefs,"official_in_list") {
            @Override
            protected LiveData<List<OfficialSummary>> loadCache() {
                return database.officialDao().loadAllLive();
            }

            @Override
            protected boolean shouldFetchMore(List<OfficialSummary> cachedData) {
                // Fetches only when the table is empty or missing; once any row is cached, no page
                // is requested.
                return cachedData == null || cachedData.isEmpty();
            }

            @Override
            protected void saveResponse(PagedResponse<UserSummary> next) {
                // Deletes before inserting, so the table holds only the latest saved page; a page
                // of 20 users replaces all earlier rows with those 20.
                database.officialDao().deleteAll();
                database.officialDao().insert(toEntities(next));
            }

            private List<OfficialEntity> toEntities(PagedResponse<UserSummary> next) {
                // Stream.ofNullable turns null data into an empty stream, so a page without data
                // leaves the table empty after deleteAll.
                return Stream.ofNullable(next.data)
                        .map((Function<UserSummary, OfficialEntity>) user -> toEntity(user))
                        .toList();
            }

            private OfficialEntity toEntity(UserSummary user) {
                // The second constructor argument is always 0L here; id, nickname, phone and
                // avatar come from the user.
                return new OfficialEntity(user.id, 0L, user.nickname, user.phone, user.avatar);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<PagedResponse<UserSummary>>> fetchPage(int limit, int page) {
                // fetchPage receives limit before page, but the service takes category id, page,
                // limit, so the arguments are reordered here, with the category fixed at 1.
                return officialApi.getCategoryOfficials(1, page, limit);
            }
        };
    }

    public void clearSearch() {
        // Writes an empty list rather than removing the key, so a later setFollowed or
        // setUnfollowed finds no entry to patch.
        PreferenceStore.putObject(prefs, OFFICIAL_SEARCH_KEY, Collections.emptyList());
    }

}
