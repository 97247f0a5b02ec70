/*
 * Offers one choice from a list on a non-cyclic wheel, starting at a given position, and reports
 * the chosen index and string. A show method stores the strings and the start index and passes the
 * dialog to FragmentHelper.showDialog. The view is built after restoreState, and the wheel's
 * selection listener writes selectedIndex as the user scrolls. Ok passes true to
 * FragmentHelper.setResult, while cancel and onCancel pass false.
 */
package com.dorriza.uicomponents.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.dorriza.uicomponents.AppResources;
import com.dorriza.uicomponents.theme.ThemeAttrs;
import com.dorriza.uicomponents.fragment.BaseDialog;
import com.dorriza.uicomponents.fragment.FragmentHelper;
import com.dorriza.uicomponents.fragment.SavedState;

import java.util.ArrayList;
import java.util.Collection;

public class OptionDialog extends BaseDialog {
    @com.dorriza.uicomponents.fragment.SavedState
    private ArrayList<String> items;

    /**
     * Starts as the caller's index and is overwritten on every wheel selection, and cancelling
     * does not reset it, so after cancel it holds the last scrolled position.
     */
    @com.dorriza.uicomponents.fragment.SavedState
    private int selectedIndex = 0;

    /**
     * selectedIndex must lie in 0 to options.size() - 1, because getSelectedItem uses it directly
     * as a list index.
     */
    public static void showInFragment(Fragment fragment, int requestCode, Collection<String> options, int selectedIndex) {
        OptionDialog optionDialog = new OptionDialog();
        optionDialog.selectedIndex = selectedIndex;
        optionDialog.items = new ArrayList<>(options);
        FragmentHelper.showDialog(optionDialog, fragment, requestCode);
    }

    public static void showInActivity(FragmentActivity activity, int requestCode, Collection<String> options, int selectedIndex) {
        OptionDialog optionDialog = new OptionDialog();
        optionDialog.selectedIndex = selectedIndex;
        optionDialog.items = new ArrayList<>(options);
        FragmentHelper.showDialog(optionDialog, activity, requestCode);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * With three options and selectedIndex 2 this returns the third string; an index outside the
     * list throws IndexOutOfBoundsException.
     */
    public String getSelectedItem() {
        return items.get(selectedIndex);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHelper.restoreState(this);
        View view = inflater.inflate(AppResources.Layout.dialog_option, container, false);
        setupButtons(view);
        setupWheel(view);
        return view;
    }

    private void setupButtons(View view) {
        TextView ok = (TextView) view.findViewById(AppResources.Id.ok);
        TextView cancel = (TextView) view.findViewById(AppResources.Id.cancel);
        ok.setText(ThemeAttrs.getOkText(view.getContext()));
        ok.setTextColor(ThemeAttrs.getOkColor(view.getContext()));
        cancel.setText(ThemeAttrs.getCancelText(view.getContext()));
        cancel.setTextColor(ThemeAttrs.getCancelColor(view.getContext()));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentHelper.setResult(OptionDialog.this, true);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentHelper.setResult(OptionDialog.this, false);
                dismiss();
            }
        });
    }

    private void setupWheel(View view) {
        WheelView wheelView = (WheelView) view.findViewById(AppResources.Id.option);
        wheelView.setTypeface(Typeface.DEFAULT);
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
        // Uses selectedIndex as given or as restored, so a recreated dialog reopens on the last
        // scrolled option.
        wheelView.setCurrentItem(selectedIndex);
        // Non-cyclic, so the wheel stops at the first and last option instead of wrapping around.
        wheelView.setCyclic(false);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // After the dialog is shown, this listener is the only place where selectedIndex
                // changes.
                selectedIndex = index;
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        FragmentHelper.setResult(this, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Counterpart of the restoreState call at the start of onCreateContentView.
        FragmentHelper.saveState(this);
    }
}
