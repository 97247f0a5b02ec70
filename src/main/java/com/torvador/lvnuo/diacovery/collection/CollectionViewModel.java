/*
 * Holds the collection screen's state, which is the tab type and the article picked for deletion.
 * It exposes the paged list, the delete result and the count stream to the fragment. A delete runs
 * by setting a trigger value, which switchMap turns into a repository call that reads the article
 * id from the same state.
 */
package com.torvador.lvnuo.diacovery.collection;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.ArticleRepository;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.model.ArticleInfo;

public class CollectionViewModel extends UIViewModel {

    private ArticleRepository repository;
    /**
     * Shared with the fragment through getCollectionState, so fields the fragment writes are what
     * the queries read.
     */
    private CollectionState state = new CollectionState();


    @Override
    public UIData getUiData() {
        return getCollectionState();
    }


    public static class CollectionState extends UIData {
        public int type;
        public ArticleInfo article;

    }


    public CollectionViewModel(Application application) {
        super(application);
        repository = DataRepository.getInstance(application).getArticleRepo();
        // This is assigned once, at construction, from the repository.
        pendingCount = repository.getTextScale();
    }

    private MutableLiveData<String> deleteTrigger = new MutableLiveData<>();

    /**
     * switchMap calls searchCollections each time deleteTrigger is set, and it drops the previous
     * source, so only the latest request's result reaches observers.
     */
    private LiveData<Object> deleteResult = Transformations.switchMap(deleteTrigger, query -> searchCollections(query));

    private LiveData searchCollections(String query) {
        if (query == null)
            return null;
        return repository.loadRelatedArticles(state.article.id, this);
    }

    public LiveData<ApiResult<PagedResponse<ArticleInfo>>> getCollections(int page) {
        // The page size is fixed at 10 and the filter is the tab type, so page 2 of type 1 asks
        // for items 11 to 20 of that type.
        return repository.queryRecent(page, 10, state.type);
    }

    public LiveData<Object> getDeleteResult() {
        return deleteResult;
    }

    public void requestDelete() {
        // setValue dispatches even when the value is the same as before, so repeating "del" still
        // runs a new request. It must be called on the main thread.
        deleteTrigger.setValue("del");
    }

    private final LiveData<Resource<Integer>> pendingCount;

    public LiveData<Resource<Integer>> getPendingCount() {
        return pendingCount;
    }

    public CollectionState getCollectionState() {
        return state;
    }

    @Override
    public void setUiData(UIData state) {
        // The argument must be a CollectionState, or the cast fails.
        this.state = (CollectionState) state;
    }
}
