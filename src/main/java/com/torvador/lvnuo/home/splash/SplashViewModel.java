/*
 * Holds the splash screen's ad request and its click state. getAdData asks AdFactory for a splash
 * ad on every call. AdState is the UIData this view model exposes through getUiData and setUiData,
 * and SplashActivity reads and writes its adClicked flag.
 */
package com.torvador.lvnuo.home.splash;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.data.Resource;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.ad.AdFactory;

public class SplashViewModel extends UIViewModel {


    private AdState adState = new AdState();

    @Override
    public UIData getUiData() {
        return getAdState();
    }


    public SplashViewModel(Application application) {
        super(application);
    }

    public LiveData<Resource<AdFactory.SplashAdHolder>> getAdData() {
        return AdFactory.splashAd(getApplication());
    }


    public AdState getAdState() {
        return adState;
    }

    @Override
    public void setUiData(UIData data) {
        // The cast throws ClassCastException if data is any UIData other than an AdState.
        adState = (AdState) data;
    }

    public static class AdState extends UIData {
        public boolean adClicked;
    }
}
