/*
 * View model that starts loading subscription categories once, when it is created, by passing
 * itself to OfficialRepo.loadCategories. The resulting LiveData is exposed package-privately as
 * categories for MoreSubscriptionHostFragment. It keeps no UI state.
 */
package com.torvador.lvnuo.diacovery.subscription.moresubscription;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.BaseApp;
import com.dorriza.base.data.Resource;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.OfficialRepo;
import com.torvador.lvnuo.model.NamedItem;

import java.util.List;

public class MoreSubscriptionHostViewModel extends UIViewModel {
    private final OfficialRepo repository;
    final LiveData<Resource<List<NamedItem>>> categories;

    public MoreSubscriptionHostViewModel(Application app) {
        super(app);
        repository = new OfficialRepo((BaseApp) app);
        categories = repository.loadCategories(this);
    }

    @Override
    public void setUiData(UIViewModel.UIData state) {}

    @Override
    public UIViewModel.UIData getUiData() {
        return null;
    }
}
