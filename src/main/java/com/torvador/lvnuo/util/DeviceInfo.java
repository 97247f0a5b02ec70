/*
 * Static accessors that read the default language code, the available locales, the OS release
 * string, and the device model and brand from Locale or Build each time they are called.
 */
package com.torvador.lvnuo.util;

import android.os.Build;

import java.util.Locale;

public class DeviceInfo {
    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public static Locale[] getAvailableLocales() {
        return Locale.getAvailableLocales();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

}
