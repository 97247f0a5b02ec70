/*
 * Base activity that ties a page's view model to shared screen behaviour. onCreate first obtains
 * the subclass's view model and observes its toast, error and loading-count streams, then restores
 * any saved UI data, and only then sets the shared layout with a navigation bar and hands its
 * inner container to initContentView. The view model's UI data goes into the saved-state bundle
 * under one key and is read back on recreation. Touches outside a focused EditText hide the soft
 * keyboard. Permission results are split into granted and denied callbacks, and activity results
 * into an OK-with-data callback, while small overridable getters set the title, colours and status
 * bar.
 */
package com.dorriza.base.ui.activies;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dorriza.base.AppResources;
import com.dorriza.base.BaseApp;
import com.dorriza.base.binding.ActivityBaseBinding;
import com.dorriza.base.net.ApiClient;
import com.dorriza.base.network.result.ApiError;
import com.dorriza.base.ui.components.NavBar;
import com.dorriza.base.ui.dialog.LoadingDialogFragment;
import com.dorriza.base.util.DiskCacheHelper;
import com.dorriza.base.util.PermissionUtils;
import com.dorriza.base.util.StatusBarUtils;
import com.dorriza.base.util.ToastUtils;
import com.dorriza.base.viewmodel.NavViewModel;
import com.dorriza.base.viewmodel.UIViewModel;

/**
 * VM is the type returned by obtainViewModel; the base class itself keeps that object only as a
 * UIViewModel.
 */
public abstract class BaseActivity<VM extends UIViewModel> extends AppCompatActivity {
    /**
     * Bundle key shared by saveUiData and restoreUiData; both must use the same key for the data
     * to come back.
     */
    private static final String UI_DATA_KEY = "UI_UIDATA";
    private InputMethodManager inputMethodManager;
    /**
     * Gates the keyboard-hiding path in dispatchTouchEvent; it starts true.
     */
    private boolean hideInputOnTouch = true;

    /**
     * The layout is attached to parent here (attachToRoot is true), so callers must not add its
     * root again. Setting this activity as lifecycle owner lets LiveData expressions in the layout
     * update while the activity is active. T is inferred from the caller's assignment or cast, so
     * a mismatched binding class fails there with a ClassCastException.
     */
    protected <T extends ViewDataBinding> T inflateBinding(@NonNull ViewGroup parent, @LayoutRes int layout) {
        T binding = DataBindingUtil.inflate(getLayoutInflater(), layout, parent, true);
        binding.setLifecycleOwner(this);
        return binding;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // saveUiData puts nothing when the view model's UI data is null, and a later restore then
        // passes null to setUiData.
        saveUiData(outState);
        super.onSaveInstanceState(outState);
    }

