/*
 * Concrete binding for fragment_q_a whose only logic concerns the included toolbar. It watches the
 * toolbar binding as local field 0, sets the toolbar title on a full invalidation, and then runs
 * the toolbar's own bindings. In mDirtyFlags, bit 0x1 records a toolbar change and bit 0x2 a full
 * invalidation. The constructor maps four view slots and then invalidates everything.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.torvador.lvnuo.R;

public class FragmentQABindingImpl extends FragmentQABinding     {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        // Slot 0, the root, includes layout_toolbar, whose binding lands in slot 1; the two tagged
        // views take slots 2 and 3, which gives the four slots passed to mapBindings.
        sIncludes.setIncludes(
            0 , new String[]{"layout_toolbar"}
        , new int[]{1}
        , new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.feedback, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding, matching the count of 1 the constructor
                // passes up.
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    public FragmentQABindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentQABindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (LayoutToolbarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag that mapBindings used, then setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; the toolbar is invalidated as well because its
                // dirty flags live in its own binding.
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
        // A toolbar with work pending also counts, because it rebinds only through this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner; the super call only sets it on this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        
        return variableSet;
    }

        private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
            // Only fieldId 0, the id for a change to the whole child, sets bit 0x1; any other id
            // returns false and asks for no rebind.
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
            // The title is set only when bit 0x2 is present. After construction the flags are 0x2,
            // so the title is applied; a later toolbar change leaves just 0x1, so the title is not
            // set again.
            if ((dirtyFlags & 0x2L) != 0) {

                this.toolbar.setTitle("常见问题");
            }
        // Runs the toolbar's pending bindings last, after the title has been handed to it.
        executeBindingsOn(this.toolbar);
    }
}
