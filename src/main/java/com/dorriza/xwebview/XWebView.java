/*
 * A WebView that accepts only an XWebViewClient and keeps references to its web client and chrome
 * client. Script handlers are exposed to JavaScript under their getName() and also registered with
 * the client, so setWebViewClient has to come before addJsInterface. File-chooser results reach
 * the chrome client through handleFileResult, and destroy releases the client before the base
 * teardown. startFileChooser opens the system image picker; its result Intent is what
 * handleFileResult passes on.
 */
package com.dorriza.xwebview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorriza.xwebview.js.ScriptHandler;

public class XWebView extends WebView {

    private XWebViewClient xClient;
    private XWebChromeClient chromeClient;

    public XWebView(Context context) {
        super(context);
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("JavascriptInterface")
    public void addJsInterface(ScriptHandler scriptHandler){
        addJavascriptInterface(scriptHandler,scriptHandler.getName());
        xClient.addScript(scriptHandler);
    }

    public void removeJsInterface(ScriptHandler scriptHandler){
        xClient.removeScript(scriptHandler);
    }


    /**
     * Any other client type throws, so xClient holds an XWebViewClient whenever it is set.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        if(client instanceof XWebViewClient){
            xClient = (XWebViewClient) client;
        }else {
            throw new RuntimeException("you must be set XWebViewClient to XWebView");
        }
        super.setWebViewClient(client);
    }

    /**
     * This is an overload, not an override: the base setWebChromeClient with a plain
     * WebChromeClient leaves chromeClient unchanged.
     */
    public void setWebChromeClient(XWebChromeClient client){
        this.chromeClient = client;
        super.setWebChromeClient(chromeClient);
    }

    @Override
    public void destroy() {
        xClient.release();
        xClient = null;
        super.destroy();
    }

    /**
     * Without an XWebChromeClient set here, the result is dropped.
     */
    public void handleFileResult(Intent data) {
        if(chromeClient!=null){
            chromeClient.handleResult(data);
        }
    }

    /**
     * The answer comes back to the activity's onActivityResult with the same requestCode.
     */
    public static void startFileChooser(Activity activity, int requestCode) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooser = Intent.createChooser(i, "Image Chooser");
        activity.startActivityForResult(chooser, requestCode);
    }
}
