/*
 * Holds the account screen's state and server calls: two profile fetches, one shown as it arrives
 * and one whose profile the nickname and avatar setters change in place, plus four request streams
 * for the profile submit and for Alipay, WeChat and QQ binding. Each request is a
 * TransformLiveData created with the method that makes its repository call, and the fragment
 * drives it through a matching setter. Submitting runs ProfileSaver, which uploads the avatar,
 * keeps the returned URL, then updates the avatar and the nickname in turn.
 */
package com.torvador.lvnuo.protection.accountmanager;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.data.Resource;
import com.dorriza.base.livedata3.SequentialMerger;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.livedata.resource.ResourceLiveData;
import com.dorriza.base.livedata.transform.TransformLiveData;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.UploadRepository;
import com.torvador.lvnuo.api.repository.UserRepository;
import com.torvador.lvnuo.model.UserProfile;

import java.util.Objects;

/**
 * 账号管理 ViewModel
 */
public class AccountManagerViewModel extends UIViewModel {

    private final UploadRepository avatarApi;
    private final UserRepository accountApi;

    private final LiveData<Resource<UserProfile>> userData;
    private final ResourceLiveData<UserProfile> userEdit;
    private final TransformLiveData<UserProfile, Resource<Void>> submitRequest;

    private final TransformLiveData<String, Resource<Object>> alipayRequest;

    private final TransformLiveData<ThirdPartyCredential, Resource<Object>> wechatRequest;

    private final TransformLiveData<ThirdPartyCredential, Resource<Object>> qqRequest;

    public AccountManagerViewModel(Application application) {
        super(application);

        // Avatar uploads go through the repository from getNoticeRepo; account updates go through
        // the user repository.
        avatarApi = DataRepository.getInstance(application).getNoticeRepo();
        accountApi = DataRepository.getInstance(application).getUserRepo();

        // Two separate fetchUserInfo calls: userData drives the third-party rows, and userEdit is
        // wrapped so the setters below can change its profile.
        userData = accountApi.fetchUserInfo(this);
        userEdit = new ResourceLiveData<>(accountApi.fetchUserInfo(this));

        submitRequest = TransformLiveData.create(this::saveProfile);

        alipayRequest = TransformLiveData.create(this::loadAlipay);

        wechatRequest = TransformLiveData.<ThirdPartyCredential, Resource<Object>>create(this::loadWeChat);

        qqRequest = TransformLiveData.<ThirdPartyCredential, Resource<Object>>create(this::loadQq);
    }

    private LiveData saveProfile(UserProfile input) {
        // A fresh ProfileSaver for each submission keeps one save's avatarUrl out of the next.
        ProfileSaver profileSaver = new ProfileSaver();
        return profileSaver.saveProfile(input);
    }

    /**
     * Uploads the avatar, then updates the avatar url and the nickname in sequence.
     */
    private class ProfileSaver {

        private String avatarUrl;

        public LiveData<Resource<Void>> saveProfile(UserProfile profile){
            // Sources are passed as suppliers, so each call is built only when its turn comes;
            // updateAvatar reads avatarUrl, which setAvatarUrl fills from the upload result, and
            // would see null if it were built up front.
            return SequentialMerger.<Void>empty()
                    .addSource(()->uploadAvatar(profile), ResourceObservers.unwrap(this::setAvatarUrl))
                    .addSource(this::updateAvatar)
                    .addSource(()->saveNickname(profile))
                    .build();
        }

        private LiveData uploadAvatar(UserProfile profile) {
            return avatarApi.uploadImage(profile.avatar, AccountManagerViewModel.this);
        }

        private void setAvatarUrl(String avatarUrl) {
            this.avatarUrl =  avatarUrl;
        }

        private LiveData updateAvatar() {
            return accountApi.updateAvatar(avatarUrl, AccountManagerViewModel.this);
        }

        private LiveData saveNickname(UserProfile profile) {
            return accountApi.updateNickname(profile.nickname, AccountManagerViewModel.this);
        }
    }


    private LiveData loadAlipay(String alipayId) {
        return accountApi.bindAlipay(alipayId, this);
    }

    /**
     * Only the union ID reaches the server for WeChat, while loadQq sends only the open ID.
     */
    private LiveData loadWeChat(ThirdPartyCredential alipayId) {
        return accountApi.bindUnionId(alipayId.unionId, this);
    }

    private LiveData loadQq(ThirdPartyCredential alipayId) {
        return accountApi.bindQqOpenId(alipayId.openId, this);
    }

    LiveData<Resource<UserProfile>> getUserData() {
        return userData;
    }

    LiveData<Resource<UserProfile>> getUserEdit() {
        return userEdit;
    }

    void setNickname(String nickname) {
        // update2 hands the current profile to applyNickname, which writes the field on that same
        // object and returns it.
        userEdit.update2(profile -> applyNickname(nickname, profile));
    }

    private static UserProfile applyNickname(String nickname, UserProfile profile) {
        profile.nickname = nickname;
        return profile;
    }


    void setAvatar(String avatar) {
        // Same in-place update, storing the local image path that ProfileSaver uploads later.
        userEdit.update2(profile -> applyAvatar(avatar, profile));
    }

    private static UserProfile applyAvatar(String avatar, UserProfile profile) {
        profile.avatar = avatar;
        return profile;
    }

    void bindAlipay(String alipayId) {
        alipayRequest.setInput(alipayId);
    }

    LiveData<Resource<Object>> getAlipayRequest() {
        return alipayRequest;
    }

    void bindWeChat(String unionId, String openId) {
        wechatRequest.setInput(new ThirdPartyCredential(unionId, openId));
    }

    LiveData<Resource<Object>> getWechatRequest() {
        return wechatRequest;
    }

    public void bindQq(String unionId, String openId) {
        qqRequest.setInput(new ThirdPartyCredential(unionId, openId));
    }

    LiveData<Resource<Object>> getQqRequest() {
        return qqRequest;
    }

    /**
     * Carries both IDs from a login result as one TransformLiveData input; each load method reads
     * just one of them.
     */
    private static class ThirdPartyCredential {
        String unionId;
        String openId;

        ThirdPartyCredential(String unionId, String openId) {
            this.unionId = unionId;
            this.openId = openId;
        }
    }

     void submitProfile() {
        // Throws NullPointerException if the editable profile has not arrived yet; otherwise its
        // data becomes the submit input.
        Objects.requireNonNull(userEdit.getValue());
        submitRequest.setInput(Objects.requireNonNull(userEdit.getValue()).getData());
    }

    /**
     * The same object that submitProfile feeds; the fragment tracks its loading label and finishes
     * the screen when it reports.
     */
    public LiveData<Resource<Void>> getSubmitResult() {
        return submitRequest;
    }

    @Override
    public void setUiData(UIData uiData) {

    }

    @Override
    public UIData getUiData() {
        return null;
    }
}
