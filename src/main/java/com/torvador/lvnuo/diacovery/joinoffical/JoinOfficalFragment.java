/*
 * Form for applying for an official account: avatar, name, summary, password, phone with SMS code,
 * website and pictures. Picking an image checks the read-storage permission first. The pick then
 * goes to the gallery, and the result comes back in onActivityResult under its own request code.
 * Submit passes every field to the view model, which validates and registers, and a success
 * finishes the host activity. avatarPath is marked for FragmentHelper, which saves state in
 * onCreate and restores it in onCreateView.
 */
package com.torvador.lvnuo.diacovery.joinoffical;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.data.Resource;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.ui.activies.WebViewActivity;
import com.dorriza.base.ui.binding.ImageLoader;
import com.dorriza.base.ui.fragment.BaseFragment;
import com.dorriza.base.viewmodel.UIViewModel;
import com.dorriza.picture.selector.PictureSelectorUtils;
import com.dorriza.uicomponents.fragment.FragmentHelper;
import com.dorriza.uicomponents.fragment.SavedState;
import com.dorriza.uicomponents.gallery.Gallery;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.JoinOfficialBinding;
import com.torvador.lvnuo.components.loading.LoadingDialogs;

import java.util.Objects;

public class JoinOfficalFragment extends BaseFragment {

    /**
     * Two codes for gallery picks and two for permission requests. onPermissionsGranted maps each
     * permission code to the pick code for the same target.
     */
    private static final int REQUEST_PICK_AVATAR = 200;
    private static final int REQUEST_PICK_PICTURE = 201;
    private static final int REQUEST_PERMISSION_AVATAR = 202;
    private static final int REQUEST_PERMISSION_PICTURE = 203;

    /**
     * Null until an avatar is picked; the view model rejects an empty avatar.
     */
    @com.dorriza.uicomponents.fragment.SavedState
    private String avatarPath = null;

    private JoinOfficalViewModel viewModel;

    private JoinOfficialBinding binding;

    public static JoinOfficalFragment newInstance() {
        JoinOfficalFragment fragment = new JoinOfficalFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Restores state before loadAvatar below, so a saved avatar path is shown again.
        FragmentHelper.restoreState(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_join_offical, container, false);
        // Caps the summary at 60 characters.
        binding.summary.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
        loadAvatar();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoadingDialogs.observeMessages(this).observe(viewModel.getRegisterResult(), "");
        // When guardedSuccess passes a result through, onRegistered shows a message and finishes
        // the activity, if one is still attached.
        viewModel.getRegisterResult().observe(getViewLifecycleOwner(), ResourceObservers.guardedSuccess(this::onRegistered));
        // The SMS result is ignored here; the countdown observer below drives the send-code
        // button.
        viewModel.getSmsResult().observe(getViewLifecycleOwner(), JoinOfficalFragment::discardResult);
        viewModel.getCountdown().observe(this, this::updateCountdown);
        binding.avatar.setOnClickListener(this::onAvatarClick);
        binding.sendSmsCode.setOnClickListener(this::onSendSmsClick);
        binding.pictures.setOnClickAddPictureListener(this::onAddPictureClick);
        binding.apply.setOnClickListener(this::onSubmitClick);
        binding.agreement.setOnClickListener(this::onProtocolClick);
    }

