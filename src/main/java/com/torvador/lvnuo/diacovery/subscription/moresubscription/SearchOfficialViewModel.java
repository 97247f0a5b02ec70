/*
 * View model for searching official accounts and toggling follow state on the results. Search text
 * goes into a TransformLiveData that runs the repository search. Toggle requests go into another
 * that follows or unfollows depending on the target's current flag. The repository is obtained
 * from DataRepository rather than constructed here.
 */
package com.torvador.lvnuo.diacovery.subscription.moresubscription;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.text.TextUtils;

import com.dorriza.base.data.Resource;
import com.dorriza.base.livedata.transform.TransformLiveData;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.OfficialRepo;
import com.torvador.lvnuo.model.UserSummary;

import java.util.List;

public class SearchOfficialViewModel extends UIViewModel {
    private final OfficialRepo repository;
    private final TransformLiveData<String, Resource<List<UserSummary>>> searchResults;
    private final TransformLiveData<UserSummary, Resource<Object>> toggleTrigger;

    LiveData<Resource<List<UserSummary>>> getSearchResults() {
        return searchResults;
    }

    void search(String token) {
        // An empty or null token clears the repository's search instead of querying, so nothing is
        // searched for blank input.
        if (TextUtils.isEmpty(token)) {
            repository.clearSearch();
        } else {
            searchResults.setInput(token);
        }
    }

    public SearchOfficialViewModel(Application app) {
        super(app);
        repository = DataRepository.getInstance(app).getOfficialRepo();
        searchResults = TransformLiveData.create(token -> searchRemote(token));
        // Search state in the repository is cleared on creation, before any query is made.
        repository.clearSearch();
        toggleTrigger = TransformLiveData.create(target -> followOrUnfollow(target));
    }

    private LiveData searchRemote(String keywords) {
        return repository.loadOfficialsBySearch(keywords, this);
    }

    private LiveData<Resource<Object>> followOrUnfollow(UserSummary target) {
        // The decision uses isFollow as it stands when the request is made: 1 unfollows, and any
        // other value follows.
        if (target.isFollow == 1) {
            return repository.setUnfollowed(target.id, this);
        } else {
            return repository.setFollowed(target.id, this);
        }
    }

    void requestToggle(UserSummary target) {
        toggleTrigger.setInput(target);
    }

    TransformLiveData<UserSummary, Resource<Object>> getToggleTrigger() {
        return toggleTrigger;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    @Override
    public void setUiData(UIViewModel.UIData state) {}

    @Override
    public UIViewModel.UIData getUiData() {
        return null;
    }
}
