/*
 * Runs a video detail screen. A swipeable header pager of VideoTopFragment pages sits above a
 * VideoDetailsFragment content area, inside a MotionLayout that animates the header between two
 * states. Articles arrive in the intent, either as one serialized ArticleInfo or as a Gson JSON
 * list with a start index, and are stored in the shared VideoDetailsViewModel state; settling on
 * another page updates articleId and asks the view model to reload. Header size follows view model
 * events and device rotation, switching between a portrait layout and a full-screen landscape
 * layout whose original params are kept for restoring. Dialog results and share callbacks are
 * turned into view model calls.
 */
package com.torvador.lvnuo.details.videoDetails;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.ui.activies.BaseActivity;
import com.dorriza.base.util.DensityUtils;
import com.dorriza.uicomponents.fragment.FragmentResultListener;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.HeaderVideoBinding;
import com.torvador.lvnuo.binding.VideoBaseBinding;
import com.torvador.lvnuo.details.videoDetails.videoTop.VideoTopFragment;
import com.torvador.lvnuo.dialog.ChooseDialogFragment;
import com.torvador.lvnuo.dialog.CommentDialogFragment;
import com.torvador.lvnuo.dialog.CommentDialogViewModel;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.SelectableItem;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

public class VideoDetailsActivity extends BaseActivity<VideoDetailsViewModel> implements FragmentResultListener {
    /**
     * Request codes matched in onFragmentResult to pick which subscription call follows a
     * ChooseDialogFragment result.
     */
    private final int REQUEST_CODE_ONE = 103;
    private final int REQUEST_CODE_TWO = 104;
    private final int REQUEST_CODE_THREE = 105;
    /**
     * Values of the "type" intent extra: ONLY_TYPE reads the article from "article", anything else
     * reads "arrayData" plus "index".
     */
    public static final String ONLY_TYPE = "ONLY_TYPE";
    public static final String ARRAY_TYPE = "ARRAY_TYPE";
    private VideoBaseBinding baseBinding;
    private HeaderVideoBinding headerBinding;
    /**
     * Pager and top container params saved on the first switch to landscape and restored on return
     * to portrait; while originalPlayerParams is null, onConfigurationChanged skips the portrait
     * restore.
     */
    private ViewGroup.LayoutParams originalPlayerParams = null;
    private ViewGroup.LayoutParams originalContainerParams;
    private CommentDialogViewModel commentViewModel;
    private VideoDetailsViewModel viewModel;
    private OrientationEventListener orientationEventListener;

