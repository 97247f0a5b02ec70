/*
 * Supplies paged keyword search results to SearchResultActivity. The keyword lives in observable
 * state, so the screen's bindings and every page request share one value.
 */
package com.torvador.lvnuo.home.search;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.databinding.ObservableField;

import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.ArticleRepository;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.model.ArticleInfo;

public class ResultViewModel extends UIViewModel {

    private ArticleRepository resultApi;

    private ResultViewModelState state = new ResultViewModelState();

    @Override
    public UIData getUiData() {
        return getState();
    }

    public ResultViewModel(Application application) {
        super(application);
        resultApi = DataRepository.getInstance(application).getArticleRepo();
    }


    public ResultViewModelState getState() {
        return state;
    }


    public LiveData<ApiResult<PagedResponse<ArticleInfo>>> search(int page) {
        // Reads the keyword at call time, so every page uses the current text; it starts as the
        // empty string.
        return resultApi.queryArticlesByKeyword(state.keyword.get(), page);
    }

    @Override
    public void setUiData(UIData UIData) {
        // Restored state must be a ResultViewModelState or the cast throws.
        state = (ResultViewModelState) UIData;
    }

    public static class ResultViewModelState extends UIData {
        public ObservableField<String> keyword = new ObservableField<>("");

    }

}
