/*
 * A vertical LinearLayout whose children come from an android.widget.Adapter. setAdapter registers
 * a DataSetObserver and builds the rows. Each later data change rebuilds every row in
 * populateViews, which reuses views from a pool matched by view type. The pool keeps every view
 * handed out, so a timer posts removeStaleItems to the UI thread to trim it back to the adapter's
 * count. Attach and detach start and stop the timer and register and drop the observer, and clicks
 * and long clicks are forwarded with the row position.
 */
package com.torvador.lvnuo.components;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 通过Adapter构建子View的LinearLayout
 */

public class DynamicLinearLayout extends LinearLayout {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    private Adapter adapter;
    /**
     * Pool of views from earlier builds; after populateViews it holds any unreused older items
     * followed by the items just shown.
     */
    private List<RecycledItem> recycledItems = new ArrayList<>();
    private AdapterDataObserver dataObserver;
    private Timer cleanupTimer;


    public DynamicLinearLayout(Context context) {
        this(context,null);
    }

    public DynamicLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DynamicLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every instance starts its own timer that trims the recycle pool. The first run and each
        // repeat come 10 * 60 * 1000 = 600000 ms (10 minutes) apart. A detach cancels it and the
        // next attach starts it again.
        scheduleCleanup();
    }


    private void scheduleCleanup(){

        cleanupTimer = new Timer();
        cleanupTimer.schedule(new TimerTask() {

            private void cleanup(DynamicLinearLayout layout) {
                layout.removeStaleItems();
            }

            @Override
            public void run() {
                // The Timer runs on its own thread, so the cleanup is posted to the view's message
                // queue and touches recycledItems on the UI thread, the same thread populateViews
                // uses.
                DynamicLinearLayout.this.post(() -> cleanup(DynamicLinearLayout.this));
            }
        },10 * 60 * 1000,10 * 60 * 1000);

        // Runs on every reschedule, so each attach that restarts the timer also sets the
        // orientation back to vertical.
        setOrientation(VERTICAL);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cleanupTimer == null) scheduleCleanup();
        // A detach dropped the observer, so adapter changes from now on rebuild the children again.
        if (adapter != null && dataObserver == null) {
            dataObserver = new AdapterDataObserver();
            adapter.registerDataSetObserver(dataObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();
        // Clearing the field is how onAttachedToWindow knows to create a new timer.
        cleanupTimer.cancel();
        cleanupTimer = null;

        if (adapter != null && dataObserver != null)
        {
            adapter.unregisterDataSetObserver(dataObserver);

            dataObserver = null;
        }
    }


    /**
     * Pairs a view with the adapter view type it was built for, so populateViews only hands it
     * back for rows of the same type.
     */
    public class RecycledItem{
        View view;
        int viewType;
    }


    private class AdapterDataObserver extends DataSetObserver {


        @Override
        public void onChanged() {

            populateViews();
        }
    }


    /**
     * The adapter must be non-null, or registerDataSetObserver throws NullPointerException; the
     * rows are built at once instead of waiting for a change.
     */
    public void setAdapter(Adapter adapter) {

        this.adapter = adapter;


        dataObserver = new AdapterDataObserver();

        this.adapter.registerDataSetObserver(dataObserver);

        populateViews();

    }


    private void populateViews() {

        removeAllViews();

        List<RecycledItem> newItems = new ArrayList<>();

        // 遍历所有数据
        for (int i = 0;i < adapter.getCount();i++)
        {
            View view = null;

            RecycledItem newRec = null;

            // 是否存在废弃的ITEM
            if (recycledItems.size() != 0)
            {
                // The first pooled item of the matching type is used and then removed from the
                // pool, so no view goes to two rows in one pass; for example, pool types [0, 1, 0]
                // and row types [0, 0] take the first and third entries.
                for (RecycledItem rec : recycledItems)
                {
                    // 如果view的类型相同，可以复用
                    if (adapter.getItemViewType(i) == rec.viewType)
                    {
                        newRec = rec;
                        view = newRec.view;
                        break;
                    }
                }
            }


            // 把复用的ITEM删除掉
            if (newRec != null)
            {
                recycledItems.remove(newRec);
            }


            // 刷新，如果view==null，就新建view
            view = adapter.getView(i, view, this);

            RecycledItem item = new RecycledItem();

            item.view = view;
            item.viewType = adapter.getItemViewType(i);
            // Listeners are bound again on each build because they capture the row index of that
            // moment.
            setItemListeners(item.view, i);
            newItems.add(item);

            removeView(view);

            // 添加view，统一在最后请求重新布局
            addViewInLayout(view, -1, view.getLayoutParams() != null ? view.getLayoutParams() : generateDefaultLayoutParams(), true);
        }

        requestLayout();

        // Example: with 3 rows and an empty pool, the first build leaves 3 items in the pool.
        // These are the views now on screen, and a rebuild passes them back to getView as
        // convertView.
        recycledItems.addAll(newItems);

    }

    public void setItemListeners(final View view, final int position) {
        view.setOnClickListener((View v) -> dispatchItemClick(position, v));

        view.setOnLongClickListener( (View v) -> dispatchItemLongClick(position, v) );
    }

    private void dispatchItemClick(int position, View v) {

        if (itemClickListener != null)
        {
            itemClickListener.onItemClick(v, position);
        }
    }

    private boolean dispatchItemLongClick(int position, View v) {

        if (itemLongClickListener != null)
        {
            return itemLongClickListener.onItemLongClick(v, position);
        }

        // Returning false leaves the long press unconsumed when no listener is set.
        return false;
    }


    /**
     * 移除没有用的ITEM
     */
    private void removeStaleItems() {

        if (adapter != null)
        {
            // Removes from the front, where the older unreused items sit; for example, 8 pooled
            // items and 5 rows removes 3. Nothing happens when the pool is no larger than the
            // count.
            int excess = recycledItems.size() - adapter.getCount();
            for (int i = 0; i < excess; i++)
            {
                recycledItems.remove(0);
            }
        }

    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    /**
     * Null is ignored, so this setter cannot clear a listener once it is set.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        if (l != null)
        {
            itemClickListener = l;
        }
    }

    public interface OnItemLongClickListener {

        boolean onItemLongClick(View view, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        if (l != null)
        {
            itemLongClickListener = l;
        }
    }

}
