/*
 * Turns each triggerShield call into a block request. Setting the trigger makes switchMap call
 * requestShield, which asks the repository to block uiState.shieldId at uiState.level.
 * shieldResult follows the newest request's LiveData. Both values are read at trigger time, so the
 * dialog fills them in first.
 */
package com.torvador.lvnuo.dialog.shield;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.databinding.ObservableInt;

import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.ArticleRepository;
import com.torvador.lvnuo.api.repository.DataRepository;

public class ShieldViewModel extends UIViewModel {
    private ArticleRepository repository;
    private ShieldViewState uiState = new ShieldViewState();

    public ShieldViewModel(Application application) {
        super(application);
        this.repository = DataRepository.getInstance(application).getArticleRepo();

        // shieldTrigger is already set here, because field initializers run before the constructor
        // body.
        shieldResult = Transformations.switchMap(shieldTrigger, query -> requestShield(query));
    }


    @Override
    public UIViewModel.UIData getUiData() {
        return getUiState();
    }

    private MutableLiveData<String> shieldTrigger = new MutableLiveData<>();
    private LiveData<Object> shieldResult;

    private LiveData requestShield(String query) {
        // Returning null makes switchMap emit nothing for this trigger.
        if (query == null) {
            return null;
        }
        return repository.loadArticleBlock(uiState.shieldId,uiState.level.get(),this);
    }


    public LiveData<Object> getShieldResult() {
        return shieldResult;
    }

    public void triggerShield() {
        // The same string still counts as a new value, so every call re-runs the request; setValue
        // must run on the main thread.
        shieldTrigger.setValue("shield");
    }

    public ShieldViewState getUiState() {
        return uiState;
    }

    @Override
    public void setUiData(UIViewModel.UIData data) {
        this.uiState = (ShieldViewState) data;
    }

    public static class ShieldViewState extends UIViewModel.UIData {
        public long shieldId;
        public ObservableInt level = new ObservableInt();
    }

}
