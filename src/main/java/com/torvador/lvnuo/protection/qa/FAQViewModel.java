/*
 * Starts loading FAQ groups once, when the view model is created, and exposes them as faqs. It
 * keeps no UI state, so setUiData ignores its input and getUiData returns null.
 */
package com.torvador.lvnuo.protection.qa;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.data.Resource;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.UserRepository;
import com.torvador.lvnuo.model.FaqGroup;

import java.util.List;

public class FAQViewModel extends UIViewModel {
    private final UserRepository api;
    final LiveData<Resource<List<FaqGroup>>> faqs;

    public FAQViewModel(Application application) {
        super(application);
        api = DataRepository.getInstance(application).getUserRepo();
        // The load is called in the constructor, so it is not repeated for observers that attach
        // later.
        faqs = api.loadFaqs(this);
    }


    @Override
    public void setUiData(UIData data) {

    }

    @Override
    public UIData getUiData() {
        return null;
    }
}
