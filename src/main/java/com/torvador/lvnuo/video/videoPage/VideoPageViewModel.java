/*
 * Supplies one channel's paged videos and a stream of feed ads for VideoPageFragment. Videos come
 * from the article repository, keyed by the channel id in the state. Ads come from a switchMap
 * over channelTrigger: each setChannel call builds a new AdFactory request, and observers of
 * getAds follow whichever one is current. The state holds only the channel id, and setUiData can
 * replace it.
 */
package com.torvador.lvnuo.video.videoPage;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dorriza.base.data.Resource;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.ad.AdFactory;
import com.torvador.lvnuo.api.repository.ArticleRepository;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.model.ArticleInfo;

import java.util.List;

/**
 * 视频列表视图模型
 */

public class VideoPageViewModel extends UIViewModel {

    public VideoPageViewModel(Application mApplication) {
        super(mApplication);
        repository = DataRepository.getInstance(mApplication).getArticleRepo();
        // Until setChannel is first called, adsLiveData has no source and emits nothing. Observers
        // attached in the meantime stay attached across later swaps.
        adsLiveData = Transformations.switchMap(channelTrigger,
                integer -> createAdLiveData(mApplication,integer));
    }

    private static LiveData createAdLiveData(Application application, Integer type) {
        // A null trigger value yields null, and switchMap then attaches no ad source.
        if (type == null) {
            return null;
        }
        return AdFactory.feedAdList(application.getBaseContext(), "YOUR_FEED_AD_SLOT_ID", 3);
    }

    private LiveData<Resource<List<TTFeedAd>>> adsLiveData;

    private ArticleRepository repository;

    public LiveData<Resource<List<TTFeedAd>>> getAds() {
        return adsLiveData;
    }

    private MutableLiveData<Integer> channelTrigger = new MutableLiveData<>();

    public void setChannel(int channelId) {
        // LiveData does not drop repeated values, so setting the same id again still reruns
        // createAdLiveData.
        channelTrigger.setValue(channelId);
    }

    /**
     * Reads channelId from the state, so the fragment must set it before the first page is
     * requested.
     */
    public LiveData<ApiResult<PagedResponse<ArticleInfo>>> loadVideos(int page) {
        return repository.queryArticles(getState().channelId, page, 2, 9);
    }

    public VideoPageState getState() {
        return state;
    }

    private VideoPageState state = new VideoPageState();

    @Override
    public UIData getUiData() {
        return getState();
    }

    @Override
    public void setUiData(UIData data) {
        state = (VideoPageState) data;
    }

    public static class VideoPageState extends UIData {
        public long channelId;
    }
}
