/*
 * Application base that initializes only in the process whose name matches getMainProcessName.
 * There it builds the executor, registers the activity tracker, opens the disk cache, starts crash
 * reporting and then calls onMainProcessInit. In any other process those steps are skipped, so
 * getAppExecutor and getDiskCache return null there.
 */
package com.dorriza.base;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.dorriza.base.util.AppInfo;
import com.dorriza.base.util.DiskCacheHelper;
import com.dorriza.base.util.ProcessUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

/**
 * Base Application 基础功能:
 *
 * <li>Multi-Process</li>
 * <li>MultiDex</li>
 */
public abstract class BaseApp extends Application {
    private final ActivityTracker activityTracker = new ActivityTracker();
    private AppExecutor appExecutor;
    private DiskCacheHelper diskCache;

    @Override
    public void onCreate() {
        super.onCreate();
        initIfMainProcess();
    }

    /**
     * 只在主进程执行初始化
     */
    private void initIfMainProcess() {
        String processName = ProcessUtils.getProcessName(this);
        if (processName != null && processName.equals(getMainProcessName())) {
            initMainProcessComponents();
            // The subclass hook runs after the components are set up, so it can already use the
            // executor and the disk cache.
            onMainProcessInit();
        }
    }

    /**
     * 主进程组件初始化
     */
    private void initMainProcessComponents() {
        appExecutor = new AppExecutor();
        // Only main-process activities are tracked; in any other process the tracker is never fed,
        // so isForeground returns false there.
        registerActivityLifecycleCallbacks(activityTracker);
        initDiskCache();
        initCrashReport();
    }

    /**
     * 初始化本地缓存
     */
    private void initDiskCache() {
        // Adding a string to a File uses its path text, so the cache lives in a disk_cache folder
        // inside the app's files directory.
        String cacheDir = getFilesDir().getAbsoluteFile() + "/disk_cache";
        diskCache = DiskCacheHelper.create(new File(cacheDir), AppInfo.getVersionCode(this));
    }

    /**
     * 初始化Crash报告工具
     */
    private void initCrashReport() {
        CrashReport.initCrashReport(this, getCrashReportAppId(), false);
    }

    /**
     * 返回主进程名
     * @return 主进程名
     */
    protected abstract String getMainProcessName();

    /**
     * 返回Crash Report AppId
     * @return Crash Report AppId
     */
    protected abstract String getCrashReportAppId();

    /**
     * 在主进程初始化后调用
     */
    protected void onMainProcessInit(){}

    /**
     * 是否在前台
     * @return 在前台返回true， 否则false
     */
    public boolean isForeground(){
        return activityTracker.isAppForeground();
    }

    /**
     * 是否在后台
     * @return 在后台返回true， 否则false
     */
    public boolean isBackground(){
        return !isForeground();
    }

    public AppExecutor getAppExecutor() {
        return appExecutor;
    }

    /**
     * 返回应用的本地缓存实例
     * @return DiskCacheHelper
     */
    public DiskCacheHelper getDiskCache() {
        return diskCache;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so classes from secondary dex files can be loaded by the time
        // initialization starts.
        MultiDex.install(this);
    }
}
