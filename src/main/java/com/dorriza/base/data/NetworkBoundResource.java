/*
 * Exposes one LiveData that first emits null, then reads a disk-cache entry and asks shouldFetch
 * whether to keep relaying it or start a network call. While the call is pending, cached values
 * are still relayed. On success, the body is written to the cache on the background executor, then
 * the cache is read again on the main thread and that value is relayed. On failure, onError runs
 * and nothing further is emitted. getCacheKey supplies the cache key, and the subclass's first
 * generic argument sets the type the cache is read as.
 */
package com.dorriza.base.data;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.dorriza.base.AppExecutor;
import com.dorriza.base.entity.response.ApiResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.util.DiskCacheHelper;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

/**
 * 实现本地缓存的网络请求
 * 优先从本地读取
 * 然后再从服务器拉取资源覆盖本地的缓存
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {

    private final AppExecutor appExecutor;
    private final MediatorLiveData<ResultType> result = new MediatorLiveData<>();
    private DiskCacheHelper diskCache;

    public NetworkBoundResource(AppExecutor appExecutor,DiskCacheHelper diskCache) {
        this.appExecutor = appExecutor;
        this.diskCache = diskCache;
        init();
    }

    /**
     * Called from the constructor, so getCacheKey, loadFromDb and shouldFetch run before any
     * subclass field initializers have run.
     */
    private void init() {

        result.setValue(null);
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, localData -> onLocalData(dbSource, localData));
    }

    private void onLocalData(LiveData<ResultType> dbSource, ResultType data) {

        // The first local value is used only to make the fetch decision, and removing the source
        // makes that decision run exactly once.
        result.removeSource(dbSource);
        if (shouldFetch(data)) {
            fetchFromNetwork( dbSource);
        } else {
            result.addSource(dbSource, this::postValue);
        }
    }

    @MainThread
    private void postValue(ResultType newData) {
        result.setValue(newData);
    }

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {

        final LiveData<ApiResult<RequestType>> apiResponse = createCall();

        // Re-attaching the cache source relays cached values to observers while the request is
        // still pending.
        result.addSource(dbSource, this::postValue);

        result.addSource(apiResponse, response -> {

            // Both sources are detached first, so the response is handled only once and a later
            // cache emission cannot overwrite the outcome.
            result.removeSource(dbSource);
            result.removeSource(apiResponse);

            if (response.isSuccess()) {
                appExecutor.getBackgroundExecutor().execute(()-> saveFetchedResult(response));
            } else {
                onError(response.getError());
            }
        });
    }

    /**
     * Runs on the background executor. The reload is handed back to the main thread because
     * addSource and setValue must run there.
     */
    private void saveFetchedResult(ApiResult<RequestType> response) {

        saveCallResult(extractBody(response));

        appExecutor.getMainThreadExecutor().execute(()-> loadLocalAfterFailure(response));

    }



    /**
     * 从本地重新加载缓存数据
     * @param response
     */
    private void loadLocalAfterFailure(ApiResult<RequestType> response) {

        // Reads the entry saveCallResult just wrote and relays it, then passes the response and
        // its body to the onFetchFailed hook.
        result.addSource(loadFromDb(), this::postValue);
        onFetchFailed(response,response.body);

    }

    public LiveData<ResultType> asLiveData() {
        return result;
    }

    @WorkerThread
    protected RequestType extractBody(ApiResult<RequestType> response){
        return response.body;
    }

    /**
     * Called to save the result of the API response into the disk cache.
     */
    protected void saveCallResult( @NonNull  RequestType item) {

        // With an empty key nothing is stored, which matches loadFromDb, since it never reads in
        // that case. An ApiResponse is unwrapped so that only its getData() value is cached, and
        // that value must deserialize as ResultType on the next read.
        String key = getCacheKey();
        if(TextUtils.isEmpty(key))return;
        if(item instanceof ApiResponse){
            ApiResponse apiResponse = (ApiResponse)item;
            diskCache.putObject(key,apiResponse.getData());
        }else{
            diskCache.putObject(key,item);
        }
    }



    /**
     * Called after the fetched result was saved and the cache was reloaded.
     */
    protected void onFetchFailed(ApiResult<?> response,final RequestType data) {

    }



    /**
     * Called with the data in the database to decide whether to fetch
     * potentially updated data from the network.
     */
    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    /**
     * Called to get the cached data from the disk cache.
     */
    @NonNull
    protected LiveData<ResultType> loadFromDb() {

        // An empty key emits null, so shouldFetch still decides whether to fetch. A
        // null cache entry is still emitted and reaches shouldFetch.
        MutableLiveData<ResultType> dbSource = new MutableLiveData<>();
        String key = getCacheKey();
        if(TextUtils.isEmpty(key)){
            dbSource.setValue(null);
            return dbSource;
        }
        // Any exception in this block reaches the catch below, including a failed cast when the
        // concrete class does not directly extend this one with real type arguments.
        try {
            // The type to deserialize is taken from the runtime class's generic superclass. For an
            // anonymous subclass of NetworkBoundResource<Foo, Bar>, that is Foo.
            ParameterizedType type = (ParameterizedType)this.getClass().getGenericSuperclass();
            ResultType cacheData = (ResultType)diskCache.getObjectByType(key,type.getActualTypeArguments()[0]);
           dbSource.setValue(cacheData);
        } catch (Exception e) {

            try {
                //如果本地缓存对象已经被修改或者反序列化异常，将删除源文件
                diskCache.remove(key);
            } catch (IOException e1) {
                //删除失败之后替换内容为空字符串
                diskCache.putObject(key,(Object) "");
                e1.printStackTrace();
            }
            e.printStackTrace();
            // Emitting null after a bad read lets shouldFetch decide exactly as it would for a
            // missing entry.
            dbSource.setValue(null);
        }
        return dbSource;
    }

    /**
     * 返回本地缓存的key，为空时不使用缓存
     * @return
     */
    protected abstract String getCacheKey();

    /**
     * The first emission of the returned LiveData decides the outcome, and later emissions are
     * ignored.
     */
    @MainThread
    @NonNull
    protected abstract LiveData<ApiResult<RequestType>> createCall();

    /**
     * Invoked from the mediator's observer, so it runs on the main thread.
     */
    protected abstract void onError(ApiError apiError);

}
