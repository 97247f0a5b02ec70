/*
 * Builds the home screen header: a horizontal channel tab list kept in step with a pager of
 * per-channel HomePageFragments, a marquee of notice titles that opens search, and two coin
 * balances. The channel LiveData loads again whenever requestRefresh pushes a city. That happens
 * after a location fix, after location permission is denied, or after the channel manager reports
 * an update. Each new channel list gets two fixed tabs added in front, replaces the tab items and
 * reuses one pager adapter, and then previousIndex is selected again. Choosing a tab moves the
 * pager, and a page change selects the tab, while city and indexes live in the view model's
 * HomeViewState.
 */
package com.torvador.lvnuo.home;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.dorriza.amap.location.LocationClientFactory;
import com.dorriza.base.ui.fragment.BaseFragment;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.observer.ValueCallback2;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.ViewHeaderHomeBinding;
import com.torvador.lvnuo.home.about.AboutActivity;
import com.torvador.lvnuo.home.channel.ChannelManagerActivity;
import com.torvador.lvnuo.home.homePage.HomePageFragment;
import com.torvador.lvnuo.home.search.SearchActivity;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.Channel;
import com.torvador.lvnuo.model.CoinBalance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Anonymous subclass whose selection callback writes the chosen index and channel id into
     * HomeViewState and moves the pager to match.
     */
    public ChannelTabAdapter tabAdapter = new ChannelTabAdapter() {
        // Clears the flag on the old tab when its index is still in range, then marks and records
        // the new one.
        @Override
        public void onTabSelected(Channel item, int position) {
            if (getItems().size() > viewModel.getState().selectedIndex) {
                getItems().get(viewModel.getState().selectedIndex).isSelect = false;
            }
            item.isSelect = true;
            viewModel.getState().selectedIndex = position;
            // After this, previousIndex equals position in every case, so the next updateChannels
            // selects this same tab again.
            if (viewModel.getState().previousIndex != position) {
                viewModel.getState().previousIndex = position;
            }

            // The two fixed tabs carry ids -1 and -2, so these values can be stored here as well.
            viewModel.getState().selectedChannelId = item.id;
            this.refresh();
            // setCurrentItem fires onPageSelected only when the page actually changes, and the
            // resulting selectTab call asks for the same position. That second request causes no
            // further page event, so the tab and pager callbacks stop after one round.
            binding.bannerPager.setCurrentItem(position);
        }
    };

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept on the fragment rather than the view, so updateChannels can hand the same adapter to a
     * pager from a recreated view.
     */
    private FragmentStatePagerAdapter pagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_header_home, container, false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.entryList.setLayoutManager(manager);
        binding.entryList.setAdapter(tabAdapter);
        binding.bannerImage.setOnClickListener(this::openChannelManager);

        // Observing with the view's lifecycle owner drops these observers when the view is
        // destroyed, so a recreated view does not stack duplicate callbacks.
        viewModel.getChannels().observe(getViewLifecycleOwner(), this::updateChannels);
        viewModel.getNotices().observe(getViewLifecycleOwner(), this::updateNotices);
        binding.marqueeView.setOnItemClickListener(this::onNoticeItemClick);
        binding.indicatorContainer.setOnClickListener(this::onSearchClick);
        binding.iconImage.setOnClickListener(this::onAboutClick);

        // getUserAssets asks the repository again on every call, so each new view starts its own
        // wallet load.
        viewModel.getUserAssets().observe(getViewLifecycleOwner(), ResourceObservers.nonNullValue((ValueCallback2<CoinBalance>) userInfoET -> updateAssets(userInfoET)));

        // Request code 100 is used for location. A grant starts location through
        // onPermissionsGranted, and a denial falls back to a fixed city in onPermissionsDenied.
        if (hasPermissions(100)) {
            loadLocation();
        } else {
            requestPermission(100);
        }
        binding.bannerPager.setScrollable(false);
        // Keeps two pages on each side of the current one alive, so nearby channel pages are not
        // rebuilt on every switch.
        binding.bannerPager.setOffscreenPageLimit(2);
        binding.bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Scrolls the tab list so the selected tab is visible, then marks it through the
                // same path as a tab click.
                binding.entryList.scrollToPosition(position);
                tabAdapter.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return binding.getRoot();
    }

    private void openChannelManager(View view) {
        ChannelManagerActivity.start(viewModel.getState().city, viewModel.getState().selectedIndex, this);
    }

    private ViewHeaderHomeBinding binding;

    /**
     * Takes the list the LiveData delivered and changes it in place: it is sorted, and then two
     * fixed tabs are added in front. Server channels therefore start at index 2.
     */
    private void updateChannels(ArrayList<Channel> channels) {
        if (channels == null) {
            return;
        }

        Channel unFollow = new Channel();
        unFollow.name = getString(R.string.unFollow);
        unFollow.id = -1L;

        Channel recommend = new Channel();
        recommend.name = getString(R.string.recommend);
        recommend.id = -2L;

        // Sorting happens before the insert, so the two fixed tabs stay first whatever the
        // sortIndex values are.
        sortChannels(channels);
        channels.add(0, unFollow);
        channels.add(1, recommend);

        // Clearing and refilling keeps the adapter's own list, which the pager adapter reads by
        // index, so tabs and pages share one source.
        tabAdapter.getItems().clear();
        tabAdapter.getItems().addAll(channels);

        // Created once; later lists notify it, and a recreated pager is given it again.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Each page fragment is keyed by the id of the channel at that position, for
                    // example -2 for the recommend tab at index 1.
                    Channel channel = tabAdapter.getItems().get(position);
                    return HomePageFragment.newInstance(channel.id);
                }

                @Override
                public int getCount() {
                    return tabAdapter.getItemCount();
                }

                @Override
                public int getItemPosition(@NonNull Object object) {
                    // POSITION_NONE makes notifyDataSetChanged rebuild every page, which is needed
                    // because a position may now hold a different channel.
                    return POSITION_NONE;
                }
            };

            binding.bannerPager.setAdapter(pagerAdapter);
        } else if (binding.bannerPager.getAdapter() != pagerAdapter) {
            // A pager from a recreated view has no adapter yet, so the existing one is attached
            // again instead of only being notified.
            binding.bannerPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // previousIndex starts at 1, so the first load selects the recommend tab. After the
        // channel manager returns, it holds that screen's selectPosition instead. Example: on the
        // first load selectTab(1) sets selectedIndex to 1 and shows page 1, and the next line
        // copies 1 back into previousIndex.
        tabAdapter.selectTab(viewModel.getState().previousIndex);
        viewModel.getState().previousIndex = viewModel.getState().selectedIndex;
    }

    private void updateNotices(List<ArticleInfo> articles) {
        if (articles == null) {
            return;
        }
        // An empty list leaves the marquee showing whatever it had before, and only the titles are
        // shown.
        if (articles.size() > 0) {
            List<String> toList = new ArrayList<>();
            for (ArticleInfo notice : articles) {
                toList.add(notice.title);
            }
            binding.marqueeView.startWithList(toList, R.anim.anim_bottom_in, R.anim.anim_top_out);
        }
    }

    private void onNoticeItemClick(int position, TextView tv) {
        SearchActivity.start(getActivity(), binding.indicatorContainer, tv.getText().toString().trim());
    }

    /**
     * Searches with whichever notice the marquee is currently showing, or with empty text when
     * there is none.
     */
    private void onSearchClick(View view) {
        List<?> notices = binding.marqueeView.getNotices();
        if (notices.isEmpty()) {
            SearchActivity.start(getActivity(), binding.indicatorContainer, "");
            return;
        }
        int position = binding.marqueeView.getPosition();
        // The cast holds because updateNotices fills the marquee with Strings.
        CharSequence s = (CharSequence) notices.get(position);
        SearchActivity.start(getActivity(), binding.indicatorContainer, s.toString().trim());
    }

    private void onAboutClick(View view) {
        AboutActivity.start(getActivity());
    }

    private void updateAssets(CoinBalance userInfo){
        // String concatenation turns each coin value into text before it reaches setText.
        binding.titleText.setText( ""+ userInfo.crystalCoin);
        binding.subtitleText.setText(""+ userInfo.goldCoin);
    }

    public HomeViewModel initViewModel() {
        // ViewModelProviders returns the same HomeViewModel for this fragment on every call, so
        // calling this again through getViewModel does not replace the state.
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        return viewModel;
    }

    private HomeViewModel viewModel;

    @Override
    public UIViewModel getViewModel() {
        return initViewModel();
    }


    /**
     * Orders channels by ascending sortIndex. The difference is cast to int, so sortIndex 3
     * against 7 gives -4 and puts 3 first.
     */
    private static int compareChannels(@NonNull Channel o1, @NonNull Channel o2) {
        return (int) (o1.sortIndex - o2.sortIndex);
    }

    public void sortChannels(List<Channel> channels) {
        Collections.sort(channels, HomeFragment::compareChannels);
    }

    /**
     * The listener stops and destroys the client after the first successful fix. Failures are
     * retried at the client's interval.
     */
    public void loadLocation() {
        AMapLocationClient client = LocationClientFactory.create(getContext());
        // The listener captures this client so that the callback can stop and destroy the same
        // instance.
        client.setLocationListener(aMapLocation -> {
            onLocationResult(client, aMapLocation);
        });
        client.startLocation();
    }

    /**
     * A null result is ignored, and an error code of 0 is treated as success. Any other code is
     * only logged, and the client keeps running.
     */
    private void onLocationResult(AMapLocationClient client, AMapLocation loc) {
        if (loc != null) {
            if (loc.getErrorCode() == 0) {
                String cityName = loc.getCity();
                // Removes every 市 character, so a city name ending in it is stored without it.
                cityName = cityName.replace("市", "");
                viewModel.getState().city = cityName;
                // Pushing the new city through requestRefresh reloads the channels for that city.
                viewModel.requestRefresh();
                client.stopLocation();
                client.onDestroy();
            } else {
                Log.e("location", "location: " + loc.getErrorCode() + ", errInfo:" + loc.getErrorInfo());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Only request code 101 with a non-empty "update" extra reloads
        // the channels. It also sets previousIndex to selectPosition, or 0 if that extra is
        // missing, so updateChannels selects that tab.
        if (resultCode == -1 && data != null) {
            if (requestCode == 101){
                if (!TextUtils.isEmpty(data.getStringExtra("update"))){
                    viewModel.requestRefresh();
                    viewModel.getState().previousIndex = data.getIntExtra("selectPosition", 0);
                }
            }
        }
    }

    @Override
    public String[] getPermissions(int requestCode) {
        // The same two location permissions are returned for any request code.
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    protected void onPermissionsGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onPermissionsGranted(requestCode, permissions, grantResults);
        loadLocation();
    }

    @Override
    protected void onPermissionsDenied(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onPermissionsDenied(requestCode, permissions, grantResults);
        // Without location permission, fall back to a default city
        viewModel.getState().city = "北京";
        viewModel.requestRefresh();
    }

}
