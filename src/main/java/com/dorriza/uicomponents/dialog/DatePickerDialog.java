/*
 * Lets the user pick a year, month and day on wheels, limited by optional bounds, and reports the
 * choice as a Date. A show method stores the min, max and initial dates and passes the dialog to
 * FragmentHelper.showDialog. Building the view restores state, styles the ok and cancel buttons
 * from theme attributes, then sets up a WheelTime whose change callback keeps selectedDate in step
 * with the wheels. Ok passes true to FragmentHelper.setResult, while the cancel button and
 * onCancel pass false.
 */
package com.dorriza.uicomponents.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.ISelectTimeCallback;
import com.bigkoo.pickerview.view.WheelTime;
import com.contrarywind.view.WheelView;
import com.dorriza.uicomponents.AppResources;
import com.dorriza.uicomponents.theme.ThemeAttrs;
import com.dorriza.uicomponents.fragment.BaseDialog;
import com.dorriza.uicomponents.fragment.FragmentHelper;
import com.dorriza.uicomponents.fragment.SavedState;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class DatePickerDialog extends BaseDialog {

    public static final int VISIBLE_ITEMS = 8;


    /**
     * Any of the three may be null: a null bound leaves that side open, and a null selectedDate is
     * replaced by the current date when the picker is built.
     */
    @com.dorriza.uicomponents.fragment.SavedState
    private Date minDate, maxDate, selectedDate;

    /**
     * Not saved with the other fields; it is built again on each onCreateContentView from the
     * saved dates.
     */
    private WheelTime picker;

    public static void showInActivity(@NonNull FragmentActivity activity, int fakeDialogId, Date minDate, Date maxDate, Date selectedDate) {
        DatePickerDialog datePickerDialog = new DatePickerDialog();
        datePickerDialog.minDate = minDate;
        datePickerDialog.maxDate = maxDate;
        datePickerDialog.selectedDate = selectedDate;
        FragmentHelper.showDialog(datePickerDialog, activity, fakeDialogId);
    }

    public static void showInFragment(@NonNull Fragment fragment, int fakeDialogId, Date minDate, Date maxDate, Date selectedDate) {
        DatePickerDialog datePickerDialog = new DatePickerDialog();
        datePickerDialog.minDate = minDate;
        datePickerDialog.maxDate = maxDate;
        datePickerDialog.selectedDate = selectedDate;
        FragmentHelper.showDialog(datePickerDialog, fragment, fakeDialogId);
    }

    /**
     * Holds the date last parsed from the wheels, or the initial date if the wheels never moved;
     * cancelling does not reset it.
     */
    public Date getSelectedDate() {
        return selectedDate;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHelper.restoreState(this);
        View view = inflater.inflate(AppResources.Layout.dialog_date_picker, container, false);
        setupButtons(view);
        setupPicker(view);
        return view;
    }

    private void setupButtons(View view){
        TextView ok = view.findViewById(AppResources.Id.ok);
        TextView cancel = view.findViewById(AppResources.Id.cancel);
        ok.setTextColor(ThemeAttrs.getOkColor(view.getContext()));
        ok.setText(ThemeAttrs.getOkText(view.getContext()));
        cancel.setTextColor(ThemeAttrs.getCancelColor(view.getContext()));
        cancel.setText(ThemeAttrs.getCancelText(view.getContext()));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentHelper.setResult(DatePickerDialog.this, true);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentHelper.setResult(DatePickerDialog.this, false);
                dismiss();
            }
        });
    }

    private void setupPicker(View view) {
        initWheels(view);
        // The flag array turns on the year, month and day wheels and turns off hour, minute and
        // second; the two size arguments are passed as they are.
        picker = new WheelTime(view.findViewById(AppResources.Id.timepicker),
                new boolean[]{true, true, true, false, false, false}, 17, 17);
        // The bounds are handed to the picker before setPicker places the initial date.
        applyDateRange();
        applySelectedDate();
        picker.setCyclic(false);
        picker.setTextXOffset(-8, 0, 8, 0, 0, 0);
        // One label per wheel in the same order as the flag array; the three turned-off wheels get
        // null.
        picker.setLabels("\u5e74", "\u6708", "\u65e5", null, null, null);
        picker.setSelectChangeCallback(new ISelectTimeCallback() {
          @Override
          public void onTimeSelectChanged() {
              // The picker's text is parsed with WheelTime's own dateFormat, so the format and the
              // parser match; on a ParseException selectedDate keeps its previous value.
              try{
                  selectedDate = WheelTime.dateFormat.parse(picker.getTime());
              }catch (ParseException e){
              }
          }
        });
    }

    /**
     * The start and end wheels in this layout each get a one-entry adapter; they are separate from
     * the WheelTime built on the timepicker view.
     */
    private void initWheels(View view){
        WheelView yearsView = view.findViewById(AppResources.Id.start);
        WheelView monthsView = view.findViewById(AppResources.Id.end);
        ArrayWheelAdapter<String> years = new ArrayWheelAdapter<>(Collections.singletonList(""));
        ArrayWheelAdapter<String> months = new ArrayWheelAdapter<>(Collections.singletonList(""));
        yearsView.setAdapter(years);
        monthsView.setAdapter(months);
    }

    /**
     * Writes the current date back into the field when none was given, so getSelectedDate no
     * longer returns null once the view has been built.
     */
    private void applySelectedDate(){
        if (selectedDate == null){
            selectedDate = new Date();
        }
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(selectedDate);
      int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (March gives 2) and goes to setPicker unchanged, alongside
        // the year and the day of the month.
        int month = calendar.get(Calendar.MONTH) ;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        picker.setPicker(year, month, day);
    }

    private void applyDateRange(){
      Calendar minCalendar = null;
      // Each bound is converted only when set, and a null goes through to setRangDate as is.
      if (minDate != null){
          minCalendar = Calendar.getInstance();
          minCalendar.setTime(minDate);
      }
      Calendar maxCalendar = null;
      if (maxDate != null){
          maxCalendar = Calendar.getInstance();
          maxCalendar.setTime(maxDate);
      }
      picker.setRangDate(minCalendar, maxCalendar);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        FragmentHelper.setResult(this, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Counterpart of restoreState at the start of onCreateContentView; the picker itself is
        // not part of what is saved.
        FragmentHelper.saveState(this);
    }
}
