/*
 * Presents a list of group objects in an ExpandableListView using data binding. Each row's binding
 * is stored as its root view's tag, so recycled convertViews are rebound instead of inflated
 * again. Subclasses choose the group and child layouts and do the binding. Group and child ids are
 * derived arithmetically from positions and reported as stable.
 */
package com.dorriza.base.ui.adapter.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingExpandableListAdapter<T> extends BaseExpandableListAdapter {


    private List<T> groups = new ArrayList<>();
    private LayoutInflater inflater;

    protected abstract int getGroupLayout(int groupPosition);

    protected abstract int getChildLayout(int groupPosition, int childPosition, int childType);

    protected abstract void bindChild(ViewDataBinding binding, int groupPosition, int childPosition, int childType, boolean isLastChild);

    protected abstract void bindGroup(ViewDataBinding binding, int groupPosition, boolean isExpanded);

    @Override
    public T getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        int layout = getGroupLayout(groupPosition);
        ViewDataBinding binding;
        if (convertView == null) {
            binding = createGroupBinding(groupPosition, layout, isExpanded, parent);
            // The tag is what lets a recycled convertView give back its binding in the else
            // branch.
            binding.getRoot().setTag(binding);
        } else {
            binding = (ViewDataBinding) convertView.getTag();

        }
        bindGroup(binding, groupPosition, isExpanded);
        return binding.getRoot();
    }

    @Override
    public int getGroupType(int groupPosition) {
        return super.getGroupType(groupPosition);
    }

    protected ViewDataBinding createGroupBinding(int groupPosition, int layout, boolean isExpanded, ViewGroup parent) {
        if (inflater == null) {
            // The inflater is created from the first parent's context and cached. getChildView
            // uses the cached inflater without creating one, so a group view must be inflated
            // before any child view.
            inflater = LayoutInflater.from(parent.getContext());
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, parent, false);
        return binding;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // For example, group 3 gets id 300.
        return groupPosition * 100;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child type comes from getChildType and is passed both to the layout choice and to
        // bindChild, so one child's layout and binding agree.
        int type  = getChildType(groupPosition,childPosition);
        int layout = getChildLayout(groupPosition, childPosition,type);
        ViewDataBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(inflater, layout, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }else {
            binding = (ViewDataBinding) convertView.getTag();
        }
        bindChild(binding,groupPosition,childPosition,type,isLastChild);
        return convertView;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // For example, group 2 and child 5 give 20005.
        return groupPosition * 10000 + childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public List<T> getGroups() {
        return groups;
    }

    public void setGroups(List<T> groups) {
        // setGroups keeps the caller's list by reference, and addGroups then appends into that
        // same list. Neither method notifies the view, so call refresh afterwards.
        this.groups = groups;
    }

    public void addGroups(List<T> groups){
        this.groups.addAll(groups);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public LayoutInflater getInflater() {
        return inflater;
    }
}
