/*
 * Copies the stored session token into the WebView cookie store for a fixed app host and reports
 * whether any cookie is then present for that host.
 */
package com.dorriza.base.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dorriza.base.data.SessionManager;

public class CookieUtils {

    public static boolean syncCookies(Context context){
        String token = SessionManager.getInstance(context).getSession();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            // Before Lollipop a CookieSyncManager must exist before CookieManager is used.
            CookieSyncManager.createInstance(context.getApplicationContext());
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie("http://app.example", token);
        return !TextUtils.isEmpty(cookieManager.getCookie("http://app.example"));
    }
}
