/*
 * Runs a QQ login through UMShareAPI and returns the user's profile to the caller as result
 * extras. onCreate shows a loading layout, then clearOauth deletes any stored QQ authorization.
 * Only when that completes does fetchUserInfo request platform info. A completed request copies
 * every map entry into the result Intent with RESULT_OK, and any error or cancel ends with
 * RESULT_CANCELED and no data. The static getters read profile fields back from that Intent.
 */
package com.torvador.lvnuo.platform.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.annimon.stream.Stream;
import com.torvador.lvnuo.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class QQLoginActivity extends Activity {


    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(createIntent(activity), requestCode);
    }


    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(createIntent(fragment.getContext()), requestCode);
    }

    private static Intent createIntent(Context fragment) {
        Intent intent = new Intent(fragment, QQLoginActivity.class);
        // SINGLE_TOP stops a second start from stacking another copy when this screen is already
        // on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }


    /**
     * Returns null when the platform map had no "name" key; the other getters behave the same for
     * their own keys.
     */
    public static String getUserName(Intent data) {
        return data.getStringExtra("name");
    }

    public static String getUserAvatar(Intent data) {
        return data.getStringExtra("iconurl");
    }

    public static String getUserOpenId(Intent data) {
        return data.getStringExtra("openid");
    }


    public static String getUserUnionId(Intent data) {
        return data.getStringExtra("unionid");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dialog_loading);
        applyFullScreen();
        clearOauth();
    }


    private void applyFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    // removes any earlier authorization so the user has to authorize again
    private void clearOauth() {
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The profile request starts only after the old authorization has been removed.
                fetchUserInfo();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // If clearing the authorization fails, the login ends without trying to fetch the
                // profile.
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    private void fetchUserInfo() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Intent intent  = new  Intent();
                // Each key and value of the SDK's map becomes a string extra, so the result
                // carries whatever keys the platform returned, such as "openid", which
                // getUserOpenId reads.
                Stream.of(map).forEach(entry -> {
                    intent.putExtra(entry.getKey(), entry.getValue());
                });
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                setResult(RESULT_CANCELED);
                finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from screens started by the SDK so that UMShareAPI can complete its
        // pending request.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
