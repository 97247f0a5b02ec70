/*
 * Builds one equal-width TextView per title in a horizontal row and tracks which one is current by
 * its position. A tap goes through onTabClick, which asks the optional listener before calling
 * setCurrentItem, and setCurrentItem repaints every tab with the selected or normal colour and
 * weight. Both colours are read once when the view is built, from the theme's primary colour and
 * the gray text colour.
 */
package com.dorriza.uicomponents.tab;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorriza.uicomponents.AppResources;
import com.dorriza.uicomponents.theme.DensityUtils;
import com.dorriza.uicomponents.theme.ThemeAttrs;

import java.util.Collection;

/**
 * Row of text tabs sharing the width equally. The current tab is shown bold in the primary colour.
 */
public class TextTab extends LinearLayout {

    public interface OnTabChangeListener {
        /**
         * Called when the user taps a tab other than the current one. oldView is null and
         * oldPosition -1 while no tab is current. Returning true makes the tapped tab current.
         */
        boolean onTabChange(View oldView, int oldPosition, View view, int position);
    }

    private OnTabChangeListener onTabChangeListener;

    /**
     * -1 means no tab is current; otherwise it is a child index.
     */
    private int currentItem = -1;

    private int selectedColor;

    private int normalColor;

    public TextTab(Context context) {
        super(context);
        init(context);
    }

    public TextTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        selectedColor = ThemeAttrs.getPrimaryColor(context);
        normalColor = context.getResources().getColor(AppResources.Color2.colorTextGray);
    }

    /**
     * Replaces the tabs. No tab is current until setCurrentItem or a tap.
     */
    public void setTitles(Collection<? extends CharSequence> titles) {
        removeAllViews();
        // The old index is reset because it would no longer refer to a matching tab once the tabs
        // are rebuilt.
        currentItem = -1;
        for (CharSequence title : titles) {
            // getChildCount taken before each addView is the new tab's index, so the tabs get
            // positions 0, 1, 2 in title order.
            addView(createTab(title, getChildCount()));
        }
    }

    private TextView createTab(CharSequence title, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setTextColor(normalColor);
        int padding = DensityUtils.dpToPx(getContext(), 8);
        tab.setPadding(padding, padding, padding, padding);
        // A width of 0 with weight 1 gives every tab an equal share of the row.
        tab.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the tab is created; setTitles rebuilds every tab, so
                // it stays equal to the child index.
                onTabClick(position);
            }
        });
        return tab;
    }

    private void onTabClick(int position) {
        // A tap on the current tab does nothing and never reaches the listener.
        if (position == currentItem) return;
        View oldView = currentItem >= 0 ? getChildAt(currentItem) : null;
        // With no listener a tap always switches tabs; with one, a false result leaves the current
        // tab as it was.
        if (onTabChangeListener == null
                || onTabChangeListener.onTabChange(oldView, currentItem, getChildAt(position), position)) {
            setCurrentItem(position);
        }
    }

    /**
     * Marks the tab at position as current without notifying the listener.
     */
    public void setCurrentItem(int position) {
        // A position outside the tabs is stored as given and leaves every tab unselected, as -1
        // does.
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? selectedColor : normalColor);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }
}
