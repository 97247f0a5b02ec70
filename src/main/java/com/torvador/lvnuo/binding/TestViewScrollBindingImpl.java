/*
 * Implements TestViewBinding for a layout whose root is a ScrollView. The root sits in slot 0 and
 * the eight child views are found by id in slots 1 to 8. There are no variables: setVariable
 * accepts any id without storing it, and executeBindings only takes and clears the dirty flags, so
 * no view is written.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.components.MyGridLayout;

public class TestViewScrollBindingImpl extends TestViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ScrollView mboundView0;

    // distribute of fields for read / write lock
    // bit0 is dirty flag for invalidateAll() transaction
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps ids to slots; for example, channel_title1 goes to slot 6, which the constructor
        // passes as channelTitle, and text_secondary goes to slot 7, which becomes textSecondary.
        sViewsWithIds.put(com.torvador.lvnuo.R.id.layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.textView4, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.select, 5);
        sViewsWithIds.put(R.id.channel_title1, 6);
        sViewsWithIds.put(R.id.text_secondary, 7);
        sViewsWithIds.put(R.id.unSelect, 8);
    }

    public TestViewScrollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the ScrollView root plus the eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TestViewScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (MyGridLayout) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (MyGridLayout) bindings[8]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // The root is the only tag-mapped view, so only its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit, since there is no variable to track.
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
        boolean variableSet = true;
        // Returns true for every variable id and stores nothing.
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags is the whole pass, so hasPendingBindings reports false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
