/*
 * Exposes a JavaScript bridge named dBounds whose injected script measures the page body with
 * getBoundingClientRect and reports its width and height to onBoundsChanged.
 */
package com.dorriza.xwebview.js;

public abstract class BoundsHandler implements ScriptHandler {


    @android.webkit.JavascriptInterface
    public void onChange(int width, int height) {
        onBoundsChanged(width,height);
    }

    @Override
    public String getName() {
        // Must match the object name the script calls, dBounds.
        return "dBounds";
    }

    public abstract void onBoundsChanged(int width, int height);

    @Override
    public String getScript() {
        return "(function() {\n" +
                "\tvar rect = document.body.getBoundingClientRect();\n" +
                "\tdBounds.onChange(rect.width,rect.height);\n" +
                "})();";
    }
}
