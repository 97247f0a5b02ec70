package com.torvador.lvnuo.details.infomation;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.google.gson.Gson;
import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.observer.ValueCallback2;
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

import java.util.UUID;

/**
 * Backs an article detail screen with a state object plus four request pipelines, each a switchMap
 * from a MutableLiveData trigger to a repository call. actionEvent reloads the article,
 * tabSelection and followStateLive each choose between two requests by whether the value is 0, and
 * sortTypeLive sends an encrypted action log. Every request reads its ids from the state object
 * when its trigger fires, so callers set state fields first. One-shot calls observe their results
 * forever, and favorite and unfavorite then fire actionEvent so the article reloads.
 */
public class InformationDetailsViewModel extends UIViewModel {


    @Override
    public UIData getUiData() {
        return getState();
    }

    /**
     * Public fields mutated by callers; the request methods read articleId, tabId, lastId and page
     * from here.
     */
    public static class InformationDetailsState extends UIData {

        public ArticleInfo article;
        public long articleId;
        public long tabId;
        public UserProfile articleComment;
        public long lastId = -1 ;
        public int page;
        public int followState;
        public boolean loading;
        public int sortType;
        public int sortOrder = 0;
        public long pageCursor = 1;
        public long userId;
        public long lastScrollTime;
        public long checkpointTime;
        public int commentPosition;
        public int replyPosition;
        public int scrollPosition;
        public boolean hasFocus;
    }

    private InformationDetailsState state = new InformationDetailsState();

    private ArticleRepository likeApi;
    private OfficialRepo informationApi;
    private DetailRepository commentApi;
    private TaskRepository requestApi;
    private MutableLiveData<String> actionEvent = new MutableLiveData<>();

    private LiveData<ArticleInfo> articleLive;
    private MutableLiveData<Integer> tabSelection = new MutableLiveData<>();
    private LiveData<Object> toggleLive;
    private MutableLiveData<Integer> followStateLive = new MutableLiveData<>();
    private LiveData<Resource<Object>> commentAddLive;
    private LiveData<CoinRecord> authorLive;
    private MutableLiveData<Integer> sortTypeLive = new MutableLiveData<>();
    private final LiveData<Resource<Integer>> countLive;

    /**
     * All repositories come from the single DataRepository instance. The user profile request is
     * observed forever, and only non-null values reach saveUser. One Gson instance is captured by
     * the sortTypeLive mapping and reused for every action log.
     */
    public InformationDetailsViewModel(Application application) {
        super(application);
        likeApi = DataRepository.getInstance(application).getArticleRepo();
        informationApi = DataRepository.getInstance(application).getOfficialRepo();
        commentApi = DataRepository.getInstance(application).getPageRepo();
        requestApi = DataRepository.getInstance(application).getOrderRepo();
        UserRepository userInfo = DataRepository.getInstance(application).getUserRepo();
        Gson gson = new Gson();
        userInfo.fetchUserInfo(this).observeForever(ResourceObservers.nonNullValue((ValueCallback2<UserProfile>) this::saveUser));
        articleLive = Transformations.switchMap(actionEvent,this::loadArticle);
        toggleLive = Transformations.switchMap(tabSelection,this::loadTabData);
        commentAddLive = Transformations.switchMap(followStateLive,this::loadInfo);
        authorLive = Transformations.switchMap(sortTypeLive,o -> loadRemoteData(gson,o));
        countLive = DataRepository.getInstance(application).getArticleRepo().getTextScale();
    }

    private void saveUser(UserProfile userProfile) {
        this.state.articleComment = userProfile;
    }

    /**
     * Any non-null action string, such as "init", "fav" or "unFav", reloads the article for
     * state.articleId; the string's content is not used.
     */
    private LiveData loadArticle(String action) {
        if (action == null){
            return null;
        }
        return likeApi.loadArticle(state.articleId,this);
    }

    private LiveData loadTabData(Integer tabId) {
        if (tabId == null){
            return null;
        }
        // 0 sends loadDetailLatest and any other value sends deleteDetail, both for state.tabId.
        if (tabId == 0){
            return commentApi.loadDetailLatest(state.tabId,this);
        }else{
            return commentApi.deleteDetail(state.tabId,this);
        }
    }

