/*
 * Decides whether the app is in the foreground from activity lifecycle callbacks. It keeps a count
 * of activities that have started and not yet stopped, plus a flag for whether the latest resume
 * or pause event was a resume. BaseApp registers an instance and queries it through
 * isAppForeground.
 */
package com.dorriza.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity Life Cycle Tracker
 *
 * - 追踪Activity的生命状态
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private boolean resumed;
    /**
     * Net number of started activities: two starts followed by one stop leave 1.
     */
    private int startedCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * 是否有Activity可以交互, 处于前台
     * @return 处于前台返回true,否则false
     */
    public boolean isAppForeground(){
        // Either signal is enough, so an activity that is paused but still started counts as
        // foreground.
        return resumed || startedCount > 0;
    }
}
