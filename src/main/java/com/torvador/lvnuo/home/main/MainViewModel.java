/*
 * Holds the main screen's selected tab for bindings and the explicit page switches that
 * MainActivity observes. state.tab is 1-based and follows pager swipes. currentPage changes only
 * through pageClickListener after construction.
 */
package com.torvador.lvnuo.home.main;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableInt;
import android.view.View;

import com.dorriza.base.data.Resource;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.UserRepository;
import com.torvador.lvnuo.model.UserProfile;

public class MainViewModel extends UIViewModel {

    private UserRepository homeApi;
    private MainViewModelState state = new MainViewModelState();
    private MutableLiveData<Integer> currentPage = new MutableLiveData<>();

    @Override
    public UIData getUiData() {
        return getState();
    }

    public MainViewModel(Application application) {
        super(application);
        // Seeds currentPage with the initial tab, 1, so the first observer shows the first page.
        currentPage.setValue(state.tab.get());
        this.homeApi = DataRepository.getInstance(application).getUserRepo();
    }

    public LiveData<Resource<UserProfile>> getAccount() {
        // Returns whatever fetchUserInfo returns on each call; nothing is cached here.
        return homeApi.fetchUserInfo(this);
    }


    private void selectPage(int page, View v) {

        currentPage.setValue(page);
    }

    public View.OnClickListener pageClickListener(int page) {

        // The clicked view is not used, so onClick(null) works. setValue must run on the main
        // thread.
        return v -> {
            selectPage(page, v);

        };
    }

    public LiveData<Integer> getCurrentPage() {

        return currentPage;
    }

    public MainViewModelState getState() {
        return state;
    }

    @Override
    public void setUiData(UIData UIData) {
        // Replaces the state with a restored one; it must be a MainViewModelState or the cast
        // throws.
        this.state = (MainViewModelState) UIData;
    }

    public static class MainViewModelState extends UIData {

        public ObservableInt tab = new ObservableInt(1);
    }

}
