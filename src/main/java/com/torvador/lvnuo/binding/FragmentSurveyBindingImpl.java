/*
 * Concrete binding for fragment_survey with no expressions of its own: it observes the included
 * toolbar binding as local field 0 and, when rebinding, only runs the toolbar's pending bindings.
 * In mDirtyFlags, bit 0x1 marks a toolbar change and 0x2 a full invalidation. The constructor maps
 * three slots and invalidates everything.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.torvador.lvnuo.R;

public class FragmentSurveyBindingImpl extends FragmentSurveyBinding     {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes layout_toolbar at slot 1 and the container takes slot 2, giving the 3
        // slots passed to mapBindings.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(
            0 , new String[]{"layout_toolbar"}
        , new int[]{1}
        , new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, matching the count of 1 passed to the super
                // constructor.
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    public FragmentSurveyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSurveyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container is read from slot 2 and the toolbar binding from slot 1, in the base
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (LayoutToolbarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidation bit and invalidates the toolbar, whose flags live in
                // its own binding.
                mDirtyFlags = 0x2L;
        }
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
        // A toolbar with pending work also counts, because it rebinds only through this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        
        return variableSet;
    }

        private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
            // Only fieldId 0 sets bit 0x1; any other id returns false.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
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
        // Whatever bits were set, rebinding only runs the toolbar's pending bindings.
        executeBindingsOn(this.toolbar);
    }
}
