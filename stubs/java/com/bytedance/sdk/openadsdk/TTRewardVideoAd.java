/*
 * Stand-in for the Pangle ad SDK's TTRewardVideoAd: the placeholder reward video ad a load hands back; the app only
 * passes it on.
 */
package com.bytedance.sdk.openadsdk;

public class TTRewardVideoAd {

    TTRewardVideoAd() {
    }
}
