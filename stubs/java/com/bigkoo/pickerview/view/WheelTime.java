/*
 * Stand-in for Android-PickerView's WheelTime: the given ViewGroup holds six WheelViews, for year,
 * month, day, hour, minute and second in that order. The wheels of the shown fields are filled and
 * kept a valid date within the range (the day wheel follows the month, and a date outside the
 * range moves to its bound); the others are hidden. getTime() gives the selection in dateFormat's
 * form.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.contrarywind.view.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WheelTime {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;
    private static final int[] FIRST = {1900, 1, 1, 0, 0, 0};
    private static final int[] LAST = {2100, 12, 31, 23, 59, 59};

    /** One wheel per field, null where the field is not shown. */
    private final WheelView[] wheels = new WheelView[6];
    private final int[] first = FIRST.clone();
    private final int[] last = LAST.clone();
    private Calendar startDate;
    private Calendar endDate;
    private ISelectTimeCallback selectChangeCallback;

    /**
     * The gravity argument is ignored, and the wheels are taken as the first six children by
     * position; the library's WheelTime sets gravity on each wheel and finds the wheels by view
     * id.
     */
    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        ViewGroup parent = (ViewGroup) view;
        for (int field = 0; field < wheels.length; field++) {
            WheelView wheel = (WheelView) parent.getChildAt(field);
            wheel.setVisibility(type[field] ? View.VISIBLE : View.GONE);
            if (!type[field]) {
                continue;
            }
            wheel.setTextSize(textSize);
            wheel.setOnItemSelectedListener(index -> onWheelChanged());
            wheels[field] = wheel;
            fill(field, LAST[field]);
        }
    }

    private void fill(int field, int lastValue) {
        last[field] = lastValue;
        if (wheels[field] == null) {
            return;
        }
        List<Integer> values = new ArrayList<>();
        for (int value = first[field]; value <= lastValue; value++) {
            values.add(value);
        }
        wheels[field].setAdapter(new ArrayWheelAdapter<>(values));
    }

    private int get(int field) {
        return wheels[field] == null ? first[field] : first[field] + wheels[field].getCurrentItem();
    }

    private void set(int field, int value) {
        if (wheels[field] != null) {
            wheels[field].setCurrentItem(Math.max(0, Math.min(last[field], value) - first[field]));
        }
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        int year = get(YEAR);
        first[YEAR] = startDate == null ? FIRST[YEAR] : startDate.get(Calendar.YEAR);
        fill(YEAR, endDate == null ? LAST[YEAR] : endDate.get(Calendar.YEAR));
        set(YEAR, year);
        keepValid();
    }

    /**
     * month is zero-based, as in Calendar.
     */
    public void setPicker(int year, int month, int day) {
        set(YEAR, year);
        set(MONTH, month + 1);
        keepValid();
        set(DAY, day);
        keepValid();
    }

    /**
     * Gives the day wheel the days of the selected month.
     */
    private void fillDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(get(YEAR), get(MONTH) - 1, 1);
        fill(DAY, month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void keepValid() {
        int day = get(DAY);
        fillDays();
        set(DAY, day);
        Calendar selected = selectedDate();
        if (startDate != null && selected.before(startDate)) {
            moveTo(startDate);
        } else if (endDate != null && selected.after(endDate)) {
            moveTo(endDate);
        }
    }

    private Calendar selectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(get(YEAR), get(MONTH) - 1, get(DAY), get(HOUR), get(MINUTE), get(SECOND));
        return calendar;
    }

    private void moveTo(Calendar bound) {
        set(YEAR, bound.get(Calendar.YEAR));
        set(MONTH, bound.get(Calendar.MONTH) + 1);
        fillDays();
        set(DAY, bound.get(Calendar.DAY_OF_MONTH));
    }

    private void onWheelChanged() {
        keepValid();
        if (selectChangeCallback != null) {
            selectChangeCallback.onTimeSelectChanged();
        }
    }

    public String getTime() {
        return String.format(Locale.ROOT, "%04d-%02d-%02d %02d:%02d:%02d",
                get(YEAR), get(MONTH), get(DAY), get(HOUR), get(MINUTE), get(SECOND));
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            if (wheel != null) {
                wheel.setCyclic(cyclic);
            }
        }
    }

    /**
     * A null label leaves that wheel without one, where the library falls back to its own default
     * year, month, day, hour, minute and second labels; hidden wheels get no label here.
     */
    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] labels = {year, month, day, hours, minutes, seconds};
        for (int field = 0; field < wheels.length; field++) {
            if (wheels[field] != null && labels[field] != null) {
                wheels[field].setLabel(labels[field]);
            }
        }
    }

    public void setTextXOffset(int year, int month, int day, int hours, int minutes, int seconds) {
        int[] offsets = {year, month, day, hours, minutes, seconds};
        for (int field = 0; field < wheels.length; field++) {
            if (wheels[field] != null) {
                wheels[field].setTextXOffset(offsets[field]);
            }
        }
    }

    public void setSelectChangeCallback(ISelectTimeCallback selectChangeCallback) {
        this.selectChangeCallback = selectChangeCallback;
    }
}
