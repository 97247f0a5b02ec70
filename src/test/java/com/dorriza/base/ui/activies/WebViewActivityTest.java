/*
 * Launches WebViewActivity through its start helper, then checks the title in the nav bar, the URL
 * loaded into the WebView and the picture-tap bridge. Robolectric records the intent start() fires
 * instead of launching it, and the activity is built from that intent so its extras reach onCreate
 * unchanged. shows() searches the nav bar's view tree for the title text.
 */
package com.dorriza.base.ui.activies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.support.v7.app.AppCompatActivity;

import com.dorriza.base.R;
import com.dorriza.base.ui.activies.image.ImageViewerActivity;
import com.dorriza.xwebview.js.ImageEventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewActivityTest {

    /**
     * Depth-first: true if this view, or any view below it, is a TextView whose text equals text
     * exactly; any other leaf view yields false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void showsThePageUnderItsTitleAndOpensATappedPicture() {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebViewActivity.start(caller, "帮助中心", "about:blank");
        Intent start = shadowOf(caller).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, start).setup().get();

        assertTrue(shows(activity.getNavBar(), "帮助中心"));
        WebView webView = activity.findViewById(R.id.wvWeb);
        // Robolectric's WebView does not render pages; its shadow records the last URL passed to
        // it.
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());

        // The shadow keeps each JavaScript interface under its name, so the test calls the
        // "imgEventHandler" object as page script would.
        ImageEventHandler images = (ImageEventHandler) shadowOf(webView).getJavascriptInterface("imgEventHandler");
        // Arguments are a comma-separated list of picture URLs, the tapped URL and its index 1;
        // the viewer is expected to open with EXTRA_POSITION 1.
        images.onImageClick("a.png,b.png", "b.png", 1);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("EXTRA_POSITION", -1));
    }
}
