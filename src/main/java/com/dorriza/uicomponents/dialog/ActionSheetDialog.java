/*
 * Shows a vertical list of text actions with a cancel control and reports which one was tapped. A
 * static show method copies the given strings into items and hands the new dialog to
 * FragmentHelper.showDialog with a request code. When the content view is built, restoreState runs
 * first, then one row per string is inflated with a divider between each pair. Tapping a row
 * records its index and passes true to FragmentHelper.setResult before dismissing, while cancel
 * passes false.
 */
package com.dorriza.uicomponents.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorriza.uicomponents.AppResources;
import com.dorriza.uicomponents.fragment.BaseDialog;
import com.dorriza.uicomponents.fragment.FragmentHelper;
import com.dorriza.uicomponents.fragment.SavedState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ActionSheetDialog extends BaseDialog {
    /**
     * Row labels in display order; the position of each string here is the index reported when its
     * row is tapped.
     */
    @com.dorriza.uicomponents.fragment.SavedState
    private ArrayList<String> items;
    /**
     * Stays 0 until a row is tapped, so after cancel getSelectedIndex reports 0 and
     * getSelectedItem returns the first entry.
     */
    @com.dorriza.uicomponents.fragment.SavedState
    private int selectedIndex = 0;

    public static void showInActivity(FragmentActivity activity, int requestCode, Collection<String> items) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog();
        // A copy of the caller's collection, so later changes to that collection do not reach the
        // dialog.
        actionSheetDialog.items = new ArrayList<>(items);
        FragmentHelper.showDialog(actionSheetDialog, activity, requestCode);
    }

    public static void showInFragment(Fragment fragment, int requestCode, Collection<String> items) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog();
        actionSheetDialog.items = new ArrayList<>(items);
        FragmentHelper.showDialog(actionSheetDialog, fragment, requestCode);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before populateActions reads items, so whatever restoreState sets is in place when
        // the rows are built.
        FragmentHelper.restoreState(this);
        View view = inflater.inflate(AppResources.Layout.dialog_action_sheet, container, false);
        populateActions(view);
        bindCancelButton(view);
        return view;
    }

    /**
     * Builds the rows as item, divider, item, and so on: for three strings the container gets five
     * children, with tap indices 0, 1 and 2. The first next() has no hasNext() check, so items
     * must hold at least one entry or NoSuchElementException is thrown.
     */
    private void populateActions(View view){
        LinearLayout actions = view.findViewById(AppResources.Id.actions);
        Iterator<String> iterator = items.iterator();
        int index = 0;
        addActionItem(actions, iterator.next(), index);
        while (iterator.hasNext()){
            addDivider(actions);
            // Pre-increment keeps each row's index equal to its position in items, so dividers are
            // never counted.
            addActionItem(actions, iterator.next(), ++index);
        }
    }

    private void bindCancelButton(View view){
        View cancel = view.findViewById(AppResources.Id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              FragmentHelper.setResult(ActionSheetDialog.this, false);
              dismiss();
          }
        });
    }

    /**
     * index is final so each click listener captures its own row's position; selectedIndex is
     * written before setResult is called, so it already holds the tapped row at that point.
     */
    private void addActionItem(LinearLayout actions, String action, final int index){
        // Inflated with attachToRoot false and then added by hand, so the row gets the container's
        // layout params and is attached only once.
        View item = getLayoutInflater().inflate(AppResources.Layout.view_item_action_sheet, actions, false);
        actions.addView(item);
        TextView textView = item.findViewById(AppResources.Id.action);
        textView.setText(action);
        item.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              selectedIndex = index;
              FragmentHelper.setResult(ActionSheetDialog.this, true);
              dismiss();
          }
        });
    }

    private void addDivider(LinearLayout actions){
        actions.addView(getLayoutInflater().inflate(AppResources.Layout.view_divider_action_sheet, actions, false));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Counterpart of the restoreState call at the start of onCreateContentView.
        FragmentHelper.saveState(this);
    }

    /**
     * With the default index 0 this still needs a non-empty items list; otherwise items.get throws
     * IndexOutOfBoundsException.
     */
    @NonNull
    public String getSelectedItem() {
        return items.get(selectedIndex);
    }

    public int getSelectedIndex(){
        return selectedIndex;
    }

}
