/*
 * Shows a tab screen built from a data-bound layout, fills it from ProtectionViewModel's LiveData
 * and sends taps to other screens. onCreateView creates the binding and a ProtectionHelper for the
 * layout. onActivityCreated then sets click listeners and observers, so the binding must already
 * exist. Each time the tab becomes visible, setUserVisibleHint asks the view model to refresh and
 * makes the status bar transparent and light. Hiding the tab writes back the system UI flags kept
 * in savedUiVisibility.
 */
package com.torvador.lvnuo.protection;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.observer.ValueCallback2;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.ui.activies.WebViewActivity;
import com.dorriza.base.ui.fragment.BaseFragment;
import com.dorriza.base.util.ToastUtils;
import com.dorriza.base.viewmodel.UIViewModel;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.ProtectionBinding;
import com.torvador.lvnuo.model.CoinBalance;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.model.VerificationRecord;
import com.torvador.lvnuo.protection.accountmanager.AccountManagerActivity;
import com.torvador.lvnuo.protection.help.apply.ApplyHelpActivity;
import com.torvador.lvnuo.protection.help.detail.HelpActivity;
import com.torvador.lvnuo.protection.help.publicity.HelpPublicityActivity;
import com.torvador.lvnuo.protection.invitefriend.InviteFriendActivity;
import com.torvador.lvnuo.protection.settings.SettingsActivity;
import com.torvador.lvnuo.protection.wallet.cystal.CrystalActivity;
import com.torvador.lvnuo.protection.wallet.gold.GoldActivity;

public class ProtectionFragment extends BaseFragment {

    /**
     * Assigned only in obtainViewModel, so it stays null until getViewModel or obtainViewModel has
     * run; setUserVisibleHint checks for that.
     */
    private ProtectionViewModel viewModel;
    private ProtectionBinding binding;
    /**
     * Created again with every new view and handed to the layout as its protection variable.
     */
    private ProtectionHelper statusHelper;
    /**
     * System UI flags from before this fragment changed them. They are first read in onCreateView
     * on API 21+ and read again each time the tab is shown on API 23+. Hiding the tab writes them
     * back.
     */
    private int savedUiVisibility = 0;

    @Override
    public UIViewModel getViewModel() {
        return obtainViewModel();
    }

    public static ProtectionFragment newInstance() {

        Bundle args = new Bundle();

        ProtectionFragment fragment = new ProtectionFragment();
        // Attaches an empty bundle, so getArguments() returns a non-null Bundle for this fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the caller adds the returned root view to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_protection, container, false);
        statusHelper = new ProtectionHelper();
        binding.setProtection(statusHelper);
        setupBackground();
        // Saving the flags here means that hiding the tab before it was ever shown writes back the
        // activity's current flags rather than 0.
        saveUiVisibility();
        return binding.getRoot();
    }

    private void setupBackground() {
        GradientDrawable background = new GradientDrawable();
        // Three colors spread along a linear gradient from the top-left corner to the bottom-right
        // corner of the title background.
        background.setColors(new int[]{0xfffefaff, 0xffe5f3ff, 0xffa3dcfb});
        background.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        background.setOrientation(GradientDrawable.Orientation.TL_BR);
        binding.titleBackground.setBackground(background.mutate());
    }

