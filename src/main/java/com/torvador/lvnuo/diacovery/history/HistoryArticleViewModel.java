/*
 * Loads the article list (type 1) and the video list (type 2) once, when the model is built, and
 * keeps both. The fragment then picks one of them with showArticles or showVideos, and
 * getCurrentList returns that pick. The history count is read from the article repo's getTextScale
 * and exposed through getHistoryCount.
 */
package com.torvador.lvnuo.diacovery.history;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.BaseApp;
import com.dorriza.base.data.Resource;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.ArticleRepository;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.model.ArticleInfo;

import java.util.List;

public class HistoryArticleViewModel extends UIViewModel {
    private final LiveData<Resource<List<ArticleInfo>>> articleList;
    private final LiveData<Resource<Integer>> historyCount;
    private final LiveData<Resource<List<ArticleInfo>>> videoList;
    private final ArticleRepository repository;
    /**
     * Stays null until showArticles or showVideos runs, so getCurrentList returns null before
     * either call.
     */
    private LiveData<Resource<List<ArticleInfo>>> currentList;

    public HistoryArticleViewModel(Application application) {
        super(application);
        repository = new ArticleRepository((BaseApp) application);
        // Both lists are requested up front, whichever tab is shown, so switching the current list
        // starts no new load.
        articleList = repository.loadArticleTypeList(1,this);
        videoList = repository.loadArticleTypeList(2,this);
        historyCount = DataRepository.getInstance(application).getArticleRepo().getTextScale();
    }

    LiveData<Resource<Integer>> getHistoryCount() {
        return historyCount;
    }

    void showArticles(){
        currentList=articleList;
    }

    void showVideos(){
        currentList=videoList;
    }

    public LiveData<Resource<List<ArticleInfo>>> getCurrentList() {
        return currentList;
    }

    @Override
    public void setUiData(UIData uiData) {

    }

    @Override
    public UIData getUiData() {
        return null;
    }
}
