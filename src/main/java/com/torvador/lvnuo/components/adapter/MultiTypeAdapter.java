/*
 * Joins several RecyclerView adapters into one list, placing each child's items after the items of
 * the children before it. A global position is turned into a child and a local position by
 * subtracting child item counts in order. getItemViewType records which child owns each view type
 * it returns, and onCreateViewHolder relies on that record. Each child gets an observer that
 * shifts its change notifications by the child's offset and repeats them on this adapter.
 */
package com.torvador.lvnuo.components.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Shows its child adapters one after another in the order given. Each child must use view types
 * of its own (the layout ids), so a view type tells which child creates the holder.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter {

    private final RecyclerView.Adapter[] adapters;
    /**
     * Filled only by getItemViewType. If two children report the same type, the later call
     * overwrites the owner.
     */
    private final SparseArray<RecyclerView.Adapter> typeOwners = new SparseArray<>();

    public MultiTypeAdapter(RecyclerView.Adapter... adapters) {
        this.adapters = adapters;
        for (RecyclerView.Adapter adapter : adapters) {
            // Without this observer, a child's notify calls would not reach the RecyclerView,
            // which observes only this adapter.
            adapter.registerAdapterDataObserver(new ChildObserver(adapter));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        for (RecyclerView.Adapter adapter : adapters) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (RecyclerView.Adapter adapter : adapters) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Looks up the child recorded for this type. RecyclerView asks for the type of a position
        // before it creates a holder, so in normal use the entry exists; a type that was never
        // recorded gives null here and a NullPointerException.
        return typeOwners.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Example: with children of 3 and 5 items and position 4, 4 is not below 3, so position
        // becomes 1. That is below 5, so the second child binds its item 1. A position past the
        // total binds nothing.
        for (RecyclerView.Adapter adapter : adapters) {
            if (position < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, position);
                return;
            }
            position -= adapter.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        for (RecyclerView.Adapter adapter : adapters) {
            if (position < adapter.getItemCount()) {
                int viewType = adapter.getItemViewType(position);
                typeOwners.put(viewType, adapter);
                return viewType;
            }
            position -= adapter.getItemCount();
        }
        // Reached only when the position is at least the total count. The message shows the
        // position left after every child's count has been subtracted.
        throw new IndexOutOfBoundsException("position: " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (RecyclerView.Adapter adapter : adapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    /**
     * Sums the counts of the children before child. For the second of two children sized 3 and 5,
     * the result is 3.
     */
    private int offsetOf(RecyclerView.Adapter child) {
        int offset = 0;
        for (RecyclerView.Adapter adapter : adapters) {
            if (adapter == child) {
                break;
            }
            offset += adapter.getItemCount();
        }
        return offset;
    }

    /**
     * Passes a child's changes on at the child's place in the whole list.
     */
    private class ChildObserver extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.Adapter child;

        ChildObserver(RecyclerView.Adapter child) {
            this.child = child;
        }

        @Override
        public void onChanged() {
            // A full change in one child is reported as a full change of the whole list.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(offsetOf(child) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(offsetOf(child) + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(offsetOf(child) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(offsetOf(child) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Moves are reported one item at a time. Example: with offset 3, moving 2 items from 0
            // to 4 gives moves from 3 to 7 and from 4 to 8.
            int offset = offsetOf(child);
            for (int i = 0; i < itemCount; i++) {
                notifyItemMoved(offset + fromPosition + i, offset + toPosition + i);
            }
        }
    }
}
