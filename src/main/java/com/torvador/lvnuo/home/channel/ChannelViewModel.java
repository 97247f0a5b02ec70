/*
 * Holds the channel edit state and turns request calls into repository calls through two switchMap
 * pipelines. Setting actionTrigger runs a delete or a detail load for editState.channelId. Setting
 * sortTrigger runs a score update for editState.selectedChannel. Callers fill the edit state
 * first, then call requestRemove, requestAdd or requestSort. Results flow only while changeResult
 * or sortResult has an observer.
 */
package com.torvador.lvnuo.home.channel;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.ChannelRepository;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.comment.ChannelAdapter;
import com.torvador.lvnuo.model.ChannelList;

public class ChannelViewModel extends UIViewModel {
    public static final String ACTION_REMOVE = "REMOVE";
    public static final String ACTION_ADD = "ADD";


    private ChannelEditState editState = new ChannelEditState();
    private MutableLiveData<String> actionTrigger = new MutableLiveData<>();
    private MutableLiveData<String> sortTrigger = new MutableLiveData<>();

    private ChannelRepository api;
    private LiveData<Object> changeResult;
    private LiveData<Object> sortResult;

    public ChannelViewModel(Application app) {
        super(app);
        api = DataRepository.getInstance(app).getCommentRepo();
        changeResult = Transformations.switchMap(actionTrigger, action -> switchChannelData(action));
        sortResult = Transformations.switchMap(sortTrigger, sortKey -> loadSorted(sortKey));
    }

    /**
     * A null action gives no source. Otherwise the action is recorded, and anything other than
     * REMOVE is treated as an add.
     */
    private LiveData switchChannelData(String action) {
        if (action == null) {
            return null;
        }
        editState.action = action;
        if (ACTION_REMOVE.equals(action)) {
            return api.deleteChannel(editState.channelId, this);
        } else {
            return api.loadChannelDetail(editState.channelId, this);
        }

    }

    private LiveData loadSorted(String sortKey) {
        if (sortKey == null) {
            return null;
        }
        // selectedChannel is read when the trigger fires, so it must be set and hold a non-null
        // item before requestSort.
        return api.updateChannelScore(editState.selectedChannel.item.id, editState.selectedChannel.sortIndex, this);
    }

    public LiveData<ChannelList> getChannels() {
        // Each call builds a new request for whatever city is in the edit state at that moment.
        return api.loadChannelInfo(editState.city, this);
    }

    public LiveData<Object> getSortResult() {
        return sortResult;
    }

    public LiveData<Object> getChangeResult() {
        return changeResult;
    }

    public void requestSort() {
        sortTrigger.setValue("sort");
    }

    public void requestRemove() {
        actionTrigger.setValue(ACTION_REMOVE);
    }

    public void requestAdd() {
        actionTrigger.setValue(ACTION_ADD);
    }

    public ChannelEditState getEditState() {
        return editState;
    }

    @Override
    public void setUiData(UIData state) {
        // Replaces the whole edit state; the argument must be a ChannelEditState or the cast
        // fails.
        this.editState = (ChannelEditState) state;
    }

    @Override
    public UIData getUiData() {
        return getEditState();
    }

    public static class ChannelEditState extends UIData {
        public String city;
        public long channelId;
        public String action;
        public int selectPosition;
        /**
         * Drag result whose item id and sortIndex are what the sort request sends.
         */
        public ChannelAdapter.DragState selectedChannel;
        public boolean dirty;
    }
}
