/*
 * Concrete binding for the subscription header; it maps the header's views, nests the toolbar
 * binding, and sets the toolbar's title and collapsed state. invalidateAll sets bit 0x2 and also
 * invalidates the toolbar, while a change reported by the toolbar sets bit 0x1. executeBindings
 * takes and clears the mask under the lock, applies the fixed title and collapsed flag only when
 * 0x2 is set, and then always runs the toolbar's own pending bindings.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torvador.lvnuo.R;

public class SubscriptionHeaderBindingImpl extends SubscriptionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Six slots: the toolbar layout is included under the root (slot 0), and its binding fills
        // slot 1.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        // Slots 2 to 5 come from these ids.
        viewsWithIds.put(R.id.more_subscribe, 2);
        viewsWithIds.put(R.id.label_icon, 3);
        viewsWithIds.put(R.id.label, 4);
        viewsWithIds.put(R.id.divider, 5);
    }

    public SubscriptionHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private SubscriptionHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar binding is watched as field 0, which onFieldChange relies
        // on.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (com.torvador.lvnuo.binding.LayoutToolbarBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes both refresh on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work for this header.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.torvador.lvnuo.binding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(com.torvador.lvnuo.binding.LayoutToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the toolbar sets bit 0x1 and reports the change; any other id is
            // ignored.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 alone does not reach this block, so a toolbar change does not reapply the title.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbar.setTitle("订阅");
            this.toolbar.setCollapsed(true);
        }
        // Runs even when this header's mask is empty, so the toolbar's own changes still reach its
        // views.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
