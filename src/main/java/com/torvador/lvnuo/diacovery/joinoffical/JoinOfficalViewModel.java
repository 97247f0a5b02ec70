/*
 * Drives the join form: requestSmsCode and register feed inputs into TransformLiveData objects
 * built over fetchSmsCode and submitRegistration. The fragment observes those objects as the SMS
 * and register results. A successful SMS send starts a 60-second countdown, which is exposed
 * through getCountdown. register checks every field first and posts a message for the first one
 * that is missing.
 */
package com.torvador.lvnuo.diacovery.joinoffical;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dorriza.base.BaseApp;
import com.dorriza.base.data.Resource;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.livedata.transform.TransformLiveData;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.OfficialRepo;
import com.torvador.lvnuo.components.livedata.CountDownLiveData;
import com.torvador.lvnuo.model.ProfileUpdate;

import java.util.List;

public class JoinOfficalViewModel extends UIViewModel {
    private final OfficialRepo officialRepo;
    private final CountDownLiveData smsTimer;
    private final TransformLiveData<String, Resource<Object>> smsRequests;
    private final TransformLiveData<ProfileUpdate, Resource<Object>> registerRequests;

    public JoinOfficalViewModel(Application application) {
        super(application);
        officialRepo = new OfficialRepo((BaseApp) application);
        smsTimer = new CountDownLiveData(application, "sms_code");
        smsRequests = TransformLiveData.create(this::fetchSmsCode);
        registerRequests = TransformLiveData.create(this::submitRegistration);
    }

    private LiveData<Resource<Object>> fetchSmsCode(String phone) {
        // The countdown observer is attached to the SMS request before it is returned.
        return startCountdown(officialRepo.sendVerificationSms(phone, this));
    }

    private LiveData<Resource<Object>> submitRegistration(ProfileUpdate update) {
        // A new repository is built for each submission, and this model is passed as the response
        // callback.
        return new JoinOfficalRepository(getContext())
              .register(update,this);
    }

    private LiveData<Resource<Object>> startCountdown(LiveData<Resource<Object>> liveData) {
        // observeForever is used because a view model has no lifecycle owner. The observer removes
        // itself after its first call, so each request starts the timer at most once.
        liveData.observeForever(ResourceObservers.guardedSuccess(new Observer<Resource<Object>>() {
            @Override
            public void onChanged(@Nullable Resource<Object> result) {
                // 60 * 1000 = 60000 ms, which the fragment shows as 60 counting down.
                smsTimer.start(60 * 1000);
                liveData.removeObserver(this);
            }
        }));
        return liveData;
    }

    private LiveData<Resource<Object>> cancelCountdown(LiveData<Resource<Object>> liveData) {
        liveData.observeForever(ResourceObservers.guardedSuccess(new Observer<Resource<Object>>() {
            @Override
            public void onChanged(@Nullable Resource<Object> result) {
                smsTimer.reset();
                liveData.removeObserver(this);
            }
        }));
        return liveData;
    }

    LiveData<Long> getCountdown() {
        return smsTimer;
    }

    void register(String avatar, String name, String bio, String password, String phone, String smsCode, String website, List<String> pictures) {

        // An invalid form returns without any register request, so only the posted message reaches
        // the user.
        if (!validateInput(avatar, name, bio, password, phone, smsCode, website, pictures)) {
            return;
        }

        ProfileUpdate update = new ProfileUpdate();
        update.avatar = avatar;
        update.name = name;
        update.bio = bio;
        update.password = password;
        update.phone = phone;
        update.smsCode = smsCode;
        update.website = website;
        update.pictures = pictures;
        registerRequests.setInput(update);
    }

    /**
     * Checks fields in this fixed order and stops at the first failure. For example, with both
     * name and phone empty, only the name message is posted.
     */
    private boolean validateInput(String avatar, String name, String summary, String password, String phone, String verifiedCode, String website, List<String> pictures) {


        if (TextUtils.isEmpty(avatar)) {
            postMessage("");
            return false;
        }

        if (TextUtils.isEmpty(name)) {
            postMessage("");
            return false;
        }

        if (TextUtils.isEmpty(summary)) {
            postMessage("");
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            postMessage("");
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            postMessage("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return false;
        }

        if (TextUtils.isEmpty(verifiedCode)) {
            postMessage("");
            return false;
        }

        if (TextUtils.isEmpty(website)) {
            postMessage("");
            return false;
        }

        // Unlike the text fields, a null or empty picture list is also rejected.
        if (pictures == null || pictures.size() == 0) {
            postMessage("");
            return false;
        }
        return true;
    }

    LiveData<Resource<Object>> getRegisterResult() {
        return registerRequests;
    }

    void requestSmsCode(String phone) {
        smsRequests.setInput(phone);
    }

    LiveData<Resource<Object>> getSmsResult() {
        return smsRequests;
    }

    @Override
    public void setUiData(UIData uiData) {

    }

    @Override
    public UIData getUiData() {
        return null;
    }
}
