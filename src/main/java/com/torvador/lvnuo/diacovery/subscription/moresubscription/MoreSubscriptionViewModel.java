/*
 * View model behind a category's subscription list: it loads category pages from an OfficialRepo
 * and runs follow and unfollow requests. Each request feeds an account id into a TransformLiveData
 * whose function calls the repository. Every repository Resource is then mapped into a
 * Resource<Long> carrying that id, so observers of the trigger learn which account changed.
 */
package com.torvador.lvnuo.diacovery.subscription.moresubscription;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;

import com.dorriza.base.BaseApp;
import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.livedata.SingleLiveEvent;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.livedata.transform.TransformLiveData;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.OfficialRepo;
import com.torvador.lvnuo.components.callback.ViewModelCallback;
import com.torvador.lvnuo.model.UserSummary;

public class MoreSubscriptionViewModel extends UIViewModel {
    private final OfficialRepo repository;
    private final TransformLiveData<Long, Resource<Long>> followTrigger;
    private final TransformLiveData<Long, Resource<Long>> unfollowTrigger;
    private final SingleLiveEvent<Long> selectedId = new SingleLiveEvent<>();

    public MoreSubscriptionViewModel(Application app) {
        super(app);
        repository = new OfficialRepo((BaseApp) app);
        followTrigger = TransformLiveData.create(id -> follow(id));
        unfollowTrigger = TransformLiveData.create((id) -> unfollow(id));
    }


    private LiveData follow(Long id) {
        LiveData<Resource<Object>> result = repository.setFollowed(id, new ViewModelCallback(this));
        // The mapping keeps the repository's status and error but replaces the data with the
        // requested id; for id 42, every emitted status carries 42.
        return Transformations.map(result, (r) -> toFollowResult(id, r));
    }

    private static Resource<Long> toFollowResult(Long id, Resource<Object> r) {
        return new Resource<>(r.getStatus(), id, r.getError());
    }

    private LiveData unfollow(Long id) {
        LiveData<Resource<Object>> result = repository.setUnfollowed(id, new ViewModelCallback(this));
        return Transformations.map(result, (r) -> toUnfollowResult(id, r));
    }

    private static Resource<Long> toUnfollowResult(Long id, Resource<Object> r) {
        return new Resource<>(r.getStatus(), id, r.getError());
    }


    LiveData<ApiResult<PagedResponse<UserSummary>>> loadCategoryPage(long categoryId, int page) {
        // Page size is fixed at 10, and categoryId selects which category's accounts are listed.
        return repository.loadOfficialListByCategory(categoryId, page, 10);
    }

    void requestFollow(long id) {
        // Setting the input runs follow for this id, and callers observe the outcome through
        // getFollowTrigger.
        followTrigger.setInput(id);
    }

    TransformLiveData<Long, Resource<Long>> getFollowTrigger() {
        return followTrigger;
    }

    void requestUnfollow(long id) {
        // Same pattern as requestFollow, but through unfollow.
        unfollowTrigger.setInput(id);
    }

    TransformLiveData<Long, Resource<Long>> getUnfollowTrigger() {
        return unfollowTrigger;
    }

    @Override
    public void setUiData(UIViewModel.UIData state) {}

    @Override
    public UIViewModel.UIData getUiData() {
        return null;
    }
}
