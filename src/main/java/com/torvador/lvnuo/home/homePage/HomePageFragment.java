/*
 * Shows one channel's article feed as a paged list on BaseRecyclerFragment, caching pages under a
 * key built from the channel id. After each batch of items arrives, it asks HomePageViewModel for
 * feed ads and splices them in every fourth row. Taps open video or article details. A long press
 * opens ShieldDialogFragment, and its result removes that item. The channel id from newInstance
 * must be stored in the view model before refresh, since loading and the cache key both read it.
 */
package com.torvador.lvnuo.home.homePage;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.google.gson.reflect.TypeToken;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.ui.fragment.BaseRecyclerFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.dorriza.uicomponents.fragment.FragmentHelper;
import com.dorriza.uicomponents.fragment.FragmentResultListener;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.ViewItemOrderLoadingBinding;
import com.torvador.lvnuo.comment.FeedAdapter;
import com.torvador.lvnuo.details.infomation.InformationDetailsActivity;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsActivity;
import com.torvador.lvnuo.dialog.shield.ShieldDialogFragment;
import com.torvador.lvnuo.model.ArticleInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类页
 */
public class HomePageFragment extends BaseRecyclerFragment<ArticleInfo> implements FragmentResultListener {
    private HomePageViewModel viewModel;
    /**
     * 首页列表
     */
    public FeedAdapter adapter = new FeedAdapter();

    /**
     * 列表加载占位
     */
    private ViewItemOrderLoadingBinding loadingBinding;

    public static HomePageFragment newInstance(long channelId) {
        Bundle bundle=new Bundle();
        HomePageFragment fragment = new HomePageFragment();
        bundle.putLong("channelId", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Set before refresh() because loadPage and getCacheKey both read this id; viewModel must
        // already have been assigned by getViewModel.
        viewModel.getChannelState().channelId = getArguments().getLong("channelId");
        refresh();
        setAdapter(adapter);
        // Dereferences loadingBinding, which is assigned only in createStickyView.
        setupPageLoader();
        adapter.setItemClickListener(this::onItemClick);
        viewModel.getPageData().observe(getViewLifecycleOwner(), ResourceObservers.guardedSuccess(ResourceObservers.nonNullValue(this::insertAds)));
        viewModel.getAdLiveData().observe(getViewLifecycleOwner(), ResourceObservers.success(ResourceObservers.nonNullValue(this::onAdChanged)));
        adapter.setOnItemLongClickListener(this::onDislikeClick);
        return view;
    }

    /**
     * Inserts ads by index while the list grows, so the size is re-read on each pass. An ad goes
     * at index i when (i+1)%4==0, pushing the article down: with 8 articles, ads land at 3 and
     * then 7. When i is the last item and (i+2)%4==0, one more ad is appended: with 6 articles,
     * the ad at 3 makes 7 items, and then one is added at 7. Ads are taken from the front of
     * ttFeedAds, which empties as they are used.
     */
    private void insertAds(List<TTFeedAd> ttFeedAds) {
        // Fewer than 3 items gets no ads; exactly 3 skips the loop but still refreshes.
        if (adapter.getItems().size() < 3) {
            return;
        }
        for (int i = 3; i < adapter.getItems().size(); i++) {
            // 广告用完后不再插入
            if (ttFeedAds.isEmpty()) {
                break;
            }
            if (!adapter.getItems().get(i).isAd) {
                if ((i + 1) % 4 == 0) {
                    ArticleInfo adItem = buildAdItem(ttFeedAds.remove(0));
                    adapter.getItems().add(i, adItem);
                }
                if (i == adapter.getItems().size() - 1 && (i + 2) % 4 == 0 && !ttFeedAds.isEmpty()) {
                    ArticleInfo adItem = buildAdItem(ttFeedAds.remove(0));
                    adapter.getItems().add(adItem);
                }
            }
        }
        adapter.refresh();
    }

    private void onAdChanged(Integer width) {
        adapter.setItemWidth(width);
    }

    private void onDislikeClick(View view, int position) {
        ShieldDialogFragment dialog = new ShieldDialogFragment();
        dialog.setTarget(adapter.getItem(position));
        // Request code 102 is matched in onFragmentResult, which removes the target item.
        FragmentHelper.showDialog(dialog, this, 102);
    }

    /**
     * Wraps an ad in an ArticleInfo with isAd set, so onItemClick ignores it and later insertAds
     * passes skip over it. Its image URLs are copied from the ad's image list.
     */
    private ArticleInfo buildAdItem(TTFeedAd ttFeedAd) {
        ArticleInfo ad = new ArticleInfo();
        ad.id = -11;
        ad.title = ttFeedAd.getDescription();
        ad.type = 1;
        ad.isAd = true;
        ad.images = new ArrayList<>();
        ad.ad = ttFeedAd;
        for (TTImage image : ttFeedAd.getImageList()) {
            ad.images.add(image.getImageUrl());
        }

        return ad;
    }

    @Override
    protected View createStickyView(ViewGroup container) {
        loadingBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_order_loading, container, false);
        return loadingBinding.getRoot();
    }


