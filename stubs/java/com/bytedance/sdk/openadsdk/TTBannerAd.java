/*
 * Stand-in for the Pangle ad SDK's TTBannerAd: the placeholder banner ad a load hands back; the app only
 * passes it on.
 */
package com.bytedance.sdk.openadsdk;

public class TTBannerAd {

    TTBannerAd() {
    }
}