    private void saveUiVisibility() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Returns without saving when the fragment is not attached, which keeps the previous
            // value (0 at first).
            if (getActivity() == null || getActivity().getWindow() == null) return;
            savedUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is set. observeData dereferences viewModel, so
        // obtainViewModel must already have run.
        setClickListeners();
        observeData();
    }

    private void observeData() {
        // Observers are tied to getViewLifecycleOwner, so they are removed when the view is
        // destroyed and added once more for a new view.
        viewModel.helpInfo.observe(getViewLifecycleOwner(), ResourceObservers.success(ResourceObservers.nonNullValue(this::bindHelp)));
        // A second observer on helpInfo, not wrapped in success. The cast to
        // ValueCallback2<UserProfile> selects the nonNullValue overload. It installs the coinTitle
        // and applyHelp listeners, so those two views react to taps only after helpInfo has
        // emitted.
        viewModel.helpInfo.observe(getViewLifecycleOwner(), ResourceObservers.nonNullValue((ValueCallback2<UserProfile>) this::setHelpClickListeners));
        viewModel.applyInfo.observe(getViewLifecycleOwner(), ResourceObservers.success(ResourceObservers.nonNullValue(this::bindApply)));
        // applyInfo and getStatus load only after refresh() is called, because both are switchMaps
        // over the view model's refresh trigger.
        viewModel.getStatus().observe(getViewLifecycleOwner(), ResourceObservers.success(ResourceObservers.nonNullValue(this::bindApplyStatus)));
        viewModel.walletInfo.observe(getViewLifecycleOwner(), ResourceObservers.success(ResourceObservers.nonNullValue(this::bindWallet)));

    }

    private void bindHelp(UserProfile userProfile) {
        binding.setUser(userProfile);
    }

    private void setHelpClickListeners(UserProfile userProfile) {
        // The lambda captures the profile from this emission, so each new profile replaces the
        // listener and onHelpClick sees the latest helpState.
        binding.coinTitle.setOnClickListener(view -> onHelpClick(userProfile, view));
        binding.applyHelp.setOnClickListener(this::onApplyClick);
    }

    private void onHelpClick(UserProfile userProfile, View view) {
        // helpState 0 opens ApplyHelpActivity; any other value, including unknown ones, opens
        // HelpActivity.
        if (userProfile.helpState == 0) {
            ApplyHelpActivity.start(getContext());
        } else {
            HelpActivity.start(getContext());
        }
    }

    private void onApplyClick(View v) {
        // requireContext throws IllegalStateException if the fragment is detached, unlike the
        // getContext calls in the other handlers.
        WebViewActivity.start(requireContext(),"申请互助","https://biaodan.info/web/formview/5c4ec613fc918f01e4d04fc6");
    }

    private void bindApply(CoinBalance coinBalance) {
        binding.setWallet(coinBalance);
    }

    /**
     * Receives the loadTodayIncome result exposed by getStatus and gives it to the layout as
     * coinInfo.
     */
    private void bindApplyStatus(CoinBalance userProfile) {
        binding.setCoinInfo(userProfile);
    }

    /**
     * Receives the VerificationRecord loaded into walletInfo and gives it to the layout as
     * options.
     */
    private void bindWallet(VerificationRecord helpInfo) {
        binding.setOptions(helpInfo);
    }

    /**
     * Sets the listeners that need no loaded data; the listeners that depend on the profile come
     * from setHelpClickListeners.
     */
    private void setClickListeners() {
        binding.actionSetting.setOnClickListener(this::onSettingsClick);
        binding.avatar.setOnClickListener(this::onAccountClick);
        binding.goldCount.setOnClickListener(this::onGoldClick);
        binding.crystalCount.setOnClickListener(this::onCrystalClick);
        binding.assistanceHelp.setOnClickListener(this::onFaqClick);
        binding.assistanceImage.setOnClickListener(this::onPublicityClick);
        binding.inviteFriend.setOnClickListener(this::onInviteClick);
        // These two entries only show a toast and open no screen.
        binding.initiatingFundraising.setOnClickListener(ProtectionFragment::showComingSoonToast);
        binding.supervisionFundraising.setOnClickListener(ProtectionFragment::showUnderDevelopmentToast);
        binding.whatHelp.setOnClickListener(this::onHelpFaqClick);
    }

    /**
     * Like the other navigation handlers, it builds an explicit Intent for the target activity and
     * starts it from the tapped view's context.
     */
    private void onSettingsClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        context.startActivity(intent);
    }

    private void onAccountClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(getContext(), AccountManagerActivity.class);
        context.startActivity(intent);
    }

    private void onGoldClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(getContext(), GoldActivity.class);
        context.startActivity(intent);
    }

    private void onCrystalClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(getContext(), CrystalActivity.class);
        context.startActivity(intent);
    }

    private void onFaqClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(getContext(), FAQActivity.class);
        context.startActivity(intent);
    }

    private void onPublicityClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(getContext(), HelpPublicityActivity.class);
        context.startActivity(intent);
    }

    private void onInviteClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(getContext(), InviteFriendActivity.class);
        context.startActivity(intent);
    }

    /**
     * Static because it needs nothing from the fragment except the view's context.
     */
    private static void showComingSoonToast(View view) {
        ToastUtils.show(view.getContext(), "功能尚未开放");
    }

    private static void showUnderDevelopmentToast(View view) {
        ToastUtils.show(view.getContext(), "功能尚未开放");
    }

    private void onHelpFaqClick(View view) {
        Context context = view.getContext();
        Intent intent = new Intent(getContext(), FAQActivity.class);
        context.startActivity(intent);
    }

    public ProtectionViewModel obtainViewModel() {
        // ViewModelProviders.of(this) scopes the instance to this fragment, so repeated calls
        // return the same ProtectionViewModel, and its LiveData outlives configuration changes.
        viewModel = ViewModelProviders.of(this).get(ProtectionViewModel.class);
        return viewModel;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The framework can call this before the view model exists. The null check then skips
        // refresh, and observers attached later still get helpInfo and walletInfo, which load at
        // construction.
        if (isVisibleToUser && viewModel != null) {
            viewModel.refresh();
        }
        // Runs for both showing and hiding, so the window flags follow the tab's visibility.
        applyStatusBar(isVisibleToUser);
    }

    // While visible, draw behind a transparent light status bar; restore the previous flags when hidden.
    private void applyStatusBar(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so on older versions the window is
            // left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (getActivity() == null || getActivity().getWindow() == null) return;
                ViewGroup.LayoutParams layoutParams = binding.statusBarHolder.getLayoutParams();
                // LAYOUT_FULLSCREEN lets content draw under the status bar, so the holder view is
                // sized to the bar's height to keep the layout below it.
                layoutParams.height = getStatusBarHeight();
                binding.statusBarHolder.setLayoutParams(layoutParams);
                View decorView = getActivity().getWindow().getDecorView();
                // Read again on every show, so the hide branch writes back the flags that were
                // active just before this tab took over.
                savedUiVisibility = decorView.getSystemUiVisibility();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
                // Asks the view hierarchy to dispatch window insets again under the new layout
                // flags.
                decorView.requestApplyInsets();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (getActivity() == null || getActivity().getWindow() == null) return;
                View decorView = getActivity().getWindow().getDecorView();
                decorView.setSystemUiVisibility(savedUiVisibility);
                // Hiding sets the status bar to white rather than to the color it had before the
                // tab was shown.
                getActivity().getWindow().setStatusBarColor(Color.WHITE);
                decorView.requestApplyInsets();
            }
        }
    }

    public int getStatusBarHeight() {
        float statusBarHeight = 0;
        // Looks up the platform's own status_bar_height dimension; getIdentifier returns 0 when it
        // is absent, which leaves the height at 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimension(resourceId);
        }
        // getDimension returns float pixels that are rounded here. For example, 24dp at density
        // 2.625 is 63.0 px and gives 63, and 73.5 px gives 74.
        return Math.round(statusBarHeight);
    }
}
