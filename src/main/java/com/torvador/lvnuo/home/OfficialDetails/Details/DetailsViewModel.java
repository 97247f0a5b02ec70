/*
 * Holds the author id, article id and article type for one list tab, and loads that author's
 * articles of that type page by page from the article repository.
 */
package com.torvador.lvnuo.home.OfficialDetails.Details;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.ArticleRepository;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.model.ArticleInfo;

public class DetailsViewModel extends UIViewModel{

    private ArticleRepository api;
    private DetailsState state = new DetailsState();

    @Override
    public UIData getUiData() {
        return getState();
    }

    public DetailsViewModel(Application app){
        super(app);
        api = DataRepository.getInstance(app).getArticleRepo();
    }

    public LiveData<ApiResult<PagedResponse<ArticleInfo>>> loadPage(int page){
        // Pages hold 10 items; userId and type must be set in state before the first call.
        return api.queryArticlesByAuthor(state.userId,state.type,page,10);
    }

    public DetailsState getState() {
        return state;
    }

    @Override
    public void setUiData(UIData d) {
        // Restoring replaces the whole state object, and anything other than a DetailsState fails
        // the cast.
        this.state = (DetailsState) d;
    }

    public static class DetailsState extends UIData {
        public long userId;
        public long articleId;
        public int type;
    }

}
