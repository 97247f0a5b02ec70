/*
 * Bridges image clicks in a page to Java. The script is read once from the js/img-event.js asset
 * and injected under the name imgEventHandler. Its calls to onImageClick pass all images as one
 * comma-joined string, which is split into a list before it reaches onImageClicked.
 */
package com.dorriza.xwebview.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.dorriza.xwebview.util.AssetReader;

import java.util.Arrays;
import java.util.List;

public abstract class ImageEventHandler implements ScriptHandler {

    private String script;

    public ImageEventHandler(Context context) {
        loadScript(context);
    }

    private void loadScript(Context context) {
        script = AssetReader.readAssetText(context, "js/img-event.js");
    }

    public abstract void onImageClicked(List<String> images, String current, int index);

    @JavascriptInterface
    public void onImageClick(String images, String current, int index) {
        // String.split on an empty images string gives a one-element list holding an empty string,
        // not an empty list.
        onImageClicked(Arrays.asList(images.split(",")), current, index);
    }

    @Override
    public String getScript() {
        return script;
    }

    @Override
    public String getName() {
        return "imgEventHandler";
    }
}
