/*
 * Shows one tab of the user's collected items as a paged list, with the tab's type taken from the
 * fragment arguments and written into the shared CollectionViewModel state. Rows choose one of
 * four layouts, by item type and image count. Each row's delete button records the item in the
 * view model state and fires a delete request. The delete result then removes that same item from
 * the adapter. A count stream from the view model is copied into selectedId and pushed into every
 * row binding on each rebind.
 */
package com.torvador.lvnuo.diacovery.collection;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.observer.ValueCallback2;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.dorriza.base.ui.fragment.BaseRecyclerFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.CollectMorePhotoBinding;
import com.torvador.lvnuo.binding.CollectNonePhotoBinding;
import com.torvador.lvnuo.binding.CollectOnePhotoBinding;
import com.torvador.lvnuo.binding.CollectTextAndVideoBinding;
import com.torvador.lvnuo.comment.FeedAdapter;
import com.torvador.lvnuo.details.infomation.InformationDetailsActivity;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsActivity;
import com.torvador.lvnuo.model.ArticleInfo;

import java.lang.reflect.Type;
import java.util.List;

public class CollectionFragment extends BaseRecyclerFragment<ArticleInfo> {

    /**
     * Assigned only in getViewModel, so every use below depends on that having run first.
     */
    private CollectionViewModel viewModel;
    private FeedAdapter feedAdapter;
    /**
     * Holds the latest value from the view model's count stream; bindItem hands it to each row.
     */
    private int selectedId;

    /**
     * The type sent here is read back in onCreateView and decides both the query filter and the
     * cache key.
     */
    public static CollectionFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        CollectionFragment fragment = new CollectionFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected List<ArticleInfo> getLocalData() {
        Type type = new TypeToken<List<ArticleInfo>>() {
        }.getType();
        // The TypeToken carries the generic List<ArticleInfo> type for Gson, and the lookup uses
        // the same per-type key that getCacheKey builds.
        return (List<ArticleInfo>) getApp().getDiskCache().getObjectByType(getCacheKey(), type);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The type has to be in the state before refresh() at the end, because loadPage and
        // getCacheKey both read it.
        viewModel.getCollectionState().type = getArguments().getInt("type");
        feedAdapter = new FeedAdapter() {
            @Override
            protected int getItemType(int position) {
                // For example, a type 1 item with no images uses none_photo, one with 1 image uses
                // one_photo and one with 3 images uses more_photo. Any other type uses
                // text_and_video. For type 1 items, images must be non-null.
                ArticleInfo item = getItems().get(position);
                if (item.type == 1) {
                    if (item.images.size() == 0)
                        return R.layout.view_item_collect_none_photo;
                    else if (item.images.size() == 1)
                        return R.layout.view_item_collect_one_photo;
                    else
                        return R.layout.view_item_collect_more_photo;
                } else
                    return R.layout.view_item_collect_text_and_video;
            }

            @Override
            protected void bindItem(ViewDataBinding binding, ArticleInfo data, int position) {
                super.bindItem(binding, data, position);
                // The listeners capture this bind's position, so each rebind replaces them and
                // keeps them in step with the row.
                bindClickListeners(binding, position);
                // binding variable id 34 of the item layouts receives the current value
                binding.setVariable(34, selectedId);
            }

            private void bindClickListeners(ViewDataBinding binding, int position) {
                // The cases are the layout ids that getItemType returns, so each cast matches that
                // layout's generated binding class.
                switch (getItemViewType(position)) {
                    case R.layout.view_item_collect_more_photo:
                        CollectMorePhotoBinding collectMorePhotoBinding = (CollectMorePhotoBinding) binding;
                        collectMorePhotoBinding.deleteButton.setOnClickListener(v -> {
                            onMorePhotoClick(position, v);
                        });
                        break;
                    case R.layout.view_item_collect_none_photo:
                        CollectNonePhotoBinding nonePhotoBinding = (CollectNonePhotoBinding) binding;
                        nonePhotoBinding.deleteButton.setOnClickListener(v -> {
                            onNonePhotoClick(position, v);
                        });
                        break;
                    case R.layout.view_item_collect_one_photo:
                        CollectOnePhotoBinding onePhotoBinding = (CollectOnePhotoBinding) binding;
                        onePhotoBinding.deleteButton.setOnClickListener(v -> {
                            onOnePhotoClick(position, v);
                        });
                        break;
                    case R.layout.view_item_collect_text_and_video:
                        CollectTextAndVideoBinding textAndVideoBinding = (CollectTextAndVideoBinding) binding;
                        textAndVideoBinding.deleteButton.setOnClickListener(v -> {
                            onTextAndVideoClick(position, v);
                        });
                        break;
                }
            }

            // All four handlers pass the bound position to onDeleteClick.
            private void onNonePhotoClick(int position, View view){
                onDeleteClick(position);
            }

            private void onOnePhotoClick(int position, View view){
                onDeleteClick(position);
            }

            private void onMorePhotoClick(int position, View view){
                onDeleteClick(position);
            }

            private void onTextAndVideoClick(int position, View view){
                onDeleteClick(position);
            }
        };
        setAdapter(feedAdapter);
        feedAdapter.setOnItemClickListener(this::onItemClick);
        // A delete result comes back only after onDeleteClick has filled in state.article;
        // onDeleteEvent reads that field.
        viewModel.getDeleteResult().observe(this, this::onDeleteEvent);
        // The count arrives wrapped in a Resource, and the ResourceObservers helper hands
        // onCountChanged the bare Integer.
        viewModel.getPendingCount().observe(getViewLifecycleOwner(), ResourceObservers.nonNullValue((ValueCallback2<Integer>) this::onCountChanged));
        // Loading starts only after the adapter and the observers are in place; pages come from
        // loadPage below.
        refresh();
        return view;
    }

