package com.torvador.lvnuo.details.comment;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.DetailRepository;
import com.torvador.lvnuo.model.CommentInfo;

/**
 * Holds the comment-detail screen's mutable state and sends its requests through DetailRepository.
 * Like requests are driven by loadMode: each setLoadMode value passes through switchMap into
 * loadReplies, and the result appears in favoriteResult. Requests read commentId and reportId from
 * the shared state at call time, so callers set those fields first.
 */
public class CommentDetailsViewModel extends UIViewModel {


    @Override
    public UIData getUiData() {
        return getState();
    }

    /**
     * Plain mutable fields that the activity reads and writes directly; setUiData can replace the
     * whole object.
     */
    public static class CommentDetailsState extends UIData {

        public CommentInfo comment;
        public long commentId;
        public int replyIndex;
        public int reportId;
    }

    private CommentDetailsState state = new CommentDetailsState();

    private DetailRepository api;

    private MutableLiveData<Integer> loadMode = new MutableLiveData<>();
    private LiveData<Object> favoriteResult;

    public CommentDetailsViewModel(Application application) {
        super(application);
        api = DataRepository.getInstance(application).getPageRepo();
        favoriteResult = Transformations.switchMap(loadMode,this::loadReplies);
    }

    /**
     * Mode 0 sends loadDetailLatest and any other mode sends deleteDetail, both for
     * state.commentId. Returning null for a null mode leaves favoriteResult with no source.
     */
    private LiveData loadReplies(Integer mode) {
        if (mode == null){
            return null;
        }
        if (mode == 0 ){
            return api.loadDetailLatest(state.commentId,this);
        }else{
            return api.deleteDetail(state.commentId,this);
        }
    }

    public CommentDetailsState getState() {
        return state;
    }

    public LiveData<CommentInfo> loadComment(long commentId){
        return api.loadDetailSummary(commentId,this);
    }

    public LiveData<Object> getFavoriteResult() {
        return favoriteResult;
    }

    /**
     * The result is observed forever and passed to onResult, which ignores it.
     */
    public void toggleLike() {
        api.loadDetailPage(state.commentId,state.reportId,this).observeForever(CommentDetailsViewModel::onResult);
    }

    /**
     * setValue must be called on the main thread; repeating the same value still re-runs
     * loadReplies.
     */
    public void setLoadMode(int likeType) {
        this.loadMode.setValue(likeType);
    }

    @Override
    public void setUiData(UIData state) {
        this.state = (CommentDetailsState) state;
    }

    private static void onResult(Object res){
        if (res == null) {
            return;
        }
    }
}
