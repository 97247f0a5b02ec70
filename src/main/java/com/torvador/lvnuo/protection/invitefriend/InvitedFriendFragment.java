/*
 * Lists the user's invited-friend gift records as a paged RecyclerView, with a toolbar, a header
 * showing the reward summary and a bottom invite button. Pages come from
 * InvitedFriendViewModel.loadFriends, and the list cached under getCacheKey feeds getLocalData.
 * The bottom button, or a true ARGUMENT_INVITE_FRIEND argument set by the activity, opens
 * InviteFriendDialogFragment as a child dialog. The header and bottom bindings are created in the
 * createHeaderView and createBottomView callbacks and used later in onActivityCreated.
 */
package com.torvador.lvnuo.protection.invitefriend;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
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
import com.dorriza.base.ui.fragment.BaseRecyclerFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.InvitedFriendsHeaderBinding;
import com.torvador.lvnuo.binding.ViewBottomInvitedFriendsBinding;
import com.torvador.lvnuo.components.ToolbarBinder;
import com.torvador.lvnuo.components.navigation.FragmentHelper;
import com.torvador.lvnuo.model.GiftInfo;

import java.lang.reflect.Type;
import java.util.List;

public class InvitedFriendFragment extends BaseRecyclerFragment<GiftInfo> {

    private static final String ARGUMENT_INVITE_FRIEND = "ARGUMENT_INVITE_FRIEND";
    private InvitedFriendViewModel viewModel;
    private InvitedFriendsHeaderBinding headerBinding;
    private ViewBottomInvitedFriendsBinding bottomBinding;
    private HeaderFooterAdapter<GiftInfo> friendAdapter;

    /**
     * InviteFriendActivity uses this; the true flag makes onActivityCreated open the invite dialog
     * right away.
     */
    public static Bundle createArguments(){
        final Bundle bundle = new Bundle();
        bundle.putBoolean(ARGUMENT_INVITE_FRIEND,true);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // Every row uses the same item layout, whatever its position.
        friendAdapter = new HeaderFooterAdapter<GiftInfo>() {
            @Override
            protected int getItemType(int position) {
                return R.layout.view_item_invited_friend;
            }
        };
        setAdapter(friendAdapter);
        // loadPage dereferences viewModel, so getViewModel must have run before any page is
        // requested.
        refresh();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments stay with the fragment, so this check runs, and can open the dialog, each time
        // onActivityCreated runs. Without arguments nothing opens.
        if (getArguments() != null && getArguments().getBoolean(ARGUMENT_INVITE_FRIEND,false)){
            showInviteDialog();
        }

        // bottomBinding and headerBinding are set only in createBottomView and createHeaderView.
        // Those must have run before this point, or these calls throw NullPointerException.
        bottomBinding.inviteButton.setOnClickListener(this::onInviteClick);
        viewModel.getRewardRecords().observe(getViewLifecycleOwner(), ResourceObservers.unwrap(headerBinding::setSummary));
    }

    private void onInviteClick(View view) {
        showInviteDialog();
    }

    private void showInviteDialog() {
        FragmentHelper.showChildDialog(this,InviteFriendDialogFragment.class);
    }

    @Override
    protected List<GiftInfo> getLocalData() {
        // An anonymous TypeToken subclass keeps the generic List<GiftInfo> type, which a plain
        // List.class would lose, so the cache can rebuild GiftInfo elements.
        final Type type = new TypeToken<List<GiftInfo>>() {
        }.getType();
        final List<GiftInfo> list = getApp().getDiskCache().getObjectByType(getCacheKey(), type);
        return list;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected LiveData<ApiResult<PagedResponse<GiftInfo>>> loadPage(int page) {
        // The page number is passed straight through, and the view model asks for 10 records per
        // page.
        return viewModel.loadFriends(page);
    }

    @Override
    public UIViewModel getViewModel() {
        // This is the only place viewModel is assigned, and it is scoped to this fragment.
        viewModel = ViewModelProviders.of(this).get(InvitedFriendViewModel.class);
        return viewModel;
    }

    @Override
    public View createTopView(ViewGroup container) {

        return ToolbarBinder.builder(container)

                .setTitle("邀请好友")
                .build();
    }

    @Override
    public View createBottomView(ViewGroup container) {
        // Inflated with attachToRoot false, so the caller places the returned root.
        bottomBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.view_bottom_invited_friends,container,false);
        return bottomBinding.getRoot();
    }

    @Override
    protected View createHeaderView(ViewGroup container) {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.view_header_invited_friends,container,false);
        return headerBinding.getRoot();
    }

    @Override
    protected String getCacheKey() {
        // Changing this key orphans lists cached under the old one, and getLocalData will no
        // longer find them.
        return "invited_friend";
    }


}
