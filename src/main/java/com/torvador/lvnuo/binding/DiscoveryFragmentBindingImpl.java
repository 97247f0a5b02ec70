/*
 * Binds the discovery layout to DiscoveryFragmentBinding. The constructor maps the inflated tree
 * into a three-slot array, wires the recycler and toolbar from it, then marks everything dirty. A
 * single long of dirty flags, guarded by synchronized(this), records what still needs rebinding:
 * invalidateAll and toolbar field changes set bits in it. executeBindings reads and clears those
 * bits, writes the fixed title and a checked state of true to the toolbar when bit 0x2 is set, and
 * then always runs the toolbar's own pending bindings.
 */
package com.torvador.lvnuo.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.torvador.lvnuo.R;

public class DiscoveryFragmentBindingImpl extends DiscoveryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 0 is the root, which holds one include named layout_toolbar that lands in slot 1.
        // Slot 2 is the view with id container, later cast to RecyclerView.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.container, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DiscoveryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an Object[3] laid out as INCLUDES and VIEWS_WITH_IDS
        // describe; the private constructor reads the views back from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private DiscoveryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (LayoutToolbarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that the tree walk relied on. setRootTag then marks root with this
        // binding, so the binding can be fetched back from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing any other bits, so the next executeBindings
                // reapplies the title and checked state.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full rebind reaches the toolbar's own
        // expressions, not just the values set from here.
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
        // The parent reports pending work even when only the included toolbar has some.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes with the same lifecycle as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutToolbarBinding ToolbarComp, int fieldId) {
        // Only field id 0 counts. Bit 0x1 alone makes hasPendingBindings true, but executeBindings
        // then skips the title block and runs just the toolbar's bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a flag set while binding runs survives for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                toolbar.setTitle("发现");
                toolbar.setChecked(true);
        }
        // Runs after the setters so the toolbar binds with the new title. For example, flags of
        // 0x1 skip the setters but still reach this call.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
