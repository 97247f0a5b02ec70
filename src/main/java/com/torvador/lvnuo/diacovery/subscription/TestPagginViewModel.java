/*
 * View model that opens the repository's live official list once, in its constructor, so every
 * observer of pagedItems shares that single LiveData for the view model's lifetime. It holds no UI
 * state.
 */
package com.torvador.lvnuo.diacovery.subscription;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.BaseApp;
import com.dorriza.base.data.Resource;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.db.entity.OfficialSummary;
import com.torvador.lvnuo.api.repository.OfficialRepo;

import java.util.List;

public class TestPagginViewModel extends UIViewModel {
    private final OfficialRepo repository;

    /**
     * Package-private so that TestPagingFragment, in the same package, can observe it.
     */
    final LiveData<Resource<List<OfficialSummary>>> pagedItems;

    public TestPagginViewModel(Application app) {
        super(app);
        repository = new OfficialRepo((BaseApp) app);
        pagedItems = repository.officialListLive();
    }

    @Override
    public void setUiData(UIViewModel.UIData state) {}

    @Override
    public UIViewModel.UIData getUiData() {
        return null;
    }
}
