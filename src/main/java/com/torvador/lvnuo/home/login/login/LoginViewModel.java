/*
 * Turns a social login result into a RegisterRequest and runs it through a TransformLiveData. Each
 * setInput call builds a new LoginFlow, and that flow's merged LiveData becomes the stream the
 * fragment observes via getLoginResult.
 */
package com.torvador.lvnuo.home.login.login;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.BaseApp;
import com.dorriza.base.data.Resource;
import com.dorriza.base.livedata.SingleLiveEvent;
import com.dorriza.base.livedata.transform.TransformLiveData;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.UserRepository;
import com.torvador.lvnuo.model.RegisterRequest;

public class LoginViewModel extends UIViewModel {

    /**
     * Fired by triggerRefresh as a one-shot event with no payload.
     */
    private final SingleLiveEvent<Void> clearTrigger = new SingleLiveEvent<>();

    private final UserRepository api;

    private final TransformLiveData<RegisterRequest, Resource<Void>> loginRequest;

    public LoginViewModel(Application application) {
        super(application);
        api = new UserRepository((BaseApp) application);
        loginRequest = TransformLiveData.create(this::requestLogin);
    }

    /**
     * Passes this view model as the flow's ResponseCallback owner.
     */
    private LiveData requestLogin(RegisterRequest request) {
        return new LoginFlow(api, request, this).start();
    }


    public void triggerRefresh() {
        clearTrigger.call();
    }


    /**
     * Fills wxOpenid, so LoginFlow takes its type-1 branch.
     */
    void loginWithWeChat(String unionid, String openid, String nickname, String avatar) {
        RegisterRequest request = new RegisterRequest();
        request.unionId = unionid;
        request.wxOpenid = openid;
        request.nickname = nickname;
        request.avatar = avatar;
        loginRequest.setInput(request);
    }

    /**
     * Leaves wxOpenid unset, so LoginFlow falls through to its qqOpenid branch with type 2.
     */
    void loginWithQq(String unionid, String openid, String nickname, String avatar) {
        RegisterRequest request = new RegisterRequest();
        request.qqOpenid = openid;
        request.nickname = nickname;
        request.avatar = avatar;
        loginRequest.setInput(request);
    }

    LiveData<Resource<Void>> getLoginResult() {
        return loginRequest;
    }

    @Override
    public UIData getUiData() {
        return null;
    }

    @Override
    public void setUiData(UIData data) {

    }
}
