/*
 * Wraps a MessageApi service created through ApiClient and passes its paged query straight to
 * callers. Its run() only empties the request guard, and DataRepository invokes it when clearing
 * all repositories.
 */
package com.torvador.lvnuo.api.repository;

import android.arch.lifecycle.LiveData;

import com.dorriza.base.BaseApp;
import com.dorriza.base.data.BaseTask;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.util.RequestGuard;
import com.torvador.lvnuo.api.service.MessageApi;
import com.torvador.lvnuo.model.MessageInfo;

public class CategoryRepo  extends BaseTask {

    private MessageApi categoryApi;

    private final RequestGuard<String> requestGuard = new RequestGuard<>();

    public CategoryRepo(BaseApp application) {
        super(application);
        this.categoryApi = ApiClient.createService(application, MessageApi.class);
    }

    @Override
    public void run() {
        requestGuard.clear();
    }

    /**
     * Returns the service's LiveData as is, with no caching, guard check or callback, so page and
     * pageSize reach the API unchanged.
     */
    public LiveData<ApiResult<PagedResponse<MessageInfo>>> loadCategories(int page, int pageSize) {
        return categoryApi.getMessages(page, pageSize);
    }

}
