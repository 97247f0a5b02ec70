/*
 * Paged list of accounts in one category, used as the child of MoreSubscriptionHostFragment. The
 * category id travels in the fragment arguments, is read in onActivityCreated, and then drives
 * both loadPage and the cache key. Tapping a row's name text asks MoreSubscriptionViewModel to
 * follow or unfollow; on success the matching item's isFollow flag is flipped locally and the
 * adapter is refreshed. Tapping the row itself opens the account details.
 */
package com.torvador.lvnuo.diacovery.subscription.moresubscription;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.ui.adapter.HeaderFooterAdapter;
import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.dorriza.base.ui.fragment.BaseRecyclerFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.SubscriptionItemBinding;
import com.torvador.lvnuo.home.OfficialDetails.OfficialDetailsActivity;
import com.torvador.lvnuo.model.UserSummary;

import java.lang.reflect.Type;
import java.util.List;

public class MoreSubscriptionListFragment extends BaseRecyclerFragment<UserSummary> {
    private static final String ARG_CATEGORY = "ARG_CATEGORY";
    private MoreSubscriptionViewModel viewModel;
    /**
     * Stays 0 until onActivityCreated reads the arguments, and becomes -1 if arguments exist
     * without the category entry.
     */
    private long categoryId;
    private HeaderFooterAdapter<UserSummary> adapter = new HeaderFooterAdapter<UserSummary>() {
        @Override
        protected void bindItem(ViewDataBinding binding, UserSummary userSummary, int position) {
            super.bindItem(binding, userSummary, position);
            SubscriptionItemBinding itemBinding = (SubscriptionItemBinding) binding;
            // The listener is chosen at bind time from isFollow: 1 means the tap unfollows, and
            // any other value follows. After setFollowState flips the flag and refreshes,
            // rebinding swaps the action.
            if (userSummary.isFollow == 1) {
                itemBinding.nameText.setOnClickListener(v -> onUnfollowClicked(userSummary, v));
            } else {
                itemBinding.nameText.setOnClickListener(v -> onFollowClicked(userSummary, v));
            }
        }

        private void onUnfollowClicked(UserSummary userSummary, View view) {
            viewModel.requestUnfollow(userSummary.id);
        }

        private void onFollowClicked(UserSummary userSummary, View view) {
            viewModel.requestFollow(userSummary.id);
        }

        @Override
        protected int getItemType(int position) {
            return R.layout.view_item_more_subscription;
        }
    };

    /**
     * Use this factory rather than the constructor, because the category id is kept only in the
     * arguments bundle, which the framework restores with the fragment.
     */
    public static MoreSubscriptionListFragment newInstance(long categoryId) {
        MoreSubscriptionListFragment fragment = new MoreSubscriptionListFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_CATEGORY, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        adapter.setOnItemClickListener((adapter, view1, position) -> onItemClicked(adapter,view1,position));
        setAdapter(adapter);
        return view;
    }

    private void onItemClicked(BindingRecyclerAdapter adapter, View view,int position) {
        UserSummary user=(UserSummary) adapter.getItems().get(position);
        OfficialDetailsActivity.start(getContext(),user.id);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // The id must be read before the refresh below, since loadPage and getCacheKey both
            // use it; for example, id 7 gives the cache key more_subscription_list_7.
            categoryId = getArguments().getLong(ARG_CATEGORY, -1);
        }
        // Follow and unfollow results are observed with the view lifecycle owner, and the wrapped
        // observers hand the returned id to the success handlers.
        viewModel.getFollowTrigger().observe(this.getViewLifecycleOwner(),
                ResourceObservers.guardedSuccess(ResourceObservers.nonNullValue(this::onFollowSuccess)));
        viewModel.getUnfollowTrigger().observe(this.getViewLifecycleOwner(),
                ResourceObservers.guardedSuccess(ResourceObservers.nonNullValue(this::onUnfollowSuccess)));
        refresh();
    }

    private void onFollowSuccess(Long id) {
        showMessage("关注成功");
        setFollowState(id, true);
    }

    private void onUnfollowSuccess(Long id) {
        showMessage("取消关注成功");
        setFollowState(id, false);
    }

    private void setFollowState(Long id, boolean follow) {
        // Updates only the first item whose id matches, then stops; if no item matches, nothing
        // changes and the adapter is not refreshed.
        for (UserSummary user : adapter.getItems()) {
            if (user.id == id) {
                if (follow) {
                    user.isFollow = 1;
                } else {
                    user.isFollow = 0;
                }
                // Refreshing rebinds rows, which both redraws the new state and reattaches the
                // name-text listener with the opposite action.
                adapter.refresh();
                break;
            }
        }
    }

    @Override
    protected List<UserSummary> getLocalData() {
        Type type = new TypeToken<List<UserSummary>>() {}.getType();
        // Reads the cached list under the per-category key; the TypeToken preserves the
        // UserSummary element type through erasure.
        return getDiskCache().getObjectByType(getCacheKey(), type);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LiveData<ApiResult<PagedResponse<UserSummary>>> loadPage(int currentPage) {
        // Uses the categoryId set in onActivityCreated; viewModel must already have been assigned
        // by getViewModel.
        return viewModel.loadCategoryPage(categoryId, currentPage);
    }

    @Override
    public UIViewModel getViewModel() {
        viewModel = ViewModelProviders.of(this).get(MoreSubscriptionViewModel.class);
        return viewModel;
    }

    @Override
    protected String getCacheKey() {
        return "more_subscription_list_" + categoryId;
    }
}
