/*
 * Stand-in for the Pangle ad SDK's TTAdNative: each load answers with placeholder ads through the
 * same listener calls as the SDK, posted to the main looper. Without a network connection the
 * splash and feed ads fail through onError.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        if (!isConnected()) {
            mainHandler.post(() -> listener.onError(-2, "network error"));
            return;
        }
        List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 1; i <= Math.max(1, adSlot.adCount); i++) {
            ads.add(new TTFeedAd(i));
        }
        mainHandler.post(() -> listener.onFeedAdLoad(ads));
    }

    public void loadBannerAd(AdSlot adSlot, BannerAdListener listener) {
        // Banner, interstitial and reward video loads succeed even without a network and never
        // call onError, unlike the SDK, which needs a network to load ads.
        mainHandler.post(() -> listener.onBannerAdLoad(new TTBannerAd()));
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        mainHandler.post(() -> listener.onInteractionAdLoad(new TTInteractionAd()));
    }

    private boolean isConnected() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener) {
        if (!isConnected()) {
            mainHandler.post(() -> listener.onError(-2, "network error"));
            return;
        }
        // onTimeout is never called here, while the SDK calls it when the splash load runs past
        // its timeout.
        mainHandler.post(() -> listener.onSplashAdLoad(new TTSplashAd(context)));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        mainHandler.post(() -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            // onRewardVideoCached follows the load at once in the same post, while the SDK calls
            // it only once the video has downloaded.
            listener.onRewardVideoCached();
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
