/*
 * Fills the category row's title from FaqGroup.name. setCategory and invalidateAll record pending
 * work as bits in mDirtyFlags and request a rebind. executeBindings takes a snapshot of those
 * bits, clears them and writes the title when either bit is set. With a null category the title is
 * set to null text.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.torvador.lvnuo.model.FaqGroup;

public class QaCategoryItemBindingImpl extends QaCategoryItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a category change and bit 0x2 marks a full refresh. The initial value -1 has
     * every bit set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public QaCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped from the inflated tree: index 0 is the root ConstraintLayout and
        // index 1 is the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QaCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        // Tags are cleared once each view has been located, so the tags used for lookup do not
        // stay on the views.
        this.title.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-refresh bit alone; the 0x3 mask in
            // executeBindings still accepts it.
            mDirtyFlags = 2;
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
        // Id 3 is the only id handled; any other id returns false so the caller can see that the
        // variable does not belong to this layout.
        if (3 == variableId) {
            setCategory((FaqGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable FaqGroup category) {
        this.category = category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under the same id 3 that setVariable accepts, and then a rebind
        // is scheduled to apply the dirty bit.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means that a setter called while binding sets fresh
        // bits, which the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FaqGroup category = this.category;
        java.lang.String categoryName = null;

        // For example, after setCategory alone dirtyFlags is 0x1, and 0x1 & 0x3 is not zero, so
        // the title receives category.name.
        if ((dirtyFlags & 0x3L) != 0) {
                if (category != null) {
                    // read category.name
                    categoryName = category.name;
                }

        android.databinding.adapters.TextViewBindingAdapter.setText(this.title, categoryName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
