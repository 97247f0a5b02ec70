/*
 * Stand-in for Bugly's CrashReport: crash reporting is a remote service, so the stand-in reports
 * nothing and leaves the default handler for uncaught exceptions in place.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
