/*
 * Shows the given strings in a GridRadioGroup and exposes which of them are checked once the user
 * confirms. A show method copies the strings and passes the dialog with a request code to
 * FragmentHelper.showDialog. The view is built after restoreState, with theme-styled ok and cancel
 * buttons; ok passes true to FragmentHelper.setResult, while cancel and onCancel pass false. The
 * checked state lives in the group, not in this class.
 */
package com.dorriza.uicomponents.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorriza.uicomponents.AppResources;
import com.dorriza.uicomponents.theme.ThemeAttrs;
import com.dorriza.uicomponents.fragment.BaseDialog;
import com.dorriza.uicomponents.fragment.FragmentHelper;
import com.dorriza.uicomponents.fragment.SavedState;
import com.dorriza.uicomponents.gridradiogroup.GridRadioGroup;

import java.util.ArrayList;
import java.util.Collection;

public class MultipleChoiceDialog extends BaseDialog {
    /**
     * The only field marked for saving; which entries are checked is not kept here.
     */
    @com.dorriza.uicomponents.fragment.SavedState
    private ArrayList<String> items;

    /**
     * Assigned in setupChoices, so it stays null until onCreateContentView has run.
     */
    private GridRadioGroup choiceGroup;

    public static void showInActivity(FragmentActivity activity, int requestCode, Collection<String> items) {
        final MultipleChoiceDialog dialog = new MultipleChoiceDialog();
        dialog.items = new ArrayList<>(items);
        FragmentHelper.showDialog(dialog, activity, requestCode);
    }

    public static void showInFragment(Fragment fragment, int requestCode, Collection<String> items) {
        final MultipleChoiceDialog dialog = new MultipleChoiceDialog();
      // A copy of the caller's collection, so later changes to that collection do not reach the
      // dialog.
      dialog.items = new ArrayList<>(items);
        FragmentHelper.showDialog(dialog, fragment, requestCode);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHelper.restoreState(this);
        View view = inflater.inflate(AppResources.Layout.dialog_multiple_choice, container, false);
        setupButtons(view);
        setupChoices(view);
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
              FragmentHelper.setResult(MultipleChoiceDialog.this, true);
              dismiss();
          }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              FragmentHelper.setResult(MultipleChoiceDialog.this, false);
              dismiss();
          }
        });
    }


    private void setupChoices(View view){
        choiceGroup = view.findViewById(AppResources.Id.choices);
        // Hands the full list to the group, so checked indexes refer to positions in items.
        choiceGroup.setItem(items);
    }

    /**
     * Reads straight from choiceGroup, so this and getCheckedItems must be called after the view
     * is built; before that choiceGroup is null and a NullPointerException is thrown.
     */
    public Collection<Integer> getCheckedIndexes() {
        return choiceGroup.getCheckedIndexes();
    }

    public Collection<CharSequence> getCheckedItems() {
        return choiceGroup.getCheckedItems();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Backing out without a button reports false, the same as cancel.
        FragmentHelper.setResult(this, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FragmentHelper.saveState(this);
    }
}
