/*
 * Stand-in for the WeChat OpenSDK's IWXAPI: the one call the app makes, opening WeChat.
 */
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {

    /**
     * Returns false when WeChat is not installed.
     */
    boolean openWXApp();
}
