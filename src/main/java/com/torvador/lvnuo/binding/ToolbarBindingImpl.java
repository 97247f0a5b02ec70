/*
 * Implements the toolbar binding with one dirty bit per bindable value plus one bit for a full
 * refresh. Each setter stores its value, sets its bit under the lock, announces the property and
 * requests a rebind. executeBindings then snapshots and clears the bits and updates only the views
 * whose mask overlaps the snapshot.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ToolbarBindingImpl extends LayoutToolbarBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no view is looked up by id; mapBindings fills all four slots from the layout's
     * binding tags, with the frame root in slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View line;

    public ToolbarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root frame, slot 1 the title text, slot 2 the icon and slot 3 the divider
     * line, which is kept privately rather than in the base class.
     */
    private ToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.line = (android.view.View) bindings[3];
        this.line.setTag(null);
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x10. Every mask tested in executeBindings includes 0x10, so the next pass
     * rewrites every view, including the navigation listener that no setter's bit reaches.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unboxes the boolean and int values with plain casts, so passing null for collapsed,
     * elevation or checked throws NullPointerException; unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setCollapsed((boolean) variable);
        }
        else if (9 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else if (24 == variableId) {
            setElevation((int) variable);
        }
        else if (45 == variableId) {
            setChecked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its own bit under the lock,
     * announce its property id, then request a rebind.
     */
    @Override
    public void setCollapsed(boolean Collapsed) {
        this.collapsed = Collapsed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable CharSequence Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setElevation(int Elevation) {
        this.elevation = Elevation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setTitle alone the snapshot is 0x2, and 0x2 & 0x12 is nonzero, so the title
     * text is rewritten. The masks 0x11, 0x18, 0x10 and 0x14 all reduce 0x2 to zero, so the other
     * views are left as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean collapsed = this.collapsed;
        java.lang.CharSequence title = this.title;
        int elevation = this.elevation;
        boolean checked = this.checked;
        // Keeps its default false only when the collapsed bits are clean, and in that case the
        // line is not touched.
        boolean collapsedBoolean1 = false;

        if ((dirtyFlags & 0x11L) != 0) {
            // read !collapsed
            collapsedBoolean1 = !collapsed;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // The line receives the negation of collapsed, while the icon below receives checked
            // as it is.
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindGone(this.line, collapsedBoolean1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindGone(this.icon, checked);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh, since no setter sets 0x10; the icon is given a null
            // listener argument each time.
            com.torvador.lvnuo.components.ToolbarBinder.bindOnNavigationListener(this.icon, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // View.setElevation exists from API 21, so on older systems the elevation value is stored
        // but the frame is left unchanged.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 21
            if(getBuildSdkInt() >= 21) {
                this.frame.setElevation(elevation);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collapsed
        flag 1 (0x2L): title
        flag 2 (0x4L): elevation
        flag 3 (0x8L): checked
        flag 4 (0x10L): null
    flag mapping end*/
}
