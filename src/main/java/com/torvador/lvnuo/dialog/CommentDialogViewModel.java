/*
 * Coordinates comment posting and two ad list loads through trigger LiveData, each mapped with
 * switchMap to a fresh request when a new value is set. The draft, target article, reply and
 * report flags live in CommentDialogState, which the UIViewModel base can replace through
 * setUiData. A posting request reads its fields from that state, not from the trigger value, and a
 * null source from a mapping function leaves the output LiveData without a new emission.
 */
package com.torvador.lvnuo.dialog;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.ApiResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.util.ToastUtils;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.ad.AdFactory;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.DetailRepository;
import com.torvador.lvnuo.model.CommentInfo;
import com.torvador.lvnuo.model.ReplyRequest;

import java.util.List;

public class CommentDialogViewModel extends UIViewModel {

    /**
     * Held as the UI data for this view model and swapped out wholesale by setUiData.
     */
    public static class CommentDialogState extends UIData {
        public String content;
        /**
         * Defaults to 1, so a request built before this field is set targets article 1.
         */
        public long articleId = 1;
        public long replyId;
        public CommentInfo parentComment;
        public boolean sent = false;
        public boolean reported = false;
    }


    private DetailRepository repository;
    private CommentDialogState state = new CommentDialogState();

    private MutableLiveData<String> contentTrigger = new MutableLiveData<>();
    private MutableLiveData<Integer> articleTrigger = new MutableLiveData<>();
    private MutableLiveData<Integer> replyTrigger = new MutableLiveData<>();
    private LiveData<CommentInfo> commentInfo;
    private LiveData<Resource<List<TTFeedAd>>> feedResult;
    private LiveData<Resource<List<TTFeedAd>>> adResult;

    @Override
    public UIData getUiData() {
        return getState();
    }

    public CommentDialogViewModel(Application application) {
        super(application);
        repository = DataRepository.getInstance(application).getPageRepo();
        // Each setValue on a trigger, even a repeated value, runs the mapping again and starts a
        // new request.
        commentInfo = Transformations.switchMap(contentTrigger, this::postComment);
        feedResult = Transformations.switchMap(articleTrigger, (c) -> loadBannerAd(application, c));
        adResult = Transformations.switchMap(replyTrigger, (c) -> loadFeedAd(application, c));
    }

    private LiveData postComment(String comment) {
        // The string only gates the request; content, article and reply ids all come from state.
        if (comment == null) return null;
        ReplyRequest request = new ReplyRequest();
        request.content = state.content;
        request.articleId = state.articleId;
        request.replyId = state.replyId;
        // Without a parent comment the request goes through loadDetail; with one, the parent's id
        // is passed to loadDetailWithQuery.
        if (state.parentComment == null) {
            return repository.loadDetail(request, this);
        } else {
            return repository.loadDetailWithQuery(state.parentComment.id, request, this);
        }
    }


    /**
     * The trigger value is used as the number of ads to request; zero still reaches AdFactory
     * here, unlike loadFeedAd.
     */
    private static LiveData loadBannerAd(Application application, Integer count) {
        if (count == null)
            return null;
        return AdFactory.feedAdList(application.getBaseContext(), "YOUR_AD_SLOT_ID_A", count);
    }

    private static LiveData loadFeedAd(Application application, Integer count) {
        if (count == null) return null;
        // A zero count returns null, so adResult keeps its last value and no request is made.
        if (count == 0) return null;
        return AdFactory.feedAdList(application.getBaseContext(), "YOUR_AD_SLOT_ID_B", count);
    }


    @Override
    public void onApiFailed(ApiResult<?> result, ApiResponse failedResponse) {
        super.onApiFailed(result, failedResponse);
        // Adds a toast with the server's failure message after the base handling.
        ToastUtils.show(getContext(), failedResponse.getMessage());
    }

    @Override
    public void onApiError(ApiError error) {
        super.onApiError(error);
    }


    public LiveData<Resource<List<TTFeedAd>>> getFeedResult() {
        return feedResult;
    }

    public LiveData<Resource<List<TTFeedAd>>> getAdResult() {
        return adResult;
    }

    public void startComment() {
        // The fixed value only needs to be non-null, because postComment builds the request from
        // state.
        contentTrigger.setValue("comment");
    }

    public void submitArticle(int articleId) {
        state.sent = true;
        articleTrigger.setValue(articleId);
    }

    /**
     * Only the first call per state sets the trigger; later calls are ignored until setUiData
     * swaps in a new state with reported false.
     */
    public void markReplyReported(int replyId) {
        if (!state.reported) {
            state.reported = true;
            replyTrigger.setValue(replyId);
        }
    }

    public LiveData<CommentInfo> getCommentInfo() {
        return commentInfo;
    }


    public CommentDialogState getState() {
        return state;
    }

    @Override
    public void setUiData(UIData data) {
        // Anything other than a CommentDialogState throws ClassCastException; later requests read
        // the new state's fields.
        state = (CommentDialogState) data;
    }
}
