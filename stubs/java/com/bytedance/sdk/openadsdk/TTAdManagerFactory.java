/*
 * Stand-in for the Pangle ad SDK's TTAdManagerFactory: hands out the one ad manager of the process.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManagerFactory {

    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdManagerFactory() {
    }

    public static TTAdManager getInstance(Context context) {
        return MANAGER;
    }
}
