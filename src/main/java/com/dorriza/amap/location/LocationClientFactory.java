package com.dorriza.amap.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * Builds the AMap client the city lookup uses. It keeps reporting every few seconds until the
 * caller stops it, so a failed fix is retried; the caller sets the listener and starts it.
 */
public class LocationClientFactory {
    private static final long INTERVAL_MILLIS = 2000;

    public static AMapLocationClient create(Context context) {
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(false);
        option.setInterval(INTERVAL_MILLIS);
        client.setLocationOption(option);
        return client;
    }
}
