/*
 * Runs the account settings screen: it inflates a data-bound layout, fills it from two profile
 * streams of AccountManagerViewModel, and turns row clicks into a gallery pick, phone binding and
 * Alipay, WeChat or QQ login activities. Their results return through onActivityResult, which
 * hands the avatar path or the credentials to the view model. The logout button submits the edited
 * profile, and the host activity finishes when that submit reports. The viewModel field is set
 * only by getAccountViewModel, so that must run before onActivityCreated uses it.
 */
package com.torvador.lvnuo.protection.accountmanager;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.data.Resource;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.livedata.selection.SelectionTracker;
import com.dorriza.base.ui.fragment.BaseFragment;
import com.dorriza.base.util.ToastUtils;
import com.dorriza.base.viewmodel.UIViewModel;
import com.dorriza.picture.selector.PictureSelectorUtils;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.FragmentAccountManagerBinding;
import com.torvador.lvnuo.components.TextChangeWatcher;
import com.torvador.lvnuo.components.loading.LoadingDialogs;
import com.torvador.lvnuo.components.navigation.FragmentHelper;
import com.torvador.lvnuo.home.login.bindphone.BindPhoneFragment;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.platform.share.AlipayLoginActivity;
import com.torvador.lvnuo.platform.share.QQLoginActivity;
import com.torvador.lvnuo.platform.share.WeChatLoginActivity;
import com.torvador.lvnuo.platform.share.model.AuthResult;

import java.util.Objects;

/**
 * 账户管理
 * 账号设置
 */
public class AccountManagerFragment extends BaseFragment {

    /**
     * Request codes for the gallery, permission and login launchers; they must differ so
     * onActivityResult and onPermissionsGranted can route each result to its own flow.
     */
    private static final int REQUEST_GALLERY = 200;
    private static final int REQUEST_STORAGE_PERMISSION = 201;
    private static final int REQUEST_ALIPAY = 202;
    private static final int REQUEST_WECHAT = 203;
    private static final int REQUEST_QQ = 204;

    private FragmentAccountManagerBinding binding;
    private AccountManagerViewModel viewModel;

    @Override
    public UIViewModel getViewModel() {
        return getAccountViewModel();
    }

    public static AccountManagerFragment newInstance() {
        AccountManagerFragment fragment = new AccountManagerFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept so onActivityCreated can reach the rows and set the profile
        // variables; attachToParent is false because the fragment manager adds the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_manager, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers the four request streams with the loading tracker, each under its own label
        // (upload user info, bind Alipay, bind WeChat, bind QQ).
        SelectionTracker tracker = LoadingDialogs.observeMessages(this);
        tracker.observe(viewModel.getSubmitResult(), "上传用户信息");
        tracker.observe(viewModel.getAlipayRequest(), "绑定支付宝");
        tracker.observe(viewModel.getWechatRequest(), "绑定微信");
        tracker.observe(viewModel.getQqRequest(), "绑定QQ");

        // userData fills the account variable and userEdit fills the user variable that the
        // nickname and avatar edits change; unwrap hands each profile from its Resource to the
        // bind method.
        viewModel.getUserData().observe(getViewLifecycleOwner(), ResourceObservers.unwrap(this::bindAccount));
        viewModel.getUserEdit().observe(getViewLifecycleOwner(), ResourceObservers.unwrap(this::bindUser));

        viewModel.getSubmitResult().observe(getViewLifecycleOwner(), ResourceObservers.guardedSuccess(result -> onSubmitResult(result)));

        // Every text change writes the nickname into the editable profile, so submit sends
        // whatever the field holds at that moment.
        binding.inputText.addTextChangedListener(TextChangeWatcher.create(viewModel::setNickname));
        binding.rowPhone.setOnClickListener(this::onAvatarClick);
        binding.rowPassword.setOnClickListener(this::onBindPhoneClick);

        // Three separate observers on the same stream, one per third-party row, so each row is set
        // up again on every new profile.
        viewModel.getUserData().observe(getViewLifecycleOwner(), ResourceObservers.nonNullValue(this::bindAlipayButton));
        viewModel.getUserData().observe(getViewLifecycleOwner(), ResourceObservers.nonNullValue(this::bindWeChatButton));
        viewModel.getUserData().observe(getViewLifecycleOwner(), ResourceObservers.nonNullValue(this::bindQqButton));

        // The logout button calls submitProfile; the submit observer above then closes the screen.
        binding.logoutButton.setOnClickListener(this::onSubmitClick);
    }


    private void bindAccount(UserProfile account) {
        binding.setAccountViewModel(account);
    }

    private void bindUser(UserProfile user) {
        binding.setUserViewModel(user);
    }

    /**
     * Ignores the resource and finishes the host activity; requireNonNull throws if the fragment
     * is detached when the result arrives.
     */
    private void onSubmitResult(Resource resource){
        Objects.requireNonNull(getActivity()).finish();
    }

    private void onAvatarClick(View view) {
        // Opens the gallery at once if storage access is held; otherwise the pick resumes in
        // onPermissionsGranted under the same code.
        if (hasPermissions(REQUEST_STORAGE_PERMISSION)) {
            PictureSelectorUtils.getImageFromGalley(this, REQUEST_GALLERY);
        } else {
            requestPermission(REQUEST_STORAGE_PERMISSION);
        }
    }

