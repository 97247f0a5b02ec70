/*
 * Builds one-shot ad requests, each returned as LiveData of a Resource. Every factory method
 * creates an anonymous AdLoader. It fills the slot in configureSlot, makes the matching SDK load
 * call in requestAd, and sends the listener callbacks to onAdLoaded or onAdError. AdLoader starts
 * the request in its constructor, so observers first see loading and then a success or an error.
 * The splash loader can post once more when a timeout follows a loaded ad.
 */
package com.torvador.lvnuo.ad;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.dorriza.base.data.Resource;

import java.util.List;
import java.util.Objects;

public class AdFactory {

    /**
     * Only static factories are used; no instances are created.
     */
    private AdFactory() {

    }

    /**
     * 得到一个信息流广告
     */
    public static LiveData<Resource<TTFeedAd>> feedAd(String codeId, Context context) {
        return new AdLoader<TTFeedAd>(context) {
            @Override
            protected void configureSlot(AdSlot.Builder builder) {
                // Asks for a single ad with 640x320 images, using the caller's codeId as given.
                builder.setAdCount(1).setCodeId(codeId)
                        .setImageAcceptedSize(640, 320).setSupportDeepLink(true);
            }

            @Override
            protected void requestAd(TTAdNative adNative, AdSlot adSlot) {
                adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        onAdError(code, message);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> ads) {
                        // A null or empty list becomes an error with code 0, so observers never
                        // get a success without an ad; if several arrive, only the first is kept.
                        if (ads != null && !ads.isEmpty()) {
                            //这里取一个
                            onAdLoaded(ads.get(0));
                        } else {
                            onAdError(0, "Feed ad is null");
                        }
                    }
                });
            }
        };
    }

    /**
     * 得到N个信息流广告
     */
    public static LiveData<Resource<List<TTFeedAd>>> feedAdList(Context context, String codeId, int adCount) {
        return new AdLoader<List<TTFeedAd>>(context) {
            @Override
            protected void configureSlot(AdSlot.Builder builder) {
                // adCount is passed through unchecked, and the whole non-empty list is delivered,
                // whatever its size.
                builder.setAdCount(adCount)
                        .setCodeId(codeId)
                        .setImageAcceptedSize(640, 320)
                        .setSupportDeepLink(true);
            }

            @Override
            protected void requestAd(TTAdNative adNative, AdSlot adSlot) {
                adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        onAdError(code, message);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> ads) {
                        if (ads != null && !ads.isEmpty()) {
                            onAdLoaded(ads);
                        } else {
                            onAdError(0, "Feed ad is null");
                        }
                    }
                });
            }
        };
    }

    /**
     * 得到一个横幅广告
     */
    public static LiveData<Resource<TTBannerAd>> bannerAd(Context context) {
        // The slot names the banner code id; the size keeps the builder default.
        return new AdLoader<TTBannerAd>(context) {
            @Override
            protected void configureSlot(AdSlot.Builder builder) {
                builder.setCodeId(AdSlotIds.BANNER_AD_SLOT_ID);
            }

            @Override
            protected void requestAd(TTAdNative adNative, AdSlot adSlot) {
                adNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        onAdError(code, message);
                    }

                    @Override
                    public void onBannerAdLoad(TTBannerAd ad) {
                        // No null or empty check is made here; the ad is posted as a success
                        // exactly as received.
                        onAdLoaded(ad);
                    }
                });
            }
        };
    }


    /**
     * 得到一个插屏广告
     */
    public static LiveData<Resource<TTInteractionAd>> interactionAd(Context context) {
        // The slot carries only builder defaults.
        return new AdLoader<TTInteractionAd>(context) {

            @Override
            protected void configureSlot(AdSlot.Builder builder) {

            }

            @Override
            protected void requestAd(TTAdNative adNative, AdSlot adSlot) {
                //请求广告
                adNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        onAdError(code, message);
                    }

                    @Override
                    public void onInteractionAdLoad(TTInteractionAd ad) {
                        onAdLoaded(ad);
                    }
                });
            }
        };
    }

    /**
     * 得到一个开屏广告
     */
    public static LiveData<Resource<SplashAdHolder>> splashAd(Context context) {
        return new AdLoader<SplashAdHolder>(context) {

            @Override
            protected void configureSlot(AdSlot.Builder builder) {
                // Requests full-screen 1080x1920 images for the splash slot.
                builder.setCodeId(AdSlotIds.SPLASH_AD_SLOT_ID)
                        .setImageAcceptedSize(1080, 1920)
                        .setSupportDeepLink(true);
            }

            @Override
            protected void requestAd(TTAdNative adNative, AdSlot adSlot) {
                adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        onAdError(code, message);
                    }

                    // getValue is non-null because AdLoader posts loading before requestAd runs.
                    // While still loading, the data is null, so a timeout before any ad takes the
                    // error branch: loading(null), then getData() is null, then an error with code
                    // 0.
                    @Override
                    public void onTimeout() {
                        //已有广告时标记为超时，否则报错
                        SplashAdHolder value = Objects.requireNonNull(getValue()).getData();
                        if (value == null) {
                            onAdError(0, "\u52a0\u8f7d\u8d85\u65f6");
                        } else {
                            // Re-posting the same holder, now with timedOut true, notifies
                            // observers again.
                            value.timedOut = true;
                            onAdLoaded(value);
                        }
                    }

                    //返回广告
                    @Override
                    public void onSplashAdLoad(TTSplashAd ad) {
                        onAdLoaded(new SplashAdHolder(ad));
                    }
                });
            }
        };
    }

    /**
     * 得到一个激励视频广告
     */
    public static LiveData<Resource<TTRewardVideoAd>> rewardVideoAd(Context context) {
        return new AdLoader<TTRewardVideoAd>(context) {

            @Override
            protected void configureSlot(AdSlot.Builder builder) {
                // Vertical 320x640 reward video; the user id is the literal abc for every request.
                builder.setCodeId(AdSlotIds.REWARD_AD_SLOT_ID)
                        .setOrientation(TTAdConstant.VERTICAL)
                        .setImageAcceptedSize(320, 640)
                        .setUserID("abc")
                        .setSupportDeepLink(true);
            }

            @Override
            protected void requestAd(TTAdNative adNative, AdSlot adSlot) {
                adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        onAdError(code, message);
                    }

                    // Nothing is posted here, so observers get success at onRewardVideoAdLoad and
                    // no separate signal when caching completes.
                    @Override
                    public void onRewardVideoCached() {

                    }

                    //广告加载完毕
                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        onAdLoaded(ad);
                    }
                });
            }
        };
    }

    /**
     * Wraps the splash ad so a timeout can be flagged on a value already delivered. timedOut is
     * package-private, so only this package reads or sets it directly.
     */
    public static class SplashAdHolder {
        public TTSplashAd splashAdView;

        boolean timedOut = false;

        public SplashAdHolder(TTSplashAd splashAdView) {
            this.splashAdView = splashAdView;
        }
    }

}
