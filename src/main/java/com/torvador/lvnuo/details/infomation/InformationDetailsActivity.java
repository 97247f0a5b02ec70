/*
 * Shows one article: its HTML in a web view inside the list header, a strip of related articles,
 * the article's comments as the paged list, a footer bar (comment, more, collect, share) and a
 * draggable floating reading-progress circle. initContentView copies the intent's articleId into
 * both view models, resets state and observes their LiveData. bindArticle fills every binding and,
 * until the web content reports its bounds, loads the HTML and asks for ads. Comment pages come
 * through requestData, and after each load requestAdCount decides how many ad rows to ask for,
 * which insertAdItems then splices into the list. Click handlers pass targets to later callbacks
 * through the view models' state objects: positions go to onLikeUpdated, and parentComment and
 * replyId go to onCommentAdded. viewModel (from obtainViewModel) and the bindings built in the
 * create* callbacks must exist before initContentView runs its body.
 */
package com.torvador.lvnuo.details.infomation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.google.gson.reflect.TypeToken;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.ui.activies.RecyclerViewActivity;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.uicomponents.fragment.FragmentHelper;
import com.dorriza.uicomponents.fragment.FragmentResultListener;
import com.dorriza.xwebview.XWebChromeClient;
import com.dorriza.xwebview.XWebViewClient;
import com.dorriza.xwebview.js.BoundsHandler;
import com.dorriza.xwebview.js.ImageEventHandler;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.DetailsFooterBinding;
import com.torvador.lvnuo.binding.InformationHeaderBinding;
import com.torvador.lvnuo.binding.PostBinding;
import com.torvador.lvnuo.binding.ViewItemProgressBinding;
import com.torvador.lvnuo.comment.CommentAdapter;
import com.torvador.lvnuo.comment.OnePhotoAdapter;
import com.torvador.lvnuo.components.BigPhotoActivity;
import com.torvador.lvnuo.details.comment.CommentDetailsActivity;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsActivity;
import com.torvador.lvnuo.dialog.CommentDialogViewModel;
import com.torvador.lvnuo.dialog.ChooseDialogFragment;
import com.torvador.lvnuo.dialog.CommentDialogFragment;
import com.torvador.lvnuo.dialog.more.MoreDialogFragment;
import com.torvador.lvnuo.dialog.shield.ShieldDialogFragment;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.CoinRecord;
import com.torvador.lvnuo.model.CommentInfo;
import com.torvador.lvnuo.model.ReplyInfo;
import com.torvador.lvnuo.model.SelectableItem;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.util.HtmlFormatter;
import com.torvador.lvnuo.util.TaskTimer;
import com.torvador.lvnuo.home.OfficialDetails.OfficialDetailsActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InformationDetailsActivity extends RecyclerViewActivity<CommentInfo> implements FragmentResultListener {
    /**
     * Request codes for choice dialogs. onFragmentResult switches on them to pick the view-model
     * action for the selected option.
     */
    private final int requestCodeFirst = 103;
    private final int requestCodeSecond = 104;
    private final int requestCodeThird = 105;
    /**
     * Bindings are null until the matching create* callback inflates them. Later code dereferences
     * them without checks.
     */
    private PostBinding topBinding;
    private InformationHeaderBinding headerBinding;
    private DetailsFooterBinding footerBinding;
    private ViewItemProgressBinding progressBinding;
    private InformationDetailsViewModel viewModel;
    /**
     * Turns true when the web content reports its bounds, and onNewIntent sets it back to false.
     */
    public boolean isRefresh = false;
    /**
     * Related-articles strip in the header. onDataLoaded also puts ad entries in it, the first one
     * at the front.
     */
    private OnePhotoAdapter relationAdapter = new OnePhotoAdapter();
    /**
     * Backs the comment list. It holds real comments and ad rows flagged isExtra, so positions
     * index into both kinds.
     */
    private CommentAdapter commentAdapter = new CommentAdapter();

    @Override
    protected List<CommentInfo> getCachedData() {
        // The anonymous TypeToken subclass keeps the generic List<CommentInfo> type, so the disk
        // cache can deserialize the list and not raw maps.
        Type type = new TypeToken<List<CommentInfo>>() {
        }.getType();
        return getBaseApplication().getDiskCache().getObjectByType(getCacheKey(), type);
    }

    @Override
    public View onCreateTopView(ViewGroup parent) {
        // The top bar starts fully transparent. The scroll listener in createEmptyView raises its
        // alpha once the header avatar has scrolled past it.
        topBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_top_information, parent, false);
        topBinding.back.setOnClickListener(this::onBackClick);
        topBinding.follow.setOnClickListener(this::onTopFollowClick);
        topBinding.avatar.setOnClickListener(this::onTopAuthorClick);
        topBinding.layout.setAlpha(0);
        return topBinding.getRoot();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onTopFollowClick(View v) {
        // A view with alpha 0 still receives clicks, so this check keeps the hidden bar's follow
        // button from acting.
        if (topBinding.layout.getAlpha() != 0) {
            follow(v);
        }
    }

    private void onTopAuthorClick(View v) {
        // lastId is the author id that bindArticle stores. On RESULT_OK, request code 101 makes
        // onActivityResult reload.
        OfficialDetailsActivity.startForResult(this, viewModel.getState().lastId, viewModel.getState().articleId, 101);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Missing extras give id 0. Both view models must carry the same id because comments and
        // article requests are keyed on it.
        viewModel.getState().articleId = intent.getLongExtra("articleId", 0);
        commentViewModel.getState().articleId = viewModel.getState().articleId;
        viewModel.resetState();
        // Clearing isRefresh lets the next bindArticle load the new article's HTML and request ads
        // again.
        isRefresh = false;
        getRecyclerView().scrollToPosition(0);
        super.onNewIntent(intent);
    }

    @Override
    protected View createEmptyView(ViewGroup parent) {
        // Builds the list header (article body, author row, related strip). It also installs the
        // scroll listener that drives the top bar and the reading-progress stall logic.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_header_information, parent, false);
        headerBinding.avatar.setOnClickListener(this::onHeaderAuthorClick);
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of vertical scroll since the listener was added, in pixels.
            int scrollY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollY += dy;
                // The avatar bounds are read lazily on the first scroll because the header is not
                // laid out yet when this listener is added. -1 means "not measured", and
                // onFragmentResult sets it back to -1 to force a new measurement.
                if (headerBottomY == -1) {
                    headerBottomY = headerBinding.avatar.getTop() + headerBinding.avatar.getHeight();
                }
                if (headerTopY == -1) {
                    headerTopY = headerBinding.avatar.getTop();
                }
                // The top bar appears only once the scroll passes the avatar bottom plus the bar's
                // own height. Example: avatar top 400, height 80 (bottom 480), bar height 100. At
                // scrollY 500 it stays hidden, since 500-100=400 < 480. At 580 it shows, since 480
                // >= 480.
                if (scrollY >= headerTopY) {
                    if (scrollY - topBinding.layout.getHeight() >= headerBottomY) {
                        topBinding.layout.setAlpha(1);
                    } else {
                        topBinding.layout.setAlpha(0);
                    }
                } else {
                    topBinding.layout.setAlpha(0);
                }
                // Any scroll stamps the time and clears a pending checkpoint, and the progress
                // timer uses both to decide whether reading progress keeps counting.
                viewModel.getState().lastScrollTime = System.currentTimeMillis();
                viewModel.getState().checkpointTime = 0;
            }
        });
        headerBinding.container.setAdapter(relationAdapter);
        headerBinding.followButton.setOnClickListener(this::follow);
        return headerBinding.getRoot();
    }

    private void onHeaderAuthorClick(View v) {
        OfficialDetailsActivity.startForResult(this, viewModel.getState().lastId, viewModel.getState().articleId, 101);
    }

    private float headerBottomY = -1;
    private float headerTopY = -1;

    /**
     * Does nothing until an article with an author has been bound. The view model then toggles the
     * follow state.
     */
    public void follow(View view) {
        if (viewModel.getState().article == null) {
            return;
        }
        if (viewModel.getState().article.author == null) {
            return;
        }
        viewModel.syncFollowState();
    }

    @Override
    public void onLoadDataComplete() {
        super.onLoadDataComplete();
        commentViewModel.markReplyReported(requestAdCount());
    }

    /**
     * Ad rows sit at indices 5 and 11, so at most two exist. itemCount includes existing ad rows.
     * Examples: 12 items with no ads gives 2-0=2. 12 items with two ads gives 0. 12 items with one
     * ad falls through and returns 1. 7 items with no ads returns 0. Fewer than 5 items gives 0.
     */
    public int requestAdCount() {
        int adCount = 0;
        int itemCount = commentAdapter.getItems().size();
        if (itemCount >= 10 && (initPageLoader() != 1)) {
            adCount = 2 - initPageLoader();
        } else if (itemCount >= 5) {
            adCount = initPageLoader();
        }
        return adCount;
    }

    /**
     * Counts the ad rows (isExtra) in the comment list by a full scan on each call.
     */
    private int initPageLoader() {
        int j = 0;
        for (CommentInfo commentInfo : commentAdapter.getItems()) {
            if (commentInfo.isExtra) {
                j++;
            }
        }
        return j;
    }


    /**
     * Activity-scoped view model. It holds the comment draft (parentComment, replyId, content),
     * the sent/reported flags that shape ad conversion, and the ad results.
     */
    CommentDialogViewModel commentViewModel;

    @Override
    protected void initContentView(ViewGroup container, Bundle savedInstanceState) {
        // super runs first so the base list and its header/footer views exist. loading()
        // dereferences progressBinding, so createFooterView must already have run.
        super.initContentView(container, savedInstanceState);
        showHeader(false);
        loading();
        setPullToRefresh(false);
        setAdapter(commentAdapter);
        commentViewModel = ViewModelProviders.of(this).get(CommentDialogViewModel.class);
        // Same id in both view models, as in onNewIntent. resetState runs after the id is set so
        // it works on this article.
        viewModel.getState().articleId = getIntent().getLongExtra("articleId", 0);
        commentViewModel.getState().articleId = viewModel.getState().articleId;
        viewModel.resetState();
        viewModel.getArticle().observe(this, this::bindArticle);
        viewModel.getCommentAdd().observe(this, ResourceObservers.guardedSuccess(this::resetState));
        viewModel.getToggle().observe(this, this::onLikeUpdated);
        commentViewModel.getCommentInfo().observe(this, this::onCommentAdded);
        commentViewModel.getAdResult().observe(this, ResourceObservers.nonNullValue(this::insertAdItems));
        commentViewModel.getFeedResult().observe(this, ResourceObservers.nonNullValue(this::onDataLoaded));
        viewModel.getCountLive().observe(this, ResourceObservers.nonNullValue(this::onPositionChanged));
        viewModel.getAuthor().observe(this, this::onRewardEvent);
        // The like listener records which comment or reply was tapped. onLikeUpdated reads those
        // positions when getToggle emits.
        commentAdapter.setLikeClickListener(this::onCommentAction);
        reload();
        commentAdapter.setClickListener(this::showCommentPopup);
        commentAdapter.setItemClickListener(this::showReplyPopup);
        relationAdapter.setPhotoClickListener(this::onArticleClick);
        relationAdapter.setItemClickListener(this::showShieldDialog);
        commentAdapter.setMoreListener(this::openCommentDetail);
    }

    private void bindArticle(ArticleInfo articleInfo) {
        if (articleInfo == null) {
            return;
        }
        // While lastId (the author id) is -1, the first article with an author sets it and fills the related
        // list. Later emissions only rebind the views.
        if (viewModel.getState().lastId == -1 && articleInfo.author != null) {
            // lastId stays -1 until here, which makes this block run once per activity instance.
            viewModel.getState().lastId = articleInfo.author.id;
            relationAdapter.getItems().clear();
            relationAdapter.addAll(articleInfo.relations);
            headerBinding.container.setAdapter(relationAdapter);
        }
        topBinding.setPost(articleInfo);
        headerBinding.setFeed(articleInfo);
        footerBinding.setDetails(articleInfo);
        // Stored before loadMore because loadMore reads article.content from the state. follow,
        // onFavClick and onShareClick also rely on it for their null checks.
        viewModel.getState().article = articleInfo;
        // isRefresh turns true once the web content reports its bounds. After that, later article
        // emissions do not reload the page or request ads again, until onNewIntent brings a new
        // article.
        if (!isRefresh) {
            loadMore();
            commentViewModel.submitArticle(2);
        }
    }

    private void resetState(Resource<Object> ofResult) {
        viewModel.resetState();
    }

    /**
     * Flips the like locally with no reload, using commentPosition and replyPosition that
     * onCommentAction stored. replyPosition -1 means the top-level comment. Example: isLike 1 and
     * likeCount 5 become 0 and 4. Tapping again gives 1 and 5.
     */
    private void onLikeUpdated(Object o) {
        if (o == null) {
            return;
        }
        CommentInfo commentInfo = commentAdapter.getItems().get(viewModel.getState().commentPosition);
        if (viewModel.getState().replyPosition == -1) {
            if (commentInfo.isLike == 1) {
                commentInfo.isLike = 0;
                commentInfo.likeCount--;
            } else {
                commentInfo.isLike = 1;
                commentInfo.likeCount++;
            }
        } else {
            ReplyInfo replyInfo = commentInfo.replies.get(viewModel.getState().replyPosition);
            if (replyInfo.isLike == 1) {
                replyInfo.isLike = 0;
                replyInfo.likeCount--;
            } else {
                replyInfo.likeCount++;
                replyInfo.isLike = 1;
            }
        }
        commentAdapter.refresh();
    }

    /**
     * Shows a newly posted comment or reply without reloading the page.
     */
    private void onCommentAdded(CommentInfo commentInfo) {

        if (commentInfo == null) {
            return;
        }

        // Floor 0 is a new top-level comment and goes first in the list. Any other floor becomes a
        // reply on parentComment, which the popup handlers set.
        if (commentInfo.floor == 0) {
            viewModel.resetState();
            commentAdapter.getItems().add(0, commentInfo);
            commentAdapter.refresh();
            getRecyclerView().scrollToPosition(commentAdapter.getItemCount() - 1);
        } else {

            // The reply copies the posted comment's fields one by one, because the replies list
            // holds ReplyInfo and not CommentInfo.
            ReplyInfo replyInfo = new ReplyInfo();
            replyInfo.id = commentInfo.id;
            replyInfo.content = commentInfo.content;
            replyInfo.likeCount = commentInfo.likeCount;
            replyInfo.floor = commentInfo.floor;
            replyInfo.targetFloor = commentInfo.targetFloor;
            replyInfo.user = commentInfo.user;
            replyInfo.isLike = commentInfo.isLike;
            // A comment with no replies yet has a null list, so it is created here. parentComment
            // itself must be non-null on this path.
            if (commentViewModel.getState().parentComment.replies == null) {
                commentViewModel.getState().parentComment.replies = new ArrayList<>();
            }


            commentViewModel.getState().parentComment.replies.add(replyInfo);
            commentAdapter.refresh();
        }

        // Clears the draft so the next comment dialog starts empty and is no reply.
        commentViewModel.getState().parentComment = null;
        commentViewModel.getState().replyId = 0;
        commentViewModel.getState().content = "";
    }

    /**
     * Turns each TTFeedAd into an isExtra row. The first goes to index 5, or to 11 when one ad row
     * already exists, and later ones go to 11. Example: 12 items, two ads. The first makes 13
     * items with the ad at 5, the second makes 14 with the ad at 11. List.add needs the size to be
     * at least the index, which requestAdCount's 5/10-item thresholds match.
     */
    private void insertAdItems(List<TTFeedAd> list) {
        int j = 0;
        for (TTFeedAd ttFeedAd : list) {
            CommentInfo commentInfo = new CommentInfo();
            commentInfo.isExtra = true;
            commentInfo.extra = changeAdModel(ttFeedAd);
            j++;
            if (j == 1) {
                if (initPageLoader() == 1) {
                    commentAdapter.getItems().add(11, commentInfo);
                } else {
                    commentAdapter.getItems().add(5, commentInfo);
                }
            } else {
                commentAdapter.getItems().add(11, commentInfo);
            }
            commentAdapter.refresh();
        }
        // changeAdModel reads reported for every ad in the loop, so the flag is cleared only after
        // all ads are converted.
        commentViewModel.getState().reported = false;
    }

    /**
     * Puts ads into the related strip: the first goes to the front and the rest are appended. The
     * sent flag shapes the conversion and is cleared after the loop for the same reason as in
     * insertAdItems.
     */
    private void onDataLoaded(List<TTFeedAd> list) {
        int j = 0;
        for (TTFeedAd ttFeedAd : list) {
            ArticleInfo commentInfo = changeAdModel(ttFeedAd);
            j++;
            if (j == 1) {
                relationAdapter.addFirst(commentInfo);
            } else {
                relationAdapter.add(commentInfo);
            }
            relationAdapter.refresh();
        }
        commentViewModel.getState().sent = false;
    }

    /**
     * One emitted value sets the item width of both adapters and the header's position binding.
     */
    private void onPositionChanged(Integer integer) {
        commentAdapter.setItemWidth(integer);
        headerBinding.setPosition(integer);
        relationAdapter.setItemWidth(integer);
    }

    /**
     * Only records of type 2 show the reward. The animation runs on a new thread because it sleeps
     * for two seconds between showing and hiding.
     */
    private void onRewardEvent(CoinRecord coinRecord) {
        if (coinRecord == null) {
            return;
        }
        if (coinRecord.type == 2) {
            new Thread(() -> playRewardAnimation(coinRecord)).start();
        }
    }

    // Runs on a background thread: shows the reward, waits, then hides it again
    private void playRewardAnimation(CoinRecord coinRecord) {
        // View changes are posted to the UI thread, and the sleep keeps the gain text on screen
        // about 2 s before it fades back.
        runOnUiThread(() -> showReward(coinRecord));
        SystemClock.sleep(2000);
        runOnUiThread(this::hideReward);
    }

    private void showReward(CoinRecord coinRecord) {
        // Cross-fades over 300 ms: the "+amount" text fades in while the coin icon fades out.
        // hideReward reverses it.
        progressBinding.getGoldText.setText("+" + coinRecord.amount);
        progressBinding.getGoldText.animate().setDuration(300).alpha(1).start();
        progressBinding.goldIcon.animate().setDuration(300).alpha(0).start();
    }

    private void hideReward() {
        progressBinding.getGoldText.animate().setDuration(300).alpha(0).start();
        progressBinding.goldIcon.animate().setDuration(300).alpha(1).start();
    }

    /**
     * Stores the target id and positions first, then calls setTab. The stored values are what
     * onLikeUpdated uses when the toggle result arrives.
     */
    private void onCommentAction(long id, int tab, int position, int subPosition) {
        viewModel.getState().tabId = id;
        viewModel.getState().commentPosition = position;
        viewModel.getState().replyPosition = subPosition;
        viewModel.setTab(tab);
    }

    /**
     * parentComment is set so that, if the user picks reply, onCommentAdded attaches the new reply
     * to this comment.
     */
    private void showCommentPopup(View view, CommentInfo commentInfo) {
        commentViewModel.getState().parentComment = commentInfo;
        showPopup(view, commentInfo.id);
    }

    /**
     * For a reply the popup targets the reply's own id, but parentComment stays the top-level
     * comment that holds the replies list.
     */
    private void showReplyPopup(View view, CommentInfo commentInfo, int position) {
        commentViewModel.getState().parentComment = commentInfo;
        showPopup(view, commentInfo.replies.get(position).id);
    }

    /**
     * Ad entries do nothing. Type 1 opens this screen again for the related article, and any other
     * type opens the video screen.
     */
    private void onArticleClick(ArticleInfo articleInfo) {
        if (!articleInfo.isAd) {
            if (articleInfo.type == 1) {
                start(this, articleInfo.id);
            } else {
                VideoDetailsActivity.start(this, articleInfo);
            }
        }
    }

    /**
     * Shows the shield dialog for a related entry under request code 102.
     */
    private void showShieldDialog(ArticleInfo articleInfo) {
        ShieldDialogFragment dialogFragment = new ShieldDialogFragment();
        dialogFragment.setTarget(articleInfo);
        FragmentHelper.showDialog(dialogFragment, this, 102);
    }

    private void openCommentDetail(long commentId) {
        CommentDetailsActivity.start(this, commentId);
    }

    @Override
    public View onCreateBottomView(ViewGroup parent) {
        // Inflates the bottom bar and wires its five buttons.
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_details_footer, parent, false);
        footerBinding.editButton.setOnClickListener(this::onCommentClick);
        footerBinding.moreIcon.setOnClickListener(this::onMoreClick);
        footerBinding.commentBar.setOnClickListener(this::onScrollToggleClick);
        footerBinding.collectIcon.setOnClickListener(this::onFavClick);
        footerBinding.shareIcon.setOnClickListener(this::onShareClick);
        return footerBinding.getRoot();
    }

    private void onCommentClick(View v) {
        // The footer writes on the article itself: a comment whose popup was opened (and then
        // reported or left) is no reply target here.
        commentViewModel.getState().parentComment = null;
        commentViewModel.getState().replyId = 0;
        comment();
    }

    /**
     * Request code 101 is the same as the author page's. onActivityResult reloads on it.
     */
    private void onMoreClick(View v) {
        MoreDialogFragment moreDialogFragment = new MoreDialogFragment();
        FragmentHelper.showDialog(moreDialogFragment, this, 101);
    }

    /**
     * Toggles between adapter position 0 and 2. Example: the first tap sets 2 and scrolls there,
     * and the next tap goes back to 0.
     */
    private void onScrollToggleClick(View v) {
        if (viewModel.getState().scrollPosition == 0) {
            viewModel.getState().scrollPosition = 2;
        } else {
            viewModel.getState().scrollPosition = 0;
        }
        getRecyclerView().smoothScrollToPosition(viewModel.getState().scrollPosition);
    }

    /**
     * isFav 0 means not collected, so the tap collects. Any other value removes the collection.
     */
    private void onFavClick(View v) {
        if (viewModel.getState().article == null) return;
        if (viewModel.getState().article.isFav == 0) {
            viewModel.favorite();
        } else {
            viewModel.unfavorite();
        }
    }

    /**
     * Asks for the page permissions with code 100, then opens the share board. An empty summary
     * falls back to a fixed description, and the first image, if any, becomes the thumbnail.
     */
    private void onShareClick(View v) {
        if (viewModel.getState().article == null) return;
        requestPagePermission(100);
        UMWeb web = new UMWeb("http://app.sharelink.example/api/app/share/link/" + viewModel.getState().article.id + "?inviteUserId=" + viewModel.getState().articleComment.id);
        web.setTitle(viewModel.getState().article.title);
        web.setDescription(TextUtils.isEmpty(viewModel.getState().article.summary) ? "你的好友邀请你阅读途悦文章" : viewModel.getState().article.summary);
        if (viewModel.getState().article.images.size() > 0) {
            UMImage image = new UMImage(this, viewModel.getState().article.images.get(0));
            web.setThumb(image);
        }
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardBackgroundColor(Color.WHITE)
                .setIndicatorColor(Color.WHITE)
                .setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // Only a successful share calls setSortType(7). Error and cancel just show
                        // a toast.
                        viewModel.setSortType(7);
                        showToast(getName(platform) + "分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        showToast(getName(platform) + "分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        showToast(getName(platform) + "分享取消");
                    }
                })
                .open(config);
    }

    /**
     * Maps the four platforms shown on the board to display names. Any other platform gives "", so
     * its toast shows only the status text.
     */
    public String getName(SHARE_MEDIA platform) {
        String name = "";
        switch (platform) {
            case WEIXIN:
                name = "微信";
                break;
            case WEIXIN_CIRCLE:
                name = "朋友圈";
                break;
            case SINA:
                name = "新浪";
                break;
            case QQ:
                name = "QQ";
                break;
            default:
                break;
        }
        return name;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The progress timer counts only while this flag is true, so progress pauses when the
        // window loses focus.
        viewModel.getState().hasFocus = hasFocus;
    }


    @Override
    protected void handleError(ApiError apiError) {
        super.handleError(apiError);
        onBackPressed();
    }

    /**
     * touchDownX/Y hold the point where a press on the circle bar began. touchState is 0 when
     * idle, 1 for a move with zero offset (treated as a tap) and -1 once the view has been
     * dragged.
     */
    float touchDownX = -1, touchDownY = -1, touchDeltaX, touchDeltaY;
    int touchState;
    private Timer progressTimer;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected View createFooterView(ViewGroup parent) {

        progressBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_progress, parent, false);
        // The circle's max of 30000 is the full reading cycle. The gold text is hidden at once
        // with a 1 ms fade.
        progressBinding.circleBar.setProgressColor(getResources().getColor(R.color.hide));
        progressBinding.circleBar.setMax(30000);
        progressBinding.getGoldText.animate().alpha(0).setDuration(1).start();
        progressBinding.circleBar.setOnTouchListener(this::onProgressTouch);
        // The screen size is read once here and used later by onPlayerTouch to snap the circle to
        // an edge.
        int screenHight = getWindowManager().getDefaultDisplay().getHeight();
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        progressBinding.rLayout.setOnTouchListener((v, event) -> onPlayerTouch(screenWidth, screenHight, v, event));

        // Runs every 1 ms on a timer thread, until onDestroy, but counts only while the window has
        // focus. The circle bar holds the reading progress, from 0 up to its max of 30000 units.
        progressTimer = new Timer();
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (viewModel.getState().hasFocus) {
                    int time = progressBinding.circleBar.getProgress();
                    // Progress 0 means a fresh start or a just-finished cycle, so the saved time
                    // is restored. A saved value above 30000 is reset to 0.
                    if (time == 0) {
                        time = TaskTimer.getProgressTime(InformationDetailsActivity.this, false);
                        if (time > 30000) {
                            TaskTimer.saveTaskTime(getApplicationContext(), 0, false);
                            time = 0;
                        }
                    }

                    // A full cycle resets the bar, calls setSortType(2) and saves the max. The
                    // next tick then finds progress 0 and the restore branch runs.
                    if (time == progressBinding.circleBar.getMax()) {
                        progressBinding.circleBar.setProgress(0);
                        viewModel.setSortType(2);
                        TaskTimer.saveTaskTime(InformationDetailsActivity.this, progressBinding.circleBar.getMax(), false);
                        time = 0;
                    }
                    // Every 6000 units a checkpoint records the wall time. Progress can only
                    // continue past it if a scroll is recent enough.
                    if (time == 6000 || time == 12000 || time == 18000 || time == 24000) {
                        viewModel.getState().checkpointTime = System.currentTimeMillis();
                    }
                    // Adds 1 unless a checkpoint exists and the last scroll was over 6000 ms
                    // before it. Example: at 6000 units with no scroll for 10 s, each tick
                    // re-stamps the checkpoint and progress stays at 6000. A scroll clears the
                    // checkpoint, and the next tick's stamp is within 6000 ms of that scroll, so
                    // progress resumes.
                    int progressNum = (viewModel.getState().checkpointTime == 0 || viewModel.getState().checkpointTime - viewModel.getState().lastScrollTime <= 6000) ? 1 : 0;
                    progressBinding.circleBar.setProgress(time + progressNum);
                }
            }
        }, 1, 1);

        return progressBinding.getRoot();
    }

    /**
     * Records where a press began and consumes every event, so the circle bar gets the rest of the
     * gesture.
     */
    private boolean onProgressTouch(View v, MotionEvent event) {
        float currentX = event.getX();
        float currentY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = currentX;
                touchDownY = currentY;
                break;
        }
        return true;
    }


    /**
     * Drags the floating circle and snaps it to an edge on release. A tap without movement toggles
     * its transparency.
     */
    private boolean onPlayerTouch(int screenWidth, int screenHight, View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        ConstraintLayout rootLayout = progressBinding.rootLayout;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return false;
            case MotionEvent.ACTION_MOVE:

                //计算偏移量
                touchDeltaX = x - touchDownX;
                touchDeltaY = y - touchDownY;
                // A move with zero offset marks a possible tap, but a gesture that has already
                // dragged stays -1.
                if (touchDeltaY == 0 && touchDeltaX == 0) {
                    if (touchState != -1) {
                        touchState = 1;
                    }
                } else {
                    touchState = -1;
                }


                float curX = progressBinding.rLayout.getX();
                float curY = progressBinding.rLayout.getY();
                progressBinding.rLayout.setX(curX + touchDeltaX);
                progressBinding.rLayout.setY(curY + touchDeltaY);
                break;
            case MotionEvent.ACTION_UP:
                if (touchState == 1) {
                    // Exact comparison works because the fade animation ends at exactly 0.3f.
                    // During a fade the else branch runs and fades to 0.3.
                    if (rootLayout.getAlpha() == 0.3f) {
                        progressBinding.rootLayout.animate().setDuration(300).alpha(1).start();
                    } else {
                        progressBinding.rootLayout.animate().setDuration(300).alpha(0.3f).start();
                    }
                } else {
                    float nStartX = event.getRawX();
                    float nStartY = event.getRawY();
                    // Snaps by where the finger was released, using integer halves. Example:
                    // screen 1080 wide and view 120 wide. Releasing left of 540 moves it to
                    // translationX -(1080-180) = -900, and right of 540 moves it back to 0. A
                    // release at exactly 540 does not snap horizontally.
                    if (nStartX < screenWidth / 2) {
                        progressBinding.rLayout.animate().translationX(-(screenWidth - progressBinding.rLayout.getWidth() * 3 / 2)).setDuration(300).start();
                    }
                    if (nStartX > screenWidth / 2) {
                        progressBinding.rLayout.animate().translationX(0).setDuration(300).start();
                    }
                    // Near the top (within 1.5 view heights) it snaps up by 4 heights. Within 4
                    // heights of the bottom it snaps back to translationY 0.
                    if (nStartY < 3 * progressBinding.rLayout.getHeight() / 2) {
                        progressBinding.rLayout.animate().translationY(-progressBinding.rLayout.getHeight() * 4).setDuration(300).start();
                    }
                    if (nStartY > screenHight - 4 * progressBinding.rLayout.getHeight()) {
                        progressBinding.rLayout.animate().translationY(0).setDuration(300).start();
                    }
                }


                // Back to idle so the next gesture starts as a possible tap.
                touchState = 0;
                break;
            default:
                break;

        }
        return true;
    }

    /**
     * Shows a reply/report popup over the tapped view: a third of its width to the right and two
     * of its heights above. activityId is the comment or reply id the actions apply to.
     */
    public void showPopup(View v, long activityId) {
        View view = View.inflate(this, R.layout.view_pop_dialog, null);
        PopupWindow popWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setContentView(view);
        popWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popWindow.setOutsideTouchable(true);
        // Closing the popup unchecks the anchor, which must be a RadioButton or this cast throws.
        popWindow.setOnDismissListener(() -> resetRadioChecked(v));
        popWindow.setClippingEnabled(false);
        int offY = -v.getHeight();
        popWindow.showAsDropDown(v, v.getWidth() / 3, 2 * offY);
        View reply = view.findViewById(R.id.reply);
        View report = view.findViewById(R.id.report);
        reply.setOnClickListener(v1 -> onReplyClick(activityId, popWindow, v1));
        report.setOnClickListener(v1 -> onReportClick(activityId, popWindow, v1));
    }

    private static void resetRadioChecked(View v) {
        ((RadioButton) v).setChecked(false);
    }

    /**
     * replyId is set before the dialog opens, so the comment that gets posted is a reply to this
     * id.
     */
    private void onReplyClick(long commentId, PopupWindow popWindow, View v) {
        commentViewModel.getState().replyId = commentId;
        comment();
        popWindow.dismiss();
    }

    /**
     * tabId holds the reported comment's id. The selected reason comes back through
     * onFragmentResult under requestCodeFirst.
     */
    private void onReportClick(long commentId, PopupWindow popWindow, View v) {
        ChooseDialogFragment dialogFragment = new ChooseDialogFragment();
        viewModel.getState().tabId = commentId;
        dialogFragment.setTitle(getString(R.string.report));
        dialogFragment.setOptions(Arrays.asList(getResources().getStringArray(R.array.report)));
        FragmentHelper.showDialog(dialogFragment, this, requestCodeFirst);
        popWindow.dismiss();
    }

    /**
     * Converts a feed ad into an ArticleInfo for either adapter. With sent set, the title is the
     * source, or the ad title when the source is empty. With reported set, the description becomes
     * the title and an author is built from the icon and source. With neither set, only images are
     * filled. isAd is always true, so onArticleClick ignores it. The cover is the first image when
     * there is one.
     */
    public ArticleInfo changeAdModel(TTFeedAd ad) {
        ArticleInfo articleInfo = new ArticleInfo();
        if (commentViewModel.getState().sent) {
            articleInfo.title = ad.getSource();
            if (TextUtils.isEmpty(articleInfo.title)) {
                articleInfo.title = ad.getTitle();
            }
        }
        if (commentViewModel.getState().reported) {
            articleInfo.title = ad.getDescription();
            UserProfile userProfile = new UserProfile();
            userProfile.avatar = ad.getIcon().getImageUrl();
            userProfile.nickname = ad.getSource();
            if (TextUtils.isEmpty(userProfile.nickname)) {
                userProfile.nickname = ad.getTitle();
            }
            articleInfo.author = userProfile;
        }
        articleInfo.type = 1;
        articleInfo.isAd = true;
        List<String> imageList = new ArrayList<>();
        for (TTImage ttImage : ad.getImageList()) {
            imageList.add(ttImage.getImageUrl());
        }
        articleInfo.images = imageList;
        if (articleInfo.images.size() > 0) {
            articleInfo.cover = articleInfo.images.get(0);
        }
        articleInfo.ad = ad;
        return articleInfo;
    }


    /**
     * Shows the article placeholder and hides the floating circle until the web content reports
     * its bounds.
     */
    public void loading() {
        progressBinding.rootLayout.setBackgroundResource(R.drawable.img_article_default);
        progressBinding.rLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBinding.rLayout.setVisibility(View.VISIBLE);
        progressBinding.rootLayout.setBackground(null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadMore() {
        // Sets up the web view for script-driven content with the app cache under the cache
        // directory.
        headerBinding.webView.getSettings().setJavaScriptEnabled(true);
        headerBinding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        headerBinding.webView.getSettings().setAppCachePath(getCacheDir().getPath());
        headerBinding.webView.getSettings().setAppCacheEnabled(true);
        headerBinding.webView.setWebChromeClient(new XWebChromeClient() {
        });
        headerBinding.webView.setWebViewClient(new XWebViewClient());
        // The bounds callback comes from the web view's script bridge, so it posts to the UI
        // thread. It removes the placeholder and sets isRefresh so later article emissions skip
        // reloading.
        headerBinding.webView.addJsInterface(new BoundsHandler() {
            @Override
            public void onBoundsChanged(int width, int height) {
                runOnUiThread(() -> finishLoading());
            }

            private void finishLoading() {
                hideLoading();
                isRefresh = true;
            }
        });
        // Image taps inside the article open the full-screen viewer at the tapped position.
        headerBinding.webView.addJsInterface(new ImageEventHandler(InformationDetailsActivity.this) {
            @Override
            public void onImageClicked(List<String> images, String url, int position) {
                BigPhotoActivity.start(InformationDetailsActivity.this, images, position);
            }
        });
        // The article body is wrapped into a full page and loaded with no base URL. Focus is
        // turned off so the web view does not take focus from the list.
        String html = HtmlFormatter.wrapHtml(viewModel.getState().article.content);
        headerBinding.webView.setHorizontalScrollBarEnabled(false);
        headerBinding.webView.setVerticalScrollBarEnabled(false);
        headerBinding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        headerBinding.webView.setFocusable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets every result first, whatever the code or outcome. Only RESULT_OK with
        // code 101 then reloads the comments.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 101) {
            reload();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before saving, so the saved value is the final progress. The
        // timer's zero-progress branch restores it on the next screen.
        progressTimer.cancel();
        TaskTimer.saveTaskTime(this, progressBinding.circleBar.getProgress(), false);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void comment() {
        // Request code 100. onFragmentResult acts on CommentDialogFragment by type, whatever the
        // code.
        CommentDialogFragment dialogFragment = new CommentDialogFragment();
        FragmentHelper.showDialog(dialogFragment, this, 100);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected LiveData<ApiResult<PagedResponse<CommentInfo>>> requestData(int page) {
        // Each page of comments comes from the view model for the current article id.
        return viewModel.loadComments(page);
    }

    @Override
    protected String getCacheKey() {
        // A fixed key, so every article reads and writes the same cached comment list.
        return "information";
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    public String[] requirePermissions() {
        // Permissions this screen asks for, used by requestPagePermission in onShareClick.
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_APN_SETTINGS,
        };
    }

    @Override
    protected void onPermissionsGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onPermissionsGranted(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPermissionsDenied(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onPermissionsDenied(requestCode, permissions, grantResults);
    }

    @Override
    public InformationDetailsViewModel obtainViewModel() {
        // Assigns the field as well as returning it. initContentView relies on viewModel being set
        // by this call.
        viewModel = ViewModelProviders.of(this).get(InformationDetailsViewModel.class);
        return viewModel;
    }


    public static void start(Context context, long articleId) {
        // Only the id is passed. initContentView and onNewIntent read it back with a default of 0.
        Intent intent = new Intent(context, InformationDetailsActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }


    @Override
    public void onFragmentResult(@NonNull Fragment fragment, int requestCode, int resultCode) {
        // Cancelled dialogs do nothing. For a choice dialog the selected option's id is cast to
        // int and stored as state.page before the request code picks the action.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (fragment instanceof ChooseDialogFragment) {
            ChooseDialogFragment dialogFragment = (ChooseDialogFragment) fragment;
            SelectableItem selectedItem = dialogFragment.getSelectedItem();
            viewModel.getState().page = (int) selectedItem.id;
            switch (requestCode) {
                case requestCodeFirst:
                    viewModel.follow();
                    break;
                case requestCodeSecond:
                    viewModel.unlikeArticle();
                    break;
                case requestCodeThird:
                    viewModel.likeArticle();
                    break;
                default:
                    break;
            }
        }
        if (fragment instanceof CommentDialogFragment) {
            // After the comment dialog the header is measured again on the next scroll, then the
            // view model starts posting the comment.
            headerTopY = -1;
            headerBottomY = -1;
            commentViewModel.startComment();
        }
    }

}
