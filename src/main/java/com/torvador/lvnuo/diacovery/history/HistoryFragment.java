/*
 * Shows one history list, articles or videos, chosen by the type string that showToast stores in
 * the fragment arguments. onActivityCreated reads that string, points the view model at the
 * matching list and observes it. Each list change refills the adapter and toggles the empty view.
 * Tapping an item opens article details by id, or video details with every video in the list.
 * viewModel is only assigned in observeViewModel, so that must have run before onActivityCreated.
 */
package com.torvador.lvnuo.diacovery.history;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.ui.adapter.HeaderFooterAdapter;
import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.dorriza.base.ui.fragment.BaseFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.HistoryBinding;
import com.torvador.lvnuo.comment.FeedAdapter;
import com.torvador.lvnuo.components.adapter.DividerItemDecoration2;
import com.torvador.lvnuo.details.infomation.InformationDetailsActivity;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsActivity;
import com.torvador.lvnuo.model.ArticleInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HistoryFragment extends BaseFragment {
    public static final String articleType = "TYPE_ARTICLE";

    public static final String videoType = "TYPE_VIDEO";

    /**
     * Key under which showToast stores the type and onActivityCreated reads it back.
     */
    private static final String argumentKey ="";

    private HistoryBinding binding;

    private HistoryArticleViewModel viewModel;

    private HeaderFooterAdapter<ArticleInfo> adapter;

    /**
     * Latest history-count value; bindItem hands it to every item binding.
     */
    private Integer selectedId;

    @Override
    public UIViewModel getViewModel() {
        return observeViewModel();
    }

    /**
     * Builds a fragment whose arguments hold only the type string. Any value other than the two
     * type constants makes onActivityCreated throw.
     */
    public static HistoryFragment showToast(String type) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        bundle.putString(argumentKey, type);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_history,container,false);
        binding.container.addItemDecoration(new DividerItemDecoration2(getContext()));
        adapter = new FeedAdapter(){
            @Override
            protected int getItemType(int position) {
                // Type 1 picks an article layout by image count: 0 images gives the no-picture
                // layout, 1 the single-picture layout, and 2 or more the multiple-picture layout.
                // Any other type gets the video layout.
                if (getItems().get(position).type == 1) {
                    if (getItems().get(position).images.size() == 0) {
                        return R.layout.view_item_history_article_none_picutre;
                    } else if (getItems().get(position).images.size() == 1) {
                        return R.layout.view_item_history_article_single_picutre;
                    } else {
                        return R.layout.view_item_history_article_multiple_picutre;
                    }
                } else {
                    return R.layout.view_item_history_video;
                }
            }

            @Override
            protected void bindItem(ViewDataBinding binding,ArticleInfo item,int position){
                super.bindItem(binding,item,position);
                // Runs on every bind, so the adapter.refresh call in setSelectedId redraws each
                // row with the new value.
                binding.setVariable(34,selectedId);
            }

        };
        adapter.setOnItemClickListener(this::onItemClick);
        binding.container.setAdapter(adapter);
        return binding.getRoot();
    }

    private void onItemClick(BindingRecyclerAdapter adapter, View view, int position) {
        // Reads from the adapter field, not from the adapter parameter.
        ArticleInfo object = (ArticleInfo)this.adapter.getItems().get(position);
        openDetail(object);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requireNonNull throws if the fragment has no arguments. Switching on a null String
        // throws NullPointerException, and any other unknown string reaches the default branch.
        String type = Objects.requireNonNull(getArguments()).getString(argumentKey);
        switch (type) {
            case articleType:
                viewModel.showArticles();
                break;
            case videoType:
                viewModel.showVideos();
                break;
            default:
                throw new IllegalArgumentException("not found history type");
        }
        // Must follow the switch, because getCurrentList returns null until one of the show
        // methods has run.
        viewModel.getCurrentList().observe(getViewLifecycleOwner(), ResourceObservers.unwrap(this::onListChanged));
        viewModel.getHistoryCount().observe(getViewLifecycleOwner(), ResourceObservers.nonNullValue(this::setSelectedId));
    }

    /**
     * Resets the adapter's items to the new list and redraws. It then updates the empty view from
     * the same list, so a null list also shows the empty view.
     */
    private void onListChanged(@Nullable List<ArticleInfo> articles) {
        adapter.replaceAll(articles);
        adapter.refresh();
        updateEmptyView(articles);
    }

    private void setSelectedId(Integer selectedId) {
        this.selectedId = selectedId;
        adapter.refresh();
    }

    private void updateEmptyView(List<ArticleInfo> content) {
        if (content == null || content.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    private void openDetail(ArticleInfo articleInfo) {
        long id = articleInfo.id;
        // Any non-type-1 item opens the video screen with only the type-2 items and the tapped
        // item's index among them. For example, items [article, video A, article, video B] with B
        // tapped give videos [A, B] and position 1. If the id isn't found, the position stays 0.
        if (articleInfo.type != 1) {
            List<ArticleInfo> videos = filterVideos(adapter.getItems());
            int position = 0;
            for (int i = 0; i < videos.size(); i++) {
                if (videos.get(i).id == articleInfo.id) {
                    position = i;
                    break;
                }
            }
            VideoDetailsActivity.start(getActivity(), position, videos);
        } else {
            InformationDetailsActivity.start(getContext(), id);
        }
    }

    /**
     * Keeps type-2 items in their original order. An empty input gives an empty list.
     */
    public List<ArticleInfo> filterVideos(List<ArticleInfo> articles) {
        List<ArticleInfo> videos = new ArrayList<>();
        for (ArticleInfo article : articles) {
            if (article.type == 2) {
                videos.add(article);
            }
        }
        return videos;
    }

    /**
     * Stores the model that ViewModelProviders scopes to this fragment and returns it.
     * getViewModel delegates here.
     */
    public HistoryArticleViewModel observeViewModel(){
        viewModel = ViewModelProviders.of(this).get(HistoryArticleViewModel.class);
        return viewModel;
    }
}
