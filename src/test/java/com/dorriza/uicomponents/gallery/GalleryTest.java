/*
 * Checks that Gallery's add button passes the gallery itself to the add-picture listener, and that
 * adding and deleting pictures keeps its path list and its child views in step, with one child per
 * picture plus the add button.
 */
package com.dorriza.uicomponents.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.torvador.lvnuo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GalleryTest {

    @Test
    public void addsAndDeletesPictures() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Gallery gallery = new Gallery(activity);
        final Gallery[] asked = {null};
        gallery.setOnClickAddPictureListener(sender -> asked[0] = sender);

        // the add button is the last child, behind the pictures
        gallery.getChildAt(gallery.getChildCount() - 1).performClick();
        assertSame(gallery, asked[0]);

        gallery.addPicture("/sdcard/DCIM/license.jpg");
        gallery.addPicture("/sdcard/DCIM/office.jpg");
        assertEquals(Arrays.asList("/sdcard/DCIM/license.jpg", "/sdcard/DCIM/office.jpg"), gallery.getPictures());
        // Two pictures plus the add button make three children.
        assertEquals(3, gallery.getChildCount());

        // Deleting from child 0 removes the first path, so children follow the list's order.
        gallery.getChildAt(0).findViewById(R.id.gallery_delete).performClick();
        assertEquals(Collections.singletonList("/sdcard/DCIM/office.jpg"), gallery.getPictures());
        // One picture plus the add button remain.
        assertEquals(2, gallery.getChildCount());
    }
}
