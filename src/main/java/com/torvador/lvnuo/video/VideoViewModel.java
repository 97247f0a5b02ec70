package com.torvador.lvnuo.video;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.ChannelRepository;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.model.Channel;

import java.util.ArrayList;

/**
 * 视频视图模型
 */

public class VideoViewModel extends UIViewModel {

    public VideoViewModel(Application mApplication) {
        super(mApplication);
        repository = DataRepository.getInstance(mApplication).getCommentRepo();
    }

    private ChannelRepository repository;

    public LiveData<ArrayList<Channel>> getChannels() {
        return repository.loadVideoChannels(this);
    }

    /**
     * Returns the live state object; setUiData can replace it, so read it through this getter each
     * time instead of keeping a reference.
     */
    public VideoState getState() {
        return state;
    }

    private VideoState state = new VideoState();

    @Override
    public UIData getUiData() {
        return getState();
    }

    /**
     * The cast requires the data to be a VideoState, normally the object getUiData handed out
     * earlier.
     */
    @Override
    public void setUiData(UIData data) {
        state = (VideoState) data;
    }

    /**
     * selectedIndex is a position in the current tab list, and selectedChannelId is the channel
     * whose page is active.
     */
    public static class VideoState extends UIData {

        public long selectedChannelId;
        public int selectedIndex;
    }
}
