/*
 * Builds a JButton by hand from an attribute set carrying its title, under the app theme, and
 * checks the title, a click, and how the background and the title view change as the button is
 * disabled and enabled again. backgroundColor() reads the fill of whichever shape the background
 * shows for the current state.
 */
package com.dorriza.uicomponents.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.torvador.lvnuo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JButtonTest {

    private static int backgroundColor(JButton button) {
        // the ripple's content is the state list of the enabled and disabled shapes
        LayerDrawable ripple = (LayerDrawable) button.getBackground();
        // getCurrent() picks the state list's drawable for the button's present state, so the fill
        // colour follows enabled and disabled.
        return ((GradientDrawable) ripple.getDrawable(0).getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void showsEnabledAndDisabledLooksAndClicks() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so the activity is created with it rather than the
        // default.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        JButton button = new JButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.jButtonTitle, "获取验证码").build());
        // Called by hand because the button is not inflated from XML; the title view is read next
        // as child 0.
        button.onFinishInflate();
        View title = button.getChildAt(0);
        final int[] clicks = {0};
        button.setOnClickListener(v -> clicks[0]++);

        assertEquals("获取验证码", button.getTitle().toString());
        // Enabled, the fill is the primary colour; the click listener runs once.
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), backgroundColor(button));
        assertTrue(button.performClick());
        assertEquals(1, clicks[0]);

        button.setEnabled(false);
        assertEquals(ContextCompat.getColor(activity, R.color.colorTextLightGray), backgroundColor(button));
        // Disabling the button also disables its title view.
        assertFalse(title.isEnabled());

        button.setEnabled(true);
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), backgroundColor(button));
        assertTrue(title.isEnabled());
    }
}
