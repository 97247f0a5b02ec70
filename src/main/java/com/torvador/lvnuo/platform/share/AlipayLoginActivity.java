/*
 * Runs an Alipay authorization as an activity that returns a result. A caller starts it with a
 * target id. onCreate checks the id, loads sign settings from the user repository and, once a
 * SignInfo arrives, runs AuthTask.authV2 on a worker thread. The result map of that blocking call
 * comes back to the main thread through handler, where status and code decide between RESULT_OK
 * and RESULT_CANCELED, with an AuthResult or null under RESULT_KEY. As a plain Activity it drives
 * its own LifecycleRegistry so LiveData can observe it.
 */
package com.torvador.lvnuo.platform.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.dorriza.base.data.Resource;
import com.dorriza.base.observer.ResourceObservers;
import com.dorriza.base.observer.ValueCallback2;
import com.dorriza.base.util.ToastUtils;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.api.repository.DataRepository;
import com.torvador.lvnuo.model.SignInfo;
import com.torvador.lvnuo.platform.share.model.AuthResult;

import java.util.Map;

public class AlipayLoginActivity extends Activity implements LifecycleOwner {

    private static final String TARGET_ID_KEY = "EXTRA_KEY_TARGET_ID";
    private static final String RESULT_KEY = "EXTRA_RESULT";
    public static final String PID = "YOUR_ALIPAY_PID";
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    public static final String APP_ID = "YOUR_ALIPAY_APP_ID";
    private Handler handler;
    private static final int AUTH_MESSAGE_WHAT = 2;
    private String targetUserId;

    /**
     * The target id travels as a string extra; onCreate cancels at once if it is missing.
     */
    public static void start(Fragment fragment, String targetId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), AlipayLoginActivity.class);
        intent.putExtra(TARGET_ID_KEY, targetId);

        fragment.startActivityForResult(intent, requestCode);
    }



    public static void start(Fragment fragment, long targetId, int requestCode) {
        // Converts the id to its decimal text, so 42 becomes "42".
        start(fragment,targetId + "", requestCode);

    }

    /**
     * Returns null when the activity was cancelled without an AuthResult, for example on a missing
     * target id or a settings error.
     */
    public static AuthResult getResult(Intent data) {
        return (AuthResult) data.getSerializableExtra(RESULT_KEY);
    }

    /**
     * Receives every lifecycle event from the overridden callbacks below, each sent after the
     * matching super call. LiveData observers registered with this owner depend on it to become
     * active and to be removed on destroy.
     */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the owner as created before the settings LiveData is observed below.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        setContentView(R.layout.fragment_dialog_loading);
        applyFullScreen();
        // Without a target id nothing is loaded, and the caller gets RESULT_CANCELED with a null
        // result.
        if (!checkTargetId()) {
            finishCanceled(null);
            return;
        }
        // The settings result is routed by guardedDispatch to ignoreResult, to startAuth through
        // nonNullValue, or to showError.
        DataRepository
                .getInstance(this)
                .getUserRepo()
                .loadSettings()
                .observe(this, ResourceObservers.guardedDispatch(AlipayLoginActivity::ignoreResult,
                        ResourceObservers.nonNullValue((ValueCallback2<SignInfo>) this::startAuth), this::showError));
        // Created after the observe call but still before any auth thread can use it. LiveData
        // delivers only once the lifecycle reaches STARTED, which happens after onCreate returns.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case AUTH_MESSAGE_WHAT:
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        // Success needs both resultStatus "9000" and resultCode "200". Anything
                        // else, including a null value, cancels but still returns the AuthResult.
                        if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            finishWithResult(authResult);
                        } else {
                            // 判断resultStatus 为非“9000”则代表可能失败
                            finishCanceled(authResult);
                        }
                        break;

                    default:
                        break;
                }
            }
        };
    }

    private void startAuth(SignInfo signInfo) {
        // The sign string from the settings is passed on unchanged as the auth info.
        String authInfo = signInfo.sign;
        // authV2 blocks, so it runs on a new thread, and its result map is handed to the main
        // thread as a message instead of being handled here.
        Runnable authRunnable = () -> {
            AuthTask authTask = new AuthTask(AlipayLoginActivity.this);
            Map<String, String> result = authTask.authV2(authInfo, true);
            Message msg = new Message();
            msg.what = AUTH_MESSAGE_WHAT;
            msg.obj = result;
            handler.sendMessage(msg);
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    /**
     * The error message is shown when one is present, and the activity cancels with a null result
     * in every case.
     */
    private void showError(Resource<SignInfo> resource) {
        if (resource != null && resource.getError() != null) {
            ToastUtils.show(this, resource.getError().getMessage());
        }
        finishCanceled(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }


    private static void ignoreResult(Resource<SignInfo> signInfoResource) {

    }


    private boolean checkTargetId() {
        // Stored in targetUserId; a null extra fails the check and shows a toast.
        targetUserId = getIntent().getStringExtra(TARGET_ID_KEY);
        if (targetUserId == null) {
            ToastUtils.show(this, "未提供目标用户ID");
            return false;
        }
        return true;
    }

    private void finishWithResult(AuthResult data) {
        Intent intent = new Intent();
        // The AuthResult goes back under RESULT_KEY, where getResult reads it.
        intent.putExtra(RESULT_KEY, data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void finishCanceled(AuthResult data) {
        Intent intent = new Intent();
        // data may be null here, and getResult then returns null.
        intent.putExtra(RESULT_KEY, data);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    private void applyFullScreen() {
        // Immersive full screen with hidden navigation from KitKat on; the transparent status bar
        // needs Lollipop's Window.setStatusBarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