    @Override
    protected void initContentView(ViewGroup rootView, Bundle savedInstanceState) {
        // The header is inflated before any intent data is read because setViewPager needs
        // headerBinding, which onCreateTopView sets.
        baseBinding = (VideoBaseBinding) inflateBinding(rootView, R.layout.activity_video_base);
        baseBinding.top.addView(onCreateTopView(rootView));
        commentViewModel = ViewModelProviders.of(this).get(CommentDialogViewModel.class);
        onContentView();
        showHeader(false);
        // The intent must carry a "type" extra; ONLY_TYPE gives a one-item list shown at position
        // 0.
        if (this.getIntent().getStringExtra("type").equals(ONLY_TYPE)) {
            ArticleInfo node = (ArticleInfo) this.getIntent().getSerializableExtra("article");
            viewModel.getUiState().articleId = node.id;
            viewModel.getUiState().articles.add(node);
            setViewPager(viewModel.getUiState().articles, 0);
        } else {
            String arrayData = this.getIntent().getStringExtra("arrayData");
            int index = this.getIntent().getIntExtra("index", 0);
            // Rebuilds the list from the JSON that start(Context, int, List) wrote; index picks
            // the first page and its article id, e.g. index 2 of a five-item list opens the third
            // page.
            List<ArticleInfo> juList = new Gson().fromJson(arrayData, new TypeToken<List<ArticleInfo>>() {
            }.getType());
            viewModel.getUiState().articleId = juList.get(index).id;
            viewModel.getUiState().articles.addAll(juList);
            setViewPager(juList, index);
        }
        baseBinding.motion.setTransitionListener(new MotionLayout.TransitionListener() {

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int i) {
                viewModel.getUiState().headerHeight = headerBinding.pager.getHeight();
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {
                // Each animation frame forwards the MotionLayout progress, from 0 at the start
                // state to 1 at the end state, to observers of scrollProgress.
                viewModel.setScrollProgress(v);
            }
        });
        // Starting already in landscape brings no configuration-change callback, so the landscape
        // layout is applied here by calling the handler directly; it reads the display rotation
        // itself and ignores the empty Configuration.
        int rotation = this.getWindowManager().getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            onConfigurationChanged(new Configuration());
        }
        // While an orientation is forced, hands control back to the sensor once the device is
        // physically tilted to match. For forced landscape, a tilt of 81–99 or 241–279 degrees
        // releases it; otherwise near-upright tilts do, e.g. 350 (over 330) or 180 (between 170
        // and 190).
        orientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Vertical videos stay locked to portrait, so tilt changes are ignored for them.
                if (viewModel.getUiState().verticalVideo) {
                    return;
                }
                int requestedOrientation = VideoDetailsActivity.this.getRequestedOrientation();
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        if (rotation > 240 && rotation < 280 || rotation > 80 && rotation < 100) {
                            VideoDetailsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        }
                    } else {
                        if (rotation >= 0 && rotation < 30 || rotation > 330 || rotation > 170 && rotation < 190) {
                            VideoDetailsActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        }
                    }
                }
            }
        };
        // Tilt listening is turned on only when the device can report orientation.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
        viewModel.getPlayerHeight().observe(this, this::updateHeaderHeight);
    }

    /**
     * Applies a player height from the view model: -1 means full screen, and any other value is
     * replaced with 400 dp before it is set on the pager. A null value is ignored.
     */
    private void updateHeaderHeight(Integer height) {
        if (height == null) {
            return;
        }
        ViewGroup.LayoutParams params = headerBinding.pager.getLayoutParams();
        if (height != -1) {
            height = DensityUtils.dpToPx(this, 400.0F);
        }
        ((RelativeLayout.LayoutParams) params).height = height;
        headerBinding.pager.setLayoutParams(params);
        ViewGroup.LayoutParams containerParams = baseBinding.top.getLayoutParams();
        ((ConstraintLayout.LayoutParams) containerParams).height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        // Full screen sets headerMode 1; otherwise headerMode is 0 and the MotionLayout gets the
        // starting_set to ending_set transition and is moved to one of its ends.
        if (height == -1) {
            viewModel.getUiState().headerMode.set(1);
            headerBinding.pager.setFullScreen(true);
        } else {
            viewModel.getUiState().headerMode.set(0);
            headerBinding.pager.setFullScreen(false);
            baseBinding.motion.setTransition(R.id.starting_set, R.id.ending_set);
            if (height == DensityUtils.dpToPx(this, 203.0F)) {
                baseBinding.motion.transitionToEnd();
            } else {
                baseBinding.motion.transitionToStart();
            }
        }
        // Layout is requested after the param changes so MotionLayout measures the new sizes.
        baseBinding.motion.requestLayout();
    }

    /**
     * Builds the header pager bound to the view model, keeps three pages on each side of the
     * current one alive, and subscribes to pageFinished; viewModel must already be set by
     * obtainViewModel.
     */
    public View onCreateTopView(ViewGroup parent) {
        headerBinding = (HeaderVideoBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_header_video, parent, false);
        headerBinding.setViewModel(viewModel);
        headerBinding.pager.setOffscreenPageLimit(3);
        viewModel.getPageFinished().observe(this, this::applyFullscreen);
        return headerBinding.getRoot();
    }

    /**
     * Handles pageFinished. True marks the video as vertical, giving a 400 dp pager, a
     * wrap-content container and the transition start. False gives a 203 dp pager, a container of
     * the same height and the transition end. Both lock the screen to portrait.
     */
    private void applyFullscreen(Boolean isFullScreen) {
        if (isFullScreen == null) {
            return;
        }
        viewModel.getUiState().verticalVideo = isFullScreen;
        ViewGroup.LayoutParams pagerParams = headerBinding.pager.getLayoutParams();
        ViewGroup.LayoutParams containerParams = baseBinding.top.getLayoutParams();
        if (isFullScreen) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ((RelativeLayout.LayoutParams) pagerParams).height = DensityUtils.dpToPx(this, 400.0F);
            ((ConstraintLayout.LayoutParams) containerParams).height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            headerBinding.pager.setLayoutParams(pagerParams);
            baseBinding.motion.setTransition(R.id.starting_set, R.id.ending_set);
            baseBinding.motion.transitionToStart();
            // Only the vertical case stores headerHeight here; otherwise the transition listener
            // records it when the animation completes.
            viewModel.getUiState().headerHeight = ((RelativeLayout.LayoutParams) pagerParams).height;
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ((RelativeLayout.LayoutParams) pagerParams).height = DensityUtils.dpToPx(this, 203.0F);
            ((ConstraintLayout.LayoutParams) containerParams).height = ((RelativeLayout.LayoutParams) pagerParams).height;
            headerBinding.pager.setLayoutParams(pagerParams);
            baseBinding.motion.setTransition(R.id.starting_set, R.id.ending_set);
            baseBinding.motion.transitionToEnd();
        }
        // playerHeight is stored in pixels as returned by DensityUtils.dpToPx.
        viewModel.getUiState().playerHeight = ((RelativeLayout.LayoutParams) pagerParams).height;
        baseBinding.motion.requestLayout();
    }

    /**
     * Picks the layout from the current display rotation, not from newConfig. Portrait (0 or 180)
     * restores the saved params, leaves full screen and sets orientation 1. Landscape (90 or 270)
     * saves the params once, stretches the pager to the parent height, centred, makes the window
     * full screen and sets orientation 0, which onKeyDown checks.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int rotation = this.getWindowManager().getDefaultDisplay().getRotation();
        viewModel.getUiState().rotation = rotation;
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            if (originalPlayerParams == null) {
                return;
            }
            this.headerBinding.pager.setLayoutParams(originalPlayerParams);
            this.baseBinding.top.setLayoutParams(originalContainerParams);
            exitFullscreen();
            viewModel.getUiState().orientation = 1;
            viewModel.getUiState().headerMode.set(0);
            headerBinding.pager.setFullScreen(false);
            // The Surface rotation constant, 0 to 3, is passed on through the commentCount event.
            viewModel.setCommentCount(rotation);
        } else {
            viewModel.getUiState().headerMode.set(1);
            headerBinding.pager.setFullScreen(true);
            // Saved only while null, so later landscape changes never replace the portrait params
            // with landscape ones.
            if (originalPlayerParams == null) {
                originalPlayerParams = headerBinding.pager.getLayoutParams();
            }
            if (originalContainerParams == null) {
                originalContainerParams = baseBinding.top.getLayoutParams();
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            headerBinding.pager.setLayoutParams(layoutParams);
            // The container gets a copy of its current params, so the object held in
            // originalContainerParams is not modified.
            ViewGroup.LayoutParams containerParams = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) baseBinding.top.getLayoutParams());
            ((ConstraintLayout.LayoutParams) containerParams).height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            baseBinding.top.setLayoutParams(containerParams);
            initViewModels();
            viewModel.setCommentCount(rotation);
            viewModel.getUiState().orientation = 0;
        }
    }

    public void onContentView() {
        // commitAllowingStateLoss lets the replace go ahead even after instance state has been
        // saved.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.content, new VideoDetailsFragment()).commitAllowingStateLoss();
        viewModel.getUiState().needRefresh = true;
    }

    /**
     * Shows one VideoTopFragment per article, created from its position alone, and opens at item.
     */
    public void setViewPager(final List<ArticleInfo> articles, int item) {
        headerBinding.pager.setAdapter(new FragmentStatePagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return VideoTopFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return articles.size();
            }
        });
        headerBinding.pager.setCurrentItem(item);
        // A page change is reported once scrolling has settled (zero offset pixels) on a position
        // other than the last one reported; the id is read from uiState.articles at that position,
        // so that list must match the one given to the adapter.
        headerBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Last position reported, starting at 0.
            int lastPage = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (lastPage != position && positionOffsetPixels == 0) {
                    viewModel.getUiState().articleId = viewModel.getUiState().articles.get(position).id;
                    viewModel.changePage();
                    lastPage = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
            }
        });
    }

    /**
     * Enters window full screen by swapping FLAG_FORCE_NOT_FULLSCREEN for FLAG_FULLSCREEN, and
     * hides the overlay.
     */
    private void initViewModels() {
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        viewModel.hideOverlay();
    }

    private void exitFullscreen() {
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        viewModel.showOverlay();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in the landscape layout (orientation 0) forces portrait and consumes the key
        // instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewModel.getUiState().orientation == 0) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Disables the tilt listener before teardown so it stops sending callbacks to this
        // activity.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        super.onDestroy();
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    /**
     * Stores the view model in the field that initContentView, onCreateTopView and the listeners
     * read.
     */
    @Override
    public VideoDetailsViewModel obtainViewModel() {
        viewModel = ViewModelProviders.of(this).get(VideoDetailsViewModel.class);
        return viewModel;
    }

    @Override
    public int getColor() {
        return Color.BLACK;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // isNotified is true only when the video is playing (playerState 1) and the window has lost
        // focus.
        if (viewModel.getUiState().playerState.get() == 1 && !hasFocus) {
            viewModel.getUiState().isNotified = true;
        } else {
            viewModel.getUiState().isNotified = false;
        }
        // Window focus is published as the fullscreen state.
        viewModel.setFullscreen(hasFocus);
    }

    @Override
    protected void handleError(ApiError e) {
        // After the base handling, any API error closes the screen through onBackPressed.
        super.handleError(e);
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is handed to UMShareAPI before the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the screen for a single article, passed as a Serializable extra.
     */
    public static void start(Context context, ArticleInfo node) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("type", ONLY_TYPE);
        intent.putExtra("article", node);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a list, sent as Gson JSON together with the index that initContentView
     * reads back.
     */
    public static void start(Context context, int item, List<ArticleInfo> list) {
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("index", item);
        intent.putExtra("type", ARRAY_TYPE);
        intent.putExtra("arrayData", new Gson().toJson(list));
        context.startActivity(intent);
    }

    /**
     * Only RESULT_OK results act. A ChooseDialogFragment result stores the chosen item id,
     * narrowed to int, as resultId, then runs the subscription named by the request code; unknown
     * codes do nothing. A CommentDialogFragment result starts a comment through its own view
     * model.
     */
    @Override
    public void onFragmentResult(@NonNull Fragment fragment, int requestCode, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            if (fragment instanceof ChooseDialogFragment) {
                SelectableItem selectedItem = ((ChooseDialogFragment) fragment).getSelectedItem();
                viewModel.getUiState().resultId = (int) (selectedItem).id;
                switch (requestCode) {
                    case REQUEST_CODE_ONE:
                        viewModel.subscribeFollow();
                        break;
                    case REQUEST_CODE_TWO:
                        viewModel.subscribeUnfavorite();
                        break;
                    case REQUEST_CODE_THREE:
                        viewModel.subscribeFavorite();
                        break;
                    default:
                        break;
                }
            }
            if (fragment instanceof CommentDialogFragment) {
                commentViewModel.startComment();
            }
        }
    }
}
