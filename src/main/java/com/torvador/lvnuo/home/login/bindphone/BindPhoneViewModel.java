/*
 * Holds the phone-binding state. Each validated call to sendCode or bindPhone sets the input of a
 * TransformLiveData, whose function turns that input into a UserRepository request. The fragment
 * observes those results plus a countdown. sendCode also starts a 60-second countdown right after
 * submitting the number.
 */
package com.torvador.lvnuo.home.login.bindphone;

import android.app.Application;
import android.arch.lifecycle.LiveData;

import com.dorriza.base.BaseApp;
import com.dorriza.base.data.Resource;
import com.dorriza.base.livedata.transform.TransformLiveData;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.api.repository.UserRepository;
import com.torvador.lvnuo.components.livedata.CountDownLiveData;

public class BindPhoneViewModel extends UIViewModel {

    /**
     * Bundles phone and code into the single input value that the bind transform takes.
     */
    private static class BindParams{

        String phone;

        String code;


        BindParams(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    private final UserRepository api;

    private final TransformLiveData<String,Resource<Object>> sendCode;

    private final CountDownLiveData countdown;

    private final TransformLiveData<BindParams,Resource<Object>> bindPhone;

    public BindPhoneViewModel(Application application) {
        super(application);
        api = new UserRepository((BaseApp) application);
        countdown = new CountDownLiveData(application,"bind-phone");
        sendCode = TransformLiveData.create(this::requestSms);
        bindPhone = TransformLiveData.create(this::requestBind);
    }

    /**
     * Passes the view model itself as the repository's callback owner.
     */
    private LiveData requestSms(String phone){
        return api.requestPhoneCode(phone,this);
    }

    private LiveData requestBind(BindParams params){
        return api.bindPhone(params.phone,params.code,this);
    }

    /**
     * Only length is checked: after trimming, fewer than 11 characters shows a toast and sends
     * nothing, so a 10-digit entry is rejected. The code is not checked here.
     */
    void bindPhone(String phone,String code){
        if(phone.trim().length()<11){
            showToast("请输入有效的手机号");
            return;
        }

        bindPhone.setInput(new BindParams(phone,code));
    }

    LiveData<Resource<Object>> getBindResult(){
        return bindPhone;
    }

    void sendCode(String phone){
        if(phone.trim().length()<11){
            showToast("请输入有效的手机号");
            return;
        }

        sendCode.setInput(phone);
        countdown.start(60000L);
    }

    LiveData<Resource<Object>> getCodeResult(){
        return sendCode;
    }

    LiveData<Long> getCountdown(){
        return countdown;
    }


    @Override
    public UIData getUiData() {
        return null;
    }

    @Override
    public void setUiData(UIData data) {

    }
}