    private LiveData loadInfo(Integer tabId) {
        if (tabId == null){
            return null;
        }
        // The value is the current follow flag: 0 sends setFollowed and any other value sends
        // setUnfollowed, both for state.lastId.
        if (tabId == 0){
            return informationApi.setFollowed(state.lastId,this);
        }else {
            return informationApi.setUnfollowed(state.lastId,this);
        }
    }

    /**
     * Serializes an ActionLog of the given type to JSON and passes it, with a fresh random UUID
     * string, to CryptoUtil.encrypt; the encrypted text is passed to loadTask.
     */
    private LiveData loadRemoteData(Gson gson,Integer type) {
        if (type == null){
            return null;
        }
        ActionLog actionLog = new ActionLog();
        // Type 7 is sent without an article id
        if (type != 7) {
            actionLog.articleId = state.articleId;
        }
        actionLog.type = type;
        String json = gson.toJson(actionLog);
        String encrypt = CryptoUtil.encrypt(UUID.randomUUID().toString(),json);
        return requestApi.loadTask(encrypt, this);
    }

    public LiveData<CoinRecord> getAuthor() {
        return authorLive;
    }

    public LiveData<ArticleInfo> getArticle() {
        return articleLive;
    }


    public LiveData<Object> getToggle() {
        return toggleLive;
    }

    public LiveData<Resource<Object>> getCommentAdd() {
        return commentAddLive;
    }

    public LiveData<ApiResult<PagedResponse<CommentInfo>>> loadComments(int page) {
        // Pages of 15 comments for state.articleId; page is passed through as given.
        return commentApi.queryDetails(state.articleId,page,15);
    }

    public InformationDetailsState getState() {
        return state;
    }

    @Override
    public void setUiData(UIData state) {
        this.state = (InformationDetailsState) state;
    }

    public LiveData<Resource<Integer>> getCountLive() {
        return countLive;
    }

    /**
     * loadArticle reads only articleId, so firing the reload before resetting lastId does not
     * affect that request.
     */
    public void resetState() {
        actionEvent.setValue("init");
        state.lastId = -1;
    }

    public void favorite() {
        likeApi.loadComments(state.articleId,this).observeForever(this::onFavoriteResult);
    }

    /**
     * Null results are skipped; a non-null one fires "fav" so that articleLive reloads the
     * article.
     */
    private void onFavoriteResult(Object favoriteResult) {
        if (favoriteResult == null){
            return;
        }
        actionEvent.setValue("fav");
    }


    public void unfavorite() {
        likeApi.loadRelatedArticles(state.articleId,this).observeForever(this::onUnfavoriteResult);
    }

    private void onUnfavoriteResult(Object result) {
        if (result == null){
            return;
        }
        actionEvent.setValue("unFav");
    }


    /**
     * Requires the article and its author to have loaded. Example: author.isFollow 0 sends
     * setFollowed through loadInfo, and 1 sends setUnfollowed.
     */
    public void syncFollowState() {
        int followState = state.article.author.isFollow;
        followStateLive.setValue(followState);
    }

    public void setTab(int tab) {
        tabSelection.setValue(tab);
    }

    /**
     * Sends loadDetailPage with state.tabId and state.page and observes it forever; onFollowResult
     * ignores the value.
     */
    public void follow(){
        commentApi.loadDetailPage(state.tabId,state.page,this).observeForever(InformationDetailsViewModel::onFollowResult);
    }

    private static void onFollowResult(Object resource) {
        if (resource == null){
            return;
        }
    }


    public void likeArticle() {
        likeApi.loadArticlesPage(state.articleId,state.page,this).observeForever(InformationDetailsViewModel::onLikeResult);
    }

    private static void onLikeResult(Object resource) {
        if (resource == null){
            return;
        }
    }


    public void unlikeArticle() {
        likeApi.loadArticleFeed(state.articleId,state.page,this).observeForever(InformationDetailsViewModel::onUnlikeResult);
    }

    private static void onUnlikeResult(Object resource) {
        if (resource == null){
            return;
        }
    }

    /**
     * Unlike the other triggers, this uses postValue, so it may be called off the main thread; if
     * several values are posted before the main thread runs, only the last is delivered.
     */
    public void setSortType(int sortType) {
        sortTypeLive.postValue(sortType);
    }

}