    private void onBindPhoneClick(View view) {
        BindPhoneFragment fragment = FragmentHelper.navigateTo(AccountManagerFragment.this, BindPhoneFragment.class);
    }

    private void bindAlipayButton(UserProfile user) {
        // An empty alipayId means no Alipay account is bound yet, so rowAvatar starts the Alipay
        // login with this user's id, which the lambda captures from this emission.
        if (TextUtils.isEmpty(user.alipayId)) {
            binding.rowAvatar.setOnClickListener(v -> onAlipayClick(user, v));
        } else {
            // Order matters: View.setOnClickListener makes the view clickable even for a null
            // listener, so setClickable(false) must follow it for the row to stay inert once
            // bound.
            binding.rowAvatar.setOnClickListener(null);
            binding.rowAvatar.setClickable(false);
        }

    }

    private void onAlipayClick(UserProfile user, View view) {
        AlipayLoginActivity.start(this, user.id, REQUEST_ALIPAY);
    }

    private void bindWeChatButton(UserProfile user) {

        // Same pattern keyed on unionId: rowQq starts the WeChat login until a union ID is stored.
        if (TextUtils.isEmpty(user.unionId)) {
            binding.rowQq.setOnClickListener(this::onWeChatClick);
        } else {
            binding.rowQq.setOnClickListener(null);
            binding.rowQq.setClickable(false);
        }

    }

    private void onWeChatClick(View view) {
        WeChatLoginActivity.start(this, REQUEST_WECHAT);
    }

    private void bindQqButton(UserProfile user) {

        // Keyed on qqOpenid: rowWechat starts the QQ login until a QQ open ID is stored, and is
        // disabled after that.
        if (TextUtils.isEmpty(user.qqOpenid)) {
            binding.rowWechat.setOnClickListener(this::onQqClick);
        } else {
            binding.rowWechat.setOnClickListener(null);
            binding.rowWechat.setClickable(false);
        }

    }

    private void onQqClick(View view) {
        QQLoginActivity.start(this, REQUEST_QQ);
    }

    private void onSubmitClick(View view){
        viewModel.submitProfile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base call runs first; each case then acts only on its own request code.
        switch (requestCode) {
            case REQUEST_GALLERY: {
                if (resultCode == Activity.RESULT_OK) {
                    // The picked Uri becomes a file path that setAvatar stores in the editable
                    // profile; nothing is uploaded until submit.
                    Uri resultUri = PictureSelectorUtils.onGetImageFromGalleyFinish(this, data);
                    String imgPath = PictureSelectorUtils.getPathFromUri(getContext(), resultUri);
                    viewModel.setAvatar(imgPath);
                }
                break;
            }
            case REQUEST_ALIPAY: {

                // Success needs both RESULT_OK and a non-null AuthResult; a cancelled login or a
                // missing result goes to the failure toast.
                if (resultCode == Activity.RESULT_OK && AlipayLoginActivity.getResult(data) != null) {
                    handleAlipayAuth(AlipayLoginActivity.getResult(data));
                    ToastUtils.show(getContext(), "授权成功");
                } else {
                    ToastUtils.show(getContext(), "授权失败");
                }

                break;
            }

            case REQUEST_WECHAT: {
                if (resultCode == Activity.RESULT_OK) {
                    String unionId = WeChatLoginActivity.getUserUnionId(data);
                    String openId = WeChatLoginActivity.getUserOpenId(data);

                    // Both IDs are forwarded, but the view model's WeChat call sends only the
                    // union ID; its QQ call sends only the open ID.
                    bindWeChat(unionId, openId);

                    ToastUtils.show(getContext(), "授权成功");
                } else {
                    ToastUtils.show(getContext(), "授权失败");
                }
                break;
            }
            case REQUEST_QQ: {
                if (resultCode == Activity.RESULT_OK) {
                    String unionId = QQLoginActivity.getUserUnionId(data);
                    String openId = WeChatLoginActivity.getUserOpenId(data);

                    bindQq(unionId, openId);

                    ToastUtils.show(getContext(), "授权成功");
                } else {
                    ToastUtils.show(getContext(), "授权失败");
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * 保存支付宝授权信息
     *
     * @param info 授权信息
     */
    private void handleAlipayAuth(@NonNull AuthResult info) {

        // Only the auth code is passed on, and it becomes the input of the view model's Alipay
        // request.
        String authCode = info.getAuthCode();

        viewModel.bindAlipay(authCode);
    }


    private void bindWeChat(String unionId, String openId) {
        viewModel.bindWeChat(unionId, openId);
    }

    private void bindQq(String unionId, String openId) {
        viewModel.bindQq(unionId, openId);
    }

    @Override
    protected void onPermissionsGranted(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
        super.onPermissionsGranted(requestCode, perms, grantResults);

        // Resumes the gallery pick that onAvatarClick deferred; other codes are left to the base
        // class.
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            PictureSelectorUtils.getImageFromGalley(this, REQUEST_GALLERY);
        }

    }

    @Override
    public String[] getPermissions(int requestCode) {

        // Only the storage code has permissions to ask for; any other code yields null.
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        return null;
    }

    public AccountManagerViewModel getAccountViewModel() {
        // ViewModelProviders scopes the instance to this fragment, so repeated calls and
        // configuration changes get the same view model; this assignment is what sets the
        // viewModel field.
        viewModel = ViewModelProviders.of(this).get(AccountManagerViewModel.class);
        return viewModel;
    }
}
