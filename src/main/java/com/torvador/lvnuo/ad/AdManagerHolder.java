/*
 * Hands out the SDK ad manager and configures it on first use only. A static flag records that
 * configuration is done, so later calls return the manager without applying the settings again.
 */
package com.torvador.lvnuo.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;

public class AdManagerHolder {
    private static boolean isSDKInited;

    public static TTAdManager getAdManager(Context context) {
        //穿山甲广告SDK
        TTAdManager adManager = TTAdManagerFactory.getInstance(context);
        // The outer test skips locking once the flag is set. The second test inside the lock stops
        // two first callers from both configuring.
        if (!isSDKInited) {
            synchronized (AdManagerHolder.class) {
                if (!isSDKInited) {
                    initAdManager(adManager, context);
                    isSDKInited = true;
                }
            }
        }
        return adManager;
    }

    /**
     * 初始化穿山甲广告SDK
     */
    private static void initAdManager(TTAdManager adManager, Context context) {
        // Applies every setting in one chain on the manager passed in. It runs once per process
        // because of the flag check in getAdManager.
        adManager.setAppId(AdSlotIds.APP_ID)
                .setName("APP\u6d4b\u8bd5\u5a92\u4f53")
                .setTitleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                //允许SDK弹出通知
                .setAllowShowNotifiFromSDK(true)
                //允许落地页在锁屏界面弹出
                .setAllowLandingPageShowWhenScreenLock(true)
                //开启debug模式
                .openDebugMode()
                //WIFI和3G网络下直接下载
                .setDirectDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G);
    }
}
