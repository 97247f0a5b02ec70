/*
 * Checks that DynamicLinearLayout adds one child per adapter item and keeps following the adapter
 * after it is removed from its parent and added back. The adapter's rows are plain TextViews made
 * in getView with no layout params. The child count is read right after each change with no looper
 * step, so rows must appear at once.
 */
package com.torvador.lvnuo.components;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The related-items rows of the article and video screens, built from an adapter. */
@RunWith(RobolectricTestRunner.class)
public class DynamicLinearLayoutTest {

    @Test
    public void rowsWithoutLayoutParamsAreShownAndFollowTheAdapterAfterTheLayoutIsAttachedAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        DynamicLinearLayout layout = new DynamicLinearLayout(activity);
        parent.addView(layout);
        // Resource id 0 is never inflated because getView is overridden; each row is a bare
        // TextView.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, 0, new ArrayList<>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup group) {
                TextView row = new TextView(getContext());
                row.setText(getItem(position));
                return row;
            }
        };
        adapter.add("a");
        layout.setAdapter(adapter);
        assertEquals(1, layout.getChildCount());

        // as when a list scrolls the header away and back
        parent.removeView(layout);
        parent.addView(layout);
        adapter.add("b");
        // A second row after re-attaching shows the layout still reacts to the adapter's change.
        assertEquals(2, layout.getChildCount());
    }
}
