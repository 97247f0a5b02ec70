/*
 * Checks the XWebView bridge under Robolectric. Handlers added with addJsInterface have their
 * script run when a page finishes loading. The image handler turns the page's comma-joined picture
 * list into a List for onImageClicked. The shadow is told to fire the load callbacks, HTML with
 * two pictures is loaded, and the main looper is drained before the evaluated script is read. The
 * tap is then sent straight to the registered interface.
 */
package com.dorriza.xwebview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.dorriza.xwebview.js.BoundsHandler;
import com.dorriza.xwebview.js.ImageEventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XWebViewTest {

    @Test
    public void runsHandlerScriptsWhenThePageFinishesAndReportsImageClicks() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        XWebView webView = new XWebView(activity);
        webView.setWebViewClient(new XWebViewClient());
        BoundsHandler boundsHandler = new BoundsHandler() {
            @Override
            public void onBoundsChanged(int width, int height) {
            }
        };
        // Slot 0 takes the images list and slot 1 the index; it is an array because the anonymous
        // handler can only capture effectively final locals.
        final Object[] clicked = new Object[2];
        webView.addJsInterface(new ImageEventHandler(activity) {
            @Override
            public void onImageClicked(List<String> images, String current, int index) {
                clicked[0] = images;
                clicked[1] = index;
            }
        });
        webView.addJsInterface(boundsHandler);

        // Without this the shadow fires no page callbacks, so the client would never run the
        // handler scripts.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        webView.loadData("<p><img src=\"a.jpg\"><img src=\"b.jpg\"></p>", "text/html; charset=utf-8", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(boundsHandler.getScript(), shadowOf(webView).getLastEvaluatedJavascript());

        // what the page's script calls when the second picture is tapped
        ((ImageEventHandler) shadowOf(webView).getJavascriptInterface("imgEventHandler"))
                .onImageClick("a.jpg,b.jpg", "b.jpg", 1);
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), clicked[0]);
        assertEquals(1, clicked[1]);
    }
}
