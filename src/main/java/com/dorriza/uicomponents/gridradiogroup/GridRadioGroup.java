package com.dorriza.uicomponents.gridradiogroup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.dorriza.uicomponents.layout.grid.RatioGridLayout;
import com.dorriza.uicomponents.layout.spec.LayoutCallback;
import com.dorriza.uicomponents.theme.DensityUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Grid of check boxes, one per item, any number of which can be checked.
 */
public class GridRadioGroup extends ViewGroup {

    private static final int COLUMN_COUNT = 3;

    private final RatioGridLayout gridLayout = new RatioGridLayout(this);

    public GridRadioGroup(Context context) {
        super(context);
        setupGrid();
    }

    public GridRadioGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupGrid();
    }

    public GridRadioGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupGrid();
    }

    private void setupGrid() {
        final int cellHeight = DensityUtils.dpToPx(getContext(), 40);
        gridLayout.setColumnCount(COLUMN_COUNT);
        gridLayout.setFixedInset(DensityUtils.dpToPx(getContext(), 8));
        gridLayout.setFixedVerticalInset(DensityUtils.dpToPx(getContext(), 8));
        gridLayout.setCellHeightProvider(new RatioGridLayout.CellHeightProvider() {
            @Override
            public int getCellHeight() {
                return cellHeight;
            }
        });
        gridLayout.setHost(new LayoutCallback.LayoutHost() {
            @Override
            public int getChildCount() {
                return GridRadioGroup.this.getChildCount();
            }

            @Override
            public View getChild(int i) {
                return getChildAt(i);
            }

            @Override
            public void setMeasuredDimension(int widthSize, int heightSize) {
                GridRadioGroup.this.setMeasuredDimension(widthSize, heightSize);
            }

            @NonNull
            @Override
            public ViewGroup getContainer() {
                return GridRadioGroup.this;
            }
        });
    }

    /**
     * Replaces the choices with one unchecked box per item, in order.
     */
    public void setItem(List<String> items) {
        removeAllViews();
        for (String item : items) {
            CheckBox box = new CheckBox(getContext());
            box.setText(item);
            addView(box);
        }
    }

    public Collection<Integer> getCheckedIndexes() {
        List<Integer> indexes = new ArrayList<>();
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        gridLayout.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        gridLayout.onLayout(changed, l, t, r, b);
    }
}
