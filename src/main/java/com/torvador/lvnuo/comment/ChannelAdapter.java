/*
 * Backs a RecyclerView of channels laid out as a title row at 0, the selected channels, a second
 * title row at dividerPosition, then the unselected channels. A click moves a channel across that
 * divider, shifts dividerPosition by one and records the change in Selection. Edit mode, toggled
 * from a title row, controls removal and long-press drags. While dragging, onItemMove reorders
 * items and works out a fractional sortIndex in DragState, which is handed to the DragListener on
 * the next long press or edit-mode toggle.
 */
package com.torvador.lvnuo.comment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.ChannelTitleBinding;
import com.torvador.lvnuo.binding.ItemUnselectBinding;
import com.torvador.lvnuo.binding.SelectItemBinding;
import com.torvador.lvnuo.model.Channel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ItemHolder> {

    /**
     * View-type codes; TYPE_SELECT is also passed to ItemClickListener as the clicked row's type.
     */
    private static final int TYPE_TITLE = 101;
    public static final int TYPE_SELECT = 102;
    private static final int TYPE_UNSELECT = 103;

    private List<Channel> items = new ArrayList<>();
    /**
     * Index of the second title row, equal to the number of selected channels plus one.
     * setChannels sets it, and each click that moves a channel shifts it by one.
     */
    private int dividerPosition;
    /**
     * Root view of the divider title, captured when it is bound; it is hidden while no unselected
     * channel lies below it.
     */
    private View editHintView;
    private LayoutInflater inflater;

    /**
     * Observable, so bound layouts update when edit mode flips.
     */
    private ObservableBoolean editMode = new ObservableBoolean(false);

    private ItemLongClickListener longClickListener;
    private ItemClickListener clickListener;
    private SelectChangeListener selectChangeListener;
    private DragListener moveListener;
    private int columnCount;
    private DragState dragState = new DragState();
    /**
     * Net selection changes: moving a channel back cancels its earlier entry rather than listing
     * it in both lists.
     */
    private Selection selection = new Selection();

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is taken from the first parent's context and cached.
        if (inflater == null) inflater = LayoutInflater.from(parent.getContext());

        ItemHolder holder;
        ViewDataBinding binding;
        switch (viewType) {
            case TYPE_TITLE:
                binding = DataBindingUtil.inflate(inflater, R.layout.view_item_channel_title, parent, false);
                holder = new ItemHolder(binding, null);
                break;
            case TYPE_SELECT:
                binding = DataBindingUtil.inflate(inflater, R.layout.view_item_select, parent, false);
                holder = new ItemHolder(binding, null);
                break;
            // Anything that is neither a title nor TYPE_SELECT, in practice TYPE_UNSELECT, uses
            // the unselected layout.
            default:
                binding = DataBindingUtil.inflate(inflater, R.layout.view_item_unselect, parent, false);
                holder = new ItemHolder(binding, null);
                break;
        }
        return holder;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        ViewDataBinding binding = holder.binding;
        if (binding instanceof SelectItemBinding) {
            SelectItemBinding selectBinding = (SelectItemBinding) binding;
            // Item and edit state are bound only for selected channels. The listeners below
            // capture the position at bind time.
            if (items.size() > 0 && items.get(position).isSelect) {
                selectBinding.setItem(items.get(position));
                selectBinding.setChecked(editMode);
            }
            ((SelectItemBinding) binding).getRoot().setOnLongClickListener(v -> handleLongClick(position, holder, v));
            selectBinding.getRoot().setOnClickListener(v -> handleItemClick(holder, position, v));
        } else if (binding instanceof ChannelTitleBinding) {
            ChannelTitleBinding channelTitleBinding = (ChannelTitleBinding) binding;
            channelTitleBinding.setSelectedIndex(position);
            channelTitleBinding.setSelected(editMode);
            channelTitleBinding.tabAll.setOnClickListener(ChannelAdapter.this::toggleEditMode);
            // Only the divider title is remembered. If it is the last row there are no unselected
            // channels, so it starts hidden; for example, with 3 selected the divider is at 4 and
            // the count is 5.
            if (position == dividerPosition) {
                editHintView = channelTitleBinding.getRoot();
                if (dividerPosition == getItemCount() - 1) editHintView.setVisibility(View.INVISIBLE);
            }
        } else {
            ItemUnselectBinding unselectBinding = (ItemUnselectBinding) binding;
            if (!(items.get(position).isSelect)) {
                unselectBinding.setChannel(items.get(position));
            }
            unselectBinding.getRoot().setOnClickListener(v -> handleSelectClick(holder, v));
        }
    }

    /**
     * The long-click listener is told only in edit mode and for positions above getFixedCount()
     * (2), so the title and the first two channels cannot start a drag. Like toggleEditMode, it
     * then discards a drag that ended where it began, otherwise reports the pending DragState, and
     * always consumes the event.
     */
    private boolean handleLongClick(int position, @NonNull ItemHolder holder, View v) {
        if (longClickListener != null && editMode.get() && position > getFixedCount())
            longClickListener.onItemLongClick(holder);
        if (dragState.targetIndex == dragState.dragIndex) {
            dragState.item = null;
            dragState.dragIndex = -1;
        }
        if (dragState.item != null) {
            if (moveListener != null) moveListener.onMove(dragState);
        }
        return true;
    }

    /**
     * The view is tagged with the edit-mode flag, which moveItemTo reads. The listener fires for
     * any click outside edit mode, but only above position 2 in edit mode. Only in edit mode and
     * above position 2 does the channel move below the divider, which shrinks the selected section
     * by one.
     */
    private void handleItemClick(@NonNull ItemHolder holder, int position, View v) {
        if (clickListener != null) {
            v.setTag(editMode.get());
            int fromPosition = holder.getAdapterPosition();
            if (editMode.get() && position > getFixedCount() || !editMode.get())
                clickListener.onItemClick(v, TYPE_SELECT, fromPosition);
            if (position <= getFixedCount()) return;
            moveItemTo(v, fromPosition, dividerPosition, TYPE_SELECT);

            if (editMode.get()) dividerPosition--;
        }
    }

    /**
     * Before edit mode flips, a drag whose target equals its start is dropped; otherwise the
     * pending DragState is reported.
     */
    private void toggleEditMode(View view) {
        if (dragState.targetIndex == dragState.dragIndex) {
            dragState.item = null;
            dragState.dragIndex = -1;
        }
        if (dragState.item != null) {
            if (moveListener != null) moveListener.onMove(dragState);
        }

        editMode.set(!editMode.get());
    }

    /**
     * Whatever the edit mode, a clicked unselected channel goes to index dividerPosition, the end
     * of the selected section, pushing the divider title down one. For example, with the divider
     * at 4 an item at 6 moves to 4 and the divider becomes 5.
     */
    private void handleSelectClick(@NonNull ItemHolder holder, View v) {
        if (clickListener != null) {
            int fromPosition = holder.getAdapterPosition();
            clickListener.onItemClick(v, TYPE_UNSELECT, fromPosition);
            moveItemTo(v, fromPosition, dividerPosition, TYPE_UNSELECT);
            dividerPosition++;
        }
    }

    /**
     * Positions up to and including this value cannot be removed or dragged.
     */
    public int getFixedCount() {
        return 2;
    }

    /**
     * The two title rows; getItemViewType checks this before isSelect.
     */
    public boolean isFixedPosition(int position) {
        return position == 0 || position == dividerPosition;
    }

    /**
     * Lays out a title row, the selected channels, a second title row and the unselected channels.
     */
    public void setChannels(List<Channel> selectChannels, List<Channel> unSelectChannels) {
        this.items.clear();
        // Example: with 3 selected channels, the title is at 0, the channels at 1 to 3 and the
        // divider title at 4.
        dividerPosition = selectChannels.size() + 1;

        // Blank Channel objects fill the two title positions.
        this.items.add(new Channel());
        this.items.addAll(selectChannels);
        this.items.add(new Channel());
        this.items.addAll(unSelectChannels);

        notifyDataSetChanged();
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public List<Channel> getItems() {
        // Returns the list itself, not a copy; onItemMove changes it directly.
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isFixedPosition(position) ? TYPE_TITLE : (items.get(position).isSelect ? TYPE_SELECT : TYPE_UNSELECT);
    }

    public DragState getDragState() {
        // A drag that ended on its start index is cleared before the state is returned.
        if (dragState.targetIndex == dragState.dragIndex) {
            dragState.item = null;
            dragState.dragIndex = -1;
        }
        return dragState;
    }

    /**
     * targetIndex is left unchanged.
     */
    public void resetDragState() {
        dragState.item = null;
        dragState.dragIndex = -1;
        dragState.sortIndex = 0;
    }

    /**
     * targetViewType is the type of the clicked row. For TYPE_SELECT the channel is deselected
     * only when the view's Boolean tag, set by handleItemClick, is true; otherwise nothing
     * happens. For any other type the channel becomes selected. It is then reinserted at
     * toPosition, Selection is updated and the RecyclerView is told about the move.
     */
    private void moveItemTo(View view, int fromPosition, int toPosition, int targetViewType) {
        Channel channel = items.get(fromPosition);

        if (targetViewType == TYPE_SELECT) {
            if ((boolean) view.getTag()) {
                channel.isSelect = false;
            } else return;
        } else channel.isSelect = true;

        items.remove(fromPosition);
        items.add(toPosition, channel);
        updateSelection(channel);
        notifyItemMoved(fromPosition, toPosition);
    }

    public static void selectAll(List<Channel> channels) {
        // Marks every channel as selected in place.
        for (Channel channel : channels) channel.isSelect = true;
    }

    public void setLongClickListener(ItemLongClickListener listener) {
        // A null listener is ignored, so once set a listener cannot be cleared; the three setters
        // below behave the same way.
        if (listener != null) this.longClickListener = listener;
    }

    public void setClickListener(ItemClickListener clickListener) {
        if (clickListener != null) this.clickListener = clickListener;
    }

    public void setSelectChangeListener(SelectChangeListener selectChangeListener) {
        if (selectChangeListener != null) this.selectChangeListener = selectChangeListener;
    }

    public void setMoveListener(DragListener dragListener) {
        if (dragListener != null) this.moveListener = dragListener;
    }

    public interface ItemClickListener {
        void onItemClick(View itemView, int targetViewType, int index);
    }

    public interface SelectChangeListener {
        void onSelectChanged(View view, boolean isSelect);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(ItemHolder holder);
    }

    public interface DragListener {
        void onMove(DragState dragState);
    }

    /**
     * Called at each step of a drag. It records the first fromPosition as dragIndex, works out the
     * dragged item's new sortIndex, stores the item, sortIndex and target in DragState, then moves
     * the item in the list.
     */
    void onItemMove(int fromPosition, int toPosition) {
        if (dragState.dragIndex == -1) dragState.dragIndex = fromPosition;
        notifyItemMoved(fromPosition, toPosition);

        double sortIndex;
        Channel dragItem = getItems().get(fromPosition);
        // Dropping at dividerPosition - 1, the last slot, puts the item 10 past the channel there
        // instead of averaging. For example, with dividerPosition 5 this is target position 4.
        if (toPosition == dividerPosition - 1) {
            sortIndex = getItems().get(toPosition).sortIndex + 10.0;
        } else {
            // New sort index lies midway between the target and its neighbour on the far side
            Channel targetItem = getItems().get(toPosition);
            // Moving up (from 5 to 3) makes the neighbour 2, and moving down (from 2 to 3) makes
            // it 4. With sort indexes 20 and 30 the result is 25.
            int neighborPosition = fromPosition > toPosition ? toPosition - 1 : toPosition + 1;

            Log.e("agr", neighborPosition + "onMove: " + toPosition);

            Channel nextTargetItem = getItems().get(neighborPosition);

            sortIndex = (targetItem.sortIndex + nextTargetItem.sortIndex) / 2.0;
        }

        dragState.item = dragItem;
        dragState.sortIndex = sortIndex;
        dragState.targetIndex = toPosition;

        for (Channel channel : getItems())
            Log.e("channel", sortIndex + "onMove: " + channel.name + ":index" + channel.sortIndex);

        // The list is changed only after sortIndex is worked out, so the neighbours come from the
        // order before the move.
        getItems().remove(fromPosition);
        getItems().add(toPosition, dragItem);
    }

    public Selection getSelection() {
        return selection;
    }

    public class Selection {
        public LinkedList<Channel> added = new LinkedList<>();
        public LinkedList<Channel> removed = new LinkedList<>();
    }

    /**
     * Selecting a channel that is in removed cancels that entry; otherwise the channel is added to
     * added. Deselecting does the same with the two lists swapped. Channels are matched with
     * Channel.equals.
     */
    private void updateSelection(Channel channel) {
        Channel removedItem = null;
        if (channel.isSelect) {
            for (Channel removedChannel : selection.removed) {
                if (channel.equals(removedChannel)) removedItem = removedChannel;
            }

            if (removedItem != null) selection.removed.remove(removedItem);
            else selection.added.add(channel);
            // dividerPosition has not been incremented yet at this point, so count minus 2 means
            // the divider title is now the last row. For example, with 6 items the old divider is
            // 4, the new one is 5, and nothing lies below it.
            if (editHintView != null && dividerPosition == getItemCount() - 2) editHintView.setVisibility(View.INVISIBLE);
        } else {
            for (Channel addedChannel : selection.added) {
                if (channel.equals(addedChannel)) removedItem = addedChannel;
            }
            if (removedItem != null) selection.added.remove(removedItem);
            else selection.removed.add(channel);
            // A deselected channel now sits below the divider, so a hidden divider title is shown
            // again.
            if (editHintView != null && editHintView.getVisibility() == View.INVISIBLE) editHintView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Result of a drag: the dragged item, the index it was dropped at and its new fractional
     * sortIndex.
     */
    public static class DragState {
        // Start position of the current drag, shared by all instances; -1 when no drag is pending
        public static int dragIndex = -1;
        public Channel item;
        public int targetIndex;
        public double sortIndex;
    }

    /**
     * Keeps the binding so onBindViewHolder can branch on its type. The root view comes from the
     * binding when there is one, and from view otherwise.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        ItemHolder(View view) {
            super(view);
        }

        ItemHolder(ViewDataBinding binding, View view) {
            this(binding != null ? binding.getRoot() : view);
            this.binding = binding;
        }
    }
}
