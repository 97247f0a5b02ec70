/*
 * Standalone loader for one feed ad that does not use the AdLoader base. The private constructor
 * builds a fixed slot from FEED_AD_SLOT_ID asking for one 640x320 ad, posts loading, and starts
 * the request. Callers get instances only through createFeedAdLiveData, and the listener replaces
 * the loading value with a success or an error.
 */
package com.torvador.lvnuo.ad;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.dorriza.base.data.Resource;
import com.dorriza.base.network.result.ApiError;

import java.util.List;

public class FeedAdLiveData extends MutableLiveData<Resource<TTFeedAd>> {

    private FeedAdLiveData(Context context) {
        TTAdManager adManager = AdManagerHolder.getAdManager(context);
        TTAdNative adNative = adManager.createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdSlotIds.FEED_AD_SLOT_ID).setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1).build();
        //设置当前状态为loading
        setValue(Resource.loading(null));

        // Loading was set just before this call, so any callback replaces it rather than being
        // replaced by it.
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                //加载ads失败
                setValue(Resource.error(null, new ApiError(message, ApiError.ErrorType.UNKNOW, code)));
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty result becomes an error with code 0, so observers never see a
                // success with null data; only the first ad is kept.
                if (ads != null && !ads.isEmpty()) {
                    //取第一张
                    setValue(Resource.success(ads.get(0)));
                } else {
                    //本次没有请求到有效数据
                    setValue(Resource.error(null, new ApiError("no ads found", ApiError.ErrorType.UNKNOW, 0)));
                }
            }
        });
    }

    /**
     * Each call builds a new instance and starts a new request; results are not shared between
     * calls.
     */
    public static LiveData<Resource<TTFeedAd>> createFeedAdLiveData(Context context) {

        return new FeedAdLiveData(context);
    }
}
