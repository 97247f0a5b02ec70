/*
 * A support GridLayout that lays out Channel items from a BindingListAdapter as cells, placing
 * item i at row i / columnCount and column i % columnCount with equal weight. The cells are
 * rebuilt in populateViews, which is called only from the DataSetObserver's onChanged. setAdapter
 * swaps the observer and calls notifyDataSetChanged instead of building the cells itself. Views
 * are reused by view type from a pool, attach and detach register and unregister the observer, and
 * clicks and long clicks are forwarded with the cell position.
 */
package com.torvador.lvnuo.components;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Build;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.base.ui.adapter.binding.BindingListAdapter;
import com.torvador.lvnuo.model.Channel;

import java.util.ArrayList;
import java.util.List;

public class MyGridLayout extends GridLayout {

    private GridOnItemClickListener itemClickListener;
    private GridOnItemLongClickListener itemLongClickListener;

    private BindingListAdapter<Channel> adapter;
    private List<GridRecycledItem> recycledItems = new ArrayList<>();
    private GridAdapterDataObserver dataObserver;


    public MyGridLayout(Context context) {
        super(context);
    }

    public MyGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Example: with 3 columns, position 5 gives row 1 and column 2, both with weight 1f so the
     * cells share spare space evenly. With zero columns the integer division throws and null is
     * returned.
     */
    private LayoutParams createCellParams(int position) {
        try {
            Spec rowSpec = GridLayout.spec((position / getColumnCount()), 1f);
            Spec columSpec = GridLayout.spec((position % getColumnCount()), 1f);

            LayoutParams params = new LayoutParams(rowSpec, columSpec);

            return params;

        } catch (ArithmeticException e) {
            // 列数为0时会除零
            return null;
        }
    }


    public class GridRecycledItem {

        View view;
        int viewType;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (adapter != null && dataObserver == null)
        {
            dataObserver = new GridAdapterDataObserver();
            adapter.registerDataSetObserver(dataObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (adapter != null && dataObserver != null)
        {
            adapter.unregisterDataSetObserver(dataObserver);

            dataObserver = null;
        }
    }

    private class GridAdapterDataObserver extends DataSetObserver {

        @Override
        public void onChanged() {

            populateViews();

        }
    }



    public void setAdapter(BindingListAdapter<Channel> adapter) {

        // Unregisters the previous adapter's observer first, so changes in the old adapter no
        // longer rebuild this grid.
        if (this.adapter != null && dataObserver != null)
        {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }

        this.adapter = adapter;

        dataObserver = new GridAdapterDataObserver();
        // The adapter must be non-null, or this call throws NullPointerException.
        this.adapter.registerDataSetObserver(dataObserver);

        this.adapter.notifyDataSetChanged();
    }

    private void populateViews() {

        removeAllViews();

        List<GridRecycledItem> newItems = new ArrayList<>();

        for (int i = 0; i < adapter.getCount(); i++) {
            View view = null;

            GridRecycledItem newRec = null;

            if (recycledItems.size() != 0) {
                for (GridRecycledItem rec : recycledItems) {
                    // Takes the first pooled item of the same type, and removes it below so no
                    // other cell in this pass gets it.
                    if (adapter.getItemViewType(i) == rec.viewType) {
                        newRec = rec;
                        view = newRec.view;
                        break;
                    }
                }
            }

            if (newRec != null) {
                recycledItems.remove(newRec);
            }

            view = adapter.getView(i, view, this);

            GridRecycledItem item = new GridRecycledItem();
            item.view = view;
            item.viewType = adapter.getItemViewType(i);
            setItemListeners(item.view, i);
            newItems.add(item);

            removeView(view);

            ViewGroup.LayoutParams layoutParams = createCellParams(i);

            // Falls back to the view's own params when cell params could not be built, which
            // happens when the column count is zero.
            if (layoutParams == null) {

                layoutParams = view.getLayoutParams();
            }

            if (Build.VERSION.SDK_INT >= 21)
            {
                // setElevation exists from API 21; the value is in pixels and gives every cell the
                // same lift.
                view.setElevation(4);
            }

            addViewInLayout(view, -1, layoutParams, true);
        }

        requestLayout();

        // The pool ends up holding every cell just shown plus any unreused older ones, and nothing
        // in this class trims it.
        recycledItems.addAll(newItems);

    }

    public void setItemListeners(View view, int position) {

        view.setOnClickListener(v -> dispatchItemClick(position,v));

        view.setOnLongClickListener(v -> dispatchItemLongClick(position,v));

    }

    private void dispatchItemClick(final int position, final View v) {

        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }

    }

    private boolean dispatchItemLongClick(int position, View v) {

        if (itemLongClickListener != null) {
            return itemLongClickListener.onItemLongClick(v, position);
        }

        return false;
    }



    /**
     * Null is ignored, so the current listener stays in place.
     */
    public void setOnItemClickListener(GridOnItemClickListener l) {
        if (l != null) {
            itemClickListener = l;
        }
    }

    public void setOnItemLongClickListener(GridOnItemLongClickListener l) {
        if (l != null) {
            itemLongClickListener = l;
        }
    }


    public interface GridOnItemClickListener {

        void onItemClick(View view, int position);
    }


    public interface GridOnItemLongClickListener {

        boolean onItemLongClick(View view, int position);
    }



}
