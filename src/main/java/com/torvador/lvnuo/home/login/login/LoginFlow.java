/*
 * Runs a social-login sequence for one RegisterRequest as a single merged LiveData. It first does
 * a platform login, then, only if that login failed with error code 7, a thirdPartyLogin call,
 * then the platform login again. State passes between steps through needBindPhone, which the error
 * observer on the first source sets and which is read when the second source is built.
 */
package com.torvador.lvnuo.home.login.login;

import android.arch.lifecycle.LiveData;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dorriza.base.data.Resource;
import com.dorriza.base.net.callback.ResponseCallback;
import com.dorriza.base.livedata3.NullSafeMerger;
import com.dorriza.base.observer.ResourceObservers;
import com.torvador.lvnuo.api.repository.UserRepository;
import com.torvador.lvnuo.model.RegisterRequest;
import com.torvador.lvnuo.model.UserProfile;

import java.util.Objects;

public class LoginFlow {

    private final UserRepository api;

    private final RegisterRequest request;

    private final ResponseCallback owner;

    private static final int TYPE_WECHAT = 1;

    private static final int TYPE_QQ = 2;

    /**
     * Written by onPlatformResult and read by bindPhoneIfNeeded, so its value depends on the first
     * source's error result being handled before the second source is built.
     */
    private boolean needBindPhone;


    LoginFlow(UserRepository api, RegisterRequest request, ResponseCallback owner) {
        this.api = api;
        this.request = request;
        this.owner = owner;
    }

    public LiveData<Resource<Void>> start() {

        return NullSafeMerger.empty()
                // 1. 登录
                .addSource(this::platformLogin,ResourceObservers.guardedError(this::onPlatformResult))
                // 2. 需要时调用第三方登录接口
                .addSource(this::bindPhoneIfNeeded)
                // 3.第三方登录
                .addSource(this::platformLogin)
                .build();
    }

    private void onPlatformResult(Resource<UserProfile> profile) {
        needBindPhone = checkCode(profile);
    }

    private LiveData  bindPhoneIfNeeded() {
        if (needBindPhone) {
            return api.thirdPartyLogin(request, owner);
        }
        return null;
    }

    /**
     * Chooses the account by which openid is present: a non-empty wxOpenid logs in with type 1,
     * otherwise qqOpenid is used with type 2.
     */
    private LiveData<? super Resource<UserProfile>> platformLogin() {

        if(!TextUtils.isEmpty(request.wxOpenid)){
            return api.login(request.unionId, request.wxOpenid, TYPE_WECHAT, owner);
        }
        return  api.login(request.unionId, request.qqOpenid, TYPE_QQ, owner);

    }


    // 错误码为 7 时执行第 2 步
    private boolean checkCode(@Nullable Resource<UserProfile> profile) {
        return Objects.requireNonNull(profile).getError().getCode() == 7;
    }

}
