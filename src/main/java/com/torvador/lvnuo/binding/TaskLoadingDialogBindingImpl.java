/*
 * Binds the task loading layout to TaskLoadingDialogBinding. The constructor maps a four-slot
 * array, passes the three views found by id up to the base class, and then marks the binding
 * dirty. There are no includes, no observed fields and no expressions. Because of that, the dirty
 * flags only decide whether hasPendingBindings reports work, and executeBindings just clears them.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.support.constraint.ConstraintLayout;

import com.torvador.lvnuo.R;

public class TaskLoadingDialogBindingImpl extends TaskLoadingDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // A null INCLUDES tells mapBindings that this layout has no included layouts.
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot 0 is the root, and slots 1 to 3 take the views with these ids in this order.
        VIEWS_WITH_IDS.put(R.id.background, 1);
        VIEWS_WITH_IDS.put(R.id.progressBar, 2);
        VIEWS_WITH_IDS.put(R.id.task_detail, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TaskLoadingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[4] indexed by the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private TaskLoadingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no fields are observed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is used, and it keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as handled, and no value is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every change notification returns false and requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy taken here is not read again. The point is the reset, which leaves
            // hasPendingBindings false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
