/*
 * Serves the my-comments screen. It gets comment pages from the detail repository, 20 at a time,
 * and the current user's profile from the user repository. It keeps no UI state, so getUiData
 * returns null and setUiData ignores its argument.
 */
package com.torvador.lvnuo.diacovery.comment;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.DetailRepository;
import com.torvador.lvnuo.api.repository.UserRepository;
import com.torvador.lvnuo.model.CommentInfo;
import com.torvador.lvnuo.model.UserProfile;

public class CommentsViewModel extends UIViewModel {

    private final DetailRepository repository;
    private final UserRepository userApi;

    public CommentsViewModel(Application application) {
        super(application);
        repository = DataRepository.getInstance(application).getPageRepo();
        userApi = DataRepository.getInstance(application).getUserRepo();
    }


    LiveData<ApiResult<PagedResponse<CommentInfo>>> getComments(int page) {
        // This is package-private and passes the page number through unchanged, with a fixed page
        // size of 20.
        return repository.queryDetailCount(page, 20);
    }

    public LiveData<Resource<UserProfile>> getCurrentUser() {
        return userApi.fetchUserInfo(this);
    }

    @Override
    public UIData getUiData() {
        return null;
    }

    @Override
    public void setUiData(UIData data) {

    }
}
