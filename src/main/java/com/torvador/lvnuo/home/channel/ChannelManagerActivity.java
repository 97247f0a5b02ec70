/*
 * Lets the user edit which channels they follow for a city. Channel lists are loaded through
 * ChannelViewModel and shown in a four-column grid with drag-to-reorder. Taps and drags become
 * add, remove and sort requests. Every request reads its parameters from the view model's shared
 * edit state, so that state must be filled before each request call. On leaving, back() decides
 * whether to return a result, along with the selected position it tracked.
 */
package com.torvador.lvnuo.home.channel;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.ui.activies.BaseActivity;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.ActivityChannelManagementBinding;
import com.torvador.lvnuo.comment.ChannelAdapter;
import com.torvador.lvnuo.comment.CommentDragCallback;
import com.torvador.lvnuo.model.Channel;
import com.torvador.lvnuo.model.ChannelList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelManagerActivity extends BaseActivity<ChannelViewModel> {

    /**
     * Assigned only in obtainViewModel, and initContentView reads it, so obtainViewModel must have
     * run first.
     */
    private ChannelViewModel viewModel;
    private ChannelAdapter channelAdapter = new ChannelAdapter();

    @Override
    protected void initContentView(ViewGroup parent, Bundle savedInstanceState) {
        ActivityChannelManagementBinding binding = inflateBinding(parent, R.layout.activity_channel_management);
        // City and position are stored before getChannels is called, because getChannels reads the
        // city when it builds its request.
        viewModel.getEditState().city = getIntent().getStringExtra("city");
        viewModel.getEditState().selectPosition = getIntent().getIntExtra("selectPosition", 0);
        viewModel.getChannels().observe(this, this::bindChannels);
        // The no-op observer keeps the switchMap result active; with no observer, add and remove
        // triggers would never reach the repository.
        viewModel.getChangeResult().observe(this, ChannelManagerActivity::ignore);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Fixed positions span the whole row of 4, and every other channel takes one cell.
                return channelAdapter.isFixedPosition(position) ? 4 : 1;
            }
        });
        ItemTouchHelper ith = new ItemTouchHelper(new CommentDragCallback());
        ith.attachToRecyclerView(binding.channelList);
        channelAdapter.setLongClickListener(ith::startDrag);
        binding.channelList.setAdapter(channelAdapter);
        binding.channelList.setHasFixedSize(true);
        binding.channelList.setLayoutManager(layoutManager);
        channelAdapter.setClickListener(this::onChannelClick);
        channelAdapter.setMoveListener(this::onChannelSelected);
        viewModel.getSortResult().observe(this, this::onChannelsChanged);
    }

    private static void ignore(Object o) {

    }

    /**
     * Puts two synthetic entries at indices 0 and 1 of the followed list, creating the list if
     * none came back. It then passes the followed list to ChannelAdapter.selectAll and sorts it by
     * sortIndex before handing both lists to the adapter.
     */
    private void bindChannels(ChannelList channelList) {
        if (channelList == null) return;
        Channel unfollowChannel = new Channel();
        unfollowChannel.name = getString(R.string.unFollow);
        Channel recommendChannel = new Channel();
        recommendChannel.name = getString(R.string.recommend);
        if (channelList.followedChannels == null) {
            channelList.followedChannels = new ArrayList<>();
        }
        channelList.followedChannels.add(0, unfollowChannel);
        channelList.followedChannels.add(1, recommendChannel);
        ChannelAdapter.selectAll(channelList.followedChannels);
        channelSort(channelList.followedChannels);
        channelAdapter.setChannels(channelList.followedChannels, channelList.channels);
    }


    private void onChannelClick(View view, int position, int state) {
        // A second argument of 102 marks a tap on a followed channel. The third argument is the
        // adapter index of the tapped item, and that index minus one is used as the tab position.
        if (position == 102) {
            boolean editable = (Boolean) view.getTag();
            if (editable) {
                viewModel.getEditState().channelId = channelAdapter.getItems().get(state).id;
                // The selection moves back by one when the removed channel sits just after the
                // selected tab and the next index is fixed. Example: selectPosition 2, a tap at
                // index 3 and index 4 fixed gives selectPosition 1.
                if (state - 1 == viewModel.getEditState().selectPosition && channelAdapter.isFixedPosition(state + 1)) {
                    viewModel.getEditState().selectPosition--;
                }
                viewModel.requestRemove();
            } else {
                finishAndSort();
                Intent intent = new Intent();
                intent.putExtra("update", "change");
                intent.putExtra("selectPosition", state - 1);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else {
            viewModel.getEditState().channelId = channelAdapter.getItems().get(state).id;
            viewModel.requestAdd();
        }
    }

    private void onChannelSelected(ChannelAdapter.DragState state) {
        viewModel.getEditState().selectedChannel = state;
        viewModel.requestSort();
    }

    /**
     * A completed sort marks the state dirty so back() reports an update, and resets the adapter's
     * drag state.
     */
    private void onChannelsChanged(Object object) {
        viewModel.getEditState().dirty = true;
        channelAdapter.resetDragState();
    }

    private static int compareSortIndex(Channel o1, Channel o2) {
        // The sign of the sortIndex difference gives ascending order: 5 against 2 gives 3, so the
        // first channel goes after the second.
        return (int) (o1.sortIndex - o2.sortIndex);
    }

    public void channelSort(List<Channel> channels) {
        Collections.sort(channels, (o1, o2) -> compareSortIndex(o1, o2));
    }

    /**
     * 点击返回时回传频道变更结果
     */
    @Override
    protected void onLeftClick(View view) {
        back();
        super.onLeftClick(view);
    }


    /**
     * 有频道增删、排序或变更时回传更新结果
     */
    public void back() {
        ChannelAdapter.Selection selection = channelAdapter.getSelection();
        // A pending drag is always sent first.
        // With no change, no result is set.
        boolean sorted = finishAndSort();
        // Any add, remove, unsent drag or completed sort produces an "update" result with the
        // tracked selectPosition.
        if (selection.removed.size() > 0 || selection.added.size() > 0 || sorted || viewModel.getEditState().dirty) {
            Intent intent = new Intent();
            intent.putExtra("update", "update");
            intent.putExtra("selectPosition", viewModel.getEditState().selectPosition);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * 返回触发排序
     */
    public boolean finishAndSort() {
        // Returns true only when a drag holding an item is pending, after putting it in the edit
        // state and requesting a sort.
        ChannelAdapter.DragState state = channelAdapter.getDragState();
        if (state.item != null) {
            viewModel.getEditState().selectedChannel = state;
            viewModel.requestSort();
            return true;
        }
        return false;
    }

    /**
     * 按下返回键时回传结果并退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is set before onBackPressed finishes the activity, because a result set
            // after finishing is not delivered.
            back();
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.home_channel_title);
    }

    @Override
    public ChannelViewModel obtainViewModel() {
        viewModel = ViewModelProviders.of(this).get(ChannelViewModel.class);
        return viewModel;
    }

    public static void start(String city, int selectPosition, Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), ChannelManagerActivity.class);
        intent.putExtra("city", city);
        intent.putExtra("selectPosition", selectPosition);
        // Request code 101 lets the launching fragment recognise this result when it comes back.
        fragment.startActivityForResult(intent, 101);
    }
}
