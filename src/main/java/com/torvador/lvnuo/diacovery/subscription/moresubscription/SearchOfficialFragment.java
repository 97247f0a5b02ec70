/*
 * Runs a live search for official accounts as the user types and lets them follow or unfollow a
 * result, or open its details page. Each text change goes to showToast, which forwards the query
 * to SearchOfficialViewModel and redraws the highlighted hint. The view model's search results
 * feed two observers: one submits the list to the adapter and the other sets the shared empty
 * view's visibility and message from the resource status. Follow toggles go through requestToggle,
 * whose trigger drives both a loading dialog and a success toast.
 */
package com.torvador.lvnuo.diacovery.subscription.moresubscription;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.data.Resource;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.ui.fragment.BaseFragment;
import com.dorriza.base.util.ToastUtils;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.FragmentSearchOfficialBinding;
import com.torvador.lvnuo.binding.SubscriptionItemBinding;
import com.torvador.lvnuo.components.TextChangeWatcher;
import com.torvador.lvnuo.components.adapter.BindingListAdapter;
import com.torvador.lvnuo.components.loading.LoadingDialogs;
import com.torvador.lvnuo.components.navigation.FragmentHelper;
import com.torvador.lvnuo.home.OfficialDetails.OfficialDetailsActivity;
import com.torvador.lvnuo.model.UserSummary;

