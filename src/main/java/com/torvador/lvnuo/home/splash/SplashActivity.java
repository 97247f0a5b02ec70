/*
 * Shows a splash ad, then moves on to the main screen or the login screen. It observes the ad
 * LiveData from SplashViewModel. On success it attaches the ad view and listens for click, skip
 * and timeout; on error it moves on at once. A click only sets a flag in the view model's AdState,
 * and onResume checks that flag when the user comes back, so the move happens after the ad's
 * target has been shown. Every exit path goes through goToMain, which picks the next screen by
 * login state and finishes this one.
 */
package com.torvador.lvnuo.home.splash;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dorriza.base.data.Resource;
import com.dorriza.base.data.Status;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.ui.activies.BaseActivity;
import com.dorriza.base.util.StatusBarUtils;
import com.dorriza.base.util.ToastUtils;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.ad.AdFactory;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.binding.SplashActivityBinding;
import com.torvador.lvnuo.home.main.MainActivity;

public class SplashActivity extends BaseActivity<SplashViewModel> {
    /**
     * Assigned in obtainViewModel; initContentView and the callbacks below read it, so
     * obtainViewModel has to have run before initContentView.
     */
    private SplashViewModel viewModel;
    private SplashActivityBinding binding;

    @Override
    protected void initContentView(ViewGroup content, Bundle savedInstanceState) {
        showHeader(false);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // binding.splashAd is the container that the ad view is later added to.
        binding = (SplashActivityBinding) inflateBinding(content, R.layout.activity_splash);

        // The observer is tied to this activity's lifecycle, so updates stop reaching it once the
        // activity is destroyed.
        viewModel.getAdData().observe(this, ResourceObservers.guardedFinished(this::showSplashState));
    }

    /**
     * Only SUCCESS and ERROR are acted on; a null resource or any other status leaves the screen
     * as it is.
     */
    private void showSplashState(Resource<AdFactory.SplashAdHolder> resource) {
        if (resource == null) {
            return;
        }
        if (resource.getStatus() == Status.SUCCESS) {
            View view = resource.getData().splashAdView.getSplashView();
            // The ad view is attached 500 ms after the result arrives, posted on the container so
            // it runs on the UI thread rather than immediately.
            binding.splashAd.postDelayed(() -> addSplashView(view), 500);
            resource.getData().splashAdView.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    // Only records the click; onResume reads this flag to leave the splash once
                    // the user returns from the ad.
                    viewModel.getAdState().adClicked = true;
                }

                @Override
                public void onAdShow(View view, int type) {

                }

                @Override
                public void onAdSkip() {
                    // Skipping and running out the timer both end in goToMain; adOver does not
                    // read the view passed to it.
                    adOver(binding.splashAd);
                }

                @Override
                public void onAdTimeOver() {
                    adOver(view);
                }
            });
            resource.getData().splashAdView.setDownloadListener(new TTAppDownloadListener() {

                // Per-listener flag so the in-progress toast appears on the first onDownloadActive
                // only, however often progress is reported.
                boolean showDownloadHint = true;

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    if (showDownloadHint) {
                        showDownloadHint = false;
                        ToastUtils.show(SplashActivity.this, "正在下载中.......");
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    // Shown on every finish callback, unlike the one-time in-progress hint.
                    ToastUtils.show(SplashActivity.this, "下载完成");
                }

                @Override
                public void onInstalled(String fileName, String appName) {

                }

                @Override
                public void onIdle() {

                }
            });
        }
        // An ad load error skips the splash and goes straight to the next screen.
        if (resource.getStatus() == Status.ERROR) {
            goToMain();
        }

    }

    private void addSplashView(View view) {
        binding.splashAd.addView(view);
    }


    public void adOver(View view) {
        goToMain();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // returning from a clicked ad goes straight on to the next page
        if (viewModel.getAdState().adClicked) {
            // Cleared before navigating so that a later resume does not navigate a second time.
            viewModel.getAdState().adClicked = false;
            goToMain();
        }
    }

    public void goToMain() {
        // Logged-in users go to MainActivity and others to the login screen. Either way this
        // activity finishes, so Back does not return to the splash.
        if (DataRepository.getInstance(this).getUserRepo().isLoggedIn()) {
            MainActivity.startWithInformation(this);
        } else {
            ApiClient.startLoginActivity(this);
        }
        finish();
    }

    @Nullable
    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public SplashViewModel obtainViewModel() {
        // ViewModelProviders returns the same SplashViewModel across configuration changes, so
        // AdState.adClicked survives a rotation.
        viewModel = ViewModelProviders.of(this).get(SplashViewModel.class);
        return viewModel;
    }
}
