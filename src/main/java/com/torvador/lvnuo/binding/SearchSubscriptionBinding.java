/*
 * Wires the subscription page layout, which includes a toolbar layout as a child binding in slot
 * 1. It has no variables of its own. Invalidation, pending checks, the lifecycle owner and the
 * binding pass are all forwarded to the toolbar binding, and a change reported by the toolbar sets
 * dirty bit 0x1.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.torvador.lvnuo.R;

public class SearchSubscriptionBinding extends SubscriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view in slot 0 includes layout_toolbar, whose binding goes into slot 1 of the
        // seven-slot array; the other views fill slots 2 to 6.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.torvador.lvnuo.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.category, 3);
        sViewsWithIds.put(R.id.subscriptions, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.divider_header, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SearchSubscriptionBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchSubscriptionBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the toolbar, observed at local id 0, which is the id
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (com.dorriza.uicomponents.tab.TextTab) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (com.torvador.lvnuo.binding.LayoutToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so the next executeBindingsOn call has its bindings to
        // run.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own bits
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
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
            // Field id 0 marks the whole included binding as changed. Any other field id returns
            // false and leaves the bits as they were.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bits are taken and cleared, but the only work done is running the toolbar's pending
        // bindings.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
