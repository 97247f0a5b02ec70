/*
 * Stand-in for Umeng's UMShareAPI sign-in: every platform signs in at once as the one user of this
 * install. The identity is made on first use and kept in SharedPreferences (file "umeng_standin",
 * key "install_id"). getPlatformInfo answers onComplete with the fields the app reads: name,
 * iconurl, openid (per platform) and unionid. Like the real service's, the picture is an http URL:
 * one that the app's server (ApiClient.baseUrl) serves. Answers are posted to the main looper.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.dorriza.base.net.ApiClient;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    static final int ACTION_DELETE = 1;
    static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context.getApplicationContext());
        }
        return instance;
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        mainHandler.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
        });
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        mainHandler.post(() -> {
            listener.onStart(platform);
            String id = installId();
            Map<String, String> info = new HashMap<>();
            info.put("name", "用户" + id.substring(0, 6));
            info.put("iconurl", ApiClient.baseUrl + "/media/grey.png");
            info.put("openid", platform.name().toLowerCase(Locale.ROOT) + "-" + id);
            info.put("unionid", id);
            listener.onComplete(platform, ACTION_GET_PROFILE, info);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private String installId() {
        SharedPreferences prefs = context.getSharedPreferences("umeng_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("install_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("install_id", id).apply();
        }
        return id;
    }
}
