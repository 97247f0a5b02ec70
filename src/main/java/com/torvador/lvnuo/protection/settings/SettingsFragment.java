/*
 * Settings screen that inflates the settings layout, wires each row to a target and handles
 * logout. The targets are in-app fragments, web forms and the account manager. Clicks are wired in
 * two passes: onCreateView binds four rows, then onActivityCreated binds logout and account
 * manager and rebinds aboutUs. Logout goes through SettingsViewModel, and when its loader emits,
 * navigateToLogin replaces the whole task with LoginActivity.
 */
package com.torvador.lvnuo.protection.settings;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.FragmentSettingsBinding;
import com.torvador.lvnuo.components.navigation.FragmentHelper;
import com.torvador.lvnuo.home.about.aboutus.AboutUsFragment;
import com.torvador.lvnuo.home.login.LoginActivity;
import com.torvador.lvnuo.protection.accountmanager.AccountManagerActivity;
import com.torvador.lvnuo.protection.qa.FAQFragment;

public class SettingsFragment extends BaseFragment {

    /**
     * Null until observeViewModel runs. onActivityCreated and onLogoutClick read it, so
     * observeViewModel must have run first.
     */
    private SettingsViewModel viewModel;

    @Override
    public UIViewModel getViewModel() {
        return observeViewModel();
    }

    /**
     * Set in onCreateView. onActivityCreated reads it, so the view must already be inflated by
     * then.
     */
    private FragmentSettingsBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings,container,false);
        binding.aboutUs.setOnClickListener(v-> openAboutPage(v));
        binding.qa.setOnClickListener(v-> openQaPage(v));
        binding.feedback.setOnClickListener(v-> openFeedback(v));
        binding.offer.setOnClickListener(v-> openRecruitment(v));
        return binding.getRoot();
    }

    private void openAboutPage(View v){
        AboutUsFragment aboutUsFragment = FragmentHelper.navigateTo(this, AboutUsFragment.class);
    }

    private void openQaPage(View v){
        FAQFragment faqFragment = FragmentHelper.navigateTo(this, FAQFragment.class);
    }

    private void openFeedback(View v){
        // Opens the feedback web form in WebViewActivity with a fixed title. requireContext throws
        // if the fragment is detached.
        WebViewActivity.start(requireContext(),"意见反馈","https://biaodan.info/web/formview/5c4ec4bffc918f01e4d04d72");
    }

    private void openRecruitment(View view){
        WebViewActivity.start(requireContext(),"招贤纳士","https://biaodan.info/web/formview/5c4ec593fc918f01e4d04ef9");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel.loader.observe(getViewLifecycleOwner(), ResourceObservers.guardedSuccess(this::navigateToLogin));
        binding.logout.setOnClickListener(v-> onLogoutClick(v));
        // Replaces the aboutUs listener set in onCreateView, so taps now go to openAboutCenter,
        // which opens the same AboutUsFragment.
        binding.aboutUs.setOnClickListener(v-> openAboutCenter(v));
        binding.accountManager.setOnClickListener(v-> openAccountManager(v));
    }

    /**
     * Called by the loader observer. The Resource it receives is not read; only the arrival of an
     * update matters.
     */
    private void navigateToLogin(Resource data){
        Intent intent = new Intent(getContext(), LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the task before LoginActivity starts, so Back
        // cannot return to settings after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    private void onLogoutClick(View view){
        viewModel.logout();
    }

    private void openAboutCenter(View v){
        FragmentHelper.navigateTo(this, AboutUsFragment.class);
    }

    private void openAccountManager(View view){
        AccountManagerActivity.start(getContext());
    }

    public SettingsViewModel observeViewModel(){
        // ViewModelProviders scopes the model to this fragment, so repeated calls return the same
        // instance, and it survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(SettingsViewModel.class);
        return viewModel;
    }

}
