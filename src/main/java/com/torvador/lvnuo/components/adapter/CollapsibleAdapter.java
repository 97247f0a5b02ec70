/*
 * Merges a group adapter and a child adapter into one two-level list in which each group row is
 * followed by its children unless that group is collapsed. Position lookups scan the groups in
 * order and skip the children of collapsed groups, so each lookup takes time linear in the group
 * count. View types reported by the group adapter are recorded so that onCreateViewHolder can
 * route creation to the right adapter. An observer on the group adapter translates its change
 * events into this adapter's positions.
 */
package com.torvador.lvnuo.components.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public abstract class CollapsibleAdapter<G extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled by getItemViewType; RecyclerView asks for a row's view type before it creates the
     * holder, so a type is recorded before onCreateViewHolder sees it. Group and child view types
     * must differ, or child rows would be created by the group adapter.
     */
    private final Set<Integer> normalViewTypes = new HashSet<>();
    /**
     * Indexes of collapsed groups in the group adapter, not adapter positions.
     */
    private final Set<Integer> collapsedGroups = new HashSet<>();

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only the group adapter is observed, and only while this adapter is attached; the
        // observer is removed again on detach.
        getGroupAdapter().registerAdapterDataObserver(dataObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        getGroupAdapter().unregisterAdapterDataObserver(dataObserver);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Collapse state is keyed by group index, which the change may shift, so all groups
            // are expanded first and the range is then counted with every child included.
            expandAll();
            int adapterPosition = toAdapterPosition(positionStart);
            notifyItemRangeChanged(adapterPosition, countAdapterItems(positionStart, itemCount, adapterPosition));
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            expandAll();
            int adapterPosition = toAdapterPosition(positionStart);
            notifyItemRangeInserted(adapterPosition, countAdapterItems(positionStart, itemCount, adapterPosition));
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            expandAll();
            // The removed groups' children can no longer be counted, so the whole list is refreshed.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            throw new IllegalStateException("not complete");
        }

        private int countAdapterItems(int positionStart, int itemCount, int adapterStart) {
            int i = positionStart + itemCount - 1;
            // Spans from adapterStart to the last child of the last affected group. Example:
            // groups 0 and 1 with 2 and 4 children, start 0, count 2: the last group sits at
            // 0+1+2=3, so 3+4-0+1 = 8 rows, two groups plus six children.
            return (toAdapterPosition(i) + getChildCount(i)) - adapterStart + 1;
        }
    };

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type never reported by the group adapter is treated as a child type.
        if (isHeaderType(viewType)) {
            return getChildAdapter().onCreateViewHolder(parent, viewType);
        } else {
            return getGroupAdapter().onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // True here means a child row, bound through bindChildHolder; group rows go back to the
        // group adapter with their group index.
        if (isGroupPosition(position)) {
            bindChildHolder((C) holder, getGroupIndex(position), getChildPosition(position));
        } else {
            getGroupAdapter().onBindViewHolder((G) holder, getGroupIndex(position));
        }
    }

    /**
     * 判断位置是否属于二级列表的 item
     *
     * @return 是则为true, 是一级列表的位置则为false
     */
    private boolean isGroupPosition(int position) {
        // groupSpan holds the last row used so far: a hit on a group's own row means a group row,
        // and a position inside its expanded children means a child row. Example with groups of 2,
        // 4 (collapsed) and 3 children: row 0 is a group, rows 1-2 are children, rows 3 and 4 are
        // groups, rows 5-7 are children, so position 5 gives true and 4 gives false.
        int groupSpan = -1;
        for (int i = 0; i < getInnerItemCount(); i++) {
            if (position == ++groupSpan) {
                return false;
            }
            if (!collapsedGroups.contains(i)) {
                groupSpan += getChildCount(i);
                if (position <= groupSpan) {
                    return true;
                }
            }
        }
        throw new IllegalArgumentException("failed to indicate to this position: " + position);
    }

    /**
     * 获取对应的二级列表的位置
     * 只有在 {@link #isGroupPosition} 判断为true的情况下才能调用
     */
    private int getChildPosition(int position) {
        int groupSpan = -1;
        for (int i = 0; i < getInnerItemCount(); i++) {
            ++groupSpan;
            if (!collapsedGroups.contains(i)) {
                int tmpSpan = groupSpan + getChildCount(i);
                if (position <= tmpSpan) {
                    // The group row is subtracted too; in the example, position 5 has groupSpan 4,
                    // giving child 0.
                    return position - groupSpan - 1;
                } else {
                    groupSpan = tmpSpan;
                }
            }
        }
        throw new IllegalArgumentException("failed to indicate to this position: " + position);
    }

    private int getGroupIndex(int position) {
        int groupSpan = -1;
        for (int i = 0; i < getInnerItemCount(); i++) {
            ++groupSpan;
            if (!collapsedGroups.contains(i)) {
                groupSpan += getChildCount(i);
                if (position <= groupSpan) {
                    return i;
                }
            } else if (position == groupSpan) {
                return i;
            }
        }
        throw new IllegalArgumentException("failed to indicate to this position: " + position);
    }

    protected int getInnerItemCount() {
        return getGroupAdapter().getItemCount();
    }


    @Override
    public int getItemViewType(int position) {
        if (isGroupPosition(position)) {
            return getChildAdapter().getItemViewType(getChildPosition(position));
        } else {
            // 记录一级列表的 view type
            int groupAdapterViewType = getGroupAdapter().getItemViewType(getGroupIndex(position));
            normalViewTypes.add(groupAdapterViewType);
            return groupAdapterViewType;
        }
    }

    @Override
    public int getItemCount() {
        int groupCount = getInnerItemCount();
        int itemCount = groupCount;
        // In the example: 3 groups plus the 2 and 3 children of the expanded ones give 8 rows.
        for (int i = 0; i < groupCount; i++) {
            if (!collapsedGroups.contains(i)) {
                itemCount += getChildCount(i);
            }
        }
        return itemCount;
    }

    /**
     * @param viewType 列表的类型
     * @return true 表示不是一级列表的类型
     */
    private boolean isHeaderType(int viewType) {
        return !normalViewTypes.contains(viewType);
    }

    /**
     * 折叠指定的二级列表
     *
     * @param position 一级列表的位置, 不是 UI 的 viewPosition
     * @return true 折叠成功, false 表示这个 group 已经被折叠了
     */
    public boolean collapseGroup(int position) {
        // add returns false for a group that is already collapsed, so nothing is notified twice.
        // toAdapterPosition counts only the groups before this one, so marking it first does not
        // move its row; collapsing group 2 in the example removes rows 5-7 after its row 4.
        if (collapsedGroups.add(position)) {
            int adapterPosition = toAdapterPosition(position);
            notifyItemRangeRemoved(adapterPosition + 1, getChildCount(position));
            notifyItemChanged(adapterPosition);
            return true;
        }
        return false;
    }

    /**
     * 折叠所有的二级列表
     *
     * @return true表示执行了动画, false表示没有需要折叠的
     */
    public boolean collapseAll() {
        if (collapsedGroups.size() != getInnerItemCount()) {
            for (int i = 0; i < getInnerItemCount(); i++) {
                // Groups that are already collapsed return false and notify nothing.
                collapseGroup(i);
            }
            return true;
        }
        return false;
    }

    /**
     * 展开指定的二级列表
     *
     * @param position 一级列表的位置, 不是 UI 的 viewPosition
     * @return true 展开成功, false 表示这个 group 未折叠
     */
    public boolean expandGroup(int position) {
        if (collapsedGroups.remove(position)) {
            int adapterPosition = toAdapterPosition(position);
            notifyItemRangeInserted(adapterPosition + 1, getChildCount(position));
            notifyItemChanged(adapterPosition);
            return true;
        }
        return false;
    }

    /**
     * 展开所有的二级列表
     *
     * @return true表示执行了动画, false表示没有需要展开的
     */
    public boolean expandAll() {
        if (collapsedGroups.size() != 0) {
            for (int i = 0; i < getInnerItemCount(); i++) {
                expandGroup(i);
            }
            return true;
        }
        return false;
    }

    /**
     * 一键折叠展开
     *
     * @return 展开成功true, 折叠成功false
     */
    public boolean toggleAll() {
        // Any collapsed group makes this expand everything, even if other groups are open.
        if (!collapsedGroups.isEmpty()) {
            expandAll();
            return true;
        }
        collapseAll();
        return false;
    }

    public boolean toggleGroup(int position) {
        // Returns true when the group was expanded, false when it was collapsed.
        if (collapsedGroups.contains(position)) {
            expandGroup(position);
            return true;
        } else {
            collapseGroup(position);
            return false;
        }
    }

    /**
     * @param position 一级列表的位置, 不是 UI 的 viewPosition
     * @return true 表示这个 group 展开了， 否则就是被折叠了
     */
    public boolean isGroupExpanded(int position) {
        return !collapsedGroups.contains(position);
    }

    protected abstract void bindChildHolder(C holder, int groupPosition, int childPosition);

    /**
     * 定义数据集一级列表的 adapter
     */
    @NonNull
    protected abstract RecyclerView.Adapter<G> getGroupAdapter();

    /**
     * 定义数据集二级列表的 adapter
     */
    @NonNull
    protected abstract RecyclerView.Adapter<C> getChildAdapter();

    /**
     * 获得指定一级列表的二级item个数
     */
    protected abstract int getChildCount(int group);

    /**
     * 将一级列表的位置转化成 Adapter 中的位置
     */
    protected int toAdapterPosition(int position) {
        // Starting from position counts one row for each earlier group, and each expanded one adds
        // its children. In the example, group 2 maps to 2+2 = 4, since the collapsed group 1 adds
        // nothing.
        int adapterPosition = position;
        for (int i = 0; i < position; i++) {
            if (!collapsedGroups.contains(i)) {
                adapterPosition += getChildCount(i);
            }
        }
        return adapterPosition;
    }
}
