/*
 * Holds the write and read streams for the text scale. postLikeLevel feeds likeTrigger, whose
 * transform calls the article repository's setTextScale. getCountResult exposes the repository's
 * getTextScale stream.
 */
package com.torvador.lvnuo.dialog.more;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.livedata.transform.TransformLiveData;
import com.dorriza.base.data.Resource;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.DataRepository;

public class MoreDialogViewModel extends UIViewModel {

    private final TransformLiveData<Integer, Resource<Object>> likeTrigger;
    private final LiveData<Resource<Integer>> likeCountResult;
    private MoreViewState uiState = new MoreViewState();


    @Override
    public UIViewModel.UIData getUiData() {
        return getUiState();
    }

    public MoreDialogViewModel(Application application) {
        super(application);
        likeTrigger = TransformLiveData.create(DataRepository
                .getInstance(application)
                .getArticleRepo()::setTextScale);
        // Fetched once here, so every observer shares this one LiveData for the view model's
        // lifetime.
        likeCountResult = DataRepository.getInstance(application).getArticleRepo().getTextScale();
    }


    void postLikeLevel(int level) {
        likeTrigger.setInput(level);
    }

    LiveData<Resource<Object>> getLikeResult() {
        return likeTrigger;
    }

    LiveData<Resource<Integer>> getCountResult() {
        return likeCountResult;
    }


    public MoreViewState getUiState() {
        return uiState;
    }

    @Override
    public void setUiData(UIViewModel.UIData data) {
        // The cast throws ClassCastException unless data is a MoreViewState.
        this.uiState = (MoreViewState) data;
    }


    public static class MoreViewState extends UIViewModel.UIData {
        public int type;
    }
}
