/*
 * Loads the help record once, in the constructor, by asking HelpRepo.loadHelpUser for a LiveData
 * that HelpDetailFragment observes.
 */
package com.torvador.lvnuo.protection.help.detail;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.data.Resource;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.HelpRepo;
import com.torvador.lvnuo.model.VerificationRecord;

public class HelpDetailViewModel extends UIViewModel {
    private final HelpRepo repository;
    /**
     * Package-private so HelpDetailFragment can observe it directly; set once at construction.
     */
    final LiveData<Resource<VerificationRecord>> helpDetail;

    public HelpDetailViewModel(Application application) {
        super(application);
        repository = DataRepository.getInstance(application).getHelpRepo();
        helpDetail = repository.loadHelpUser(this);
    }

    @Override
    public UIData getUiData() {
        return null;
    }

    @Override
    public void setUiData(UIData data) {

    }
}
