/*
 * Caches the signed-in user's profile, coin balances and FAQ groups in a private SharedPreferences
 * file and fetches them through UserApi. Most public methods build an anonymous NetworkResource
 * and return its asLiveData(). Its overrides supply four things: a LiveData read of the cached
 * value, the network call, a saveCallResult step that writes the response into prefs, and a
 * shouldFetch rule. That rule combines a caller's refresh flag, an empty cache and the shared
 * RateLimiter keyed by name. Profile edits patch the cached UserProfile in saveCallResult instead
 * of fetching the profile again, and run() wipes the limiter, the prefs file and the session
 * together.
 */
package com.torvador.lvnuo.api.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dorriza.base.BaseApp;
import com.dorriza.base.data.BaseTask;
import com.dorriza.base.data.NetworkResource;
import com.dorriza.base.data.Resource;
import com.dorriza.base.data.SessionManager;
import com.dorriza.base.entity.response.DataResponse;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.livedata.prefs.PreferenceStore;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.net.callback.ResponseCallback;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.util.EmptyLiveData;
import com.dorriza.base.util.RateLimiter;
import com.torvador.lvnuo.api.service.UserApi;
import com.torvador.lvnuo.model.CoinBalance;
import com.torvador.lvnuo.model.FaqGroup;
import com.torvador.lvnuo.model.RedeemInfo;
import com.torvador.lvnuo.model.RegisterRequest;
import com.torvador.lvnuo.model.SignInfo;
import com.torvador.lvnuo.model.UserProfile;

import java.io.IOException;
import java.util.List;

public class UserRepository extends BaseTask {

    /**
     * Entry in the inherited diskCache that logout() removes; nothing else in this class reads or
     * writes it.
     */
    private static final String LOGIN_INFO_KEY = "data_login_user_info";

    private UserApi userApi;

    /**
     * Shared session singleton. isLoggedIn() reads its session string, login() stores cookies into
     * it, and run() clears it.
     */
    private SessionManager session;

    /**
     * Preference key under which the whole UserProfile is stored as one object. fetchUserInfo,
     * login, thirdPartyLogin and every profile edit read or write this same key, so they all share
     * one cached profile.
     */
    private static final String USER_KEY = "PREF_USER";

    /**
     * Used both as the preference key for today's income and as the RateLimiter key in
     * loadTodayIncome, so one name controls storage and staleness.
     */
    private static final String TODAY_INCOME_KEY = "PREF_KEY_TODAY_INCOME_COIN";

    private static final String TEXT_SCALE_KEY = "PREF_KEY_TEXT_SCALE";

    /**
     * Private file named "user_repository". Every cached value in this class lives here, which is
     * why run() can reset it all with one clear().
     */
    private final SharedPreferences prefs;

    private final MutableLiveData<UserProfile> userInfo;

    /**
     * Per-key staleness tracker. Each shouldFetch below passes its own string key, so the wallet,
     * income, profile and FAQ limits are independent. run() empties it.
     */
    private final RateLimiter<String> staleKeys;

    /**
     * The API service, session and prefs file are all bound to the app passed in, so an instance
     * must not be created before the app exists.
     */
    public UserRepository(BaseApp app) {
        super(app);
        userApi = ApiClient.createService(app, UserApi.class);
        session = SessionManager.getInstance(app);
        userInfo = new MutableLiveData<>();
        staleKeys = new RateLimiter<>();
        prefs = app.getSharedPreferences("user_repository", Context.MODE_PRIVATE);
    }

    /**
     * Full reset. Clearing the limiter means the next shouldFetch for any key is decided afresh,
     * clearing prefs drops every cached object, and clearing the session makes isLoggedIn() false
     * even if a profile were written again later.
     */
    @Override
     public void run() {
        staleKeys.clear();
        prefs.edit().clear().apply();
        session.clearSession();
    }

    /**
     * Writes straight to USER_KEY with no merge. logout() passes null here, and login() saves the
     * server's profile through this method.
     */
    public void saveUser(UserProfile userProfile) {
        PreferenceStore.putObject(prefs, USER_KEY, userProfile);
    }


