package com.torvador.lvnuo.home.about.aboutus;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.ui.activies.WebViewActivity;
import com.dorriza.base.util.ClipboardUtils;
import com.dorriza.base.util.ToastUtils;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.FragmentAboutUsBinding;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AboutUsFragment extends Fragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FragmentAboutUsBinding binding=DataBindingUtil.inflate(inflater, R.layout.fragment_about_us, container, false);

        binding.contactText.setOnClickListener(this::openWeibo);
        binding.websiteText.setOnClickListener(this::openWebsite);
        binding.copyrightText.setOnClickListener(this::followWechat);
        binding.protocolText.setOnClickListener(this::openUserAgreement);

        return binding.getRoot();
    }

    private void openWeibo(View view) {
        WebViewActivity.start(getContext(),"官方微博","https://weibo.example/official/");
    }
    private void openWebsite(View view) {
        WebViewActivity.start(getContext(),"官方网站","http://www.travelapp.example");
    }
    /**
     * Runs three independent steps: it creates the WeChat API object with signature checking on,
     * asks it to open the app, then copies the id and shows the toast. The copy and the toast run
     * whatever the outcome of openWXApp, because that outcome is not checked.
     */
    private void followWechat(View view) {

        IWXAPI api= WXAPIFactory.createWXAPI(getContext(),"YOUR_WECHAT_APP_ID", true);
        api.openWXApp();
        ClipboardUtils.copyText(getContext(),"YOUR_WECHAT_OFFICIAL_ACCOUNT_ID");
        ToastUtils.show(getContext(),"已复制悦行微信公众号，请前往微信搜索关注");
    }

    private void openUserAgreement(View view) {
        // This page is opened with an empty title, unlike the other three.
        WebViewActivity.start(getContext(),"","http://app.travelapp.example/protocol");
    }
}
