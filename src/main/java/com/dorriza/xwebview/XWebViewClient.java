package com.dorriza.xwebview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorriza.xwebview.js.ScriptHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the ScriptHandlers added to its XWebView and runs each one's script in every page once the
 * page has finished loading.
 */
public class XWebViewClient extends WebViewClient {

    private final List<ScriptHandler> scriptHandlers = new ArrayList<>();

    public XWebViewClient() {
    }

    void addScript(ScriptHandler scriptHandler) {
        scriptHandlers.add(scriptHandler);
    }

    void removeScript(ScriptHandler scriptHandler) {
        scriptHandlers.remove(scriptHandler);
    }

    void release() {
        scriptHandlers.clear();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        for (ScriptHandler scriptHandler : scriptHandlers) {
            view.evaluateJavascript(scriptHandler.getScript(), null);
        }
    }
}
