/*
 * Base activity that pairs a tab title strip with a ViewPager of fragments, both taken from the
 * data binding of the tab layout. Subclasses supply the toolbar title, the tab titles and the
 * fragment list. Page changes in the pager move the tab selection, and tab changes go through
 * onTabSelected to move the pager.
 */
package com.torvador.lvnuo.components;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dorriza.base.ui.components.SimplePageChangeListener;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.TabFragmentBinding;

import java.util.Collection;
import java.util.List;

/**
 * 标签的Fragment的相互转换
 */

public abstract class TabFragmentActivity extends AppCompatActivity {

    private TabFragmentBinding binding;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_tab_fragment);


        binding.tabTitles.setTitles(getTabTitles());

        binding.tabTitles.setCurrentItem(0);

        binding.tabTitles.setOnTabChangeListener((View view, int position, View oldView, int oldPosition) -> onTabSelected(view, position, oldView, oldPosition));


        binding.toolbar.setTitle(getTabTitle());


        binding.container.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            // The list is fetched once, when the adapter is created, and getCount and getItem both
            // read that same list.
            private List<Fragment> fragments = getFragments();

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });


        binding.container.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabTitles.setCurrentItem(position);
            }
        });


    }

    /**
     * 切换到选中标签对应的页面
     */
    private boolean onTabSelected(View view, int position, View oldView, int oldPosition) {

        // Moves the pager to the oldPosition value passed in by the tab strip, and returns true to
        // mark the tab change as handled.
        binding.container.setCurrentItem(oldPosition);
        return true;
    }


    @NonNull
    protected abstract CharSequence getTabTitle();

    @NonNull
    protected abstract Collection<CharSequence> getTabTitles();

    @NonNull
    protected abstract List<Fragment> getFragments();
}
