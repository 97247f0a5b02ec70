/*
 * Loads one publicity entry for the detail screen. requestHelpInfo sets the id as the input of the
 * cache TransformLiveData, which gets its source from fetchHelpInfo, a repository call.
 */
package com.torvador.lvnuo.protection.help.publicity;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.BaseApp;
import com.dorriza.base.livedata.transform.TransformLiveData;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.HelpRepo;
import com.torvador.lvnuo.model.EventInfo;

public class HelpPublicityViewModel extends UIViewModel {

    private final HelpRepo repository;

    public HelpPublicityViewModel(Application application) {
        super(application);
        // The cast assumes the Application is a BaseApp, as in the list view model.
        repository = new HelpRepo((BaseApp) application);
    }

    /**
     * Package-private so the detail fragment in the same package can observe it.
     */
    final TransformLiveData<Long, EventInfo> cache = TransformLiveData.create(this::fetchHelpInfo);

    private LiveData fetchHelpInfo(Long id) {
        // Passes this view model to the repository along with the id.
        return repository.loadPublicityDetail(id, this);
    }

    void requestHelpInfo(long helpId) {
        cache.setInput(helpId);
    }

    @Override
    public void setUiData(UIData uiData) {

    }

    @Override
    public UIData getUiData() {
        return null;
    }

}
