/*
 * Drives drag reordering of a RecyclerView through ItemTouchHelper: rows may be dragged in any
 * direction but never swiped, and a move reaches the adapter only when the target row passes its
 * view-type and fixed-count checks.
 */
package com.torvador.lvnuo.comment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 频道ItemTouchHelp回调类
 * 控制频道拖拽移动逻辑{@link ItemTouchHelper.Callback}
 */
public class CommentDragCallback extends ItemTouchHelper.Callback {

    private ChannelAdapter adapter;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder
            viewHolder) {

        // All four directions allow dragging in grids as well as lists; swipe flags of 0 turn
        // swiping off, so onSwiped is never needed.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT |
                ItemTouchHelper.RIGHT;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // The adapter is cast and cached on the first move and reused for every later one.
        if (adapter == null) {
            adapter = (ChannelAdapter) recyclerView.getAdapter();
        }
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // 只在目标为102类型且位于固定项之后时移动
        if ((adapter.getItemViewType(to) == 102) && (to > adapter
                .getFixedCount())) {
            adapter.onItemMove(from, to);
        }
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long press never starts a drag, so a caller must begin one itself, for example with
        // ItemTouchHelper.startDrag.
        return false;
    }

}
