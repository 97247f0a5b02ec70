/*
 * Stand-in for the WeChat OpenSDK's WXAPIFactory: its IWXAPI opens the WeChat app (package
 * com.tencent.mm) through the package manager's launch intent when it is installed.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return () -> {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            if (launch == null) {
                return false;
            }
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
            return true;
        };
    }
}
