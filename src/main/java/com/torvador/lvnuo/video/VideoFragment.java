/*
 * Builds the video screen: a search icon, a horizontal channel tab strip, and a pager that holds
 * one VideoPageFragment per channel. Each channel list that VideoViewModel emits goes to
 * updateChannels. That method refills the tab adapter, selects the first channel in the view model
 * state, and installs a new pager adapter. Tabs and pages follow each other: a tab tap moves the
 * pager, and a page selection scrolls to and marks the matching tab. onCreateView reads the
 * viewModel field, so obtainViewModel must already have assigned it.
 */
package com.torvador.lvnuo.video;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.ui.fragment.BaseFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.VideoHeaderBinding;
import com.torvador.lvnuo.home.ChannelTabAdapter;
import com.torvador.lvnuo.home.search.SearchActivity;
import com.torvador.lvnuo.model.Channel;
import com.torvador.lvnuo.video.videoPage.VideoPageFragment;

import java.util.ArrayList;

/**
 * 视频
 */

public class VideoFragment extends BaseFragment {

    private VideoViewModel viewModel;
    private VideoHeaderBinding binding;

    public static VideoFragment newInstance() {
        Bundle args = new Bundle();
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_header_video, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.tabBar.setLayoutManager(layoutManager);
        binding.tabBar.setAdapter(tabAdapter);

        binding.searchIcon.setOnClickListener(this::onSearchClick);

        viewModel.getChannels().observe(this, this::updateChannels);

        binding.videoPager.setScrollable(false);
        // ViewPager keeps two pages on each side of the current one alive, so nearby channel lists
        // are not rebuilt on every switch.
        binding.videoPager.setOffscreenPageLimit(2);


        binding.videoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Scrolls the strip so the newly selected page's tab is visible before it is
                // marked.
                binding.tabBar.scrollToPosition(position);
                tabAdapter.selectTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return binding.getRoot();
    }

    private void onSearchClick(View view) {
        SearchActivity.start(getContext());
    }


    /**
     * A null list is ignored and the tabs stay as they were. An empty list clears the tabs, leaves
     * the selection state untouched, and gives the pager a count of zero.
     */
    private void updateChannels(ArrayList<Channel> data) {
        if (data == null) {
            return;
        }
        if (data.size() > 0) {
            Channel channel = data.get(0);
            channel.isSelect = true;
            viewModel.getState().selectedChannelId = channel.id;
            viewModel.getState().selectedIndex = 0;
        }

        // Clearing first makes a repeated emission replace the tabs instead of appending to them.
        tabAdapter.getItems().clear();
        tabAdapter.getItems().addAll(data);
        tabAdapter.refresh();

        // A new adapter is built on every emission, and it reads the count and channel ids from
        // tabAdapter when asked. With three channels, for example, there are three pages, and page
        // 1 is a VideoPageFragment for the id of tab 1.
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return VideoPageFragment.newInstance(tabAdapter.getItem(position).id);
            }

            @Override
            public int getCount() {
                return tabAdapter.getItemCount();
            }
        };
        binding.videoPager.setAdapter(pagerAdapter);
    }

    /**
     * Moves the selection from the tab at the stored selectedIndex to the tapped one, saves the
     * new index and id, redraws, then moves the pager. If tab 0 is selected and tab 2 is tapped,
     * tab 0 is cleared, tab 2 is set, selectedIndex becomes 2, and the pager shows page 2. The
     * stored index must still be valid in getItems.
     */
    public ChannelTabAdapter tabAdapter = new ChannelTabAdapter() {
        @Override
        public void onTabSelected(Channel select, int index) {
            getItems().get(viewModel.getState().selectedIndex).isSelect = false;
            select.isSelect = true;
            viewModel.getState().selectedIndex = index;
            viewModel.getState().selectedChannelId = select.id;
            refresh();

            binding.videoPager.setCurrentItem(index);
        }
    };

    @Override
    public UIViewModel getViewModel() {
        return obtainViewModel();
    }

    /**
     * ViewModelProviders scopes the instance to this fragment, so the same VideoViewModel comes
     * back after a configuration change. It also assigns the field that onCreateView and the tab
     * callbacks use.
     */
    public VideoViewModel obtainViewModel() {
        viewModel = ViewModelProviders.of(this).get(VideoViewModel.class);
        return viewModel;
    }
}
