/*
 * Binding for the home header layout that only finds its views and hands them to the superclass;
 * it has no bound values and writes nothing to the views. Nine views are looked up by id into
 * slots 1 to 9, and the root takes slot 0. The dirty mask lets the library's pending-binding check
 * and rebind cycle run, but executeBindings only clears it.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torvador.lvnuo.R;

public class MainHeaderBinding extends ViewHeaderHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id maps to the slot the constructor later casts, so changing one side without the other
     * breaks the casts.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.appName, 1);
        viewsWithIds.put(R.id.search, 2);
        viewsWithIds.put(R.id.marquee, 3);
        viewsWithIds.put(R.id.gold_label, 4);
        viewsWithIds.put(R.id.crystal_label, 5);
        viewsWithIds.put(R.id.tabs, 6);
        viewsWithIds.put(R.id.more, 7);
        viewsWithIds.put(R.id.view, 8);
        viewsWithIds.put(R.id.pager, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public MainHeaderBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private MainHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so each cast pairs
        // a slot with a parameter position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.dorriza.base.ui.components.FixedViewPager) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind; the rebind reaches executeBindings, which clears the
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
