/*
 * View model that fetches pages of subscribed accounts from an OfficialRepo it creates from the
 * application. It stores no UI state: setUiData ignores its argument and getUiData returns null.
 */
package com.torvador.lvnuo.diacovery.subscription;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.BaseApp;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.OfficialRepo;
import com.torvador.lvnuo.model.UserSummary;

public class SubscriptionViewModel extends UIViewModel {
    private final OfficialRepo repository;

    public SubscriptionViewModel(Application app) {
        super(app);
        repository = new OfficialRepo((BaseApp) app);
    }

    LiveData<ApiResult<PagedResponse<UserSummary>>> loadSubscriptions(int page) {
        // Requests the official list with a fixed page size of 10.
        return repository.loadOfficialList(page, 10);
    }

    @Override
    public void setUiData(UIViewModel.UIData state) {}

    @Override
    public UIViewModel.UIData getUiData() {
        return null;
    }
}
