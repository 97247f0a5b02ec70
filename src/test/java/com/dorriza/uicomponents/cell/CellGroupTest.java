/*
 * Checks that CellGroup keeps a single RadioCell checked: on finishing inflation it settles cells
 * that came checked, a tap moves the check and reports the new and previous indexes to its
 * listener, and tapping the checked cell leaves it checked. A second test checks that a Cell given
 * an XML onClick gets a click listener and shows its action icon.
 */
package com.dorriza.uicomponents.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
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
public class CellGroupTest {

    @Test
    public void keepsOneCellChecked() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        CellGroup group = new CellGroup(activity, null);
        RadioCell[] cells = new RadioCell[3];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = new RadioCell(activity, null);
            cells[i].setId(i + 1);
            // Each cell is finished by hand as it is not inflated from XML.
            cells[i].onFinishInflate();
            group.addView(cells[i]);
        }
        // two cells come checked; the first of them wins
        cells[0].setChecked(true);
        cells[2].setChecked(true);
        // The group settles its checked cells here, so they must already be added and checked
        // before this call.
        group.onFinishInflate();
        assertEquals(0, group.getCheckedIndex());
        assertFalse(cells[2].isChecked());

        final int[] change = {-1, -1};
        // The listener also gets the group and both cells; the test keeps only the two indexes.
        group.setOnCheckedChangeListener((g, checked, index, previous, previousIndex) -> {
            change[0] = index;
            change[1] = previousIndex;
        });
        cells[1].performClick();
        assertEquals(1, group.getCheckedIndex());
        assertFalse(cells[0].isChecked());
        // The tap moved the check from index 0 to index 1, reported as (1, 0).
        assertEquals(1, change[0]);
        assertEquals(0, change[1]);

        // tapping the checked cell again leaves it checked
        cells[1].performClick();
        assertTrue(cells[1].isChecked());
        assertEquals(1, group.getCheckedIndex());
    }

    @Test
    public void aCellWithAnXmlClickHandlerInflatesWithItsActionShown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only the onClick attribute is given; the test checks that a listener is attached and the
        // action icon is visible.
        Cell cell = new Cell(activity, Robolectric.buildAttributeSet().addAttribute(android.R.attr.onClick, "onCellClick").build());
        cell.onFinishInflate();
        assertTrue(cell.hasOnClickListeners());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.ic_action).getVisibility());
    }
}
