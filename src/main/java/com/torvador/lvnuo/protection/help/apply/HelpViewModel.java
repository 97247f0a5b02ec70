/*
 * Holds the state behind the help application form: two trigger LiveData objects turn a validated
 * IdentityVerify or a phone number into repository requests, and a countdown LiveData paces SMS
 * code requests. The fragment calls submit or sendSms, which check their input and, if it passes,
 * hand it to setInput on the matching trigger. The fragment observes getSubmitResult, getSmsResult
 * and getCountdown for the outcomes.
 */
package com.torvador.lvnuo.protection.help.apply;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.text.TextUtils;

import com.dorriza.base.data.Resource;
import com.dorriza.base.livedata.transform.TransformLiveData;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.api.repository.HelpRepo;
import com.torvador.lvnuo.api.repository.ListRepo;
import com.torvador.lvnuo.components.livedata.CountDownLiveData;
import com.torvador.lvnuo.model.IdentityVerify;

public class HelpViewModel extends UIViewModel {
    /**
     * Shared between requestSmsCode, which starts it, and the fragment, which observes it.
     */
    private final CountDownLiveData countdown;
    private final HelpRepo protectionRepository;
    private final ListRepo smsRepository;
    /**
     * Built around requestApply; submit hands it each validated request through setInput.
     */
    private final TransformLiveData<IdentityVerify, Resource<Object>> submitTrigger;
    private final TransformLiveData<String, Resource<Object>> smsTrigger;

    public HelpViewModel(Application application) {
        super(application);
        countdown = new CountDownLiveData(application, "apply_help");
        protectionRepository = DataRepository.getInstance(application).getHelpRepo();
        smsRepository = DataRepository.getInstance(application).getListRepo();

        submitTrigger = TransformLiveData.create(this::requestApply);
        smsTrigger = TransformLiveData.create(this::requestSmsCode);
    }

    private LiveData requestApply(IdentityVerify request) {
        return protectionRepository.submitHelpUser(request, this);

    }

    private LiveData requestSmsCode(String phone) {
        // The 60-second countdown starts before the request is made, so it runs whatever the
        // request's outcome.
        countdown.start(60 * 1000);
        return smsRepository.loadList(3, phone, this);
    }

    LiveData<Resource<Object>> getSubmitResult() {
        return submitTrigger;
    }

    LiveData<Long> getCountdown() {
        return countdown;
    }

    void submit(String name, String cardId, String phone, String smsCode, boolean agree) {
        // On a failed check a toast has already been shown and nothing is sent.
        if (!validate(name, cardId, phone, smsCode, agree)) {
            return;
        }
        IdentityVerify request = new IdentityVerify();
        request.name = name;
        request.idCard = cardId;
        request.phone = phone;
        request.smsCode = smsCode;
        submitTrigger.setInput(request);
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast appears: a 1-character
     * name is reported even when the phone is also blank.
     */
    private boolean validate(String name, String cardId, String phone, String smsCode, boolean agree) {
        // The name must have at least two characters after trimming.
        if (TextUtils.isEmpty(name) || name.trim().length() < 2) {
            showToast("请输入正确的姓名");
            return false;
        }
        // With the fragment's 18-character cap, only exactly 18 characters pass here.
        if (cardId.trim().length() < 18) {
            showToast("");
            return false;
        }
        // Submit accepts 11 or more characters here, while sendSms requires exactly 11.
        if (phone.trim().length() < 11) {
            showToast("请输入正确的手机号");
            return false;
        }
        if (smsCode.trim().length() < 4) {
            showToast("");
            return false;
        }
        if (!agree) {
            showToast("");
            return false;
        }
        return true;
    }

    LiveData<Resource<Object>> getSmsResult() {
        return smsTrigger;
    }

    void sendSms(String phone) {
        // Exactly 11 characters after trimming are required before any SMS request or countdown
        // starts.
        if (phone.trim().length() != 11) {
            showToast("");
            return;
        }
        smsTrigger.setInput(phone);
    }

    @Override
    public UIData getUiData() {
        return null;
    }

    @Override
    public void setUiData(UIData data) {

    }
}
