/*
 * Lists the user's comments as a paged list with a toolbar, a 12dp gap under each row, and an
 * on-disk cache under one fixed key. Loading starts in onCreateView. The user profile is observed
 * from onActivityCreated and pushed into the adapter, which attaches it to every comment before
 * binding. Tapping a row opens the linked article's detail screen by article type.
 */
package com.torvador.lvnuo.diacovery.comment;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.ui.adapter.HeaderFooterAdapter;
import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.dorriza.base.ui.fragment.BaseRecyclerFragment;
import com.dorriza.base.util.DensityUtils;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.components.ToolbarBinder;
import com.torvador.lvnuo.details.infomation.InformationDetailsActivity;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsActivity;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.CommentInfo;
import com.torvador.lvnuo.model.UserProfile;

import java.lang.reflect.Type;
import java.util.List;

public class MyCommentsFragment extends BaseRecyclerFragment<CommentInfo> {

    private CommentsViewModel viewModel;
    private MyCommentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter, click listener and decoration are set up after the base view exists,
        // because they use its RecyclerView.
        View topView = super.onCreateView(inflater, container, savedInstanceState);
        adapter = new MyCommentAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        setAdapter(adapter);
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The 12dp value is converted to pixels for the screen's density and added with +=
                // so that any offset set by super is kept.
                outRect.bottom += DensityUtils.dpToPx(getContext(), 12.0F);
            }
        });

        refresh();
        return topView;
    }

    private void onItemClick(BindingRecyclerAdapter adapter, View view, int position) {
        // Comments without a linked article do nothing when tapped.
        ArticleInfo article = this.adapter.getItems().get(position).article;
        if (article == null)
            return;
        if (article.type == 1) {
            InformationDetailsActivity.start(getContext(), article.id);
        } else if (article.type == 2) {
            // Articles whose type is neither 1 nor 2 open nothing, and type 2 passes only the
            // single article.
            VideoDetailsActivity.start(getContext(), article);

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after getViewModel has assigned viewModel. unwrap takes the UserProfile out of
        // the Resource before onUserChanged receives it.
        viewModel.getCurrentUser().observe(this, ResourceObservers.unwrap(this::onUserChanged));
    }

    private void onUserChanged(UserProfile user) {
        adapter.setUser(user);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LiveData<ApiResult<PagedResponse<CommentInfo>>> loadPage(int page) {
        return viewModel.getComments(page);
    }

    @Override
    public View createTopView(ViewGroup root) {
        return ToolbarBinder.builder(root)
                .setTitle("我的评论")
                .setShowBack(true)
                .build();
    }

    @Override
    protected List<CommentInfo> getLocalData() {
        Type type = new TypeToken<List<CommentInfo>>() {
        }.getType();
        return (List<CommentInfo>) getApp().getDiskCache().getObjectByType(getCacheKey(), type);
    }

    @Override
    public UIViewModel getViewModel() {
        viewModel = ViewModelProviders.of(this).get(CommentsViewModel.class);
        return viewModel;
    }

    @Override
    protected String getCacheKey() {
        // The key is fixed, unlike the per-type keys on the collection screen, so this list has
        // one cache entry.
        return "my_comment";
    }


    private static class MyCommentAdapter extends HeaderFooterAdapter<CommentInfo> {

        /**
         * The empty profile lets rows bind before the real user arrives.
         */
        private UserProfile user = new UserProfile();

        @Override
        protected void bindItem(ViewDataBinding binding, CommentInfo commentInfo, int position) {
            // Every comment gets the adapter's user before binding, which overwrites the item's
            // user field, so all rows show the same profile.
            commentInfo.user = user;
            super.bindItem(binding, commentInfo, position);
        }

        public void setUser(UserProfile user) {
            this.user = user;
            // The redraw makes rows that are already bound pick up the new profile.
            refresh();
        }

        @Override
        protected int getItemType(int position) {
            return R.layout.view_item_my_comments;
        }
    }
}
