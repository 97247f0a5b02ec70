/*
 * Shows an official author's profile above two swipeable tabs of that author's articles, each a
 * DetailsFragment for type 1 or type 2. The author and the optional originating article arrive as
 * intent extras and are stored in OfficialDetailsViewModel, which both fragments read through the
 * activity scope. The profile loads through the view model's trigger and is bound when its
 * LiveData emits. Follow buttons toggle the follow state, which reloads the profile. Tapping the
 * originating article in a list ends the activity with RESULT_OK through onItemClick.
 */
package com.torvador.lvnuo.home.OfficialDetails;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.ui.activies.BaseActivity;
import com.dorriza.base.ui.components.SimplePageChangeListener;
import com.dorriza.base.util.StatusBarUtils;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.OfficialDetailsActivityBinding;
import com.torvador.lvnuo.components.AppBarSwipeRefreshHelper;
import com.torvador.lvnuo.home.OfficialDetails.Details.DetailsFragment;
import com.torvador.lvnuo.model.UserSummary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OfficialDetailsActivity extends BaseActivity<OfficialDetailsViewModel> {

    private OfficialDetailsActivityBinding binding;
    private OfficialDetailsViewModel viewModel;
    /**
     * Built once in the constructor, so the pager adapter and the article-id setup below work on
     * the same two instances.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public OfficialDetailsActivity() {
        // Index 0 lists type 1 and index 1 lists type 2, matching the tab title order set later.
        fragments.add(DetailsFragment.newInstance(1));
        fragments.add(DetailsFragment.newInstance(2));
    }

    @Override
    protected void initContentView(ViewGroup container, Bundle savedInstanceState) {

        binding = inflateBinding(container, R.layout.official_details_activity);
        showHeader(false);
        StatusBarUtils.setStatusBarColor(this, -1);


        // Missing extras default to 0; start() never sets articleId, so it is 0 in that case.
        // viewModel is set in obtainViewModel, which must have run before this method.
        viewModel.getState().userId = getIntent().getLongExtra("userId", 0);
        viewModel.getState().articleId = getIntent().getLongExtra("articleId", 0);

        // Observing before refresh() below lets the first profile load reach showOfficialInfo.
        viewModel.getOfficialInfo().observe(this, this::showOfficialInfo);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        binding.viewPager.setAdapter(adapter);

        // getItem returns the pre-built fragments, so these are the instances the pager shows, and
        // their article id must be set before their views are created.
        DetailsFragment details1 = (DetailsFragment) adapter.getItem(0);
        DetailsFragment details2 = (DetailsFragment) adapter.getItem(1);
        details1.setArticleId(viewModel.getState().articleId);
        details2.setArticleId(viewModel.getState().articleId);
        binding.tab.setTitles(Arrays.asList("文章", "视频"));
        binding.tab.setCurrentItem(0);
        binding.tab.setOnTabChangeListener(this::onTabChanged);

        // Tab and pager stay in step both ways: a swipe updates the tab here, and a tab change
        // moves the pager in onTabChanged.
        binding.viewPager.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tab.setCurrentItem(position);
            }
        });

        viewModel.refresh();

        binding.followLabel.setOnClickListener(this::onFollowClick);
        binding.followButton.setOnClickListener(this::onFollowBottomClick);

        binding.backButton.setOnClickListener(this::onBackClick);
    }

    private void showOfficialInfo(UserSummary official) {
        // Null emissions are ignored, so state.official keeps the last loaded summary;
        // toggleFollow does nothing until one arrives.
        if (official == null)return;
        viewModel.getState().official = official;
        binding.setOfficial(official);
    }


    private boolean onTabChanged(View v, int index, View v1, int index1) {
        // Only the fourth argument, the newly selected index, is used; returning true accepts the
        // change.
        binding.viewPager.setCurrentItem(index1);
        return true;
    }

    /**
     * The label and the bottom button both toggle the same follow state.
     */
    private void onFollowClick(View view) {
        viewModel.toggleFollow();
    }

    private void onFollowBottomClick(View view) {
        viewModel.toggleFollow();
    }

    private void onBackClick(View view){
        onBackPressed();
    }

    /**
     * Called by a DetailsFragment when the originating article is tapped; RESULT_OK reaches a
     * caller that used startForResult.
     */
    public void onItemClick() {
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    public OfficialDetailsViewModel obtainViewModel() {
        viewModel = ViewModelProviders.of(this).get(OfficialDetailsViewModel.class);
        return viewModel;
    }

    public void setAppBarScrollListener(DetailsFragment detailsFragment) {
        // The scroll listener is attached only when the fragment's RecyclerView already exists;
        // otherwise the call does nothing.
        RecyclerView recyclerView = detailsFragment.getRecyclerView();
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new AppBarSwipeRefreshHelper(binding.appBar,detailsFragment.getRefreshLayout() ,detailsFragment.getRecyclerView(), binding.statusBar));
        }
    }

    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, OfficialDetailsActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * Also passes articleId, so that article's row closes this screen instead of reopening it.
     */
    public static void startForResult(Activity context, long userId, long articleId, int code) {
        Intent intent = new Intent(context, OfficialDetailsActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("articleId", articleId);
        context.startActivityForResult(intent, code);
    }
}
