/*
 * View model that serves message pages to MessageListFragment by delegating to a CategoryRepo
 * built from the application. It keeps no UI state: setUiData ignores its input and getUiData
 * returns null.
 */
package com.torvador.lvnuo.diacovery.message;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.BaseApp;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.CategoryRepo;
import com.torvador.lvnuo.model.MessageInfo;

public class MessagesViewModel extends UIViewModel {
    private final CategoryRepo repository;

    public MessagesViewModel(Application app) {
        super(app);
        repository = new CategoryRepo((BaseApp) app);
    }

    public LiveData<ApiResult<PagedResponse<MessageInfo>>> loadMessages(int page) {
        // Page size is fixed at 10, and the page index is passed through unchanged.
        return repository.loadCategories(page, 10);
    }

    @Override
    public void setUiData(UIViewModel.UIData state) {}

    @Override
    public UIViewModel.UIData getUiData() {
        return null;
    }
}
