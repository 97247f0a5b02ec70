/*
 * Stand-in for the Pangle ad SDK's TTInteractionAd: the placeholder interstitial ad a load hands back; the app only
 * passes it on.
 */
package com.bytedance.sdk.openadsdk;

public class TTInteractionAd {

    TTInteractionAd() {
    }
}
