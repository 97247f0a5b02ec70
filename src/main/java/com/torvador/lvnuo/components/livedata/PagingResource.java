/*
 * Exposes a cache-backed list as a LiveData resource, fetching pages from the network and storing
 * them through subclass hooks. On creation it reads the stored page counter. If no counter is
 * stored it fetches at once; otherwise it reads the cache first and lets shouldFetchMore decide
 * whether to fetch. A successful page is saved on the background executor, the counter is advanced
 * and persisted, and the cache is reloaded on the main thread and posted as success. A failed
 * fetch posts the cached list as an error.
 */
package com.torvador.lvnuo.components.livedata;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.dorriza.base.AppExecutor;
import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;

import java.util.List;

public abstract class PagingResource<ResultT, RequestT> extends MediatorLiveData<Resource<List<ResultT>>> {

    private final AppExecutor executors;

    private final SharedPreferences prefs;

    private final String cacheKey;

    private final int initialPage = 0;

    // Next page to fetch, persisted under cacheKey; initialPage means nothing has been cached yet.
    private int currentPage = initialPage;

    public PagingResource(AppExecutor executors, SharedPreferences prefs, String cacheKey) {

        this.executors = executors;

        this.prefs = prefs;

        this.cacheKey = cacheKey;

        currentPage = this.prefs.getInt(cacheKey, initialPage);

        LiveData<List<ResultT>> cache = loadCache();

        // Observers see a loading state before any cache or network result arrives.
        setValue(Resource.loading(null));

        if (currentPage == initialPage) {

            requestFirstPage(cache);

        } else {

            addSource(cache, items -> handleCachedResult(cache, items));
        }

    }

    private void handleCachedResult(LiveData<List<ResultT>> cache, List<ResultT> items) {

        // The cache source is dropped after its first emission so this decision runs once; below
        // it is added back only to keep posting cache updates.
        removeSource(cache);

        if (shouldFetchMore(items)) {

            requestFirstPage(cache);

        } else {

            addSource(cache, this::postList);

        }
    }

    private void postList(List<ResultT> resultTS) {

        setValue(Resource.success(resultTS));
    }

    private void requestFirstPage(LiveData<List<ResultT>> cache) {

        // Sets the counter to 1 and requests pages 0 to 1; after a success, saveAndAdvance raises
        // it to 2, so the next creation takes the cache path.
        currentPage = initialPage + 1;

        LiveData<ApiResult<PagedResponse<RequestT>>> call = fetchPage(initialPage, currentPage);

        addSource(call, result -> handleResponse(call, cache, result));
    }

    private void handleResponse(LiveData<ApiResult<PagedResponse<RequestT>>> call, LiveData<List<ResultT>> cache, ApiResult<PagedResponse<RequestT>> result) {

        // The call source is removed on its first result, so each request is handled once.
        removeSource(call);

        if (result != null && result.isSuccess()) {

            // The response is written off the main thread, and loadNextPage is then posted back to
            // the main thread because addSource must run there.
            executors.getBackgroundExecutor().execute(() -> saveAndAdvance(result));

        } else {

            // On failure the cached list is observed again and reported as an error.
            removeSource(cache);

            addSource(cache, this::postError);
        }
    }

    private void saveAndAdvance(ApiResult<PagedResponse<RequestT>> result) {

        saveResponse(result.body);

        // The counter is advanced and stored only after saveResponse has returned.
        currentPage++;

        saveCurrentPage(currentPage);

        executors.getMainThreadExecutor().execute(this::loadNextPage);
    }

    private void loadNextPage() {

        // A fresh cache LiveData is loaded so that the newly saved page appears in the posted
        // list.
        LiveData<List<ResultT>> call = loadCache();

        addSource(call, this::postAppended);
    }

    private void postAppended(List<ResultT> resultTS) {

        setValue(Resource.success(resultTS));
    }

    private void postError(List<ResultT> resultTS) {

        setValue(Resource.error(resultTS, null));
    }

    private void saveCurrentPage(int page) {

        prefs.edit().putInt(cacheKey, page).apply();
    }

    /**
     * Both flags return true and are not read anywhere in this class; subclasses may override
     * them.
     */
    public boolean isCacheEnabled() {

        return true;
    }

    public boolean isNetworkEnabled() {

        return true;
    }

    /**
     * Called with the first cached list when a page counter is stored; returning true restarts
     * fetching from the first page.
     */
    protected abstract boolean shouldFetchMore(List<ResultT> data);

    protected abstract LiveData<List<ResultT>> loadCache();

    @NonNull
    protected abstract LiveData<ApiResult<PagedResponse<RequestT>>> fetchPage(int fromPage, int page);

    protected abstract void saveResponse(PagedResponse<RequestT> item);

}
