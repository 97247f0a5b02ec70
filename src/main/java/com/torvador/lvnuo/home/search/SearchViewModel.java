/*
 * Drives the search screen with two trigger LiveData objects: a string set on actionTrigger or
 * searchTrigger makes the mapped history or validatedKeyword recompute. The action string chooses
 * what queryHistory does to the stored history. search validates the keyword held in state and
 * adds it to history. Both maps read state, so callers set keyword or selectedHistory before
 * firing a trigger, and mapped values are computed only while observed.
 */
package com.torvador.lvnuo.home.search;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.text.TextUtils;

import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.ArticleRepository;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.SearchKeyword;
import com.torvador.lvnuo.util.HistoryManager;

import java.util.ArrayList;
import java.util.List;

public class SearchViewModel extends UIViewModel {

    /**
     * Carries history actions: "delete", "clear" or "action" for a plain load.
     */
    private MutableLiveData<String> actionTrigger;

    private MutableLiveData<String> searchTrigger;
    private ArticleRepository searchApi;
    private LiveData<ArrayList<SearchKeyword>> history;
    private LiveData<String> validatedKeyword;

    private SearchViewModelState state = new SearchViewModelState();

    @Override
    public UIData getUiData() {
        return getState();
    }

    public SearchViewModel(Application application) {
        super(application);
        searchTrigger = new MutableLiveData<>();
        actionTrigger = new MutableLiveData<>();
        searchApi = DataRepository.getInstance(application).getArticleRepo();
        // Each value set on actionTrigger is passed through queryHistory while history has an
        // observer.
        history = Transformations.map(actionTrigger, (action) -> {
            return queryHistory(application, action);
        });


        validatedKeyword = Transformations.map(searchTrigger, (keyword) -> {

            return validateKeyword(keyword);
        });

        // Queues a load so the first history observer receives the saved list.
        loadHistory();
    }

    // The action value decides whether history is deleted, cleared or just loaded.
    private ArrayList queryHistory(Application application, String action) {

        if (action == null) {
            return null;
        } else if (action.equals("delete")) {
            if (state.selectedHistory == null) {
                return null;
            } else {
                // Removes the selected entry and returns removeHistory's result as the new list.
                return HistoryManager.getInstance(application).removeHistory(state.selectedHistory);

            }
        } else if (action.equals("clear")) {

            return HistoryManager.getInstance(application).clearHistory();
        }

        // Any other action, such as "action" from loadHistory, only reads the history.
        return HistoryManager.getInstance(application).getHistory();

    }

    private String validateKeyword(String keyword) {

        // A null trigger value yields null, so observers do nothing.
        if (keyword == null) {
            return null;
        } else if (TextUtils.isEmpty(state.keyword)) {

            // An empty keyword shows a toast and yields null, so no result screen opens.
            showToast("\u8bf7\u8f93\u5165\u5173\u952e\u5b57");

            return null;
        }

        return state.keyword;

    }

    public LiveData<ArrayList<SearchKeyword>> getHistory() {
        return history;
    }

    public LiveData<List<ArticleInfo>> getSearchResults() {
        // Each call asks the repository again and returns its LiveData.
        return searchApi.loadAllArticles(this);
    }


    public SearchViewModelState getState() {
        return state;
    }

    @Override
    public void setUiData(UIData UIData) {
        state = (SearchViewModelState) UIData;
    }

    public void search() {
        // setValue dispatches even when the value equals the previous one, so each search runs
        // validation again. addKeyWord is then called whatever the validation outcome.
        searchTrigger.setValue("search");
        HistoryManager.getInstance(getApplication()).addKeyWord(state.keyword);
    }

    public LiveData<String> getValidatedKeyword() {
        return validatedKeyword;
    }

    public void loadHistory() {
        actionTrigger.setValue("action");
    }

    public void deleteHistory() {
        actionTrigger.setValue("delete");
    }

    public void clearHistory() {
        actionTrigger.setValue("clear");
    }

    public static class SearchViewModelState extends UIData {

        /**
         * Set by SearchActivity before search(); null or empty fails validation.
         */
        public String keyword;

        /**
         * Entry for the next "delete" action; when it is null, the delete yields null.
         */
        public SearchKeyword selectedHistory;
    }
}
