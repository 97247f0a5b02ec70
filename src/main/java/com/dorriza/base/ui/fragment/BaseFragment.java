/*
 * Base fragment that binds a view model's toast, error and loading streams to the UI and restores
 * its UI data across recreation. onCreate first takes the subclass's view model, observes its
 * LiveData with the fragment as lifecycle owner, and then restores the saved UI data into it.
 * onSaveInstanceState writes that data back under a fixed key. Loading is counted in the view
 * model, and each count change drives one shared dialog. Permission results are routed to two
 * overridable hooks, and login is started by an implicit intent.
 */
package com.dorriza.base.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.dorriza.base.BaseApp;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.ui.dialog.LoadingDialogFragment;
import com.dorriza.base.util.DiskCacheHelper;
import com.dorriza.base.util.PermissionUtils;
import com.dorriza.base.util.ToastUtils;
import com.dorriza.base.viewmodel.UIViewModel;

public abstract class BaseFragment<VM extends UIViewModel> extends Fragment {

  private UIViewModel viewModel;

  private LoadingDialogFragment loadingDialog;

  private static final String uiDataKey = "UI_UIDATA";

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getViewModel must already return a non-null view model here, because the observers are
    // registered before any saved state is applied.
    observeViewModel();
    if (savedInstanceState != null)
      restoreUiData(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    saveUiData(outState);
    super.onSaveInstanceState(outState);
  }

  protected <T extends ViewDataBinding> T inflateBinding(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
    // The view is attached to the parent right away (attachToRoot true), and the lifecycle owner
    // lets LiveData-bound expressions follow the fragment's lifecycle.
    T binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, parent, true);
    binding.setLifecycleOwner(this);
    return binding;
  }

  private void saveUiData(Bundle outState) {
    // Nothing is written when there is no UI data, so restoring later reads a missing key.
    if (viewModel.getUiData() == null)
      return;
    outState.putSerializable(uiDataKey, viewModel.getUiData());
  }

  private void observeViewModel() {
    viewModel = getViewModel();
    viewModel.getToastMessage().observe(this, this::showToast);
    viewModel.getErrorEvent().observe(this, this::showError);
    viewModel.getLoadingCount().observe(this, this::updateLoading);
  }

  private void showToast(String message) {
    ToastUtils.show(getContext(), message);
  }

  protected void showError(ApiError error) {
    // Null errors are ignored.
    if (error != null)
      ApiClient.handleApiError(getContext(), error);
  }

  private void restoreUiData(Bundle savedInstanceState) {
    UIViewModel.UIData data = (UIViewModel.UIData) savedInstanceState.getSerializable(uiDataKey);
    viewModel.setUiData(data);
  }

  public void showLoading() {
    // Only the view model's loading state changes here; the dialog reacts through the loadingCount
    // observer.
    viewModel.setLoading(true);
  }

  public void hideLoading() {
    viewModel.setLoading(false);
  }

  /**
   * The dialog is created once and reused. It shows while the count is above zero and is dismissed
   * at zero or below. The isShowing checks keep it from being shown twice or dismissed when not
   * shown.
   */
  private void updateLoading(int loadingCount) {
    if (loadingDialog == null)
      loadingDialog = new LoadingDialogFragment();
    // Queued child transactions are run first, so a show or dismiss committed by an earlier count
    // change is applied before isShowing is checked again.
    getChildFragmentManager().executePendingTransactions();
    if (loadingCount > 0) {
      if (!loadingDialog.isShowing()) {
        loadingDialog.show(getChildFragmentManager(), "loading");
      }
    } else {
      if (loadingDialog.isShowing()) {
        loadingDialog.dismiss();
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only when every permission is reported granted does the granted hook run; any denial sends
    // the whole request to the denied hook.
    if (PermissionUtils.isAllGranted(permissions, grantResults)) {
      onPermissionsGranted(requestCode, permissions, grantResults);
    } else {
      onPermissionsDenied(requestCode, permissions, grantResults);
    }
  }

  protected void onPermissionsGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

  }

  protected void onPermissionsDenied(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

  }

  /**
   * The default empty array makes every request code count as already granted in hasPermissions.
   */
  public String[] getPermissions(int requestCode) {
    return new String[0];
  }

  public boolean hasPermissions(int requestCode) {
    String[] permissions = getPermissions(requestCode);
    // Null or empty permission lists count as granted, so no request is needed.
    if (permissions == null || permissions.length <= 0)
      return true;
    return checkPermissions(permissions);
  }

  public boolean checkPermissions(String[] permissions) {
    return PermissionUtils.hasPermissions(getActivity(), permissions);
  }

  public void requestPermission(int requestCode) {
    requestPermissions(getPermissions(requestCode), requestCode);
  }

  public DiskCacheHelper getDiskCache() {
    return getApp().getDiskCache();
  }

  public abstract VM getViewModel();

  public BaseApp getApp() {
    // The fragment must be attached, and the application class must be a BaseApp, or the cast
    // fails.
    return (BaseApp) getContext().getApplicationContext();
  }

  public void showMessage(String message) {
    ToastUtils.show(getContext(), message);
  }


  // The login screen is resolved through the implicit action "<package>.action_login".
  public void startLogin( int requestCode){
    // A detached fragment returns without starting anything.
    if(getActivity() == null)
      return;
    Intent intent = new Intent(getActivity().getPackageName()+".action_login");
    // The result returns through onActivityResult with this request code; login passes 0.
    startActivityForResult(intent,requestCode);
  }

  public void login() {
    startLogin(0);
  }
}
