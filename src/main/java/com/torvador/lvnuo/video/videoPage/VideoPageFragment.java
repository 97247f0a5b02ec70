/*
 * Shows one channel's videos as a paged list by overriding BaseRecyclerFragment's hooks for page
 * loading, disk cache and sticky view. The channel id arrives in the arguments and is copied into
 * the view model state, which loadVideos and the cache key read. When items arrive, onItemsChanged
 * sets the view model's ad trigger. The resulting feed ads reach onPageLoaded, which splices them
 * into the list as ad rows. A long press opens a shield dialog whose result removes that row, and
 * a tap on a video opens the details screen.
 */
package com.torvador.lvnuo.video.videoPage;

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
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.ui.fragment.BaseRecyclerFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.dorriza.uicomponents.fragment.FragmentHelper;
import com.dorriza.uicomponents.fragment.FragmentResultListener;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.ViewItemOrderLoadingBinding;
import com.torvador.lvnuo.comment.VideoTitleAdapter;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsActivity;
import com.torvador.lvnuo.dialog.shield.ShieldDialogFragment;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表
 */

public class VideoPageFragment extends BaseRecyclerFragment<ArticleInfo> implements FragmentResultListener {

    private VideoPageViewModel viewModel;
    private VideoTitleAdapter adapter = new VideoTitleAdapter();
    private ViewItemOrderLoadingBinding loadingBinding;

