/*
 * Hosts the app's four main pages in a ViewPager and keeps the pager in step with MainViewModel's
 * page state. The view model counts pages from 1 and the pager counts items from 0, so
 * scrollToPage subtracts one and the page-change listener adds one back into state.tab. The static
 * starters and onNewIntent switch to a requested page. onResume watches the account to register
 * the push alias and sync cookies. onKeyDown asks for a second back press before leaving.
 */
package com.torvador.lvnuo.home.main;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.ui.activies.BaseActivity;
import com.dorriza.base.util.CookieUtils;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.ad.AdManagerHolder;
import com.torvador.lvnuo.binding.ActivityMainBinding;
import com.torvador.lvnuo.diacovery.DiscoveryFragment;
import com.torvador.lvnuo.diacovery.message.MessageActivity;
import com.torvador.lvnuo.home.HomeFragment;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.protection.ProtectionFragment;
import com.torvador.lvnuo.video.VideoFragment;

import java.util.Objects;

import cn.jpush.android.api.JPushInterface;

public class MainActivity extends BaseActivity<MainViewModel> {
    /**
     * Key for the page request; onNewIntent maps TARGET_INFORMATION to page 1 and
     * TARGET_VEDIOS_VALUE to page 2.
     */
    public static final String EXTRA_TARGET = "EXTRA_TARGET";
    public static final String TARGET_INFORMATION = "TARGET_INFORMATION";
    private static final String TARGET_VEDIOS_VALUE = "TARGET_VEDIOS";

    /**
     * Time of the last back press from System.currentTimeMillis. While it is 0 the difference is
     * far larger than any duration, so the first press only shows the tip.
     */
    private long lastBackPressTime = 0;

    /**
     * Created on the first back press and reused, so cancel acts on the same toast that was shown.
     */
    private Toast toast;
    private MainViewModel viewModel;
    private ActivityMainBinding binding;

    public static void startWithInformation(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // SINGLE_TOP lets an instance already on top receive this intent in onNewIntent, where
        // EXTRA_TARGET is read; initContentView does not read it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_TARGET, TARGET_INFORMATION);
        context.startActivity(intent);
    }

    public static void startWithVedios(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_TARGET, TARGET_VEDIOS_VALUE);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Asks the ad manager to request its permissions once the base activity has been created.
        AdManagerHolder.getAdManager(this).requestPermissionIfNecessary(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


        // Intents opened from a push go to the message screen and skip the page switch.
        if (intent.getBooleanExtra("IS_PUSH", false)) {
            MessageActivity.start(this);
            return;
        }


        // The intent must carry extras with a non-null EXTRA_TARGET: requireNonNull throws on
        // missing extras, and a switch on a null String throws NullPointerException. Any other
        // value leaves the page unchanged.
        switch (Objects.requireNonNull(intent.getExtras()).getString(EXTRA_TARGET)) {
            case TARGET_INFORMATION:
                // Reuses the tab click path: page 1 sets currentPage, whose observer scrolls the
                // pager to item 0, the home page.
                viewModel.pageClickListener(1).onClick(null);
                break;
            case TARGET_VEDIOS_VALUE:
                viewModel.pageClickListener(2).onClick(null);
                break;
        }
    }

    @Override
    protected void initContentView(ViewGroup parent, Bundle savedInstanceState) {

        binding = (ActivityMainBinding) inflateBinding(parent, R.layout.activity_main);
        binding.setViewModel(viewModel);
        binding.viewPager.setScrollable(true);
        // With four pages, a limit of 3 keeps all three other pages alive beside the current one,
        // so switching tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(3);

        showHeader(false);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int i) {
                return createFragment(i);
            }

            @Override
            public int getCount() {
                // Must match createFragment, which serves positions 0 to 3.
                return 4;
            }
        });


        // currentPage starts at 1, so the first emission shows item 0.
        viewModel.getCurrentPage().observe(this, this::scrollToPage);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Stores the 1-based tab, so bound views follow swipes; for example, swiping to
                // item 2 sets tab to 3. currentPage is not changed here.
                viewModel.getState().tab.set(i + 1);
            }
        });
    }

    private void scrollToPage(Integer page) {
        // Converts the 1-based page to the pager's 0-based item and switches without the
        // smooth-scroll animation.
        binding.viewPager.setCurrentItem(page - 1, false);
    }

    private Fragment createFragment(int i) {
        Fragment fragment;
        switch (i) {
            case 0:
                fragment = HomeFragment.newInstance();
                break;
            case 1:
                fragment = VideoFragment.newInstance();
                break;
            case 2:
                fragment = DiscoveryFragment.newInstance();
                break;
            // Position 3, and any other value, yields the protection page.
            default:
                fragment = ProtectionFragment.newInstance();
                break;
        }
        return fragment;
    }


    @Override
    protected String getPageTitle() {
        return "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls getAccount again on each resume; handleAccount receives the UserProfile through
        // ResourceObservers.nonNullValue.
        viewModel.getAccount().observe(this, ResourceObservers.nonNullValue(this::handleAccount));
    }


    private void handleAccount(UserProfile account) {

        // Only a non-null push token is set as the JPush alias, with 1 as the sequence; cookies
        // are synced in either case.
        if (account.pushToken != null) {
            JPushInterface.setAlias(this, 1, account.pushToken);
        }
        CookieUtils.syncCookies(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public MainViewModel obtainViewModel() {
        // Stores the instance that initContentView, onNewIntent and onResume use.
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        return viewModel;
    }


    // Back must be pressed twice within the toast's duration to leave.
    @SuppressLint("ShowToast")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Other keys pass through without action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (toast == null) {
                toast = Toast.makeText(this, R.string.sign_out_tips, Toast.LENGTH_LONG);
            }

            int duration;
            // Maps the toast's duration constant to milliseconds, so the window for a second press
            // matches how long the tip stays visible.
            if (toast.getDuration() == Toast.LENGTH_LONG) {
                duration = 3500;
            } else {
                duration = 2000;
            }

            // For example, a press at 0 ms shows the tip. A second press at 3000 ms is inside
            // 3500, so the tip is cancelled and the screen backs out. A second press at 4000 ms
            // only shows the tip again.
            if (System.currentTimeMillis() - lastBackPressTime < duration) {
                toast.cancel();
                onBackPressed();
            } else {
                toast.show();
            }
            // Updated on every back press, so the window is measured from the latest press.
            lastBackPressTime = System.currentTimeMillis();
        }
        // Returns false for every key, so the event is always reported as not handled.
        return false;
    }


}
