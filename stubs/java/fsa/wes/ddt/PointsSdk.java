/*
 * Stand-in for the points-wall ad SDK's PointsSdk: takes the app's keys; the stand-in wall needs
 * nothing from them.
 */
package fsa.wes.ddt;

import android.content.Context;

public final class PointsSdk {

    private static final PointsSdk INSTANCE = new PointsSdk();

    private PointsSdk() {
    }

    public static PointsSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void init(String appId, String appSecret, boolean debug) {
    }
}
