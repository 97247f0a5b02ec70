/*
 * Concrete binding for fragment_test_pagging with no variables and no observed fields. The
 * constructor maps the tagged views into a two-slot array, keeps the root and the refresh view,
 * then marks the binding dirty. executeBindings later just clears the dirty bits, because there is
 * nothing to apply.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torvador.lvnuo.R;

public class FragmentPagingTestBindingImpl extends FragmentPagingTestBinding     {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root layout and slot 1 the refresh view; the array size 2 passed to
        // mapBindings must cover both.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed (the constructor passes a count of 0), so no change can mark
        // this binding dirty.
        return false;
    }
    public FragmentPagingTestBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPagingTestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, and setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll call replaces it with the single bit
     * 0x1 straight away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits under the lock; with no expressions nothing else runs,
        // and hasPendingBindings turns false from then on.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