import java.util.List;
import java.util.Objects;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SearchOfficialFragment extends BaseFragment {

    // Set in onCreateView; every later method touches its views, so none may run before the view
    // exists.
    private FragmentSearchOfficialBinding binding;
    // Assigned only by observeViewModel; onCreateView's click handlers and onActivityCreated read
    // it without a null check, so observeViewModel (reached through getViewModel) must have run
    // first.
    private SearchOfficialViewModel viewModel;
    private BindingListAdapter<UserSummary, SubscriptionItemBinding> adapter;

    @Override
    public UIViewModel getViewModel() {
        return observeViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_official, container, false);
        binding.toolbar.setTitle("订阅更多星途号");

        // Before any query the empty view stays visible with the enter-a-keyword prompt, the same
        // state showToast returns to when the field is cleared.
        binding.emptyItem.getRoot().setBackgroundColor(getResources().getColor(R.color.colorBackground));
        binding.emptyItem.getRoot().setVisibility(View.VISIBLE);
        binding.emptyItem.descText.setText("请输入搜索关键字");

        adapter = new BindingListAdapter<UserSummary, SubscriptionItemBinding>(new DiffUtil.ItemCallback<UserSummary>() {
            @Override
            public boolean areItemsTheSame(@NonNull UserSummary oldItem, @NonNull UserSummary newItem) {
                // Rows are matched by account id, so a changed nickname or follow flag updates the
                // existing row in place instead of removing and re-adding it.
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull UserSummary oldItem, @NonNull UserSummary newItem) {
                // Only nickname, follow flag and bio count as content, so a follow toggle that
                // flips isFollow makes the row rebind; a change in any other field alone does not.
                return Objects.equals(oldItem.nickname, newItem.nickname) && oldItem.isFollow == newItem.isFollow && Objects.equals(oldItem.bio, newItem.bio);
            }
        }) {
            @Override
            protected int getLayoutType(int viewType) {
                return R.layout.view_item_more_subscription;
            }

            @Override
            protected void bindItem(SubscriptionItemBinding binding, final UserSummary user, int position) {
                binding.setUser(user);
                // The name text gets its own listener, so a tap on it toggles the follow and is
                // not passed on to the row's listener, which opens the details page.
                binding.nameText.setOnClickListener(v -> onToggleClick(user, v));
                binding.getRoot().setOnClickListener(v -> onUserClick(user, v));
            }

            private void onToggleClick(UserSummary user, View v) {
                viewModel.requestToggle(user);
            }

            private void onUserClick(UserSummary user, View v) {
                OfficialDetailsActivity.start(getContext(), user.id);
            }
        };
        binding.container.setAdapter(adapter);


        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Shows a loading dialog with the modifying message while the toggle request is in
        // progress.
        LoadingDialogs.observeMessages(this)
                .observe(viewModel.getToggleTrigger(), "正在修改");


        binding.cancel.setOnClickListener(this::onBackClicked);
        binding.clearSearch.setOnClickListener(this::onClearClicked);
        // Each edit, including clearing through onClearClicked, reaches showToast, so clearing the
        // field also clears the hint and restores the prompt.
        binding.search.addTextChangedListener(TextChangeWatcher.create(this::showToast));



        // Only a successful toggle shows the toast; the changed row itself is redrawn by the next
        // result list through the diff callback.
        viewModel.getToggleTrigger().observe(getViewLifecycleOwner(), ResourceObservers.guardedSuccess(this::onModifySuccess));

        // Both observers get each emission in this order: the list is submitted first, then the
        // status logic sets the empty view around it.
        viewModel.getSearchResults().observe(getViewLifecycleOwner(), this::showResults);
        viewModel.getSearchResults().observe(getViewLifecycleOwner(), this::updateStatus);

    }


    private void onBackClicked(View v) {
        FragmentHelper.goBack(this);
    }

    private void onClearClicked(View v) {
        binding.search.setText("");
    }


    // The query is sent even when blank, so the view model always holds the latest text; only then
    // is the UI reset for the blank case.
    private void showToast(String trim) {
        viewModel.search(trim);
        if (TextUtils.isEmpty(trim)) {
            binding.searchHint.setText("");
            binding.emptyItem.getRoot().setVisibility(View.VISIBLE);
            binding.emptyItem.descText.setText("请输入搜索关键字");
            return;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(trim);
        // The span covers only the query. For "abc" it spans 0 to 3 with an exclusive end, so the
        // suffix appended next is not red.
        builder.setSpan(new ForegroundColorSpan(Color.RED), 0, trim.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append("_用户");

        binding.searchHint.setText(builder);
    }


    private void onModifySuccess(Resource resource) {
        ToastUtils.show(getContext(), "修改成功");
    }

    private void showResults(Resource<List<UserSummary>> listResource) {
        if (listResource == null) return;
        // Null data is passed straight to the adapter; the empty view is handled separately in
        // updateStatus.
        adapter.submitList(listResource.getData());
    }

    private void updateStatus(Resource<List<UserSummary>> listResource) {
        switch (listResource.getStatus()) {
            case LOADING:
                binding.emptyItem.descText.setText("正在查找");
                // During loading, existing rows stay visible and the empty view shows the
                // searching message only when there is nothing to display yet.
                if (listResource.getData() == null || listResource.getData().size() == 0) {
                    binding.emptyItem.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.emptyItem.getRoot().setVisibility(View.GONE);
                }
                break;
            case SUCCESS:
                if (listResource.getData() == null || listResource.getData().size() == 0) {
                    binding.emptyItem.descText.setText("暂无数据");
                    binding.emptyItem.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.emptyItem.getRoot().setVisibility(View.GONE);
                }
                break;
            case ERROR:
                // An error while the field is blank shows the keyword prompt again rather than a
                // network error message.
                if (binding.search.getText().toString().trim().isEmpty()) {
                    binding.emptyItem.getRoot().setVisibility(View.VISIBLE);
                    binding.emptyItem.descText.setText("请输入搜索关键字");
                } else {
                    binding.emptyItem.descText.setText("网络连接错误");
                    binding.emptyItem.getRoot().setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    public SearchOfficialViewModel observeViewModel() {
        // Scoped to this fragment, so repeated calls return the same instance and its results
        // survive configuration changes.
        viewModel = ViewModelProviders.of(this)
                .get(SearchOfficialViewModel.class);
        return viewModel;
    }
}