    /**
     * Stores the id under "channelId", the key onCreateView reads back.
     */
    public static VideoPageFragment newInstance(long channelId) {
        Bundle args = new Bundle();
        VideoPageFragment fragment = new VideoPageFragment();
        args.putLong("channelId", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Without arguments the channel id is 0. The id is written into the state before any page
        // is loaded, because loadVideos and getCacheKey read it from there.
        long channelId = getArguments() != null ? getArguments().getLong("channelId") : 0;
        viewModel.getState().channelId = channelId;
        setAdapter(adapter);
        adapter.setOnItemLongClickListener(this::showShieldDialog);
        adapter.setClickListener(this::openVideoDetails);
        // The observers are bound to the fragment, not its view, so a recreated view would
        // otherwise add a second observer and splice ads twice.
        viewModel.getAds().removeObservers(this);
        viewModel.getAds().observe(this, ResourceObservers.guardedSuccess(ResourceObservers.nonNullValue(this::onPageLoaded)));
        return view;
    }

    private void showShieldDialog(View view, int i) {
        ShieldDialogFragment shieldDialogFragment = new ShieldDialogFragment();
        shieldDialogFragment.setTarget(adapter.getItem(i));
        shieldDialogFragment.setPictureMode(4);
        if (getActivity() != null) {
            // Shown only while the fragment is attached to an activity. 102 is the request code;
            // the result comes back to this page.
            FragmentHelper.showDialog(shieldDialogFragment, this, 102);
        }
    }

    /**
     * Ad rows open nothing. The details screen gets only the non-ad rows, so the tapped position
     * is remapped by id into that filtered list. For rows [v1, v2, v3, ad, v4], tapping v4 at
     * index 4 passes index 3 of [v1, v2, v3, v4]. If ids repeat, the last match wins.
     */
    private void openVideoDetails(View view,int position) {
        List<ArticleInfo> items = adapter.getItems();

        ArticleInfo finalItem = items.get(position);
        if (finalItem.isAd || finalItem.ad != null) {
            return;
        }
        List<ArticleInfo> iterator = new ArrayList<>();
        for(ArticleInfo item : items){
            if(item.isAd){
                continue;
            }
            iterator.add(item);
        }
        for(int i = 0; i < iterator.size(); i++) {
            if(iterator.get(i).id == finalItem.id){
                position = i;
            }
        }
        VideoDetailsActivity.start(getContext(), position, iterator);
    }

    /**
     * Lists with fewer than three rows get no ads. The loop reads the size again on each pass,
     * because insertions grow the list, and rows that already are ads are skipped. Example: with
     * six video rows and three ads, an ad goes in at index 3, and at index 6, the last row, a
     * second ad is appended at 7. One ad is left in the list.
     */
    private void onPageLoaded(List<TTFeedAd> ads) {
        if(adapter.getItems().size() < 3) {
            return;
        }
        for(int i = 3; i < adapter.getItems().size(); i++) {
            ArticleInfo item = adapter.getItems().get(i);
            if(item.isAd) {
                continue;
            }
            // Puts an ad at every fourth index (3, 7, 11, and so on) while ads remain. The row that
            // was there moves down by one.
            if((i+1)%4 == 0 && !ads.isEmpty()) {
                TTFeedAd ad = ads.remove(0);
                ArticleInfo videoItem = toVideoItem(ad);
                adapter.getItems().add(i,videoItem);
            }

            // When the last row sits just before an ad slot (index 6, 10, and so on), an ad is
            // appended, if one remains, so that it lands in that slot.
            if(i == adapter.getItems().size() - 1 && (i+2)%4 == 0 && !ads.isEmpty()) {
                TTFeedAd ad = ads.remove(0);
                ArticleInfo videoItem = toVideoItem(ad);
                adapter.getItems().add(videoItem);
            }

        }
        adapter.refresh();
    }

    /**
     * Maps the ad onto a list row. The description becomes the title, the ad title becomes the
     * author's nickname, and the icon URL becomes the avatar. The first image, if any, becomes the
     * cover. Setting isAd and keeping the ad reference is what makes openVideoDetails and
     * onPageLoaded treat the row as an ad.
     */
    private ArticleInfo toVideoItem(TTFeedAd ad) {
        ArticleInfo articleInfo = new ArticleInfo();
        articleInfo.title = ad.getDescription();
        articleInfo.type = 2;
        articleInfo.isAd = true;
        UserProfile userProfile = new UserProfile();
        userProfile.nickname = ad.getTitle();
        userProfile.avatar = ad.getIcon().getImageUrl();
        articleInfo.author = userProfile;
        articleInfo.images = new ArrayList<>();
        articleInfo.ad = ad;

        for(TTImage ttImage : ad.getImageList()) {
            articleInfo.images.add(ttImage.getImageUrl());
        }
        if(articleInfo.images.size() > 0) {
            articleInfo.cover = articleInfo.images.get(0);
        }
        return articleInfo;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * loadingBinding is first assigned here, and setupPageLoader and hideLoading dereference it,
     * so this must run before either of them.
     */
    @Override
    protected View createStickyView(ViewGroup group) {
        loadingBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_order_loading, group, false);
        return loadingBinding.getRoot();
    }

    /**
     * Shows the overlay with the list placeholder background; loadPage calls it before every page
     * request.
     */
    private void setupPageLoader() {
        loadingBinding.rootLayout.setVisibility(View.VISIBLE);
        loadingBinding.rootLayout.setBackgroundResource(R.drawable.img_video_list_default);
    }

    @Override
    public void hideLoading() {
        loadingBinding.rootLayout.setVisibility(View.GONE);
    }

    /**
     * Any non-null item list sets the view model's ad trigger, which starts a new ad request
     * through the switchMap. The overlay is hidden whether or not items arrived.
     */
    @Override
    public void onItemsChanged(List<ArticleInfo> items) {
        super.onItemsChanged(items);
        if (items != null) {
            viewModel.setChannel(3);
        }
        hideLoading();
    }

    /**
     * The TypeToken keeps the generic element type, so the disk cache can rebuild a List of
     * ArticleInfo stored under this channel's key.
     */
    @Override
    protected List<ArticleInfo> getLocalData() {
        Type TYPE = new TypeToken<List<ArticleInfo>>() {
        }.getType();
        return (List) getApp().getDiskCache().getObjectByType(getCacheKey(), TYPE);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LiveData<ApiResult<PagedResponse<ArticleInfo>>> loadPage(int page) {

        setupPageLoader();
        return viewModel.loadVideos(page);
    }

    /**
     * Each channel gets its own cache entry; channel 12, for example, uses "video_list12".
     */
    @Override
    protected String getCacheKey() {
        return "video_list" + viewModel.getState().channelId;
    }

    @Override
    public void onFragmentResult(@NonNull Fragment fragment, int fragmentResultCode, int requestCode) {
        // A shielded video leaves the list.
        if (fragment instanceof ShieldDialogFragment) {
            adapter.getItems().remove(((ShieldDialogFragment) fragment).getTarget());
            adapter.refresh();
        }
    }

    /**
     * Assigns the viewModel field that onCreateView, loadPage and getCacheKey read, so it must run
     * before them.
     */
    @Override
    public UIViewModel getViewModel() {
        viewModel = ViewModelProviders.of(this).get(VideoPageViewModel.class);
        return viewModel;
    }
}
