/*
 * Plays the video of one detail page and manages the screen around it: the player view, seek bar,
 * time text, control bar fade, brightness, volume and an ad shown when a video ends. State is
 * shared with the activity-scoped VideoDetailsViewModel, whose uiState.playerState uses 0 for
 * paused or idle, 1 for playing and 2 for finished. The fragment's own VideoTopViewModel.state
 * keeps per-page values such as the saved seek position and whether this page has already loaded
 * its URL. A page loads its video only while visible: setUserVisibleHint or the start event
 * subscribes to the article, and hidePlayer unsubscribes and resets the player. detailsViewModel
 * must be assigned through obtainDetailsViewModel, which getViewModel also calls, before
 * onCreateView runs.
 */
package com.torvador.lvnuo.details.videoDetails.videoTop;

import android.app.Service;
import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.observer.ValueCallback2;
import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.dorriza.base.ui.fragment.BaseFragment;
import com.dorriza.base.util.DateUtils2;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.VideoDetailsTopBinding;
import com.torvador.lvnuo.components.CacheVideo;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsViewModel;
import com.torvador.lvnuo.model.ArticleInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class VideoTopFragment extends BaseFragment {

    private VideoDetailsTopBinding binding;
    private VideoTopViewModel viewModel;
    private AudioManager audioManager;
    /**
     * Created in onCreateView, used by showToast to read the video's dimensions, and released in
     * onDestroy.
     */
    private MediaMetadataRetriever retriever;
    /**
     * Keeps only the latest ad countdown so onDestroy can cancel it; a new ad replaces the
     * reference without cancelling the earlier timer.
     */
    private CountDownTimer adTimer;

    /**
     * Activity-scoped and shared with the other fragments of the activity; it stays null until
     * obtainDetailsViewModel runs, which is why setUserVisibleHint checks for null.
     */
    private VideoDetailsViewModel detailsViewModel;

    @Override
    public UIViewModel getViewModel() {
        // Besides returning the shared view model, this call assigns the detailsViewModel field as
        // a side effect.
        return obtainDetailsViewModel();
    }

    public VideoTopFragment() {
    }

    /**
     * The page index is stored under "page" and copied into state.page in onCreateView, where it
     * is only written to the log.
     */
    public static VideoTopFragment newInstance(int position) {
        Bundle args = new Bundle();
        VideoTopFragment fragment = new VideoTopFragment();
        args.putInt("page",position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.view_item_video_details_top, container, false);

        // Scoped to this fragment, so each page keeps its own state apart from the shared details
        // view model.
        viewModel = ViewModelProviders.of(this).get(VideoTopViewModel.class);

        binding.setDetailsViewModel(detailsViewModel);
        binding.setTopViewModel(viewModel);

        // -1 means that no position has been saved yet; onPrepared checks for it to choose between
        // resuming at a saved position and a fresh start.
        viewModel.getState().seekPosition = -1;
        viewModel.getState().page = getArguments().getInt("page");
        viewModel.getState().brightness = readBrightness();
        retriever = new MediaMetadataRetriever();
        // These observers link the shared view model's events to this page: the initial article,
        // the start event, two integer and boolean states, and scroll progress.
        detailsViewModel.getInitLive().observe(VideoTopFragment.this, this::showVideo);
        detailsViewModel.getStartEvent().observe(VideoTopFragment.this, this::onModeChanged);
        detailsViewModel.getCommentCount().observe(VideoTopFragment.this, this::onFullscreenChanged);
        detailsViewModel.getScrollProgress().observe(this, this::adjustAdHeight);
        // The ad stream emits only after requestAd; showAd is called only for non-null ads.
        viewModel.getAdLiveData().observe(VideoTopFragment.this, ResourceObservers.nonNullValue((ValueCallback2<TTFeedAd>) this::showAd));

        binding.coverImage.setOnClickListener(this::onBackClick);
        binding.cacheVideo.setOnMoveListener(this::onMoveChanged);

        detailsViewModel.getFullscreenState().observe(VideoTopFragment.this, this::onPlayingChanged);

        // Seeking happens only when the user releases the thumb, so dragging moves the bar without
        // moving the video.
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onSeekStopped(seekBar);
            }
        });
        binding.cacheVideo.setOnBufferListener(VideoTopFragment.this::updateBuffer);
        binding.cacheVideo.setOnPreparedListener(VideoTopFragment.this::onPrepared);
        binding.cacheVideo.setOnCompletionListener(VideoTopFragment.this::onCompletion);
        binding.cacheVideo.setOnProgressListener(VideoTopFragment.this::onProgress);

        binding.timeText.setOnClickListener(VideoTopFragment.this::onPlayClick);
        binding.shareButton.setOnClickListener(VideoTopFragment.this::onTogglePlayClick);
        // mutate() gives this SeekBar its own thumb drawable, so the white tint does not spread to
        // other views that share the same drawable.
        binding.seekBar.getThumb().mutate().setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_ATOP);
        binding.muteButton.setOnClickListener(VideoTopFragment.this::onFullscreenClick);

        // 非全屏时3秒后自动隐藏控制栏
        CountDownTimer countDownTimer = new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                binding.getRoot().post(() -> {
                    detailsViewModel.getUiState().isVisible = hideControls();
                });
            }
        };
        // showControls publishes unFull and hideControls publishes full, so each time the controls
        // appear a fresh 3-second auto-hide countdown begins.
        viewModel.getMode().observe(this, (mode) -> {
            onModeSwitch(countDownTimer, mode);
        });
        return binding.getRoot();
    }

    /**
     * 开始加载视频
     */
    private void showVideo(ArticleInfo articleInfo) {
        if (articleInfo == null) {
            return;
        }
        //设置holder视图
        detailsViewModel.setArticle(articleInfo);
        // Resets the shared state to 0 and shows the holder view until onPrepared or onVideoLoaded
        // hides it again.
        detailsViewModel.getUiState().playerState.set(0);
        binding.fullscreenButton.setVisibility(View.VISIBLE);
        // The total-time label takes the article's summary field as it is.
        viewModel.getState().totalTime.set(articleInfo.summary);
    }

    private void onModeChanged(String event) {
        // Only the page the user can currently see subscribes to the article; start events on
        // hidden pages are ignored.
        if (getUserVisibleHint()) {
            observeDetails();
        }
    }

    private void onFullscreenChanged(Integer state) {
        if (state == null) {
            return;
        }
        // State 0 turns off move gestures on the player; any other value resets the top bar margin
        // to 0 and turns them on.
        if (state == 0) {
            binding.cacheVideo.setMoveEnabled(false);

        } else {
            setTopMargin(0);
            binding.cacheVideo.setMoveEnabled(true);

        }
    }

    /**
     * 调整广告页面的高度
     */
    private void adjustAdHeight(Float aFloat) {
        if (aFloat == null) {
            return;
        }
        // Only the null check uses the float; every scroll update makes the ad image match the
        // player's current height.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.playButton.getLayoutParams();
        layoutParams.height = binding.cacheVideo.getHeight();
        binding.playButton.setLayoutParams(layoutParams);
    }

    /**
     * 显示返回的广告
     */
    private void showAd(TTFeedAd ad) {
        binding.playButton.setVisibility(View.VISIBLE);
        binding.titleText.setVisibility(View.VISIBLE);
        // The ad image and its interaction binding are set only when the ad has at least one
        // image; the countdown runs either way.
        List<TTImage> imageList = ad.getImageList();
        if (imageList.size() > 0) {
            ImageBindingAdapter.loadImageWithPlaceholder(binding.playButton, imageList.get(0).getImageUrl(), null);
            ad.registerViewForInteraction((ViewGroup) binding.getRoot(), binding.playButton, null);
        }
        // A 15-second countdown ticks once per second and shows whole seconds left, for example
        // 14999 ms / 1000 = 14; at the end the player view comes back.
        CountDownTimer countDownTimer = new CountDownTimer(15000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.titleText.post(() -> {
                    binding.titleText.setText(getString(R.string.ad_video_timer, millisUntilFinished / 1000));
                });
            }

            @Override
            public void onFinish() {
                binding.getRoot().post(() -> observeViewModel());
            }
        };
        adTimer = countDownTimer;
        countDownTimer.start();
        // Tapping the countdown text skips the ad, which restores the player and stops the timer.
        binding.titleText.setOnClickListener(view -> onAdSkip(countDownTimer, view));
    }

    private void onAdSkip(CountDownTimer countDownTimer, View view) {
        observeViewModel();
        countDownTimer.cancel();
    }


    private void onBackClick(View view) {
        // With headerMode 0 (inline) this leaves the screen; otherwise, in landscape (orientation
        // 0), it only returns to portrait.
        if (detailsViewModel.getUiState().headerMode.get() == 0) {
            getActivity().onBackPressed();
        } else if (detailsViewModel.getUiState().orientation == 0) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void onMoveChanged(int state, float value) {
        // Only state 1 with value 0 counts as a tap and toggles the controls; every other state
        // and value is ignored.
        switch (state) {
            case 1: {
                // 点击时切换控制栏的显示
                if (value == 0) {
                    if (detailsViewModel.getUiState().isVisible) {
                        detailsViewModel.getUiState().isVisible = hideControls();
                    } else {
                        detailsViewModel.getUiState().isVisible = showControls();
                    }
                }
                break;
            }
        }
    }

    private void onPlayingChanged(Boolean value) {
        if (value == null) {
            return;
        }
        // true re-applies the play state saved when it last went false; false pauses and records 1
        // when isNotified is set (it was playing), so playback resumes on the next true.
        if (value) {
            if (viewModel.getState().playState == 1) {
                binding.cacheVideo.start();
            } else {
                binding.cacheVideo.pause();
            }
            detailsViewModel.getUiState().playerState.set(viewModel.getState().playState);
        } else {
            if (detailsViewModel.getUiState().isNotified) {
                viewModel.getState().playState = 1;
            } else {
                viewModel.getState().playState = 0;
            }
            binding.cacheVideo.pause();
            detailsViewModel.getUiState().playerState.set(0);
        }
    }

    private void updateBuffer(int buffer) {
        // Scales the buffered percentage onto the seek bar's millisecond range, for example max
        // 60000 and buffer 25 gives 60000 * 25 / 100 = 15000.
        int secondaryProgress = binding.seekBar.getMax() * buffer / 100;
        binding.seekBar.setSecondaryProgress(secondaryProgress);
    }

    /**
     * 视频准备完成之后执行的方法
     */
    private void onPrepared(MediaPlayer mp) {
        // A saved position from onPause means the page is coming back: it seeks there, publishes
        // full mode (which cancels the auto-hide timer) and skips the fresh-start steps below.
        if (viewModel.getState().seekPosition != -1) {
            binding.cacheVideo.seekTo(viewModel.getState().seekPosition);
            viewModel.setFullscreen(true);
            return;
        }

        detailsViewModel.setRefreshing(true);

        // Playback starts before the visibility check; if the page is no longer visible,
        // hidePlayer at once pauses and resets it.
        mp.start();
        if(!getUserVisibleHint()){
            hidePlayer();
            return;
        }
        detailsViewModel.getUiState().playerState.set(1);
        // The bar's max is the duration in milliseconds, the same unit that onProgress and
        // onSeekStopped use.
        binding.seekBar.setMax(mp.getDuration());
        binding.loadingBar.setVisibility(View.INVISIBLE);
        binding.fullscreenButton.setVisibility(View.GONE);
    }

    private void onCompletion(MediaPlayer mp) {
        // Marks the video as finished so that togglePlay takes the resume path.
        viewModel.getState().playState = 2;
        detailsViewModel.getUiState().playerState.set(2);
        // After a replay started from the finished state, the next completion only restores the
        // player; otherwise a feed ad is requested.
        if (viewModel.getState().resumeRequested) {
            observeViewModel();
        } else {
            viewModel.requestAd();
        }
        // The -100 progress is posted only while the fragment is attached to an activity.
        if (getActivity() != null) {
            detailsViewModel.postProgress(-100);
        }
    }

    /**
     * 视频播放过程中更新时间进度
     */
    private void onProgress(CacheVideo video, int current) {
        // Progress from any other player is ignored. The bar always moves, but the time text and
        // spinner update only while the shared state is 1: the spinner hides while the video is
        // really playing and shows while it stalls.
        if (video.equals(binding.cacheVideo)) {

            binding.seekBar.setProgress(current);
            if (detailsViewModel.getUiState().playerState.get() != 1) {
                return;
            }
            viewModel.getState().currentTime.set(DateUtils2.formatDuration(current));
            if (getActivity() != null && video.isPlaying()) {
                detailsViewModel.postProgress(100);
                binding.loadingBar.post(() -> hideSpinner());
            } else {
                binding.loadingBar.post(() -> showSpinner());
            }
        }
    }

    private void hideSpinner() {
        binding.loadingBar.setVisibility(View.INVISIBLE);

    }

    private void showSpinner() {
        binding.loadingBar.setVisibility(View.VISIBLE);
    }

    private void onPlayClick(View view) {
        togglePlay();
    }

    private void onTogglePlayClick(View view) {
        togglePlay();
    }

    private void onFullscreenClick(View view) {

        // Vertical videos change the player height (full height from headerMode 0, otherwise the
        // stored playerHeight); other videos rotate the activity instead.
        if (detailsViewModel.getUiState().verticalVideo) {
            if (detailsViewModel.getUiState().headerMode.get() == 0) {
                detailsViewModel.setPlayerHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                detailsViewModel.setPlayerHeight(detailsViewModel.getUiState().playerHeight);
            }
        } else {
            if (detailsViewModel.getUiState().headerMode.get() == 0) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * Static, so it touches only the timer it receives; a null mode leaves the timer as it is.
     */
    private static void onModeSwitch(CountDownTimer countDownTimer, String mode) {
        if (mode == null) {
            return;
        }
        if (VideoTopViewModel.VideoTopState.MODE_UN_FULL.equals(mode)) {
            countDownTimer.start();
        } else {
            countDownTimer.cancel();
        }
    }

    /**
     * 还原视频播放的显示，隐藏广告和加载动画，并显示控制栏
     */
    public void observeViewModel() {
        //设置holder不可见
        binding.playButton.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        //设置加载控件不可见
        binding.loadingBar.setVisibility(View.INVISIBLE);
        //设置当前fragment为竖屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // State 2 makes the next togglePlay resume from the end rather than call start.
        detailsViewModel.getUiState().playerState.set(2);
        //设置控制显示为显示
        detailsViewModel.getUiState().isVisible = showControls();

        // Clearing this flag means the next completion requests an ad again.
        viewModel.getState().resumeRequested = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returns to the position saved in onPause; before any pause this is the initial -1.
        binding.cacheVideo.seekTo(viewModel.getState().seekPosition);
        binding.seekBar.setProgress(viewModel.getState().seekPosition);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving the position here makes onPrepared take its resume branch the next time the video
        // prepares.
        viewModel.getState().seekPosition = binding.cacheVideo.getCurrentPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 用于判断fragment处于显示时还是隐藏时
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The visibility hint can arrive before detailsViewModel is assigned, and then it is
        // ignored.
        if (detailsViewModel == null) {
            return;
        }
        if (isVisibleToUser) {
            //观察数据的获取
            observeDetails();
        } else {
            hidePlayer();
        }
    }


    public void hidePlayer() {
        // Stops article updates, pauses and resets the player, and clears shown so that the next
        // observeDetails loads the URL again.
        detailsViewModel.getArticleLive().removeObservers(VideoTopFragment.this);
        binding.cacheVideo.pause();
        binding.cacheVideo.seekTo(binding.cacheVideo.getDuration());
        binding.seekBar.setProgress(0);
        binding.fullscreenButton.setVisibility(View.GONE);
        binding.loadingBar.setVisibility(View.VISIBLE);
        binding.cacheVideo.setVisibility(View.GONE);
        viewModel.getState().shown = false;

    }

    public void observeDetails() {
        // onVideoLoaded's shown flag stops repeated emissions from loading the same video twice.
        detailsViewModel.getArticleLive().observe(VideoTopFragment.this, this::onVideoLoaded);
    }

    private void onVideoLoaded(ArticleInfo articleInfo) {

        if (articleInfo == null) {
            return;
        }
        // Returns at once when this page already has a video loaded; hidePlayer resets the flag.
        if (viewModel.getState().shown) {
            return;
        }

        viewModel.getState().shown = true;
        Log.e("show",articleInfo.content+"\n observePath: "+this.getUserVisibleHint()+"--"+viewModel.getState().page);
        binding.loadingBar.setVisibility(View.VISIBLE);
        // The orientation is read from the URL's metadata before playback starts, and the result
        // is passed to the shared view model.
        boolean isPageFinished = showToast(articleInfo.content);
        detailsViewModel.setPageFinished(isPageFinished);
        binding.cacheVideo.setVideoPath(articleInfo.content);
        //设置可见
        binding.cacheVideo.setVisibility(View.VISIBLE);
        binding.fullscreenButton.setVisibility(View.GONE);
    }

    /**
     * @return 视频高度大于宽度时为true
     */
    public boolean showToast(String url) {
        // Empty request headers are passed; the result compares the parsed height and width, for
        // example 1920 > 1080 gives true for a portrait video.
        retriever.setDataSource(url, new HashMap<>());
        String videoHeight = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String videoWidth = retriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        return Integer.valueOf(videoHeight) > Integer.valueOf(videoWidth);
    }

    private void setTopMargin(int topMargin) {
        // Below KitKat the margin is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.coverImage.getLayoutParams();
            layoutParams.topMargin = topMargin;
            binding.coverImage.setLayoutParams(layoutParams);
        }
    }

    private void onSeekStopped(SeekBar seekBar) {
        // Jumps to the released thumb position in milliseconds and updates the time label to match
        // it.
        binding.cacheVideo.seekTo(seekBar.getProgress());
        binding.cacheVideo.pauseTemporarily();
        viewModel.getState().currentTime.set(DateUtils2.formatDuration(seekBar.getProgress()));
        seekBar.setProgress(seekBar.getProgress());
    }

    public void togglePlay() {
        ObservableInt playerState = this.detailsViewModel.getUiState().playerState;
        // From 1 it pauses and sets 0; from 2 it flags a replay and resumes; from 0 it starts;
        // every non-1 case then sets 1.
        if (playerState.get() == 1) {
            binding.cacheVideo.pause();
            this.detailsViewModel.getUiState().playerState.set(0);
        } else {
            if (playerState.get() == 2) {
                viewModel.getState().resumeRequested = true;
                binding.cacheVideo.resume();
            } else {
                binding.cacheVideo.start();
            }
            this.detailsViewModel.getUiState().playerState.set(1);
        }
    }

    /**
     * @return true表示Controls已经显示
     */
    private boolean showControls() {
        // Fades the controls and time text in over 200 ms; the top bar fades in over 300 ms.
        binding.controlsLayout.setVisibility(View.VISIBLE);
        binding.controlsLayout.animate()
                .alpha(1)
                .setDuration(200);
        binding.timeText.setVisibility(View.VISIBLE);
        binding.timeText.animate().alpha(1).setDuration(200);
        // The top bar fades in in landscape (orientation 0), or whenever it had been removed.
        if (detailsViewModel.getUiState().orientation == 0
                || binding.coverImage.getVisibility() == View.GONE) {
            binding.coverImage.setVisibility(View.VISIBLE);
            binding.coverImage.animate()
                    .alpha(1)
                    .setDuration(300);
        }
        // Publishing unFull restarts the 3-second auto-hide timer.
        viewModel.setFullscreen(false);
        return true;
    }

    /**
     * @return false表示Controls已经隐藏
     */
    private boolean hideControls() {

        // The fade runs at once, and the views become INVISIBLE 200 ms later through
        // hideControlsDelayed, so they stay touchable until the fade ends.
        binding.controlsLayout.animate()
                .alpha(0)//隐藏
                .setDuration(200);
        binding.timeText.animate().alpha(0).setDuration(200);
        new Thread(this::hideControlsDelayed).start();
        if (detailsViewModel.getUiState().orientation == 0) {
            binding.coverImage.animate().alpha(0).setDuration(200);
            // Removed after its 200 ms fade, and only in landscape.
            binding.coverImage.postDelayed(this::hideTopBar, 200);
        }
        // Publishing full cancels any pending auto-hide.
        viewModel.setFullscreen(true);
        return false;

    }

    private void hideControlsDelayed() {
        // Runs on a worker thread, so after sleeping it posts the visibility change back to the
        // view's thread.
        SystemClock.sleep(200);
        binding.controlsLayout.post(this::hideControlViews);
    }

    private void hideControlViews() {
        binding.timeText.setVisibility(View.INVISIBLE);
        binding.controlsLayout.setVisibility(View.INVISIBLE);
    }

    private void hideTopBar() {
        binding.coverImage.setVisibility(View.GONE);
    }

    /**
     * 读取当前屏幕的亮度
     *
     * @return 当前亮度0~255
     */
    private int readBrightness() {
        // Returns 0 when the system brightness setting cannot be found.
        int value = 0;

        try {
            value = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 设置当前屏幕亮度
     *
     * @param brightness 0~255的值
     */
    public void setBrightness(int brightness) {
        // 0~255
        if (brightness > 255) {
            // The value is clamped to 0..255 and stored in state before the window change.
            brightness = 255;
        }
        if (brightness < 0) {
            brightness = 0;
        }
        viewModel.getState().brightness = brightness;
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (brightness == -1) {
            layoutParams.screenBrightness = -1f;
        } else {
            if (brightness <= 0) {
                // Zero is raised to 1 so the window gets a small positive level: 1/255 is about
                // 0.004, and 128 gives about 0.502.
                brightness = 1;
            }
            float f = brightness / 255f;
            layoutParams.screenBrightness = f;
        }

        window.setAttributes(layoutParams);
    }

    public int getMaxVolume() {
        // The AudioManager is fetched lazily on first use and cached for the volume methods.
        if (audioManager == null) {
            audioManager = (AudioManager) getActivity().getSystemService(Service.AUDIO_SERVICE);
        }
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private int getVolume() {
        if (audioManager == null) {
            audioManager = (AudioManager) getActivity().getSystemService(Service.AUDIO_SERVICE);
        }
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void adjustVolume(int distance) {
        if (audioManager == null) {
            audioManager = (AudioManager) getActivity().getSystemService(Service.AUDIO_SERVICE);
        }
        int maxVolume = getMaxVolume();
        float curve = maxVolume / 100.0f;

        // distance / 5 is integer division before the float conversion, so any distance between -4
        // and 4 changes nothing. For example, with max 15 and distance 23: 23 / 5 = 4, 0.15 * 4 =
        // 0.6, which casts to 0, so the volume stays the same.
        float d = distance / 5;
        float v = curve * d;
        int index = (int) v + getVolume();
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, AudioManager.FLAG_SHOW_UI);
    }

    public VideoDetailsViewModel obtainDetailsViewModel() {
        // Scoped to the activity, so every fragment in that activity gets the same instance.
        detailsViewModel = ViewModelProviders.of(getActivity()).get(VideoDetailsViewModel.class);
        return detailsViewModel;
    }

    @Override
    public void onDestroy() {
        // Releases the player, the metadata retriever and any running ad countdown before the base
        // class tears down.
        binding.cacheVideo.release();
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (adTimer != null) {
            adTimer.cancel();
        }
        super.onDestroy();
    }
}
