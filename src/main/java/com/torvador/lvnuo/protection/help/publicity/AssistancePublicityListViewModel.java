/*
 * View model for the publicity list screen. It builds a HelpRepo from the application and returns
 * one LiveData of paged results for each page that is asked for.
 */
package com.torvador.lvnuo.protection.help.publicity;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.BaseApp;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.HelpRepo;
import com.torvador.lvnuo.model.EventInfo;

public class AssistancePublicityListViewModel extends UIViewModel {

    private final HelpRepo repository;

    public AssistancePublicityListViewModel(Application application) {
        super(application);
        // The cast assumes the Application is a BaseApp; any other Application subclass throws
        // ClassCastException here.
        repository = new HelpRepo((BaseApp) application);
    }

    public LiveData<ApiResult<PagedResponse<EventInfo>>> loadPage(int page) {
        // Page size is fixed at 15 entries; callers choose only the page number.
        return repository.loadPublicityList(page, 15);
    }

    @Override
    public void setUiData(UIData uiData) {

    }

    @Override
    public UIData getUiData() {
        return null;
    }

}
