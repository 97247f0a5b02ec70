/*
 * Builds a collapsible mission list in which each TaskInfo is one group row with exactly one child
 * row beneath it. Group rows come from a diffing list adapter fed by setMissions, and tapping one
 * toggles every group of the same type, with the arrow and divider showing the state. Child rows
 * are bound by loading a plain binding adapter with that group's single mission, then showing its
 * summary and an action button whose label and callback are chosen by type − 1. setMissions must
 * run before any toggle or child bind, since both read the stored list.
 */
package com.torvador.lvnuo.diacovery;

import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.dorriza.base.ui.adapter.binding.BindingRecyclerAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.ViewDiscoveryMissionChildBinding;
import com.torvador.lvnuo.binding.ViewDiscoveryMissionGroupBinding;
import com.torvador.lvnuo.components.adapter.BindingListAdapter;
import com.torvador.lvnuo.components.adapter.CollapsibleAdapter;
import com.torvador.lvnuo.model.TaskInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 描述:
 * 任务列表
 *
 */
public class MissionAdapter extends CollapsibleAdapter<BindingListAdapter.BindingViewHolder<ViewDiscoveryMissionGroupBinding>, BindingRecyclerAdapter.BindingViewHolder> {

    /**
     * Callback with no arguments, run when a child row's action button is tapped.
     */
    interface MissionAction {
        void action();
    }

    /**
     * Set by setMissions; group toggling and child binding both index into it.
     */
    private List<TaskInfo> missions;
    private MissionAction inviteAction;
    private MissionAction readAction;
    private MissionAction watchAction;
    private MissionAction completeAction;
    private MissionAction followAction;
    private MissionAction readNewsAction;
    private MissionAction shareAction;
    private MissionAction participateAction;

    /**
     * Indexed by type − 1, the same key the action setters use, so a type 1 task shows the first
     * label and runs the invite action.
     */
    private final List<String> labels = Arrays.asList(
            "立即邀请", "立即阅读", "立即观看", "立即完善", "立即关注",
            "阅读资讯", "立即分享", "立即参与");
    // Actions keyed by task type - 1
    private final SparseArray<MissionAction> actionByType = new SparseArray<>();

    /**
     * The list is kept for toggling and child binding. The group adapter diffs it with rows
     * matched by type. A row rebinds when its title or its amount changes.
     */
    public void setMissions(List<TaskInfo> missions) {
        this.missions = missions;
        groupAdapter.submitList(missions);
    }

    /**
     * Key 0 serves tasks of type 1; calling a setter again replaces the earlier action under that
     * key.
     */
    public void setInviteAction(MissionAction action) {
        actionByType.put(0, action);
    }

    public void setReadAction(MissionAction action) {
        actionByType.put(1, action);
    }

    public void setWatchAction(MissionAction action) {
        actionByType.put(2, action);
    }

    public void setCompleteAction(MissionAction action) {
        actionByType.put(3, action);
    }

    public void setFollowAction(MissionAction action) {
        actionByType.put(4, action);
    }

    public void setReadNewsAction(MissionAction action) {
        actionByType.put(5, action);
    }

    public void setShareAction(MissionAction action) {
        actionByType.put(6, action);
    }

    public void setParticipateAction(MissionAction action) {
        actionByType.put(7, action);
    }

    private BindingListAdapter<TaskInfo, ViewDiscoveryMissionGroupBinding> groupAdapter =
            new BindingListAdapter<TaskInfo, ViewDiscoveryMissionGroupBinding>(new DiffUtil.ItemCallback() {
                @Override
                public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                    TaskInfo item1 = (TaskInfo) oldItem;
                    TaskInfo item2 = (TaskInfo) newItem;

                    return sameType(item1, item2);
                }

                @Override
                public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                    TaskInfo item1 = (TaskInfo) oldItem;
                    TaskInfo item2 = (TaskInfo) newItem;

                    return sameTitle(item1, item2) && item1.amount == item2.amount;
                }

                public boolean sameType(@NonNull TaskInfo item1, @NonNull TaskInfo item2) {
                    return item1.type == item2.type;
                }

