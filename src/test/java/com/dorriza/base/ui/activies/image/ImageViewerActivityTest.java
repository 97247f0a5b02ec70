/*
 * Opens ImageViewerActivity through preview() with three picture paths and start index 1, then
 * checks that the pager holds one page per picture and starts on that index. The view model's page
 * indicator is expected to follow page changes with a one-based "n / total" label.
 */
package com.dorriza.base.ui.activies.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.dorriza.base.R;
import com.torvador.lvnuo.TestServer;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageViewerActivityTest {

    /** Closes the viewer and lets its picture loads end with the test. */
    @Rule
    public TestServer server = new TestServer();

    @Test
    public void pagesThroughThePicturesFromTheGivenIndex() {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The index is zero-based, so 1 is "b.png".
        ImageViewerActivity.preview(caller, Arrays.asList("a.png", "b.png", "c.png"), 1);
        Intent start = shadowOf(caller).getNextStartedActivity();
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, start).setup().get();

        ViewPager pager = activity.findViewById(R.id.imageViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        ImageViewerViewModel viewModel = (ImageViewerViewModel) activity.obtainViewModel();
        // The label is one-based: page 1 of three shows "2 / 3".
        assertEquals("2 / 3", viewModel.pageIndicator.getValue());
        pager.setCurrentItem(2);
        // Read without idling the looper, so the label must change during setCurrentItem itself.
        assertEquals("3 / 3", viewModel.pageIndicator.getValue());
    }
}
