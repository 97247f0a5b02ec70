/*
 * Paged list of subscribed accounts, fed by SubscriptionViewModel through loadPage and cached on
 * disk under the key "subscribes". createTopView builds a clickable header that navigates to
 * MoreSubscriptionHostFragment, and it is also where the item click listener gets attached.
 * Tapping a row opens OfficialDetailsActivity with that user's id. onCreateView only installs the
 * adapter and calls refresh.
 */
package com.torvador.lvnuo.diacovery.subscription;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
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
import com.dorriza.base.ui.adapter.HeaderFooterAdapter;
import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.dorriza.base.ui.fragment.BaseRecyclerFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.SubscriptionHeaderBinding;
import com.torvador.lvnuo.binding.SubscriptionItemBinding2;
import com.torvador.lvnuo.components.navigation.FragmentHelper;
import com.torvador.lvnuo.diacovery.subscription.moresubscription.MoreSubscriptionHostFragment;
import com.torvador.lvnuo.home.OfficialDetails.OfficialDetailsActivity;
import com.torvador.lvnuo.model.UserSummary;

import java.lang.reflect.Type;
import java.util.List;

public class SubscriptionListFragment extends BaseRecyclerFragment<UserSummary> {
    private SubscriptionViewModel viewModel;
    /**
     * Created with the fragment, so createTopView can attach its click listener regardless of
     * whether it runs before or after onCreateView.
     */
    private HeaderFooterAdapter<UserSummary> adapter = new HeaderFooterAdapter<UserSummary>() {

        @Override
        protected void bindItem(ViewDataBinding binding, UserSummary userSummary, int position) {
            // Both divider branches are needed because row views are recycled; otherwise a row
            // that once showed the last item would keep its divider hidden. With 5 items, only
            // position 4 hides it.
            super.bindItem(binding, userSummary, position);
            // The last item has no divider
            if (position == adapter.getItems().size() - 1) {
                ((SubscriptionItemBinding2) binding).divider.setVisibility(View.GONE);
            } else {
                ((SubscriptionItemBinding2) binding).divider.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected int getItemType(int position) {
            return R.layout.view_item_subscription;
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setAdapter(adapter);
        refresh();
        return view;
    }

    @Override
    public View createTopView(ViewGroup parent) {
        SubscriptionHeaderBinding binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.view_header_subscription, parent, false);
        binding.rootLayout.setOnClickListener(v -> onMoreClicked(v));
        // The item click listener is set only here, so rows react to taps only after this header
        // has been created.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClicked(adapter, view, position);
        });
        return binding.getRoot();
    }

    private void onMoreClicked(View view) {
        FragmentHelper.navigateTo(this, MoreSubscriptionHostFragment.class);
    }

    private void onItemClicked(BindingRecyclerAdapter adapter, View view, int position) {
        // Reads the item from the adapter passed to the listener and opens the account details for
        // its id.
        UserSummary user = (UserSummary) adapter.getItems().get(position);
        OfficialDetailsActivity.start(getContext(), user.id);
    }

    @Override
    protected List<UserSummary> getLocalData() {
        Type type = new TypeToken<List<UserSummary>>() {
        }.getType();
        // The TypeToken keeps the element type UserSummary, which a raw List class would lose to
        // erasure; the key comes from getCacheKey.
        return getApp().getDiskCache().getObjectByType(getCacheKey(), type);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LiveData<ApiResult<PagedResponse<UserSummary>>> loadPage(int currentPage) {
        // viewModel is assigned only in getViewModel, so that method must have run before any page
        // load.
        return viewModel.loadSubscriptions(currentPage);
    }

    @Override
    public UIViewModel getViewModel() {
        viewModel = ViewModelProviders.of(this).get(SubscriptionViewModel.class);
        return viewModel;
    }

    @Override
    protected String getCacheKey() {
        return "subscribes";
    }


}
