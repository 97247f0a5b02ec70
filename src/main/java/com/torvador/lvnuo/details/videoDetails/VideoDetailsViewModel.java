/*
 * Keeps the state and events of the video detail screen, shared with the activity and its
 * fragments through UiState. Four trigger LiveData values (pageAction, likeStatus, followEvent,
 * actionEvent) are each mapped with Transformations.switchMap into a repository request. These
 * requests read ids from UiState when the trigger fires, so callers must set articleId, commentId,
 * article or resultId before firing. The other MutableLiveData fields carry plain UI events set by
 * the views, and the constructor fetches the user profile into viewerState.
 */
package com.torvador.lvnuo.details.videoDetails;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableInt;
import android.databinding.ObservableField;

import com.google.gson.Gson;
import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.observer.ValueCallback2;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.ArticleRepository;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.DetailRepository;
import com.torvador.lvnuo.api.repository.OfficialRepo;
import com.torvador.lvnuo.api.repository.TaskRepository;
import com.torvador.lvnuo.api.repository.UserRepository;
import com.torvador.lvnuo.model.ActionLog;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.CoinRecord;
import com.torvador.lvnuo.model.CommentInfo;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.util.CryptoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VideoDetailsViewModel extends UIViewModel {

    /**
     * Mutable screen state read and written directly by the activity and fragments; the Observable
     * fields notify data binding when they are set.
     */
    public static class UiState extends UIData {
        public long articleId;
        public ArticleInfo article;
        public int resultId;
        public long videoId;
        public int pageNumber;
        public int pageSize;
        public long commentId;
        public boolean isNotified;
        public boolean needRefresh;
        public UserProfile viewerState;
        /**
         * verticalVideo is set from pageFinished and makes the activity ignore tilt changes.
         */
        public boolean verticalVideo;
        public ObservableInt playerState = new ObservableInt(0);
        public int playerHeight;
        public int headerHeight;
        /**
         * rotation holds the Surface rotation constant; orientation is 1 in the portrait layout
         * and 0 in the landscape layout, as the activity sets them.
         */
        public int rotation = 0;
        public int orientation = 1;
        public ObservableInt headerMode = new ObservableInt(0);
        public ObservableInt pageMode = new ObservableInt(0);
        public ObservableField<String> titleField = new ObservableField<>();
        public boolean isVisible = true;
        /**
         * Articles in pager order; the activity looks up articleId here by page position.
         */
        public List<ArticleInfo> articles = new ArrayList<>();
        public boolean isLoading = false;
        public int commentPosition;
        public int replyPosition;
    }

    /**
     * Results of the switchMap chains built in the constructor; each follows the request started
     * by the latest value of its trigger.
     */
    private LiveData<ArticleInfo> initLive;
    private LiveData<Object> likeResult;
    private LiveData<Resource<Object>> listLive;
    private LiveData<CoinRecord> coinRecord;
    private UiState uiState = new UiState();
    private MutableLiveData<String> pageAction = new MutableLiveData<>();
    private MutableLiveData<Integer> likeStatus = new MutableLiveData<>();
    private MutableLiveData<Integer> followEvent = new MutableLiveData<>();
    private MutableLiveData<Integer> actionEvent = new MutableLiveData<>();
    private MutableLiveData<ArticleInfo> articleLive = new MutableLiveData<>();
    private MediatorLiveData<String> startEvent = new MediatorLiveData<>();
    private MutableLiveData<Integer> commentCount = new MutableLiveData<>();
    private MutableLiveData<Boolean> fullscreenState = new MutableLiveData<>();
    private MutableLiveData<Boolean> pageFinished = new MutableLiveData<>();
    private MutableLiveData<Integer> playerHeight = new MutableLiveData<>();
    private MutableLiveData<Boolean> overlayVisible = new MutableLiveData<>();
    private MutableLiveData<Integer> progress = new MutableLiveData<>();
    private MutableLiveData<Float> scrollProgress = new MutableLiveData<>();
    private MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

    private ArticleRepository articleRepository;
    private OfficialRepo followRepository;
    private DetailRepository videoRepository;
    private TaskRepository actionRepository;
    private UserRepository userRepository;

    public VideoDetailsViewModel(Application context) {
        super(context);
        // All repositories come from DataRepository.getInstance for the application context.
        articleRepository = DataRepository.getInstance(context).getArticleRepo();
        followRepository = DataRepository.getInstance(context).getOfficialRepo();
        videoRepository = DataRepository.getInstance(context).getPageRepo();
        actionRepository = DataRepository.getInstance(context).getOrderRepo();
        userRepository = DataRepository.getInstance(context).getUserRepo();
        final Gson gson = new Gson();
        // switchMap drops the previous request's source when a new trigger value arrives, so only
        // the newest request reaches observers.
        initLive = Transformations.switchMap(pageAction, this::loadArticle);
        likeResult = Transformations.switchMap(likeStatus, this::loadListByType);
        listLive = Transformations.switchMap(followEvent, this::loadAuthorFollow);
        coinRecord = Transformations.switchMap(actionEvent, e -> loadAction(gson, e));
        // observeForever keeps this subscription active without a lifecycle owner; the wrapped
        // callback stores the profile in viewerState.
        userRepository.fetchUserInfo(this).observeForever(
                ResourceObservers.nonNullValue((ValueCallback2<UserProfile>) this::setViewerState));
        pageStateLive = DataRepository.getInstance(context).getArticleRepo().getTextScale();
    }

    /**
     * The event string only triggers the load: every non-null value, such as "init", "changePage",
     * "fav" or "unFav", reloads the article for the current uiState.articleId. A null returned to
     * switchMap leaves the result without a source.
     */
    private LiveData loadArticle(String eventId) {
        if (eventId == null) {
            return null;
        }
        return articleRepository.loadArticle(uiState.articleId, this);
    }

    private LiveData loadListByType(Integer type) {
        if (type == null) {
            return null;
        }
        // The type is the comment's current isLike: 0 likes it (loadDetailLatest), any other value
        // unlikes it (deleteDetail). Both are keyed by uiState.commentId.
        if (type == 0) {
            return videoRepository.loadDetailLatest(uiState.commentId, this);
        }
        return videoRepository.deleteDetail(uiState.commentId, this);
    }

    /**
     * status is the author's current isFollow: 0 sends a follow, any other value an unfollow.
     * uiState.article and its author must already be set, as setArticle does.
     */
    private LiveData loadAuthorFollow(Integer status) {
        if (status == null) {
            return null;
        }
        if (status == 0) {
            return followRepository.setFollowed(uiState.article.author.id, this);
        } else {
            return followRepository.setUnfollowed(uiState.article.author.id, this);
        }
    }

    /**
     * Builds an ActionLog from the type and the current article, serializes it with Gson, passes
     * it to CryptoUtil.encrypt with a new random UUID string on each call, and sends the result as
     * a task request.
     */
    private LiveData loadAction(Gson gson, Integer type) {
        if (type == null) {
            return null;
        }
        ActionLog log = new ActionLog();
        // type 7 is sent without an article id
        if (type != 7) {
            log.articleId = uiState.articleId;
        }
        log.type = type;
        String jsonData;
        jsonData = gson.toJson(log);
        String result = CryptoUtil.encrypt(UUID.randomUUID().toString(), jsonData);
        return actionRepository.loadTask(result, this);
    }

    private void setViewerState(UserProfile profile) {
        uiState.viewerState = profile;
    }

    public LiveData<CoinRecord> getCoinRecord() {
        return coinRecord;
    }

    public LiveData<ArticleInfo> getInitLive() {
        return initLive;
    }

    public LiveData<Object> getLikeResult() {
        return likeResult;
    }

    public LiveData<Resource<Object>> getListLive() {
        return listLive;
    }

    @Override
    public UIData getUiData() {
        return getUiState();
    }

    public LiveData<Integer> getCommentCount() {
        return commentCount;
    }

    public LiveData<Boolean> getFullscreenState() {
        return fullscreenState;
    }

    public LiveData<ArticleInfo> getArticleLive() {
        return articleLive;
    }

    public LiveData<String> getStartEvent() {
        return startEvent;
    }

    /**
     * Assigned once in the constructor from the article repository's text scale source.
     */
    private final LiveData<Resource<Integer>> pageStateLive;

    public LiveData<Resource<Integer>> getPageStateLive() {
        return pageStateLive;
    }

    public LiveData<Boolean> getPageFinished() {
        return pageFinished;
    }

    public LiveData<Integer> getPlayerHeight() {
        return playerHeight;
    }

    public LiveData<Boolean> getOverlayVisible() {
        return overlayVisible;
    }

    public LiveData<Integer> getProgress() {
        return progress;
    }

    public LiveData<Float> getScrollProgress() {
        return scrollProgress;
    }

    public LiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    /**
     * Fetches one comment page of fixed size 10 for the current article.
     */
    public LiveData<ApiResult<PagedResponse<CommentInfo>>> loadComments(int pageNumber) {
        return videoRepository.queryDetails(uiState.articleId, pageNumber, 10);
    }

    public void loadInit() {
        pageAction.setValue("init");
    }

    public void changePage() {
        // needRefresh is set before firing, so anything reacting to the reload already sees it
        // true.
        uiState.needRefresh = true;
        pageAction.setValue("changePage");
    }

    private void onFavoriteResult(Object o) {
        pageAction.setValue("fav");
    }

    public void favorite() {
        // Any value from this request fires "fav", which reloads the article through loadArticle;
        // unFavorite does the same with "unFav".
        articleRepository.loadComments(uiState.articleId, this).observeForever(this::onFavoriteResult);
    }

    private void onUnFavoriteResult(Object o) {
        pageAction.setValue("unFav");
    }

    public void unFavorite() {
        articleRepository.loadRelatedArticles(uiState.articleId, this).observeForever(this::onUnFavoriteResult);
    }

    public void follow() {
        // Passes the author's current follow flag to loadAuthorFollow, which sends the opposite
        // request.
        int status = uiState.article.author.isFollow;
        followEvent.setValue(status);
    }

    /**
     * status is the comment's current like flag; uiState.commentId must name the comment first.
     */
    public void likeComment(int status) {
        likeStatus.setValue(status);
    }

    public VideoDetailsViewModel.UiState getUiState() {
        return uiState;
    }

    @Override
    public void setUiData(UIData state) {
        // The state must be a UiState, or the cast throws ClassCastException.
        uiState = (UiState) state;
    }

    /**
     * These three subscriptions use uiState.resultId, which the activity sets from the dialog
     * choice just before calling; their results are only checked for null and then dropped.
     */
    public void subscribeFollow() {
        videoRepository.loadDetailPage(uiState.commentId, uiState.resultId, this).observeForever(VideoDetailsViewModel::verifyEventThree);
    }

    public void subscribeFavorite() {
        articleRepository.loadArticlesPage(uiState.articleId, uiState.resultId, this).observeForever(VideoDetailsViewModel::verifyEventTwo);
    }

    public void subscribeUnfavorite() {
        articleRepository.loadArticleFeed(uiState.articleId, uiState.resultId, this).observeForever(VideoDetailsViewModel::verifyEvent);
    }

    private static void verifyEvent(Object status) {
        if (status == null) {
            return;
        }
    }

    private static void verifyEventTwo(Object status) {
        if (status == null) {
            return;
        }
    }

    private static void verifyEventThree(Object status) {
        if (status == null) {
            return;
        }
    }

    public void showOverlay() {
        overlayVisible.setValue(true);
    }

    public void hideOverlay() {
        overlayVisible.setValue(false);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing.setValue(refreshing);
    }

    public void setFullscreen(boolean isFullScreen) {
        fullscreenState.setValue(isFullScreen);
    }

    public void postActionType(int isActionType) {
        // postValue lets a background thread fire the action; the value reaches the switchMap
        // later on the main thread.
        actionEvent.postValue(isActionType);
    }

    public void setArticle(ArticleInfo status) {
        // Stores the article that loadAuthorFollow reads and publishes it to articleLive.
        uiState.article = status;
        articleLive.setValue(status);
    }

    public void postStart() {
        startEvent.setValue("start");
    }

    public void setCommentCount(int count) {
        commentCount.setValue(count);
    }

    public void setPageFinished(boolean isFromNetwork) {
        pageFinished.setValue(isFromNetwork);
    }

    public void setPlayerHeight(int playerHeight) {
        this.playerHeight.setValue(playerHeight);
    }

    public void postProgress(int count) {
        // Also uses postValue, so progress can be reported from any thread.
        progress.postValue(count);
    }

    public void setScrollProgress(float progress) {
        this.scrollProgress.setValue(progress);
    }
}
