/*
 * Constants for the SDK app id and each ad slot's code id. The ad loaders pass them to
 * AdSlot.Builder.setCodeId, and AdManagerHolder passes APP_ID to setAppId.
 */
package com.torvador.lvnuo.ad;

public interface AdSlotIds {
    String APP_ID = "YOUR_PANGLE_APP_ID";

    /**
     * 信息流
     */
    String FEED_AD_SLOT_ID = "YOUR_FEED_AD_SLOT_ID";

    /**
     * 信息流列表
     */
    String FEED_LIST_SLOT_ID = "YOUR_FEED_LIST_SLOT_ID";

    /**
     * 横幅
     */
    String BANNER_AD_SLOT_ID = "YOUR_BANNER_AD_SLOT_ID";

    /**
     * 开屏
     */
    String SPLASH_AD_SLOT_ID = "YOUR_SPLASH_AD_SLOT_ID";
    /**
     * 激励视频
     */
    String REWARD_AD_SLOT_ID = "YOUR_REWARD_AD_SLOT_ID";
}