    @Override
    public void onItemsChanged(List<ArticleInfo> items) {
        if (items != null) {
            // Any non-null item list triggers an ad fetch. The value only needs to be non-null,
            // and setValue notifies even when the value repeats, so each load fetches again.
            viewModel.setPage(3);
        }
        hideLoading();
    }

    private void setupPageLoader() {
        loadingBinding.rootLayout.setVisibility(View.VISIBLE);
        loadingBinding.rootLayout.setBackgroundResource(R.drawable.img_article_list_default);
    }

    @Override
    public void hideLoading() {
        loadingBinding.rootLayout.setVisibility(View.GONE);
    }

    public void onItemClick(FeedAdapter feedAdapter, View view, int position) {
        ArticleInfo articleInfo = feedAdapter.getItems().get(position);
        if (articleInfo.isAd) {
            return;
        }
        // Items not of type 1 open video details with the list of type-2 items; if the tapped id
        // is not among them, index 0 is used.
        if (articleInfo.type != 1) {
            List<ArticleInfo> videos = onPageLoaded(feedAdapter.getItems());
            int selectIndex = 0;
            for (int i = 0; i < videos.size(); i++) {
                if (videos.get(i).id == articleInfo.id) {
                    selectIndex = i;
                    break;
                }
            }
            VideoDetailsActivity.start(getActivity(), selectIndex, videos);
        } else {
            InformationDetailsActivity.start(getActivity(), articleInfo.id);
        }
    }

    public List<ArticleInfo> onPageLoaded(List<ArticleInfo> items) {
        List<ArticleInfo> videos = new ArrayList<>();
        for (ArticleInfo articleInfo : items) {
            if (articleInfo.type == 2) {
                videos.add(articleInfo);
            }
        }
        return videos;
    }

    @Override
    protected List<ArticleInfo> getLocalData() {
        Type type = new TypeToken<List<ArticleInfo>>() {
        }.getType();
        // Reads the cached list under the same key as getCacheKey; the TypeToken keeps the generic
        // List<ArticleInfo> type for Gson.
        return (List<ArticleInfo>) getApp().getDiskCache().getObjectByType(getCacheKey(), type);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected LiveData<ApiResult<PagedResponse<ArticleInfo>>> loadPage(int page) {
        return viewModel.loadPage(page);
    }

    @Override
    protected String getCacheKey() {
        // For channel -1 the key is home_-1.
        return "home_" + viewModel.getChannelState().channelId;
    }

    @Override
    public UIViewModel getViewModel() {
        viewModel = ViewModelProviders.of(this).get(HomePageViewModel.class);
        return viewModel;
    }

    @Override
    public void onFragmentResult(@NonNull Fragment fromFragment, int requestCode, int resultCode) {
        // resultCode is not checked; the target item is removed from the list by equality and the
        // list is redrawn.
        if (requestCode == 102 && fromFragment instanceof ShieldDialogFragment) {
            ShieldDialogFragment dialog = (ShieldDialogFragment) fromFragment;
            ArticleInfo item = dialog.getTarget();
            adapter.getItems().remove(item);
            adapter.refresh();
        }
    }
}