    /**
     * Returns the cached profile and refetches the current user when no profile is cached or the
     * limiter marks USER_KEY stale. Errors go to responseCallback.onError.
     */
    public LiveData<Resource<UserProfile>> fetchUserInfo(ResponseCallback responseCallback) {
        return new NetworkResource<UserProfile, DataResponse<UserProfile>>(appExecutor) {
            @Override
            protected void onError(ApiError apiError) {
                responseCallback.onError(apiError);
            }

            // The raw ApiResult and parsed body are both forwarded to the caller's onSuccess,
            // leaving the caller to inspect the outcome.
            @Override
            protected void onFetchFailed(ApiResult<?> errorResponse, DataResponse<UserProfile> dataResponse) {
                responseCallback.onSuccess(errorResponse, dataResponse);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<UserProfile> response) {
                // Stores only response.data, not the wrapper, so loadFromDb reads back a plain
                // UserProfile.
                PreferenceStore.putObject(prefs, USER_KEY, response.data);
            }

            @Override
            protected boolean shouldFetch(@Nullable UserProfile localData) {
                // Short-circuit order matters. With no cached profile the limiter is not consulted
                // at all, so its state for USER_KEY is touched only when a profile already exists.
                return localData == null || staleKeys.shouldFetch(USER_KEY);
            }

            @NonNull
            @Override
            protected LiveData<UserProfile> loadFromDb() {
                return PreferenceStore.observeObject(prefs, USER_KEY, UserProfile.class);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<UserProfile>>> createCall() {
               return userApi.getCurrentUser();
            }
        }.asLiveData();
    }

    /**
     * Read-modify-write on the cached profile. If nothing is cached it returns without writing, so
     * it never creates a profile that holds only helpState.
     */
    void setHelpState(int helpState) {
        UserProfile userProfile = PreferenceStore.getObject(prefs, USER_KEY, UserProfile.class);
        if (userProfile == null)
            return;
        userProfile.helpState = helpState;

        PreferenceStore.putObject(prefs, USER_KEY, userProfile);

    }


    /**
     * Both conditions are required: a cached profile and a session string that TextUtils.isEmpty
     * rejects neither as null nor as "". A profile without a session, or a session without a
     * profile, counts as logged out.
     */
    public boolean isLoggedIn() {
        UserProfile userProfile = PreferenceStore.getObject(prefs, USER_KEY, UserProfile.class);


        return userProfile != null && !TextUtils.isEmpty(session.getSession());
    }


    /**
     * Clears the in-memory holder, the stored profile and the disk-cache login entry, in that
     * order. If diskCache.remove throws IOException, the first two steps have already run and the
     * exception is only printed. The session is not touched here.
     */
    public void logout() {
        try {
            // setValue is the main-thread LiveData setter, so logout() is meant to be called from
            // the main thread.
            userInfo.setValue(null);
            saveUser(null);
            diskCache.remove(LOGIN_INFO_KEY);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Preference key for the cached wallet balance. The limiter in loadWallet uses the separate
     * key "wallet", so the two names must not be assumed to match.
     */
    private static final String PREF_WALLET = "pref_wallet";

    /**
     * Loads the coin balance from prefs and fetches it when the caller forces it, the limiter
     * marks "wallet" stale, or nothing is cached. Each call builds a new resource.
     */
    public LiveData<Resource<CoinBalance>> loadWallet(boolean refresh,ResponseCallback responseCallback) {

        return new NetworkResource<CoinBalance, DataResponse<CoinBalance>>(appExecutor) {
            @Override
            protected void onError(ApiError apiError) {
                responseCallback.onError(apiError);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> errorResponse, DataResponse<CoinBalance> dataResponse) {
                responseCallback.onSuccess(errorResponse, dataResponse);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<CoinBalance> response) {
                PreferenceStore.putObject(prefs, PREF_WALLET, response.data);
            }

            @Override
            protected boolean shouldFetch(@Nullable CoinBalance localData) {
                // Evaluated left to right. With refresh == true the limiter is skipped; with
                // refresh == false and a fresh limiter, a null cache still forces a fetch.
                return refresh || staleKeys.shouldFetch("wallet") || localData == null;
            }

            @NonNull
            @Override
            protected LiveData<CoinBalance> loadFromDb() {
                return PreferenceStore.observeObject(prefs, PREF_WALLET, CoinBalance.class);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<CoinBalance>>> createCall() {
                return userApi.getWallet();
            }
        }.asLiveData();
    }

    /**
     * Passes refresh = false, so a fetch happens here only when the limiter allows it or no
     * balance is cached; it does not force one.
     */
    public LiveData<Resource<CoinBalance>> refreshWallet(ResponseCallback responseCallback) {
        return loadWallet(false,responseCallback);
    }

    /**
     * Same shape as loadWallet, but stores under TODAY_INCOME_KEY and uses that same string as the
     * limiter key.
     */
    public LiveData<Resource<CoinBalance>> loadTodayIncome(boolean refresh,ResponseCallback responseCallback) {

        return new NetworkResource<CoinBalance, DataResponse<CoinBalance>>(appExecutor) {
            @Override
            protected void onError(ApiError apiError) {
                responseCallback.onError(apiError);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> errorResponse, DataResponse<CoinBalance> dataResponse) {
                responseCallback.onSuccess(errorResponse, dataResponse);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<CoinBalance> response) {
                PreferenceStore.putObject(prefs, TODAY_INCOME_KEY, response.data);
            }

            @Override
            protected boolean shouldFetch(@Nullable CoinBalance localData) {
                // Example: refresh false, limiter not stale, cached balance present. All three
                // terms are false, so the cached value is used without a network call.
                return refresh || staleKeys.shouldFetch(TODAY_INCOME_KEY) || localData == null;
            }

            @NonNull
            @Override
            protected LiveData<CoinBalance> loadFromDb() {
                return PreferenceStore.observeObject(prefs, TODAY_INCOME_KEY, CoinBalance.class);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<CoinBalance>>> createCall() {
                return userApi.getTodayIncome();
            }
        }.asLiveData();
    }


    /**
     * Like refreshWallet, this passes refresh = false, so it fetches only when the limiter allows
     * it or no income value is cached.
     */
    public LiveData<Resource<CoinBalance>> refreshTodayIncome(ResponseCallback responseCallback) {
        return loadTodayIncome(false,responseCallback);
    }




    /**
     * No caching or rate limiting: the paged LiveData comes straight from getCrystalTrades, and
     * page and size are passed unchanged.
     */
    public LiveData<ApiResult<PagedResponse<RedeemInfo>>> loadRecordsPage(int page, int size) {
        return userApi.getCrystalTrades(page, size);
    }



    /**
     * Always calls loginWithOpenId, whatever is cached, and stores the returned profile under
     * USER_KEY through saveUser.
     */
    public LiveData<Resource<UserProfile>> login(String authCode,
                                                 String appId, int platform,ResponseCallback responseCallback) {
            return  new NetworkResource<UserProfile, DataResponse<UserProfile>>(appExecutor) {

                @Override
                protected void onError(ApiError apiError) {
                    responseCallback.onError(apiError);
                }

                @Override
                protected void saveCallResult(@NonNull DataResponse<UserProfile> response) {
                    saveUser(response.data);
                }

                @NonNull
                @Override
                protected LiveData<UserProfile> loadFromDb() {
                    return PreferenceStore.observeObject(prefs, USER_KEY, UserProfile.class);
                }

                @NonNull
                @Override
                protected LiveData<ApiResult<DataResponse<UserProfile>>> createCall() {
                    return userApi.loginWithOpenId(authCode,appId,platform);
                }

                // Cookies are taken from the raw response before the callback runs, so the session
                // is populated by the time the caller reacts.
                @Override
                protected void onFetchFailed(ApiResult<?> errorResponse, DataResponse<UserProfile> dataResponse) {
                    session.saveCookies(errorResponse.response);
                    responseCallback.onSuccess(errorResponse, dataResponse);
                }

                @Override
                protected boolean shouldFetch(@Nullable UserProfile localData) {
                    // Returning true unconditionally means an existing cached profile never
                    // short-circuits a login attempt.
                    return true;
                }
            }.asLiveData();

    }

    /**
     * Sends the request to the register endpoint on every call and stores the returned profile
     * under USER_KEY. loadFromDb goes through getUser(), which reads the same key as login().
     */
    public LiveData<Resource<UserProfile>> thirdPartyLogin(RegisterRequest request, ResponseCallback responseCallback){
        return new NetworkResource<UserProfile, DataResponse<UserProfile>>(appExecutor) {

            @Override
            protected void onError(ApiError apiError) {
                responseCallback.onError(apiError);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> errorResponse, DataResponse<UserProfile> dataResponse) {
                responseCallback.onSuccess(errorResponse,dataResponse);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<UserProfile> response) {
                PreferenceStore.putObject(prefs,USER_KEY,response.data);
            }

            @Override
            protected boolean shouldFetch(@Nullable UserProfile localData) {
               return true;
            }

            @NonNull
            @Override
            protected LiveData<UserProfile> loadFromDb() {
                return getUser();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<UserProfile>>> createCall() {
                return userApi.register(request);
            }
        }.asLiveData();
    }

    /**
     * Every call returns a new LiveData over USER_KEY from PreferenceStore. Callers that need the
     * cached profile without a network call use this.
     */
    public LiveData<UserProfile> getUser() {
        return PreferenceStore.observeObject(prefs, USER_KEY, UserProfile.class);
    }


    /**
     * Sends the new avatar URL. On success the cached profile is patched with the URL the caller
     * passed, not a value taken from the response.
     */
    public LiveData<Resource<Object>> updateAvatar(String url,ResponseCallback responseCallback) {
        return new NetworkResource<Object,DataResponse<Object>>(appExecutor) {

            @Override
            protected void onError(ApiError apiError) {
                responseCallback.onError(apiError);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> errorResponse, DataResponse<Object> dataResponse) {
                responseCallback.onSuccess(errorResponse,dataResponse);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<Object> response) {
                UserProfile user = PreferenceStore.getObject(prefs, USER_KEY,UserProfile.class);
                // With no cached profile nothing is written, so an avatar update never creates a
                // partial profile.
                if (user==null)
                    return;
                user.avatar=url;
                saveUser(user);
            }

            @NonNull
            @Override
            protected LiveData<Object> loadFromDb() {
                // EmptyLiveData means no cached value stands in for this call; the caller only
                // sees the network outcome.
                return EmptyLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
               return userApi.updateAvatar(url);
            }

            @Override
            protected boolean shouldFetch(@Nullable Object localData) {
                return true;
            }
        }.asLiveData();
    }


    /**
     * Uncached pass-through to getGoldCoinTrades, the counterpart of loadRecordsPage, which uses a
     * different endpoint.
     */
    public LiveData<ApiResult<PagedResponse<RedeemInfo>>> loadRecords(int page, int size) {


        return userApi.getGoldCoinTrades(page, size);
    }


    public LiveData<Resource<List<FaqGroup>>> loadFaqs(ResponseCallback responseCallback) {
        // Local constant reused as both the preference key and the limiter key, so FAQ storage and
        // staleness share one name.
        final String FAQ_LIST_CALL_KEY="key_faq";
        return new NetworkResource<List<FaqGroup>, DataResponse<List<FaqGroup>>>(appExecutor) {
            @Override
            protected void onError(ApiError apiError) {
                responseCallback.onError(apiError);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> errorResponse, DataResponse<List<FaqGroup>> dataResponse) {
                responseCallback.onSuccess(errorResponse,dataResponse);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<List<FaqGroup>> response) {
                // Written with putObject but read back with observeList in loadFromDb; both use
                // FAQ_LIST_CALL_KEY.
                PreferenceStore.putObject(prefs,FAQ_LIST_CALL_KEY,response.getData());
            }

            @Override
            protected boolean shouldFetch(@Nullable List<FaqGroup> localData) {
                // An empty list counts as missing. Example: a cached list of size 0 fetches again
                // even if the limiter says the key is fresh.
                return localData==null||localData.size()==0|| staleKeys.shouldFetch(FAQ_LIST_CALL_KEY);
            }

            @NonNull
            @Override
            protected LiveData<List<FaqGroup>> loadFromDb() {
                return PreferenceStore.observeList(prefs,FAQ_LIST_CALL_KEY,FaqGroup.class);
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<List<FaqGroup>>>> createCall() {
                return userApi.getFaq();
            }
        }.asLiveData();


    }

    /**
     * Updates the nickname on the server, then sets the same string on the cached profile when one
     * exists.
     */
    public LiveData<Resource<Object>> updateNickname(String nickname, ResponseCallback responseCallback) {
        return new NetworkResource<Object,DataResponse<Object>>(appExecutor) {
            @Override
            protected void onError(ApiError apiError) {
                responseCallback.onError(apiError);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> errorResponse, DataResponse<Object> dataResponse) {
                responseCallback.onSuccess(errorResponse,dataResponse);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<Object> response) {
                UserProfile userProfile= PreferenceStore.getObject(prefs, USER_KEY,UserProfile.class);
                if (userProfile!=null){
                    userProfile.nickname=nickname;
                    PreferenceStore.putObject(prefs,USER_KEY,userProfile);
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
                return userApi.updateNickname(nickname);
            }

            @Override
            protected boolean shouldFetch(@Nullable Object localData) {
                return true;
            }
        }.asLiveData();
    }


    /**
     * Fire-and-report call. loadFromDb is empty and saveCallResult stores nothing, so the only
     * output is the resource state and the callback.
     */
    public LiveData<Resource<Object>> requestPhoneCode(String phone, ResponseCallback responseCallback) {
        return new NetworkResource<Object,DataResponse<Object>>(appExecutor) {
            @Override
            protected void onError(ApiError apiError) {
                responseCallback.onError(apiError);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> errorResponse, DataResponse<Object> dataResponse) {
                responseCallback.onSuccess(errorResponse,dataResponse);
            }

            @NonNull
            @Override
            protected LiveData<Object> loadFromDb() {
                return EmptyLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return userApi.sendAccountSmsCode(phone);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<Object> response) {

            }

            @Override
            protected boolean shouldFetch(@Nullable Object localData) {
                return true;
            }
        }.asLiveData();
    }


    /**
     * Sends phone and code together. On success only the phone field of the cached profile is
     * updated; the code is never stored.
     */
    public LiveData<Resource<Object>> bindPhone(String phone, String code,ResponseCallback responseCallback) {
        return new NetworkResource<Object,DataResponse<Object>>(appExecutor) {
            @Override
            protected void onError(ApiError apiError) {
                responseCallback.onError(apiError);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> errorResponse, DataResponse<Object> dataResponse) {
                responseCallback.onSuccess(errorResponse,dataResponse);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<Object> response) {

                UserProfile userProfile= PreferenceStore.getObject(prefs, USER_KEY,UserProfile.class);
                if (userProfile!=null){
                    userProfile.phone= phone;
                    PreferenceStore.putObject(prefs,USER_KEY,userProfile);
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
                return userApi.bindPhone(phone,code);
            }

            @Override
            protected boolean shouldFetch(@Nullable Object localData) {
                return true;
            }
        }.asLiveData();
    }


    /**
     * On success the given alipay value is copied into the cached profile's alipayId field and
     * saved back under USER_KEY.
     */
    public LiveData<Resource<Object>> bindAlipay(String alipay,ResponseCallback responseCallback) {
        return new NetworkResource<Object,DataResponse<Object>>(appExecutor) {
            @Override
            protected void onError(ApiError apiError) {
                responseCallback.onError(apiError);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> errorResponse, DataResponse<Object> dataResponse) {
                responseCallback.onSuccess(errorResponse,dataResponse);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<Object> response) {
                UserProfile userProfile=PreferenceStore.getObject(prefs, USER_KEY,UserProfile.class);
                userProfile.alipayId=alipay;
                PreferenceStore.putObject(prefs,USER_KEY,userProfile);
            }

            @NonNull
            @Override
            protected LiveData<Object> loadFromDb() {
                return EmptyLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return userApi.bindAlipay(alipay);
            }

            @Override
            protected boolean shouldFetch(@Nullable Object localData) {
                return true;
            }
        }.asLiveData();
    }


    /**
     * The unionId goes to the bindWeChat endpoint. On success it is copied into the cached
     * profile's unionId field.
     */
    public LiveData<Resource<Object>> bindUnionId(String unionId,ResponseCallback responseCallback) {
        return new NetworkResource<Object,DataResponse<Object>>(appExecutor) {
            @Override
            protected void onError(ApiError apiError) {
                responseCallback.onError(apiError);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> errorResponse, DataResponse<Object> dataResponse) {
                responseCallback.onSuccess(errorResponse,dataResponse);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<Object> response) {
                UserProfile userProfile=PreferenceStore.getObject(prefs, USER_KEY,UserProfile.class);
                userProfile.unionId=unionId;
                PreferenceStore.putObject(prefs,USER_KEY,userProfile);
            }

            @NonNull
            @Override
            protected LiveData<Object> loadFromDb() {
                return EmptyLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return userApi.bindWeChat(unionId);
            }

            @Override
            protected boolean shouldFetch(@Nullable Object localData) {
                return true;
            }
        }.asLiveData();
    }


    /**
     * Sends the openId to the bindQq endpoint and stores it in the cached profile's qqOpenid field
     * on success.
     */
    public LiveData<Resource<Object>> bindQqOpenId(String openId,ResponseCallback responseCallback) {
        return new NetworkResource<Object,DataResponse<Object>>(appExecutor) {
            @Override
            protected void onError(ApiError apiError) {
                responseCallback.onError(apiError);
            }

            @Override
            protected void onFetchFailed(ApiResult<?> errorResponse, DataResponse<Object> dataResponse) {
                responseCallback.onSuccess(errorResponse,dataResponse);
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<Object> response) {
                UserProfile userProfile=PreferenceStore.getObject(prefs, USER_KEY,UserProfile.class);
                userProfile.qqOpenid=openId;
                PreferenceStore.putObject(prefs,USER_KEY,userProfile);
            }

            @NonNull
            @Override
            protected LiveData<Object> loadFromDb() {
                return EmptyLiveData.create();
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<Object>>> createCall() {
                return userApi.bindQq(openId);
            }

            @Override
            protected boolean shouldFetch(@Nullable Object localData) {
                return true;
            }
        }.asLiveData();
    }


    /**
     * Nothing is persisted. A fresh MutableLiveData seeded with null serves as the "database", and
     * the fetched SignInfo is posted into it, so each call starts empty and always fetches.
     */
    public LiveData<Resource<SignInfo>> loadSettings(){
        final MutableLiveData<SignInfo> settings=new MutableLiveData<>();
        settings.setValue(null);
        return new NetworkResource<SignInfo,DataResponse<SignInfo>>(appExecutor) {
            @Override
            protected void onError(ApiError apiError) {

            }

            @Override
            protected boolean shouldFetch(@Nullable SignInfo localData) {
                return true;
            }

            @NonNull
            @Override
            protected LiveData<SignInfo> loadFromDb() {
                return settings;
            }

            @NonNull
            @Override
            protected LiveData<ApiResult<DataResponse<SignInfo>>> createCall() {
                return userApi.getAlipaySignInfo();
            }

            @Override
            protected void saveCallResult(@NonNull DataResponse<SignInfo> response) {
                // postValue rather than setValue, because this step may run off the main thread;
                // LiveData delivers the value on the main thread.
                settings.postValue(response.data);
            }
        }.asLiveData();
    }
}
