/*
 * Concrete binding for the progress item that wires up its eight views and binds no data. The
 * constructor maps the root to slot 0 and seven id-bearing views to slots 1 to 7. It then tags the
 * root with this binding and marks it dirty. Each executeBindings pass only clears that dirty
 * flag.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.components.CircleProgressBar;
import com.torvador.lvnuo.components.MyRelativeLayout;

public class ViewItemProgressBindingImpl extends ViewItemProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every child view is found by id through this table, which is why only the root's tag is
     * cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rLayout, 1);
        sViewsWithIds.put(R.id.fLayout, 2);
        sViewsWithIds.put(R.id.circleBar, 3);
        sViewsWithIds.put(R.id.gold, 4);
        sViewsWithIds.put(R.id.getGold, 5);
        sViewsWithIds.put(R.id.hide, 6);
        sViewsWithIds.put(R.id.loading, 7);
    }

    public ViewItemProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots hold the root plus the seven ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewItemProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleProgressBar) bindings[3]   // circleBar
                , (FrameLayout) bindings[2]   // progressLayout
                , (TextView) bindings[5]   // getGoldText
                , (ImageView) bindings[4]   // goldIcon
                , (TextView) bindings[6]   // hideText
                , (ConstraintLayout) bindings[0]   // rootLayout
                , (ImageView) bindings[7]   // loadingIcon
                , (MyRelativeLayout) bindings[1]   // rLayout
        );
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound, so the pass only clears the flag, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }

    /**
     * No observed fields are registered, so every field change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
