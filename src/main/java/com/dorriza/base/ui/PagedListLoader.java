/*
 * Loads pages of a list into a single MediatorLiveData. On the first page, load attaches an
 * optional local source whose first value is shown and then detached. It then observes request()
 * once. On failure it clears the loading flag and calls onFailed. On success a background task
 * caches the first page and copies the paging counters, then the data is set on the main thread,
 * where loading is cleared. While loading is set, further load calls are ignored.
 */
package com.dorriza.base.ui;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.dorriza.base.AppExecutor;
import com.dorriza.base.BaseApp;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.types.Marker;
import com.dorriza.base.util.DiskCacheHelper;
import com.dorriza.base.util.EmptyLiveData;

import java.lang.reflect.ParameterizedType;
import java.util.List;

public abstract class PagedListLoader<T> implements Marker<List<T>> {
    private MediatorLiveData<List<T>> result = new MediatorLiveData<>();
    private DiskCacheHelper diskCache;
    private AppExecutor appExecutor;


    public PagedListLoader(BaseApp baseApp) {
        diskCache = baseApp.getDiskCache();
        appExecutor = baseApp.getAppExecutor();
    }

    /**
     * These counters are copied from the last successful response. page 0 means nothing has loaded
     * yet, which is what isFirstPage checks. They are written on the background executor and read
     * on the main thread.
     */
    private volatile int page, pageSize, totalRecord;
    private boolean loading;

    public void load() {
        // Ignores calls while a request is in flight; the flag is cleared once the response is handled.
        if (loading) {
            return;
        }
        if (isFirstPage()) {
            LiveData<List<T>> local = localData();
            if (local != null) {
                // deliver removes the source on its first value, so only the initial local
                // snapshot reaches result.
                result.addSource(local, data -> deliver(local, data));
            }
        }
        loading = true;
        fetch();
    }

    private void deliver(LiveData source, List<T> data) {
        result.removeSource(source);
        result.setValue(data);
    }

    protected LiveData<List<T>> loadCachedList() {
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        if (TextUtils.isEmpty(cacheKey())) {
            return EmptyLiveData.create();
        }
        return new MutableLiveData<>();
    }

    protected void saveCache(List<T> data) {
        String key = cacheKey();
        // TextUtils.isEmpty also treats a null key as empty, so nothing is written in that case.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        diskCache.putObject(key, data);
    }

    protected abstract String cacheKey();

    protected LiveData<List<T>> localData() {
        // A null return means no local data is shown before the network result.
        return null;
    }


    protected abstract LiveData<ApiResult<PagedResponse<T>>> request();

    private void fetch() {
        LiveData<ApiResult<PagedResponse<T>>> data = request();
        result.addSource(data, response -> handleResponse(data, response));

    }


    private void handleResponse(LiveData<ApiResult<PagedResponse<T>>> data, ApiResult<PagedResponse<T>> response) {
        // The request source is detached first, so each request's LiveData is handled only once.
        result.removeSource(data);
        if (response == null || !response.isSuccess()) {
            loading = false;
            // A null response counts as a failure and passes a null error to onFailed.
            onFailed(response != null ? response.getError() : null);
        } else {
            appExecutor.getBackgroundExecutor().execute(() -> cacheResponse(response));
        }
    }

    private void cacheResponse(ApiResult<PagedResponse<T>> response) {
        // isFirstPage must run before applyPaging, because applyPaging overwrites page with the
        // response's page number.
        if (isFirstPage()) {
            saveCache(response.body.data);
        }
        applyPaging(response.body);
        // loading stays true until this main-thread step, so no second load starts while the cache
        // write is running.
        appExecutor.getMainThreadExecutor().execute(() -> postResult(response));
    }

    private void postResult(ApiResult<PagedResponse<T>> response) {
        loading = false;
        result.setValue(response.body.data);
    }

    protected void onFailed(ApiError error) {

    }

    private void applyPaging(PagedResponse<T> response) {
        page = response.getPage();
        pageSize = response.getPageSize();
        totalRecord = response.getTotalRecord();
    }

    public void refresh() {
        // Resetting page makes the next load count as the first page again. If a request is in
        // flight, load returns early but the reset stays in effect.
        this.page = 0;
        this.totalRecord = 0;
        load();
    }


    public boolean hasMore() {
        // For example, page 2, pageSize 20 and totalRecord 45 give 40 < 45, which is true. Page 3
        // gives 60, which is false. Before any response all three are 0, so the result is false.
        return page * pageSize < totalRecord;
    }

    public int nextPage() {
        return page + 1;
    }

    public boolean isFirstPage() {
        return page == 0;
    }

    public int getPage() {
        return page;
    }

    public MediatorLiveData<List<T>> getResult() {
        return result;
    }
}