                public boolean sameTitle(@NonNull TaskInfo item1, @NonNull TaskInfo item2) {
                    // Calls equals on the old item's title, so that title must be non-null.
                    return item1.title.equals(item2.title);
                }
            }) {
        @Override
        protected void bindItem(ViewDiscoveryMissionGroupBinding itemBinding, TaskInfo data, int position) {
            itemBinding.title.setText(data.title);
            // The amount is shown with a leading plus sign, e.g. 50 becomes +50.
            itemBinding.goldReceived.setText("+" + data.amount);
            // The divider under a group shows only while that group is collapsed.
            if (isGroupExpanded(position)) {
                itemBinding.divider.setVisibility(View.GONE);
            } else {
                itemBinding.divider.setVisibility(View.VISIBLE);
            }

            animateArrow(itemBinding.idcExpand, isGroupExpanded(position));

            // The listener captures the TaskInfo rather than the position, and toggleMissionGroup
            // finds the index again by type.
            itemBinding.getRoot().setOnClickListener(v -> toggleMissionGroup(data, v));
        }

        private void toggleMissionGroup(TaskInfo taskInfo, View v) {
            // Toggles every index whose type matches, so two groups sharing a type open and close
            // together.
            for (int i = 0; i < missions.size(); i++) {
                if (missions.get(i).type == taskInfo.type) {
                    toggleGroup(i);
                }
            }

        }

        @Override
        protected int getLayoutType(int position) {
            // Every row here is a group row; the fragment's divider code compares against this
            // same layout id.
            return R.layout.view_discovery_mission_group;
        }
    };

    /**
     * Expanding snaps the arrow to 180° and turns it to 0° over the animator's default duration;
     * collapsing snaps it to 0° and turns it to 180° over 500 ms. The start angle is set first, so
     * the turn plays on every bind, not only when the state changes.
     */
    private void animateArrow(View view, boolean expanded) {

        if (expanded) {
            view.setRotation(180);
            ObjectAnimator rotationAnimator = ObjectAnimator.ofObject(view, "rotation",
                    new FloatEvaluator(), 180f, 0f);
            rotationAnimator.start();
        } else {
            view.setRotation(0);
            ObjectAnimator rotationAnimator = ObjectAnimator.ofObject(view, "rotation",
                    new FloatEvaluator(), 0f, 180f);
            rotationAnimator.setDuration(500);
            rotationAnimator.start();
        }
    }


    /**
     * Serves only as a binder: bindChildHolder refills it with one mission before each bind.
     */
    private BindingRecyclerAdapter<TaskInfo> childAdapter = new BindingRecyclerAdapter<TaskInfo>() {
        @Override
        protected void bindItem(ViewDataBinding binding, TaskInfo item, int position) {
            super.bindItem(binding, item, position);
            ViewDiscoveryMissionChildBinding b = (ViewDiscoveryMissionChildBinding) binding;
            b.subject.setText(item.summary);
            // The callback is looked up at click time, so an action registered after binding still
            // applies.
            b.action.setOnClickListener(v -> performAction(item, v));
            b.action.setTitle(actionTitle(item));
        }

        private void performAction(TaskInfo task, View v) {
            MissionAction action = actionFor(task);
            // Types with no registered action, such as type 0 or any type above 8, do nothing
            // because SparseArray.get returns null for a missing key.
            if (action != null) {
                action.action();
            }
        }

        private MissionAction actionFor(TaskInfo task) {
            return actionByType.get(task.type - 1);
        }

        private CharSequence actionTitle(TaskInfo task) {
            // Out-of-range types get a generic label: type 0 gives index −1 and type 9 is past the
            // eight labels, while type 8 maps to index 7, the last one.
            if (task.type - 1 < 0 || task.type > labels.size()) {
                return "立即行动";
            }

            return labels.get(task.type - 1);
        }

        @Override
        protected int getItemType(int position) {
            return R.layout.view_discovery_mission_child;
        }
    };


    /**
     * Package-private, so only code in this package creates the adapter.
     */
    MissionAdapter() {

    }

    @NonNull
    @Override
    public RecyclerView.Adapter<BindingListAdapter.BindingViewHolder<ViewDiscoveryMissionGroupBinding>> getGroupAdapter() {
        return groupAdapter;
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<BindingRecyclerAdapter.BindingViewHolder> getChildAdapter() {
        return childAdapter;
    }

    @Override
    public void bindChildHolder(BindingRecyclerAdapter.BindingViewHolder itemViewHolder, int groupIndex, int index) {
        // Replaces the child adapter's whole list with this group's mission so that index 0 refers
        // to it; index is always 0 because each group has one child.
        childAdapter.replaceAll(Collections.singletonList(missions.get(groupIndex)));
        childAdapter.bindViewHolder(itemViewHolder, index);
    }

    @Override
    public int getChildCount(int group) {
        // Each mission has exactly one child row, holding its summary and action button.
        return 1;
    }
}