    private void onItemClick(BindingRecyclerAdapter adapter, View view, int position) {
        ArticleInfo article = feedAdapter.getItem(position);
        // Ad entries in the list open nothing.
        if (article.isAd)
            return;
        if (article.type == 1) {
            InformationDetailsActivity.start(getActivity(), article.id);
        } else {
            List<ArticleInfo> articles = feedAdapter.getItems();
            // Non-article items pass the whole current list along with the tapped position, not
            // just the single item.
            VideoDetailsActivity.start(getActivity(), position,articles);
        }
    }


    private void onDeleteEvent(Object event) {
        // A null event carries no result, so the list is left as it is.
        if (event == null)
            return;
        // This removes the item stored by onDeleteClick, so state.article must still be set here
        // and is cleared only at the end. For example, if the last remaining item is deleted, the
        // size becomes 0 and the list is reloaded from page one.
        feedAdapter.getItems().remove(viewModel.getCollectionState().article);
        feedAdapter.refresh();
        if (feedAdapter.getItems().size() == 0)
            refresh();
        viewModel.getCollectionState().article = null;
    }

    private void onCountChanged(Integer count) {
        // Every row is redrawn so that bindItem passes the new value to each binding.
        this.selectedId = count;
        feedAdapter.refresh();
    }

    public void onDeleteClick(int position) {
        // The item is stored before the request because the view model reads state.article.id when
        // the trigger fires.
        viewModel.getCollectionState().article = feedAdapter.getItem(position);
        viewModel.requestDelete();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LiveData<ApiResult<PagedResponse<ArticleInfo>>> loadPage(int page) {
        return viewModel.getCollections(page);
    }

    @Override
    protected String getCacheKey() {
        // Appending the type keeps the two tabs' caches apart, so type 2, for example, gives
        // "colleciton2".
        return "colleciton" + viewModel.getCollectionState().type;
    }

    @Override
    public UIViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the model to this fragment, so each tab gets its own
        // state, and that state survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(CollectionViewModel.class);
        return viewModel;
    }

}
