/*
 * Stand-in for the Pangle ad SDK's TTAdConstant: the constants the app passes to the manager and
 * to ad slots.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int TITLE_BAR_THEME_DARK = 1;
    int NETWORK_STATE_3G = 3;
    int NETWORK_STATE_WIFI = 4;
    int VERTICAL = 1;
}
