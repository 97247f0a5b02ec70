/*
 * Each test opens one of four dialogs for a host fragment with its own request code, drives its
 * views as a user would, and checks the host got RESULT_OK with that code and the dialog as
 * sender, along with the dialog's chosen value. setUp adds HostFragment to a themed activity;
 * shown() idles the looper so the dialog's transaction commits, then finds it by tag. dragUp sends
 * a down, move and up sequence to a wheel view.
 */
package com.dorriza.uicomponents.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.uicomponents.fragment.FragmentResultListener;
import com.torvador.lvnuo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * Each dialog opened for a fragment through FragmentHelper hands its result back to that fragment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {

    /**
     * Keeps only the last result; resultCode starts at Integer.MIN_VALUE so an untouched host
     * matches no real result code.
     */
    public static class HostFragment extends Fragment implements FragmentResultListener {
        Fragment from;
        int requestCode;
        int resultCode = Integer.MIN_VALUE;

        @Override
        public void onFragmentResult(@NonNull Fragment fragment, int requestCode, int resultCode) {
            this.from = fragment;
            this.requestCode = requestCode;
            this.resultCode = resultCode;
        }
    }

    private HostFragment host;

    @Before
    public void setUp() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        host = new HostFragment();
        // commitNow attaches the host at once, so its fragment manager exists before any test
        // opens a dialog from it.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
    }

    private <T extends DialogFragment> T shown(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        // Dialogs are expected under a tag equal to their class's full name; a missing one yields
        // null.
        return type.cast(host.requireFragmentManager().findFragmentByTag(type.getName()));
    }

    /** Drags a wheel up by the given number of rows, which moves its selection down the list. */
    private static void dragUp(View wheel, int rows) {
        // 34 scaled pixels per row, negative for an upward drag: two rows at scaledDensity 1 give
        // -68.
        float dy = -rows * 34 * wheel.getResources().getDisplayMetrics().scaledDensity;
        long t = SystemClock.uptimeMillis();
        // Move and up share the same offset and follow the down by 10 and 20 ms.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, dy, 0));
    }

    private void assertResult(DialogFragment dialog, int requestCode) {
        assertEquals(dialog, host.from);
        assertEquals(requestCode, host.requestCode);
        assertEquals(Activity.RESULT_OK, host.resultCode);
    }

    @Test
    public void actionSheetReturnsTheTappedAction() {
        ActionSheetDialog.showInFragment(host, 1, Arrays.asList("拍照", "从相册选择"));
        ActionSheetDialog dialog = shown(ActionSheetDialog.class);

        ViewGroup actions = dialog.getView().findViewById(R.id.actions);
        // rows and dividers alternate: row 0, divider, row 1
        actions.getChildAt(2).performClick();

        assertResult(dialog, 1);
        // The selected item is the text of the second row.
        assertEquals("从相册选择", dialog.getSelectedItem());
    }

    @Test
    public void optionDialogReturnsTheOptionOnItsWheel() {
        OptionDialog.showInFragment(host, 2, Arrays.asList("男", "女", "保密"), 0);
        OptionDialog dialog = shown(OptionDialog.class);

        // Starting on index 0, "男", two rows up lands on index 2, "保密".
        dragUp(dialog.getView().findViewById(R.id.option), 2);
        dialog.getView().findViewById(R.id.ok).performClick();

        assertResult(dialog, 2);
        assertEquals("保密", dialog.getSelectedItem());
    }

    @Test
    public void datePickerReturnsTheChosenDateKeptWithinItsRange() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, so min, max and the start date fall at midnight and the
        // picked date can equal max exactly.
        calendar.clear();
        calendar.set(2019, Calendar.JANUARY, 1);
        Date min = calendar.getTime();
        calendar.set(2019, Calendar.JUNE, 15);
        Date max = calendar.getTime();
        calendar.set(2019, Calendar.MARCH, 10);
        // Opens on 10 March, inside the range from 1 January to 15 June 2019.
        DatePickerDialog.showInFragment(host, 3, min, max, calendar.getTime());
        DatePickerDialog dialog = shown(DatePickerDialog.class);

        // March moved on by six months passes the last allowed day, so the picker stops there
        ViewGroup wheels = dialog.getView().findViewById(R.id.timepicker);
        // Six months on from March would be 10 September; the expected result is exactly max, 15
        // June.
        dragUp(wheels.getChildAt(1), 6);
        dialog.getView().findViewById(R.id.ok).performClick();

        assertResult(dialog, 3);
        assertEquals(max, dialog.getSelectedDate());
    }

    @Test
    public void multipleChoiceReturnsTheCheckedItems() {
        MultipleChoiceDialog.showInFragment(host, 4, Arrays.asList("旅游", "美食", "体育"));
        MultipleChoiceDialog dialog = shown(MultipleChoiceDialog.class);

        ViewGroup choices = dialog.getView().findViewById(R.id.choices);
        // Taps the first and third choices, "旅游" and "体育".
        choices.getChildAt(0).performClick();
        choices.getChildAt(2).performClick();
        dialog.getView().findViewById(R.id.ok).performClick();

        assertResult(dialog, 4);
        // Copied into an ArrayList so it compares as a List whatever collection getCheckedIndexes
        // returns; the order 0, 2 is expected.
        assertEquals(Arrays.asList(0, 2), new ArrayList<>(dialog.getCheckedIndexes()));
        assertEquals("[旅游, 体育]", dialog.getCheckedItems().toString());
    }
}
