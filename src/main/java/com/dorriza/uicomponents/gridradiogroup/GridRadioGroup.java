/*
 * Shows a list of strings as check boxes laid out three to a row in a RatioGridView with 40dp
 * cells, and reports which boxes are checked. setItem rebuilds every child from the list, and both
 * getters walk the children in order, so a child's position equals its item's index in the last
 * list passed.
 */
package com.dorriza.uicomponents.gridradiogroup;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.dorriza.uicomponents.layout.grid.RatioGridView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Grid of check boxes, one per item, any number of which can be checked.
 */
public class GridRadioGroup extends RatioGridView {

    private static final int COLUMN_COUNT = 3;

    public GridRadioGroup(Context context) {
        this(context, null);
    }

    public GridRadioGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridRadioGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, COLUMN_COUNT, 40);
    }

    /**
     * Replaces the choices with one unchecked box per item, in order.
     */
    public void setItem(List<String> items) {
        // Every existing box and its checked state are dropped before the new items are added.
        removeAllViews();
        for (String item : items) {
            CheckBox box = new CheckBox(getContext());
            box.setText(item);
            addView(box);
        }
    }

    public Collection<Integer> getCheckedIndexes() {
        List<Integer> indexes = new ArrayList<>();
        // Results come in child order; for items A, B and C with B and C checked this gives [1,
        // 2].
        for (int i = 0; i < getChildCount(); i++) {
            if (((CheckBox) getChildAt(i)).isChecked()) indexes.add(i);
        }
        return indexes;
    }

    public Collection<CharSequence> getCheckedItems() {
        List<CharSequence> items = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            CheckBox box = (CheckBox) getChildAt(i);
            if (box.isChecked()) items.add(box.getText());
        }
        return items;
    }
}
