/*
 * Base LiveData for a single ad request. The constructor gets the shared SDK manager, has the
 * subclass fill the slot, posts loading, then has the subclass start the load. Subclass callbacks
 * report back through onAdError and onAdLoaded.
 */
package com.torvador.lvnuo.ad;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.dorriza.base.data.Resource;
import com.dorriza.base.network.result.ApiError;

abstract class AdLoader<T> extends LiveData<Resource<T>> {

    AdLoader(Context context) {
        TTAdManager adManager = AdManagerHolder.getAdManager(context);
        TTAdNative adNative = adManager.createAdNative(context);
        AdSlot adSlot = buildAdSlot();
        //设置当前状态为loading
        setValue(Resource.loading(null));
        // Loading is posted first so that a callback arriving during requestAd is not overwritten,
        // and so that getValue is already non-null in later callbacks.
        requestAd(adNative, adSlot);
    }

    protected abstract void configureSlot(AdSlot.Builder build);

    protected abstract void requestAd(TTAdNative adNative, AdSlot adSlot);

    private AdSlot buildAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder();
        //由子类配置广告位
        configureSlot(builder);
        return builder.build();
    }


    void onAdError(int code, String message) {
        //加载ads失败
        setValue(Resource.error(null, new ApiError(message, ApiError.ErrorType.UNKNOW, code)));
    }

    void onAdLoaded(T t) {
        setValue(Resource.success(t));
    }
}
