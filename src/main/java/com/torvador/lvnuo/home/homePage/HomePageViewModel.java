/*
 * Backs one home feed page. loadPage picks a repository query by channel id, and setPage drives a
 * switchMap that fetches feed ads. adData exposes a repository value that the fragment passes to
 * the adapter's item width. HomeState carries the channel id, which the fragment sets before
 * loading.
 */
package com.torvador.lvnuo.home.homePage;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.ad.AdFactory;
import com.torvador.lvnuo.api.repository.ArticleRepository;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.model.ArticleInfo;

import java.util.List;

public class HomePageViewModel extends UIViewModel {
    private HomeState state = new HomeState();
    private MutableLiveData<Integer> pageTrigger = new MutableLiveData<>();
    private ArticleRepository api;
    private LiveData<Resource<List<TTFeedAd>>> pageData;
    private final LiveData<Resource<Integer>> adData;

    public HomePageViewModel(Application app) {
        super(app);
        api = DataRepository.getInstance(app).getArticleRepo();
        pageData = Transformations.switchMap(pageTrigger, integer -> fetchAd(app, integer));
        adData = DataRepository.getInstance(app).getArticleRepo().getTextScale();
    }

    private static LiveData fetchAd(Application context, Integer newValue) {
        if (newValue == null) {
            // Null gives switchMap no source; any other value only signals a fetch, and its number
            // is not used.
            return null;
        }
        return AdFactory.feedAdList(context.getBaseContext(), "YOUR_AD_SLOT_ID", 3);
    }

    public LiveData<Resource<List<TTFeedAd>>> getPageData() {
        return pageData;
    }

    LiveData<Resource<Integer>> getAdLiveData() {
        return adData;
    }

    public LiveData<ApiResult<PagedResponse<ArticleInfo>>> loadPage(int page) {
        // Ids -1 and -2 select the category and tag queries; any other id, 0 included, queries
        // that channel's articles.
        if (state.channelId == -1) {
            return api.queryCategories(page, 9);
        } else if (state.channelId == -2) {
            return api.queryTags(page, 9);
        }
        return api.queryArticles(state.channelId,page,0,9);
    }

    public void setPage(int page) {
        // setValue must be called on the main thread.
        pageTrigger.setValue(page);
    }

    public HomeState getChannelState() {
        return state;
    }

    @Override
    public void setUiData(UIData state) {
        // Replaces the state; it must be a HomeState or the cast fails.
        this.state = (HomeState) state;
    }
    @Override
    public UIData getUiData() {
        return getChannelState();
    }

    public static class HomeState extends UIData {
        public long channelId;
    }
}
