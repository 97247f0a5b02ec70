/*
 * Screen for attaching a phone number. It reads the phone and code fields, hands them to
 * BindPhoneViewModel, and renders the view model's LiveData back onto the views. Both requests
 * feed a loading-dialog tracker. A code-request success does nothing further, while a bind success
 * shows a toast and navigates back. A countdown stream drives the send-code button and keeps it
 * disabled while time remains.
 */
package com.torvador.lvnuo.home.login.bindphone;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.data.Resource;
import com.dorriza.base.livedata.selection.SelectionTracker;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.ui.fragment.BaseFragment;
import com.dorriza.base.util.ToastUtils;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.PhoneBindingFragmentBinding;
import com.torvador.lvnuo.components.loading.LoadingDialogs;
import com.torvador.lvnuo.components.navigation.FragmentHelper;

import java.util.Locale;

public class BindPhoneFragment extends BaseFragment {

    private PhoneBindingFragmentBinding binding;

    private BindPhoneViewModel viewModel;

    /**
     * Also caches the view model in the field as a side effect, and onActivityCreated depends on
     * that field being set.
     */
    @Override
    public UIViewModel getViewModel() {
        return observeViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_binding_phoen,container,false);
        binding.toolbar.setTitle("绑定手机号");
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers both request streams with the loading-dialog tracker, each with its own
        // message.
        SelectionTracker tracker = LoadingDialogs.observeMessages(this);
        tracker.observe(viewModel.getBindResult(),"正在绑定");
        tracker.observe(viewModel.getCodeResult(),"正在获取验证码");

        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // and added again when it is recreated.
        viewModel.getCodeResult().observe(getViewLifecycleOwner(), ResourceObservers.guardedSuccess(BindPhoneFragment::onCodeSent));
        viewModel.getBindResult().observe(getViewLifecycleOwner(), ResourceObservers.guardedSuccess(this::onBindSuccess));
        viewModel.getCountdown().observe(getViewLifecycleOwner(), this::showCountdown);

        binding.sendSmsCode.setOnClickListener(this::onSendCodeClick);
        binding.bindPhone.setOnClickListener(this::onBindClick);

    }

    private void onBindSuccess(Resource<Object> objectResource) {
        ToastUtils.show(getContext(),"绑定成功");
        FragmentHelper.goBack(this);

    }

    /**
     * Duration is in milliseconds. Null is ignored and zero restores the button. Any other value
     * shows whole seconds and keeps the button disabled, e.g. 5000 shows 05.
     */
    private void showCountdown(Long duration){
        if(duration==null){
            return;
        }
        if(duration==0){
            binding.sendSmsCode.setTitle("获取验证码");
            binding.sendSmsCode.setEnabled(true);
        }else{
            binding.sendSmsCode.setTitle(String.format(Locale.getDefault(),"   %02d秒   ", duration / 1000));
            binding.sendSmsCode.setEnabled(false);
        }
    }

    private static void onCodeSent(Resource<Object> objectResource) {

    }

    private void onSendCodeClick(View v){
        viewModel.sendCode(binding.phone.getText().toString());
    }

    private void onBindClick(View v){
        viewModel.bindPhone(binding.phone.getText().toString(),binding.smsCode.getText().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fetches the instance scoped to this fragment, so it survives configuration changes, and
     * stores it in viewModel.
     */
    public BindPhoneViewModel observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(BindPhoneViewModel.class);
        return viewModel;
    }




}
