package com.dorriza.base.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 设置
 */
public class WebViewUtils {

    /**
     * Pages need JavaScript (the image click script) and DOM storage, and are laid out to the
     * screen width.
     */
    public static void setupSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
    }
}
