/*
 * Holds the data behind the protection tab. The user profile and the VerificationRecord are
 * requested once, when the view model is built. The two CoinBalance streams are switchMaps over
 * refreshTrigger, so they load only after refresh() and load again on every later call.
 */
package com.torvador.lvnuo.protection;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.dorriza.base.data.Resource;
import com.dorriza.base.livedata.SingleLiveEvent;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.UserRepository;
import com.torvador.lvnuo.model.CoinBalance;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.model.VerificationRecord;

public class ProtectionViewModel extends UIViewModel {
    /**
     * Requested once from the user repository at construction; refresh() does not reload it.
     */
    final LiveData<Resource<UserProfile>> helpInfo;
    final LiveData<Resource<CoinBalance>> applyInfo;
    final LiveData<Resource<VerificationRecord>> walletInfo;
    final SingleLiveEvent<Void> loadTrigger = new SingleLiveEvent<>();
    private final UserRepository protectionApi;
    private final LiveData<Resource<CoinBalance>> statusInfo;
    /**
     * Carries no value. Each setValue(null) still counts as a change, so switchMap calls its
     * function again and switches to a new repository LiveData.
     */
    private final MutableLiveData<Void> refreshTrigger = new MutableLiveData<>();

    public ProtectionViewModel(Application application) {
        super(application);
        protectionApi = DataRepository.getInstance(application).getUserRepo();
        helpInfo = protectionApi.fetchUserInfo(this);
        applyInfo = Transformations.switchMap(refreshTrigger, this::fetchApplyStatus);
        statusInfo = Transformations.switchMap(refreshTrigger, this::fetchStatus);
        walletInfo = DataRepository.getInstance(application).getHelpRepo().loadHelpUser(this);
    }

    /**
     * The loadWallet result becomes applyInfo; fetchStatus likewise feeds statusInfo from
     * loadTodayIncome.
     */
    private LiveData fetchApplyStatus(Void aVoid) {
        return protectionApi.loadWallet(true, this);
    }

    private LiveData fetchStatus(Void aVoid) {
        return protectionApi.loadTodayIncome(true, this);
    }

    @Override
    public UIData getUiData() {
        return null;
    }

    @Override
    public void setUiData(UIData data) {

    }

    public void refresh() {
        // setValue must be called on the main thread; the fragment calls this from
        // setUserVisibleHint.
        refreshTrigger.setValue(null);
    }

    public LiveData<Resource<CoinBalance>> getStatus() {
        return statusInfo;
    }
}
