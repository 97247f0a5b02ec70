/*
 * Holds the WebView's pending file-chooser callback until a picked result arrives. Each of the
 * three entry points stores a callback and then calls the onChooserStarted hook. handleResult
 * later hands the result Intent to whichever callback is pending and clears it, checking the
 * single-Uri one first.
 */
package com.dorriza.xwebview;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class XWebChromeClient extends WebChromeClient {

    private ValueCallback<Uri> singleCallback;
    private ValueCallback<Uri[]> multiCallback;

    public void startLegacyChooser(ValueCallback<Uri> filePathCallback) {
        singleCallback = filePathCallback;
        onChooserStarted();
    }

    public void startLegacyChooserWithType(ValueCallback<Uri> filePathCallback, String acceptType, String capture){
        singleCallback = filePathCallback;
        onChooserStarted();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        multiCallback = filePathCallback;
        onChooserStarted();
        // Returning true tells the WebView that this client will answer through filePathCallback.
        return true;
    }

    /**
     * Empty by default; a subclass overrides it to open a picker.
     */
    protected void onChooserStarted(){ }

    /**
     * A null Intent delivers null, and clearing the callback after delivery stops one result from
     * being sent twice.
     */
    public void handleResult(Intent data) {
        if(singleCallback !=null){
            singleCallback.onReceiveValue(data == null ? null : data.getData());
            singleCallback = null;
        }
        else if(multiCallback !=null){
            handleMultipleResult(data);
        }
    }

    private void handleMultipleResult(Intent data) {

        Uri[] result = null;
        String dataString = data == null ? null : data.getDataString();
        ClipData clipData = data == null ? null : data.getClipData();

        if (clipData != null) {
            result = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                result[i] = item.getUri();
            }
        }
        // When both are present, the data string replaces the clip list: three clip items plus a
        // data string give an array of one Uri.
        if (dataString != null)
        {
            result = new Uri[]{Uri.parse(dataString)};
        }

        // result stays null when data is null or carries neither a clip nor a data string.
        multiCallback.onReceiveValue(result);
        multiCallback = null;
    }
}
