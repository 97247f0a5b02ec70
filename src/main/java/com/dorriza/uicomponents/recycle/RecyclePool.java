/*
 * Keeps detached views in first-in, first-out queues keyed by an int view type, with type 0 used
 * by the overloads that take no type. recycle appends a view to its type's queue, creating the
 * queue on first use. getRecycledView removes and returns the oldest view of that type, or returns
 * null when the type has no queue or its queue is empty.
 */
package com.dorriza.uicomponents.recycle;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;

import java.util.LinkedList;

public class RecyclePool {

    private SparseArray<LinkedList<View>> views = new SparseArray<>();

    public void recycle(@NonNull View view) {
        recycle(view, 0);
    }

    public void recycle(@NonNull View view, int viewType) {
        LinkedList<View> list = views.get(viewType);
        if (list == null) {
            list = new LinkedList<>();
            views.put(viewType, list);
        }
        list.add(view);
    }

    @Nullable
    public View getRecycledView(int viewType) {
        LinkedList<View> list = views.get(viewType);
        if (list != null) return list.pollFirst();
        return null;
    }

    @Nullable
    public View getRecycledView() {
        return this.getRecycledView(0);
    }
}