    private NavViewModel navViewModel;
    private NavBar navBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View models must exist before restoreUiData, which writes into viewModel, and before
        // initNavBar, because subclasses' initContentView may already read their view model.
        initViewModels();
        // A bundle exists only when the activity is recreated, so a first start skips restoring.
        if(savedInstanceState!=null){
            restoreUiData(savedInstanceState);
        }
        initNavBar(savedInstanceState);
    }

    /**
     * Same object that obtainViewModel returned, held as the base type for the shared observers
     * and saved state.
     */
    private UIViewModel viewModel;
    private void saveUiData(Bundle outState) {
        if(viewModel.getUiData()==null){
            return;
        }
        outState.putSerializable(UI_DATA_KEY,viewModel.getUiData());
    }

    private void initViewModels() {
        // Scoped to this activity through ViewModelProviders, so the same NavViewModel instance
        // survives configuration changes.
        navViewModel = ViewModelProviders.of(this).get(NavViewModel.class);
        // obtainViewModel is called once, here, before any content view exists, so implementations
        // must not touch views.
        viewModel = obtainViewModel();
        //吐司
        viewModel.getToastMessage().observe(this,this::showToastMessage);
        //错误提示
        viewModel.getErrorEvent().observe(this,this::handleError);
        //更新loading状态
        viewModel.getLoadingCount().observe(this,this::updateLoading);
        // Cached for dispatchTouchEvent and showInput; both run only after onCreate has set it.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void showToastMessage(String msg) {
        ToastUtils.show(this,msg);
    }

    private void initNavBar(Bundle savedInstanceState) {
        // setContentView installs the shared frame with the nav bar; subclasses never set their
        // own content view and only fill binding.container through initContentView.
        ActivityBaseBinding binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_base);//默认使用ActivityBaseBinding作为布局绑定类
        this.navBar = binding.navBar;
        // Both nav buttons route to overridable methods: by default the left one finishes and the
        // right one does nothing.
        navBar.getLeftView().setOnClickListener(this::onLeftClick);
        navBar.getRightView().setOnClickListener(this::onRightClick);
        // Title and colours are read from the getters once here; later changes go through
        // getNavBar or the setters below.
        navBar.setTitle(getPageTitle());
        navBar.setTitleColor(getNavTitleColor());
        navBar.setBackgroundColor(getNavBarBackground());
        // Runs after navBar is assigned, so subclasses may call getNavBar inside initContentView.
        initContentView(binding.container,savedInstanceState);
        //状态栏颜色
        if(isSetStatus()){
            // Uses this class's own no-argument getColor, white unless overridden, and only when
            // isSetStatus returns true.
            StatusBarUtils.setStatusBarColor(this,getColor());
        }
    }


    /**
     * error handler
     * @param error error
     */
    protected void handleError(ApiError error) {
        // Null errors are ignored; any other error goes to ApiClient.handleApiError with this
        // activity as context.
        if (error!=null){
            ApiClient.handleApiError(this,error);
        }

    }
    /**
     * UIData是viewModel 临时数据 进程被杀 再次打开恢复临时数据
     * @param savedInstanceState s
     */
    private void restoreUiData(Bundle savedInstanceState) {
        // Reads back what saveUiData stored; when nothing was stored this is null and is still
        // passed to setUiData.
        UIViewModel.UIData data = (UIViewModel.UIData) savedInstanceState.getSerializable(UI_DATA_KEY);
        viewModel.setUiData(data);
    }
    /**
     * 子类实现
     */
    public abstract VM obtainViewModel();
    //显示loading
    public void showLoading(){
        // Neither method touches the dialog directly; they change the view model's loading state,
        // and the dialog follows only through the getLoadingCount observer registered in
        // initViewModels.
        viewModel.setLoading(true);
    }
    //隐藏loading
    public void hideLoading(){
        viewModel.setLoading(false);
    }

    /**
     * Created lazily on the first loading update and reused for every later show and dismiss.
     */
    private LoadingDialogFragment loadingDialog;
    /**
     * count comes from the view model's loading state. Any count above 0 shows the same fragment
     * under the tag "loading", and the isShowing check keeps it from being added twice.
     */
    private void updateLoading(int count) {
        if(loadingDialog==null)loadingDialog=new LoadingDialogFragment();
        // Flushes any queued show or dismiss first so the isShowing check sees committed state.
        // Example: count 2 shows the dialog, count 1 leaves it, and count 0 or below dismisses it.
        getSupportFragmentManager().executePendingTransactions();
        if(count>0){
            if(!loadingDialog.isShowing()){
                loadingDialog.show(getSupportFragmentManager(),"loading");
            }
        }else{
            if(loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
    }


    /**
     * page title
     * @return
     */
    protected abstract String getPageTitle();
    /**
     * 初始化主体内容
     *
     * @param flContent 主体内容child
     * @param savedInstanceState
     */
    protected abstract void initContentView(ViewGroup flContent,Bundle savedInstanceState);

    public DiskCacheHelper getDiskCache(){
        // getBaseApplication casts the Application to BaseApp, so the app must declare a BaseApp
        // subclass or these calls throw ClassCastException.
        return getBaseApplication().getDiskCache();
    }
    public BaseApp getBaseApplication(){
        return (BaseApp)getApplication();
    }

    public NavBar getNavBar(){
        return this.navBar;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Exactly one of the two callbacks runs for each result, chosen by
        // PermissionUtils.isAllGranted.
        if(PermissionUtils.isAllGranted(permissions,grantResults)){
            onPermissionsGranted(requestCode, permissions, grantResults);
        }else{
            onPermissionsDenied(requestCode,permissions,grantResults);
        }
    }

    /**
     * 权限赋予后回调
     * @param requestCode requestCode
     * @param permissions names of permissions
     * @param grantResports  result of permissions
     */
    protected void onPermissionsGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResports) {

    }
    /**
     * 权限被拒绝回调
     * @param requestCode
     * @param permissions
     * @param grantResports
     */
    protected void onPermissionsDenied(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResports) {

    }

    /**
     * 隐藏软键盘
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On up events the keyboard may be hidden before normal dispatch. Other events go to the
        // window first and then to onTouchEvent, as Activity.dispatchTouchEvent does, except that
        // this path does not call onUserInteraction on ACTION_DOWN.
        if (hideInputOnTouch) {
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_POINTER_UP) {
                View v = getCurrentFocus();
                // getCurrentFocus is null when nothing has focus; the manager is checked too
                // because it is set only in onCreate.
                if (v != null && isShouldHideInput(v, ev) && inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return super.dispatchTouchEvent(ev);
            }
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls strictly outside
     * its window bounds. Example: an EditText at (100,200) sized 300x50 covers 100<x<400 and
     * 200<y<250. A touch at (50,220) returns true, one at (150,220) returns false, and one exactly
     * on an edge such as x=100 counts as outside.
     */
    public  boolean isShouldHideInput(View view, MotionEvent event) {
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            boolean ret = !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
            return ret;
        }
        // Focus on anything other than an EditText never hides the keyboard.
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with non-null data reaches onResultOk; subclasses that need cancelled or
        // empty results must override onActivityResult.
        if(resultCode==Activity.RESULT_OK){
            if(data!=null){
                onResultOk(requestCode,data);
            }
        }
    }

    /**
     * 请求结果处理
     * @param requestCode
     */
    protected void onResultOk(int requestCode,@NonNull  Intent data){

    }

    /**
     * 显示键盘
     * @param et
     * @param delayMillis 延迟毫秒数
     */
    public void showKeyBorad(EditText et, int delayMillis){
        // new Handler() binds to the calling thread's looper, so call this from the main thread;
        // focus and the keyboard request happen after delayMillis.
        new Handler().postDelayed(()-> showInput(et),delayMillis);
    }

    private void showInput(EditText et) {
        et.requestFocus();
        inputMethodManager.showSoftInput(et,InputMethodManager.SHOW_FORCED);
    }
    /**
     * require permission before onViewCreated
     * @return names of permissions
     */
    public String[] requirePermissions(){
        // The default empty array makes hasPremissions report true and requests nothing.
        return new String[]{};
    }

    /**
     * has permissions
     * @return permissions granted or no
     */
    public boolean hasPremissions() {
        String[] permissions = requirePermissions();
        // A null or empty list counts as already granted.
        if(permissions!=null&&permissions.length>0){
            return hasPermission(permissions);
        }
        return true;
    }

    public boolean hasPermission(String[] permissions){
        return PermissionUtils.hasPermissions(this,permissions);
    }

    /**
     * 请求权限
     * @param requestCode requestCode
     */
    public void requestPagePermission(int requestCode) {
        // Requests whatever requirePermissions returns; the answer arrives in
        // onRequestPermissionsResult with the same requestCode.
        PermissionUtils.requestPermissions(this,requestCode,requirePermissions());
    }

    /**
     * 可重写修改事件
     * @param v nav back button
     */
    protected void onLeftClick(View v) {
        finish();
    }

    /**
     * 可重写修改事件
     * @param v
     */
    protected void onRightClick(View v){

    }

    /**
     * status bar color
     * @return
     */
    public int getColor(){
        // Status bar colour applied in initNavBar when isSetStatus is true.
        return Color.WHITE;
    }
    public int getNavBarBackground(){
        return Color.WHITE;
    }
    public boolean isSetStatus(){
        return true;
    }

    public void setNarBarLeftIcon(@DrawableRes int res){
        // These setters use navBar, which exists only after onCreate has run initNavBar.
        this.navBar.setLeftIcon(res);
    }
    public void setNarElevation(float elevation){
       // Elevation is applied only on API 21 and above; older devices ignore the call.
       if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
           this.navBar.setElevation(elevation);
       }
    }

    public int getNavTitleColor() {
        return Color.parseColor("#393939");
    }

    public void showToast(String text) {
        ToastUtils.show(this,text);
    }
    public void showHeader(boolean visable){
        // GONE also removes the bar from layout, so the container can take its space.
        this.navBar.setVisibility(visable? View.VISIBLE:View.GONE);
    }

    public void toLoginPage(int requestCode){
        // Implicit intent whose action is the package name plus ".action_login"; some activity
        // must declare that action or startActivityForResult throws ActivityNotFoundException. The
        // no-argument form uses request code 0.
        this.startActivityForResult(new Intent(getPackageName()+".action_login"),requestCode);
    }
    public void toLoginPage() {
        toLoginPage(0);
    }
}
