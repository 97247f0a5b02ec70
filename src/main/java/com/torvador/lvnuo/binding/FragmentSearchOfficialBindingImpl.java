/*
 * Concrete binding for fragment_search_official with no expressions of its own: it observes the
 * toolbar and empty-item child bindings and, when rebinding, only runs their pending bindings. In
 * mDirtyFlags, bit 0x1 marks an empty-item change, 0x2 a toolbar change and 0x4 a full
 * invalidation. executeBindings clears all of them without checking which were set.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.R;

public class FragmentSearchOfficialBindingImpl extends FragmentSearchOfficialBinding     {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(12);
        // Slot 0, the root, includes layout_toolbar into slot 1 and view_item_empty into slot 2;
        // tagged views fill slots 3 to 11, so there are 12 slots in all.
        sIncludes.setIncludes(
            0 , new String[]{"layout_toolbar", "view_item_empty"}
        , new int[]{1, 2}
        , new int[]{R.layout.layout_toolbar, R.layout.view_item_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_background, 3);
        sViewsWithIds.put(R.id.ic_search, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.clear_search, 6);
        sViewsWithIds.put(R.id.search_hint, 7);
        sViewsWithIds.put(R.id.cancel, 8);
        sViewsWithIds.put(R.id.search_divider, 9);
        sViewsWithIds.put(R.id.divider_header, 10);
        // Each slot number here must equal the index the constructor reads; for example, cancel is
        // put at 8 and read as bindings[8].
        sViewsWithIds.put(R.id.container, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty item and 1 is the toolbar, matching the count of 2 passed to
        // the super constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyItem((com.dorriza.base.binding.EmptyItemBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    public FragmentSearchOfficialBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSearchOfficialBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slots are read out of order;
        // an index that points at a view of another type fails with a ClassCastException.
        super(bindingComponent, root, 2
            , (TextView) bindings[8]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[11]
            , (View) bindings[10]
            , (com.dorriza.base.binding.EmptyItemBinding) bindings[2]
            , (ImageView) bindings[4]
            , (LayoutToolbarBinding) bindings[1]
            , (EditText) bindings[5]
            , (View) bindings[3]
            , (View) bindings[9]
            , (TextView) bindings[7]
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
                // Sets only the full-invalidation bit, then invalidates both children, whose flags
                // are kept in their own bindings.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        emptyItem.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, because the children rebind only through this
        // binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (emptyItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        // Both child bindings get the same owner as this one.
        emptyItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        
        return variableSet;
    }

        private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
            // Sets bit 0x2 only for fieldId 0; other ids are ignored and return false.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        private boolean onChangeEmptyItem(com.dorriza.base.binding.EmptyItemBinding EmptyItem, int fieldId) {
            // Same as the toolbar handler but with bit 0x1, so the two children never share a bit.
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
        // Rebinding here means running the toolbar's pending bindings and then the empty item's,
        // whatever bits were set.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.emptyItem);
    }
}
