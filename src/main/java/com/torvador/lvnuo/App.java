/*
 * Application entry that sets up third-party SDKs at startup: the picture selector's file provider
 * authority, the UMConfigure and PlatformConfig keys, and push. The first two steps run in every
 * process that creates this Application. Push init runs only when this process's name, found in
 * ActivityManager by pid, equals the application id. The overrides give the base class the main
 * process name and a crash-report id.
 */
package com.torvador.lvnuo;

import android.app.ActivityManager;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.dorriza.base.BaseApp;
import com.dorriza.picture.selector.PictureSelectorUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.List;

public class App extends BaseApp {


    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_KEY = "YOUR_WX_APP_SECRET";


    @Override
    public void onCreate() {
        super.onCreate();
        initIfMainProcess();
        initMainProcessComponents();
        // A null name, from a missing service, a missing list or no matching entry, skips push
        // init.
        String currentProcessName = getCurrentProcessName(this);
        if (currentProcessName != null) {
            if (currentProcessName.equals(BuildConfig.APPLICATION_ID)) {
                initDiskCache();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    private void initIfMainProcess() {
        PictureSelectorUtils.setFileProviderName("com.torvador.lvnuo.fileprovider");
    }

    private void initMainProcessComponents() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PlatformConfig.setWeixin(WX_APP_ID, WX_KEY);
        //微信 appid appsecret
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // QQ和Qzone appid appkey
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        //新浪微博 appkey appsecret
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(false);
    }

    private void initDiskCache() {
        JPushInterface.init(getApplicationContext());
    }

    /**
     * Scans the running app processes for the entry whose pid is this process's pid. Returns null
     * when the service, the list or a named matching entry is missing.
     */
    private String getCurrentProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }

        List<ActivityManager.RunningAppProcessInfo> ps = am.getRunningAppProcesses();
        if (ps == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo p : ps) {
            if (p.pid == android.os.Process.myPid()) {
                if (p.processName != null) {
                    return p.processName;
                }
            }
        }

        return null;
    }

    @Override
    protected void onMainProcessInit() {
        super.onMainProcessInit();
    }

    @Override
    protected String getMainProcessName() {
        // The same value onCreate compares the process name against.
        return BuildConfig.APPLICATION_ID;
    }

    @Override
    protected String getCrashReportAppId() {
        return "YOUR_CRASH_REPORT_APP_ID";
    }
}
