/*
 * Holds the home screen state and its data streams. A city pushed into searchTrigger drives the
 * channels through switchMap, so each requestRefresh loads channels for the current state.city.
 * The notice and wallet getters return new repository LiveData on every call, whereas getChannels
 * always returns the one switchMap result. All three repositories come from the shared
 * DataRepository.
 */
package com.torvador.lvnuo.home;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.dorriza.base.data.Resource;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.ArticleRepository;
import com.torvador.lvnuo.api.repository.ChannelRepository;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.UserRepository;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.Channel;
import com.torvador.lvnuo.model.CoinBalance;

import java.util.ArrayList;
import java.util.List;

/**
 * state is the UIData handed out by getUiData and replaced by setUiData, so whatever is passed
 * back must be a HomeViewState.
 */
public class HomeViewModel extends UIViewModel {
    @Override
    public UIData getUiData() {
        return getState();
    }

    /**
     * Replaced as a whole by setUiData, so callers should read it through getState instead of
     * keeping a reference.
     */
    private HomeViewState state = new HomeViewState();
    private MutableLiveData<String> searchTrigger = new MutableLiveData<>();

    private ChannelRepository channelRepo;
    private ArticleRepository tabRepo;
    private UserRepository walletRepo;

    public HomeViewModel(Application application) {
        super(application);
        channelRepo = DataRepository.getInstance(application).getCommentRepo();
        tabRepo = DataRepository.getInstance(application).getArticleRepo();
        walletRepo = DataRepository.getInstance(application).getUserRepo();
    }

    /**
     * A null city returns no source, so the channels LiveData emits nothing. A new city drops the
     * previous source and observes the newly loaded one.
     */
    private LiveData channels = Transformations.switchMap(searchTrigger, city -> {
        if (city == null) {
            return null;
        }
        return loadChannels(city);
    });

    private LiveData loadChannels(String city) {
        return channelRepo.loadChannel(city, this);
    }

    public LiveData<ArrayList<Channel>> getChannels() {
        return channels;
    }

    public LiveData<Resource<CoinBalance>> getUserAssets(){
        return  walletRepo.refreshWallet(this);
    }

    public LiveData<List<ArticleInfo>> getNotices(){
        return tabRepo.loadAllArticles(this);
    }

    public void requestRefresh() {
        // setValue notifies observers even when the city is unchanged, so calling this again
        // reloads the same city. It must run on the main thread.
        searchTrigger.setValue(state.city);
    }

    public HomeViewState getState() {
        return state;
    }

    @Override
    public void setUiData(UIData arguments) {
        state = (HomeViewState) arguments;
    }

    /**
     * selectedIndex and selectedChannelId describe the current tab. previousIndex is the tab to
     * select when the next channel list arrives, and it starts at 1, which is the recommend tab
     * the fragment inserts.
     */
    public static class HomeViewState extends UIData {
        public String city;
        public long selectedChannelId;
        public int selectedIndex;
        public int previousIndex = 1;
    }
}