    private void onRegistered(@Nullable Resource<Object> result) {
        showMessage("");
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The countdown is in milliseconds. 0 re-enables the button; any other value disables it and
     * shows whole seconds by integer division, so 45500 shows 45. A null value throws.
     */
    private void updateCountdown(Long countdown) {
        if (Objects.requireNonNull(countdown) == 0) {
            binding.sendSmsCode.setEnabled(true);
            binding.sendSmsCode.setTitle("");
        } else {
            binding.sendSmsCode.setEnabled(false);
            binding.sendSmsCode.setTitle(countdown / 1000 + "");
        }
    }

    /**
     * With permission, the gallery opens at once. Otherwise a permission request goes out, and
     * onPermissionsGranted opens the gallery after the grant.
     */
    private void onAvatarClick(View view) {
        if (hasPermissions(REQUEST_PERMISSION_AVATAR)) {
            PictureSelectorUtils.getImageFromGalley(this, REQUEST_PICK_AVATAR);
        } else {
            requestPermission(REQUEST_PERMISSION_AVATAR);
        }
    }

    private void onSendSmsClick(View view) {
        viewModel.requestSmsCode(binding.phone.getText().toString());
    }

    private void onAddPictureClick(Gallery sender) {
        if (hasPermissions(REQUEST_PERMISSION_PICTURE)) {
            PictureSelectorUtils.getImageFromGalley(this, REQUEST_PICK_PICTURE);
        } else {
            requestPermission(REQUEST_PERMISSION_PICTURE);
        }
    }

    private void onSubmitClick(View view) {
        // Passes raw texts and the possibly null avatarPath. All checks happen in the view model's
        // register.
        viewModel.register(
              avatarPath,
              binding.name.getText().toString(),
              binding.summary.getText().toString(),
              binding.password.getText().toString(),
              binding.phone.getText().toString(),
              binding.verifiedCode.getText().toString(),
              binding.website.getText().toString(),
              binding.pictures.getPictures()
        );
    }

    private void onProtocolClick(View sender) {
        WebViewActivity.start(getContext(), "", "http://app.vendor.example/protocol/offical");
    }

    /**
     * The only place viewModel is assigned. getViewModel calls it, and onActivityCreated relies on
     * it having run.
     */
    public JoinOfficalViewModel observeViewModel() {
        viewModel = ViewModelProviders.of(this).get(JoinOfficalViewModel.class);
        return viewModel;
    }

    @Override
    public UIViewModel getViewModel() {
        return observeViewModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so FragmentHelper can save the fields marked with
        // SavedState.
        FragmentHelper.saveState(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_AVATAR:
                if (resultCode == Activity.RESULT_OK) {
                    // On success, the path resolved from the picked Uri replaces avatarPath and
                    // the avatar reloads. A cancelled pick keeps the previous avatar.
                    Uri imageUri = PictureSelectorUtils.onGetImageFromGalleyFinish(this, data);

                    avatarPath = PictureSelectorUtils.getPathFromUri(getContext(), imageUri);
                    loadAvatar();
                }
                break;
            case REQUEST_PICK_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri imageUri = PictureSelectorUtils.onGetImageFromGalleyFinish(this, data);
                    // Each picked picture is appended to the gallery view; getPictures later
                    // supplies the whole list on submit.
                    String picuterUrl = PictureSelectorUtils.getPathFromUri(getContext(), imageUri);
                    binding.pictures.addPicture(picuterUrl);
                }
                break;
            default:
                break;
        }
    }

    private static void discardResult(Resource<Object> result) {
        // The result is not used.
    }

    private void loadAvatar() {
        // Uses the default drawable as placeholder, including before any avatar is picked.
        ImageLoader.with(this)
              .load(avatarPath)
              .placeholder(R.drawable.ic_default_base)
              .into(binding.avatar);
    }


    @Override
    protected void onPermissionsGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onPermissionsGranted(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_AVATAR:
                PictureSelectorUtils.getImageFromGalley(this, REQUEST_PICK_AVATAR);
                break;
            case REQUEST_PERMISSION_PICTURE:
                PictureSelectorUtils.getImageFromGalley(this, REQUEST_PICK_PICTURE);
                break;
            default:
                break;
        }
    }

    @Override
    public String[] getPermissions(int requestCode) {
        switch (requestCode) {
            case REQUEST_PERMISSION_AVATAR:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            case REQUEST_PERMISSION_PICTURE:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            default:
                return null;
        }
    }

}
