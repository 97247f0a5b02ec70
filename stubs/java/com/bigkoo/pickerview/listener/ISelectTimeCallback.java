/*
 * Stand-in for Android-PickerView's ISelectTimeCallback: told each time a wheel of a WheelTime
 * changes the date.
 */
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
