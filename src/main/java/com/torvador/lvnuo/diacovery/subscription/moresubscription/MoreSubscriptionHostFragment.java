/*
 * Hosts the more-subscriptions screen: a toolbar, a search button and a tab strip of categories,
 * with the list for the selected category shown in a child fragment. Categories arrive from
 * MoreSubscriptionHostViewModel, and each non-null list becomes the tab titles. Selecting a tab
 * replaces the child with a MoreSubscriptionListFragment for that category's id. The search button
 * navigates to SearchOfficialFragment.
 */
package com.torvador.lvnuo.diacovery.subscription.moresubscription;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.ui.fragment.BaseFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.SubscriptionBinding;
import com.torvador.lvnuo.components.navigation.FragmentHelper;
import com.torvador.lvnuo.model.NamedItem;

import java.util.List;

public class MoreSubscriptionHostFragment extends BaseFragment {
    private MoreSubscriptionHostViewModel viewModel;
    private SubscriptionBinding binding;

    @Override
    public UIViewModel getViewModel() {
        // obtainViewModel is the only path that assigns viewModel, which onActivityCreated reads,
        // so this must have run first.
        return obtainViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more_subscription, container, false);
        binding.toolbar.setTitle("订阅更多旅诺号");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.search.setOnClickListener(v -> onSearchClicked(v));
        // Only non-null category lists reach bindTabs, and each new list rebuilds the tabs and
        // reselects the first one.
        viewModel.categories.observe(this.getViewLifecycleOwner(),
                ResourceObservers.nonNullValue(list -> bindTabs(list)));
    }

    private void onSearchClicked(View view) {
        SearchOfficialFragment fragment = FragmentHelper.navigateTo(this, SearchOfficialFragment.class);
    }

    private void bindTabs(List list) {
        setupTabs(list);
        binding.category.setOnTabChangeListener((oldView, oldIndex, view, index) -> {
            onTabSelected(list, index);
            return true;
        });
        // With an empty list, no tab is selected and no child list is shown. Otherwise tab 0 is
        // selected and onTabSelected is called directly to show its category.
        if (!list.isEmpty()) {
            binding.category.setCurrentItem(0);
            onTabSelected(list, 0);
        }
    }

    private void onTabSelected(List list, int index) {
        showCategory((NamedItem) list.get(index));
    }

    private void showCategory(NamedItem category) {
        // Each selection creates a new list fragment and replaces the previous one in the
        // subscriptions container.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.subscriptions, MoreSubscriptionListFragment.newInstance(category.id))
                .commit();
    }

    private void setupTabs(List<NamedItem> list) {
        // Titles keep the list order, so tab index i matches list.get(i) in onTabSelected.
        List<String> titles = Stream.of(list).map((Function<NamedItem, String>) category -> getCategoryName(category)).toList();
        binding.category.setTitles(titles);
    }

    private static String getCategoryName(NamedItem category) {
        return category.name;
    }

    public MoreSubscriptionHostViewModel obtainViewModel() {
        viewModel = ViewModelProviders.of(this).get(MoreSubscriptionHostViewModel.class);
        return viewModel;
    }
}
