/*
 * Backs the invite screens. It pages gift records, fetches the user profile whose id goes into
 * invite links, and loads the invited-friend total, each through a repository call that receives
 * this view model. The only state it holds is InvitedFriendState, whose friendId stays 0 until a
 * profile arrives.
 */
package com.torvador.lvnuo.protection.invitefriend;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.data.Resource;
import com.dorriza.base.entity.response.PagedResponse;
import com.dorriza.base.net.ApiResult;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.TaskRepository;
import com.torvador.lvnuo.api.repository.UserRepository;
import com.torvador.lvnuo.model.CountHolder;
import com.torvador.lvnuo.model.GiftInfo;
import com.torvador.lvnuo.model.UserProfile;

public class InvitedFriendViewModel extends UIViewModel {

    private InvitedFriendState state = new InvitedFriendState();
    private final TaskRepository friendApi;
    private final UserRepository inviteApi;

    public InvitedFriendViewModel(Application application) {
        super(application);
        friendApi = DataRepository.getInstance(application).getOrderRepo();
        inviteApi = DataRepository.getInstance(application).getUserRepo();
    }

    LiveData<ApiResult<PagedResponse<GiftInfo>>> loadFriends(int page){
        // The page size is fixed at 10, and the page index is passed on unchanged.
        return friendApi.loadPagedRecords(page,10,this);
    }

    public LiveData<Resource<UserProfile>> getInviteInfo(){
        return inviteApi.fetchUserInfo(this);
    }

    LiveData<Resource<CountHolder>> getRewardRecords(){

        return friendApi.loadInvitedFriendTotal(this);
    }

    @Override
    public UIData getUiData() {
        return getState();
    }

    public InvitedFriendState getState() {
        return state;
    }

    @Override
    public void setUiData(UIData data) {
        // The cast needs an InvitedFriendState; any other UIData subtype throws
        // ClassCastException.
        state = (InvitedFriendState) data;
    }

    public static class InvitedFriendState extends UIData {
        /**
         * A value of 0 means no profile has arrived yet, and share in the dialog then has nothing
         * to send.
         */
        public long friendId;
    }
}
