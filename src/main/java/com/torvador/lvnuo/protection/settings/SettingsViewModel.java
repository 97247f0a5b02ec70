/*
 * Backs logout on the settings screen. logout feeds the loader, whose function refreshes
 * repository data, and then removes the device's push alias. No UI data is kept: setUiData ignores
 * its argument and getUiData returns null.
 */
package com.torvador.lvnuo.protection.settings;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import cn.jpush.android.api.JPushInterface;

import com.dorriza.base.data.Resource;
import com.dorriza.base.livedata.transform.TransformLiveData;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.DataRepository;

public class SettingsViewModel extends UIViewModel{

    private final DataRepository repository;

    final TransformLiveData<Object, Resource<Object>> loader;

    public SettingsViewModel(Application application) {
        super(application);
        this.repository = DataRepository.getInstance(application);
        this.loader = TransformLiveData.create(this::loadSettings);
    }

    /**
     * Ignores its input, so any value, including the null that logout sets, leads to the same
     * refreshAll call.
     */
    private LiveData loadSettings(Object input){
        return repository.refreshAll();
    }

    void logout() {
        loader.setInput(null);
        JPushInterface.deleteAlias(getContext(), 1);
    }

    @Override
    public void setUiData(UIViewModel.UIData data) {

    }

    @Override
    public UIViewModel.UIData getUiData() {
        return null;
    }
}
