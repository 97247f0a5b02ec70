/*
 * Login screen that starts one of two external login activities and turns their results into a
 * login on LoginViewModel. Each activity is launched for a result with its own request code.
 * onActivityResult extracts unionId, openId, name and avatar from the returned intent and passes
 * them to the view model, or shows a failure toast. When the merged login result reports success,
 * the activity is finished and the main screen starts as a fresh task.
 */
package com.torvador.lvnuo.home.login.login;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ComponentName;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.data.Resource;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.ui.activies.WebViewActivity;
import com.dorriza.base.ui.fragment.BaseFragment;
import com.dorriza.base.util.StatusBarUtils;
import com.dorriza.base.util.ToastUtils;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.LoginBinding;
import com.torvador.lvnuo.home.main.MainActivity;
import com.torvador.lvnuo.platform.share.QQLoginActivity;
import com.torvador.lvnuo.platform.share.WeChatLoginActivity;

import java.util.Objects;

public class LoginFragment extends BaseFragment {

    /**
     * Request codes route results in onActivityResult; a result with any other code falls through
     * the switch untouched.
     */
    public static final int REQUEST_WECHAT_LOGIN = 201;
    private static final int REQUEST_QQ_LOGIN = 202;

    private LoginBinding binding;

    private LoginViewModel viewModel;

    @Override
    public UIViewModel getViewModel() {
        return observeViewModel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(getActivity(), Color.WHITE);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both buttons and the hint text are wired here, after the view exists and the view model
        // has been fetched. Success is observed with the view lifecycle owner.
        binding.loginButton.setOnClickListener(this::onWeChatClick);
        binding.eyeIcon.setOnClickListener(this::onQqClick);
        viewModel.getLoginResult().observe(getViewLifecycleOwner(), ResourceObservers.<Void>success(this::onLoginSuccess));
        binding.textHint.setOnClickListener(this::onProtocolClick);
    }

    private void onWeChatClick(View v) {
        //使用微信登录
        WeChatLoginActivity.start(this, REQUEST_WECHAT_LOGIN);

    }

    private void onQqClick(View v) {
        QQLoginActivity.start(this, REQUEST_QQ_LOGIN);
    }

    private void onLoginSuccess(Resource<Void> info) {
        finishAndOpenMain();
    }

    private void onProtocolClick(View v) {
        WebViewActivity.start(getContext(), "", "http://app.example/protocol");
    }

    /**
     * Finishes the login activity first, then uses makeRestartActivityTask so MainActivity becomes
     * the root of a new, cleared task and back does not return to login.
     */
    private void finishAndOpenMain() {
        Objects.requireNonNull(getActivity()).finish();
        startActivity(Intent.makeRestartActivityTask(new ComponentName(getActivity(), MainActivity.class)));
    }

    /**
     * Stores the fragment-scoped instance in viewModel; the getViewModel override reaches it
     * through this call.
     */
    public LoginViewModel observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        return viewModel;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result code, including a user cancel, only shows a toast; the view model is
        // called only with RESULT_OK data.
        switch (requestCode) {
            case REQUEST_WECHAT_LOGIN: {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.loginWithWeChat(WeChatLoginActivity.getUserUnionId(data), WeChatLoginActivity.getUserOpenId(data),
                            WeChatLoginActivity.getUserName(data), WeChatLoginActivity.getUserAvatar(data));
                } else {
                    ToastUtils.show(getContext(), "登录失败");
                }

                break;
            }
            case REQUEST_QQ_LOGIN: {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.loginWithQq(QQLoginActivity.getUserUnionId(data), QQLoginActivity.getUserOpenId(data),
                            QQLoginActivity.getUserName(data), QQLoginActivity.getUserAvatar(data));
                } else {
                    ToastUtils.show(getContext(), "登录失败");
                }
                break;
            }
        }
    }


}
