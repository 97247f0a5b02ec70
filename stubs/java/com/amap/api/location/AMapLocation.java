/*
 * Stand-in for AMap's AMapLocation: a Location with the city it lies in, or an error code (0 means
 * success) and its message.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private String city;
    private int errorCode;
    private String errorInfo = "success";

    AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() {
        return city;
    }

    void setCity(String city) {
        this.city = city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }
}
