/*
 * Shows a video article's detail page as a paged comment list with a header (player info, author
 * and related items), a footer bar and a floating progress widget. Two activity-scoped view models
 * drive it: the video one supplies the article, comments, likes, rewards and player state, and the
 * comment one holds the draft reply target and the feed ads. Live data observers registered in
 * observe() push results into the adapters and bindings, while clicks write ids into shared
 * view-model state before opening dialogs or popups. The header, footer and sticky view must be
 * built before onCreateView continues past its super call, because their bindings are used right
 * after.
 */
package com.torvador.lvnuo.details.videoDetails;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.google.gson.reflect.TypeToken;
import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.observer.ValueCallback2;
import com.dorriza.base.ui.fragment.BaseRecyclerFragment;
import com.dorriza.base.util.DensityUtils;
import com.dorriza.base.viewmodel.UIViewModel;
import com.dorriza.uicomponents.fragment.FragmentHelper;
import com.dorriza.uicomponents.fragment.FragmentResultListener;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.DetailsFooterBinding;
import com.torvador.lvnuo.binding.ViewItemProgressBinding;
import com.torvador.lvnuo.binding.VideoDetailsHeaderBinding;
import com.torvador.lvnuo.comment.CommentAdapter;
import com.torvador.lvnuo.comment.OnePhotoAdapter;
import com.torvador.lvnuo.details.comment.CommentDetailsActivity;
import com.torvador.lvnuo.details.infomation.InformationDetailsActivity;
import com.torvador.lvnuo.dialog.ChooseDialogFragment;
import com.torvador.lvnuo.dialog.CommentDialogFragment;
import com.torvador.lvnuo.dialog.CommentDialogViewModel;
import com.torvador.lvnuo.dialog.more.MoreDialogFragment;
import com.torvador.lvnuo.dialog.shield.ShieldDialogFragment;
import com.torvador.lvnuo.home.OfficialDetails.OfficialDetailsActivity;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.CoinRecord;
import com.torvador.lvnuo.model.CommentInfo;
import com.torvador.lvnuo.model.ReplyInfo;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.util.TaskTimer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoDetailsFragment extends BaseRecyclerFragment<CommentInfo> implements FragmentResultListener {

    /**
     * Assigned only in getViewModel, so that method must have run before observe() or any click
     * handler reads it; obtained from the activity, so other fragments and dialogs of the same
     * activity share the instance.
     */
    private VideoDetailsViewModel videoViewModel;
    private VideoDetailsHeaderBinding headerBinding;
    private DetailsFooterBinding footerBinding;
    private ViewItemProgressBinding progressBinding;
    private CommentAdapter commentAdapter = new CommentAdapter();
    private OnePhotoAdapter relationAdapter = new OnePhotoAdapter();
    private ChooseDialogFragment reportDialog;
    private CommentDialogViewModel commentViewModel;
    private PopupWindow popupWindow;
    private CommentDialogFragment commentDialog;
    private MoreDialogFragment moreDialog;
    /**
     * Finger offset from the last recorded down point, recomputed on each move and added to the
     * widget's current position.
     */
    float deltaX;
    float deltaY;
    /**
     * Down coordinates are recorded only by the progress circle's touch listener; -1 stands for no
     * recorded down.
     */
    float downX = -1;
    float downY = -1;
    /**
     * Gesture state for the floating widget: 0 idle, 1 a move with no offset (treated as a tap),
     * -1 the finger moved; reset to 0 on each release.
     */
    int touchState;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //获取评论
        commentViewModel = ViewModelProviders.of(getActivity()).get(CommentDialogViewModel.class);
        // Needs progressBinding, which createStickyView sets inside super.onCreateView.
        loadNextPage();
        observe();
        return view;
    }

    private void observe() {
        setAdapter(commentAdapter);
        setPullToRefresh(false);
        // Copies the article id into the shared comment state so the comment dialog and ad loads
        // refer to this article.
        commentViewModel.getState().articleId = videoViewModel.getUiState().articleId;
        videoViewModel.loadInit();
        videoViewModel.postStart();
        videoViewModel.getInitLive().observe(this, this::bindDetail);
        commentViewModel.getCommentInfo().observe(this, this::addComment);
        // Any successful list result only triggers a fresh loadInit; the resource itself is
        // ignored.
        videoViewModel.getListLive().observe(this, ResourceObservers.guardedSuccess(this::resetComments));
        videoViewModel.getLikeResult().observe(this, this::toggleLike);
        // Ads arriving here are mixed into the comment list; the second ad stream below feeds the
        // related-items row instead.
        commentViewModel.getAdResult().observe(this, ResourceObservers.guardedSuccess(ResourceObservers.nonNullValue((ValueCallback2<List<TTFeedAd>>) this::insertFeedAds)));
        videoViewModel.getRefreshing().observe(this, this::onRefreshChanged);
        commentViewModel.getFeedResult().observe(this, ResourceObservers.guardedSuccess(ResourceObservers.nonNullValue((ValueCallback2<List<TTFeedAd>>) this::onPageLoaded)));
        videoViewModel.getCoinRecord().observe(this, this::onRewardEvent);
        commentAdapter.setLikeClickListener(this::setCommentState);
        commentAdapter.setClickListener(this::selectComment);
        commentAdapter.setItemClickListener(this::selectReply);
        // The same integer is handed to both adapters as item width and to the header as its theme
        // color.
        videoViewModel.getPageStateLive().observe(this, ResourceObservers.nonNullValue((ValueCallback2<Integer>) this::onCommentCountChanged));
        videoViewModel.getPlayerHeight().observe(this, this::onPlayerStateChanged);
        relationAdapter.setPhotoClickListener(this::openDetail);
        relationAdapter.setItemClickListener(this::showShieldDialog);
        videoViewModel.getOverlayVisible().observe(this, this::onVisibilityChanged);
        videoViewModel.getProgress().observe(this, this::onProgressChanged);
        commentAdapter.setMoreListener(this::openCommentDetail);
    }

    /**
     * Stores the article for the click handlers, fills the related row and bindings, then runs one
     * deferred reload if needRefresh was set. Related items are replaced only when the article has
     * an author; a null article is ignored entirely.
     */
    private void bindDetail(ArticleInfo details) {
        if (details == null) return;
        videoViewModel.getUiState().article = details;
        if (details.author != null) {
            relationAdapter.getItems().clear();
            relationAdapter.getItems().addAll(details.relations);
            headerBinding.orderItemLayout.setAdapter(relationAdapter);
        }
        headerBinding.setVideo(details);
        footerBinding.setDetails(details);
        // needRefresh is cleared after one use, so later emissions of the same article do not
        // reload the list again.
        if (videoViewModel.getUiState().needRefresh) {
            refresh();
            loadNextPage();
            videoViewModel.getUiState().needRefresh = false;
        }
        hideLoading();
    }

    /**
     * A posted comment with floor 0 is top-level: the detail is reloaded, and only when
     * hasMoreData() is false is it also placed at index 0 of the list. Any other floor is a reply
     * and is copied into a ReplyInfo appended to the chosen parent.
     */
    private void addComment(CommentInfo commentInfo) {
        if (commentInfo == null) return;
        if (commentInfo.floor == 0) {
            videoViewModel.loadInit();
            if (!hasMoreData()) {
                commentAdapter.getItems().add(0, commentInfo);
            }
        } else {
            // Fields are copied one by one; ReplyInfo is a separate type, so the CommentInfo
            // itself cannot be appended to replies.
            ReplyInfo replyInfo = new ReplyInfo();
            replyInfo.id = commentInfo.id;
            replyInfo.content = commentInfo.content;
            replyInfo.likeCount = commentInfo.likeCount;
            replyInfo.floor = commentInfo.floor;
            replyInfo.targetFloor = commentInfo.targetFloor;
            replyInfo.user = commentInfo.user;
            hideLoading();
            replyInfo.isLike = commentInfo.isLike;
            // Replies attach to parentComment, which selectComment or selectReply must have set;
            // it and the draft content are cleared afterwards.
            if (commentViewModel.getState().parentComment.replies == null) {
                commentViewModel.getState().parentComment.replies = new ArrayList<>();
            }
            commentViewModel.getState().parentComment.replies.add(replyInfo);
        }
        // The draft state is reset for both branches, so the next dialog starts with no target,
        // reply id 0 and empty text.
        commentAdapter.refresh();
        commentViewModel.getState().parentComment = null;
        commentViewModel.getState().replyId = 0;
        commentViewModel.getState().content = "";
    }

    private void resetComments(Resource resource) {
        videoViewModel.loadInit();
    }

    /**
     * Applies a confirmed like to the row that setCommentState recorded; replyPosition -1 means
     * the comment itself, otherwise the reply at that index. For example isLike 1 with likeCount 5
     * becomes 0 and 4, while any other isLike value becomes 1 and the count rises by one. A null
     * result changes nothing.
     */
    private void toggleLike(Object result) {
        if (result == null) return;
        CommentInfo item = commentAdapter.getItems().get(videoViewModel.getUiState().commentPosition);
        if (videoViewModel.getUiState().replyPosition == -1) {
            if (item.isLike == 1) {
                item.isLike = 0;
                item.likeCount -= 1;
            } else {
                item.isLike = 1;
                item.likeCount += 1;
            }
        } else {
            ReplyInfo replyInfo = item.replies.get(videoViewModel.getUiState().replyPosition);
            if (replyInfo.isLike == 1) {
                replyInfo.isLike = 0;
                replyInfo.likeCount -= 1;
            } else {
                replyInfo.likeCount += 1;
                replyInfo.isLike = 1;
            }
        }
        commentAdapter.refresh();
    }

    //广告
    private void insertFeedAds(List<TTFeedAd> ads) {
        int index = 0;
        for (TTFeedAd ad : ads) {
            CommentInfo comment = new CommentInfo();
            comment.isExtra = true;
            comment.extra = buildAdComment(ad);
            index++;
            if (index == 1) {
                // Counted before this ad is inserted, so it reflects only ad rows from earlier
                // batches.
                if (countAdComments() == 1) {
                    commentAdapter.getItems().add(Math.min(11, commentAdapter.getItems().size()), comment);
                } else {
                    commentAdapter.getItems().add(Math.min(5, commentAdapter.getItems().size()), comment);
                }
            } else {
                commentAdapter.getItems().add(Math.min(11, commentAdapter.getItems().size()), comment);
            }
            commentAdapter.refresh();
        }
        // Clearing the flag ends comment-ad mode for buildAdComment. Ads built after this get
        // neither the comment nor the relation title unless sent (relation ads pending) is set.
        commentViewModel.getState().reported = false;
    }

    /**
     * True hides the loading view and writes false back, so the follow-up emission of false does
     * nothing here.
     */
    private void onRefreshChanged(Boolean refreshing) {
        if (refreshing == null) return;
        if (refreshing) {
            hideLoading();
            videoViewModel.setRefreshing(false);
        }
    }

    //关联的广告
    private void onPageLoaded(List<TTFeedAd> ads) {
        int index = 0;
        for (TTFeedAd ad : ads) {
            ArticleInfo cloned = buildAdComment(ad);
            index++;
            if (index == 1) {
                relationAdapter.addFirst(cloned);
            } else {
                relationAdapter.add(cloned);
            }
            relationAdapter.refresh();
        }
        // Clearing sent stops buildAdComment from giving later ads the description title and
        // author.
        commentViewModel.getState().sent = false;
    }

    /**
     * 获得金币的动画
     */
    private void onRewardEvent(CoinRecord coinRecord) {
        if (coinRecord == null) return;
        // Only records of type 3 show the coin animation; all others are ignored.
        if (coinRecord.type == 3) {
            new Thread(() -> runRewardAnimation(coinRecord)).start();
        }
    }

    /**
     * Runs on a background thread so the two-second pause does not block the UI; both view changes
     * are posted back with runOnUiThread. If the fragment has no activity, nothing is shown.
     */
    private void runRewardAnimation(CoinRecord record) {
        //获得金币动画效果
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> showRewardAmount(record));
        SystemClock.sleep(2000);
        activity.runOnUiThread(this::hideRewardAmount);
    }

    /**
     * Fades the amount text in and the coin icon out over 300 ms; hideRewardAmount reverses both.
     */
    private void showRewardAmount(CoinRecord r) {
        progressBinding.getGoldText.setText("+" + r.amount);
        progressBinding.getGoldText.animate().setDuration(300).alpha(1).start();
        progressBinding.goldIcon.animate().setDuration(300).alpha(0).start();
    }

    private void hideRewardAmount() {
        progressBinding.getGoldText.animate().setDuration(300).alpha(0).start();
        progressBinding.goldIcon.animate().setDuration(300).alpha(1).start();
    }

    /**
     * Records which comment or reply was tapped so toggleLike can update the same row when the
     * like result arrives.
     */
    private void setCommentState(long commentId, int state, int position, int replyPosition) {
        videoViewModel.getUiState().commentId = commentId;
        videoViewModel.getUiState().commentPosition = position;
        videoViewModel.getUiState().replyPosition = replyPosition;
        videoViewModel.likeComment(state);
    }

    private void selectComment(View v, CommentInfo comment) {
        commentViewModel.getState().parentComment = comment;
        showReplyMenu(v, comment.id);
    }

    /**
     * The parent comment is stored while the popup targets the reply's own id, so a reply to a
     * reply still attaches under the top-level comment.
     */
    private void selectReply(View v, CommentInfo comment, int position) {
        commentViewModel.getState().parentComment = comment;
        showReplyMenu(v, comment.replies.get(position).id);
    }

    private void onCommentCountChanged(Integer count) {
        commentAdapter.setItemWidth(count);
        headerBinding.setThemeColor(count);
        relationAdapter.setItemWidth(count);
    }

    /**
     * -1 switches the header to mode 1 and hides the footer; any other value restores mode 0 and
     * shows it.
     */
    private void onPlayerStateChanged(Integer state) {
        if (state == null) return;
        if (state == -1) {
            videoViewModel.getUiState().headerMode.set(1);
            footerBinding.getRoot().setVisibility(View.GONE);
        } else {
            videoViewModel.getUiState().headerMode.set(0);
            footerBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 1 opens the information page by id; any other type opens another video page with the
     * whole item. Ad entries from buildAdComment have type 1.
     */
    private void openDetail(ArticleInfo item) {
        if (item.type == 1) {
            InformationDetailsActivity.start(getActivity(), item.id);
        } else {
            VideoDetailsActivity.start(getActivity(), item);
        }
    }

    private void showShieldDialog(ArticleInfo target) {
        ShieldDialogFragment shieldDialogFragment = new ShieldDialogFragment();
        shieldDialogFragment.setTarget(target);
        // Request codes 100 to 103 tell apart the comment, more, shield and report dialogs started
        // from this page.
        FragmentHelper.showDialog(shieldDialogFragment, getActivity(), 102);
    }

    /**
     * False closes every dialog and popup this page opened; dismissDialogs also hides the footer.
     */
    private void onVisibilityChanged(Boolean visible) {
        if (visible == null) return;
        if (visible) {
            footerBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            dismissDialogs();
        }
    }

    /**
     * -100 is a signal to persist the current progress; any other value is an amount added to the
     * timer.
     */
    private void onProgressChanged(Integer progress) {
        if (progress == null) return;
        if (progress == -100) {
            saveProgress();
        } else {
            advanceProgress(progress);
        }
    }

    private void openCommentDetail(long commentId) {
        CommentDetailsActivity.start(getActivity(), commentId);
    }

    @Override
    protected View createHeaderView(ViewGroup container) {
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_video_details_header, container, false);
        headerBinding.orderItemLayout.setAdapter(relationAdapter);
        headerBinding.avatarView.setOnClickListener(this::openOfficialDetails);
        headerBinding.followButton.setOnClickListener(this::onAuthorClick);
        return headerBinding.getRoot();
    }

    /**
     * Both the article and its author must be loaded; until then avatar and follow clicks do
     * nothing.
     */
    private void openOfficialDetails(View v) {
        if (videoViewModel.getUiState().article == null) return;
        if (videoViewModel.getUiState().article.author == null) return;
        OfficialDetailsActivity.start(getActivity(), videoViewModel.getUiState().article.author.id);
    }

    private void onAuthorClick(View v) {
        if (videoViewModel.getUiState().article == null) return;
        if (videoViewModel.getUiState().article.author == null) return;
        videoViewModel.follow();
    }

    @Override
    public View createBottomView(ViewGroup container) {
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_details_footer, container, false);
        footerBinding.editButton.setOnClickListener(this::onCommentClick);
        footerBinding.moreIcon.setOnClickListener(this::onMoreClick);
        footerBinding.collectIcon.setOnClickListener(this::onFavClick);
        footerBinding.shareIcon.setOnClickListener(this::onShareClick);
        return footerBinding.getRoot();
    }

    private void onCommentClick(View v) {
        setupPageLoader();
    }

    private void onMoreClick(View v) {
        moreDialog = new MoreDialogFragment();
        FragmentHelper.showDialog(moreDialog, getActivity(), 101);
    }

    /**
     * isFav 0 means not yet favorited; any other value sends the unfavorite request.
     */
    private void onFavClick(View v) {
        if (videoViewModel.getUiState().article == null) return;
        if (videoViewModel.getUiState().article.isFav == 0) {
            videoViewModel.favorite();
        } else {
            videoViewModel.unFavorite();
        }
    }

    private void onShareClick(View v) {
        if (videoViewModel.getUiState().article == null) return;
        // The share link carries the article id and the viewer's id as the inviter; a share is
        // possible only once the article has loaded.
        UMWeb web = new UMWeb("http://share.example/api/app/share/link/" + videoViewModel.getUiState().article.id + "?inviteUserId=" + videoViewModel.getUiState().viewerState.id);
        web.setTitle(videoViewModel.getUiState().article.title);//标题
        web.setThumb(new UMImage(getContext(), videoViewModel.getUiState().article.cover));  //缩略图
        web.setDescription("你的好友邀请你观看示例视频");//描述
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardBackgroundColor(Color.WHITE)
                .setIndicatorColor(Color.WHITE)
                .setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        new ShareAction(getActivity()).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only a completed share reports action type 7; start, error and cancel do
                        // nothing.
                        videoViewModel.postActionType(7);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                    }
                }).open(config);
    }

    /**
     * Wraps a feed ad as an ArticleInfo so adapters can show it like an article. reported gives it
     * the ad title; sent gives it the description as title plus an author made from the ad icon
     * and source, and when both are set the description wins because it is assigned second. Type
     * 1, the ad flag, image urls and the ad object itself are always set.
     */
    public ArticleInfo buildAdComment(TTFeedAd ad) {
        ArticleInfo cloned = new ArticleInfo();
        if (commentViewModel.getState().reported) {
            cloned.title = ad.getTitle();
        }
        if (commentViewModel.getState().sent) {
            cloned.title = ad.getDescription();
            UserProfile author = new UserProfile();
            author.avatar = ad.getIcon().getImageUrl();
            author.nickname = ad.getSource();
            cloned.author = author;
        }
        cloned.type = 1;
        cloned.isAd = true;
        cloned.images = new ArrayList<>();
        List<TTImage> images = ad.getImageList();
        for (TTImage image : images) {
            cloned.images.add(image.getImageUrl());
        }
        cloned.ad = ad;
        return cloned;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected View createStickyView(ViewGroup container) {
        progressBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_progress, container, false);
        progressBinding.circleBar.setProgressColor(getResources().getColor(R.color.hide));
        // The circle counts milliseconds, so 30 000 means one full cycle lasts thirty seconds of
        // counted playback.
        progressBinding.circleBar.setMax(30 * 1000);
        // Resumes from the time saved by saveProgress or onDestroy.
        progressBinding.circleBar.setProgress(TaskTimer.getProgressTime(getActivity(), true));
        // A 1 ms fade hides the reward text at once so it only appears during showRewardAmount.
        progressBinding.getGoldText.animate().alpha(0).setDuration(1).start();
        progressBinding.circleBar.setOnTouchListener(this::onPlayerTouch);
        // Screen size is read once here and reused by every touch on the floating widget.
        int h = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        int w = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        progressBinding.rLayout.setOnTouchListener((view, motionEvent) ->
                onProgressTouch(w, h, view, motionEvent));
        return progressBinding.getRoot();
    }

    /**
     * Only records where the finger went down; returning true keeps the following events of the
     * gesture on this view.
     */
    private boolean onPlayerTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
        }
        return true;
    }

    /**
     * Drags the floating widget by adding the finger offset to its position on each move. On
     * release, a tap toggles the panel between full and 0.3 alpha, while a drag snaps the widget
     * to the nearer side and, above the player's bottom edge, up the screen.
     */
    private boolean onProgressTouch(int w, int h, View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        ConstraintLayout layout = progressBinding.rootLayout;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return false;
            case MotionEvent.ACTION_MOVE:
                deltaX = x - downX;
                deltaY = y - downY;
                // Any nonzero offset marks the gesture as a drag; once -1 it stays a drag until
                // release resets it.
                if (deltaY != 0 || deltaX != 0) {
                    touchState = -1;
                } else if (touchState != -1) {
                    touchState = 1;
                }
                float objectDeltaX = progressBinding.rLayout.getX();
                float objectDeltaY = progressBinding.rLayout.getY();
                progressBinding.rLayout.setX(objectDeltaX + deltaX);
                progressBinding.rLayout.setY(objectDeltaY + deltaY);
                break;
            case MotionEvent.ACTION_UP:
                if (touchState == 1) {
                    // Exact compare works because the only other alpha set here is the literal
                    // 0.3f from the animation below.
                    if (layout.getAlpha() == 0.3f) {
                        progressBinding.rootLayout.animate().setDuration(300).alpha(1).start();
                    } else {
                        progressBinding.rootLayout.animate().setDuration(300).alpha(0.3f).start();
                    }
                } else {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    if (rawX < w / 2) {
                        // Left half snaps left by screen width minus one and a half widget widths;
                        // with w 1080 and width 120 the target is -(1080 - 180) = -900.
                        progressBinding.rLayout.animate().translationX(-(w - 3 * progressBinding.rLayout.getWidth() / 2)).setDuration(300).start();
                    }
                    if (rawX > w / 2) {
                        progressBinding.rLayout.animate().translationX(0).setDuration(300).start();
                    }
                    if (rawY < videoViewModel.getUiState().playerHeight) {
                        // The divisor depends on the player height: 3.2 when it equals 400 dp, 1.8
                        // otherwise. With h 1920 and a 1200 px player the first gives -720 / 3.2 =
                        // -225.
                        if (videoViewModel.getUiState().playerHeight == DensityUtils.dpToPx(getActivity(), 400)) {
                            progressBinding.rLayout.animate().translationY(-(h - videoViewModel.getUiState().playerHeight) / 3.2f).setDuration(300).start();
                        } else {
                            progressBinding.rLayout.animate().translationY(-(h - videoViewModel.getUiState().playerHeight) / 1.8f).setDuration(300).start();
                        }
                    }
                    if (rawY > videoViewModel.getUiState().playerHeight) {
                        progressBinding.rLayout.animate().translationY(0).setDuration(300).start();
                    }
                }
                touchState = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Opens a new comment dialog each time; the reply target comes from the shared comment state.
     */
    public void setupPageLoader() {
        commentDialog = new CommentDialogFragment();
        FragmentHelper.showDialog(commentDialog, getActivity(), 100);
    }

    //移除这个页面相关的dialog
    private void dismissDialogs() {
        // Hiding the footer first keeps its buttons from reopening dialogs while they close.
        footerBinding.getRoot().setVisibility(View.GONE);
        if (moreDialog != null) {
            // The more dialog closes its selection dialog before it is dismissed.
            moreDialog.dismissSelectionDialog();
            moreDialog.dismiss();
        }
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        if (reportDialog != null) {
            reportDialog.dismiss();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shows a reply/report popup beside the tapped view, shifted right by a third of its width and
     * up by twice its height; a 90 by 60 view gives offsets 30 and -120. The view must be a
     * RadioButton, as the dismiss listener casts it to uncheck it.
     */
    public void showReplyMenu(View view, long id) {
        View popupView = View.inflate(getActivity(), R.layout.view_pop_dialog, null);
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupView);
        // A transparent background drawable lets outside touches dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        int popupHeight = view.getHeight();
        int popupWidth = view.getWidth();
        popupWindow.setOnDismissListener(() -> uncheckRadio(view));
        popupWindow.showAsDropDown(view, popupWidth / 3, -popupHeight * 2);
        View reply = popupView.findViewById(R.id.reply);
        View report = popupView.findViewById(R.id.report);
        reply.setOnClickListener((v) -> onReplyItemClick(id, v));
        report.setOnClickListener((v) -> onReportClick(id, v));
    }

    private static void uncheckRadio(View v) {
        RadioButton radioButton = (RadioButton) v;
        radioButton.setChecked(false);
    }

    private void onReplyItemClick(long commentId, View v) {
        // The chosen id becomes the reply target read by the comment dialog.
        commentViewModel.getState().replyId = commentId;
        setupPageLoader();
        popupWindow.dismiss();
    }

    private void onReportClick(long id, View v) {
        // The report dialog works on the comment id stored in the video state here.
        videoViewModel.getUiState().commentId = id;
        reportDialog = new ChooseDialogFragment();
        reportDialog.setTitle(getString(R.string.report));
        String[] array = getResources().getStringArray(R.array.report);
        reportDialog.setOptions(Arrays.asList(array));
        FragmentHelper.showDialog(reportDialog, getActivity(), 103);
        popupWindow.dismiss();
    }

    /**
     * Only shows the placeholder loading image; actual page requests go through loadPage.
     */
    public void loadNextPage() {
        progressBinding.loadingIcon.setVisibility(View.VISIBLE);
        progressBinding.loadingIcon.setImageResource(R.drawable.img_article_default);
    }

    @Override
    public void hideLoading() {
        // Hides the whole root layout of the sticky view, not only the loading icon.
        progressBinding.rootLayout.setVisibility(View.GONE);
    }

    @Override
    protected String getCacheKey() {
        return "video_comment";
    }

    @Override
    public void onPageAppended() {
        super.onPageAppended();
        // After each appended page the comment view model is told how many ad slots to fill, as
        // computed by getAdOffset.
        commentViewModel.markReplyReported(getAdOffset());
    }

    /**
     * With more than 10 items and an ad row count other than one, returns 2 minus that count: 0 ad
     * rows gives 2, 2 gives 0. Otherwise fewer than 5 items gives 0 and 5 or more gives the ad row
     * count, so 12 items with one ad row give 1.
     */
    public int getAdOffset() {
        int offset = 0;
        int items = commentAdapter.getItemCount();
        if (items > 10) {
            if (countAdComments() != 1) {
                return 2 - countAdComments();
            }
        }
        if (items < 5) {
            offset = 0;
        } else {
            offset = countAdComments();
        }
        return offset;
    }

    /**
     * Counts rows marked isExtra, which only insertFeedAds creates.
     */
    private int countAdComments() {
        int i = 0;
        for (CommentInfo item : commentAdapter.getItems()) {
            if (item.isExtra) {
                i++;
            }
        }
        return i;
    }

    /**
     * Adds the amount only while playerState is 1. Once the stored progress reaches the 30 000
     * max, the next call reports action type 3, saves the full time and restarts at 0 instead of
     * adding.
     */
    public void advanceProgress(int total) {
        if (videoViewModel.getUiState().playerState.get() == 1) {
            if (progressBinding.circleBar.getProgress() >= progressBinding.circleBar.getMax()) {
                videoViewModel.postActionType(3);
                TaskTimer.saveTaskTime(getActivity(), progressBinding.circleBar.getMax(), true);
                progressBinding.circleBar.setProgress(0);
                return;
            }
            progressBinding.circleBar.setProgress(progressBinding.circleBar.getProgress() + total);
        }
    }

    public void saveProgress() {
        TaskTimer.saveTaskTime(getActivity(), progressBinding.circleBar.getProgress(), true);
    }

    @Override
    protected List<CommentInfo> getLocalData() {
        // TypeToken keeps the generic element type so the cached json is read back as CommentInfo
        // objects.
        Type type = new TypeToken<List<CommentInfo>>() {
        }.getType();
        return (List<CommentInfo>) getApp().getDiskCache().getObjectByType(getCacheKey(), type);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected LiveData<ApiResult<PagedResponse<CommentInfo>>> loadPage(int page) {
        // Each page request also calls submitArticle(2) on the comment view model before the
        // comments load.
        commentViewModel.submitArticle(2);
        return videoViewModel.loadComments(page);
    }

    @Override
    public void onFragmentResult(@NonNull Fragment fragment, int requestCode, int resultCode) {

    }

    @Override
    public UIViewModel getViewModel() {
        // Sets the field the rest of the fragment reads; the instance is shared with anything else
        // scoped to this activity.
        videoViewModel = ViewModelProviders.of(getActivity()).get(VideoDetailsViewModel.class);
        return videoViewModel;
    }

    @Override
    public void onDestroy() {
        // Saved before super.onDestroy so the next page resumes the timer from the current value.
        TaskTimer.saveTaskTime(getActivity(), progressBinding.circleBar.getProgress(), true);
        super.onDestroy();
    }


}
