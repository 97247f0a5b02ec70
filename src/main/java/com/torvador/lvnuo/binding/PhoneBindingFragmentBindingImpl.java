/*
 * Binds the phone binding layout to PhoneBindingFragmentBinding. The constructor maps the inflated
 * tree into twelve slots and passes ten views by id, plus the included toolbar, up to the base
 * class; slot 0 is the root. No expressions are bound on this layout's own views. Dirty flags in a
 * single long, guarded by synchronized(this), are set by invalidateAll and toolbar changes and
 * cleared by executeBindings. executeBindings then only runs the toolbar's pending bindings, and
 * lifecycle and pending-state queries are forwarded to the toolbar as well.
 */
package com.torvador.lvnuo.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import com.dorriza.uicomponents.button.JButton;
import com.torvador.lvnuo.R;

public class PhoneBindingFragmentBindingImpl extends PhoneBindingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // IncludedLayouts is sized to the same twelve slots as mapBindings. The root in slot 0
        // holds one include named layout_toolbar, placed in slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 2 to 11 hold views found by id, in the order listed here. Each slot number must
        // match the index read in the private constructor.
        VIEWS_WITH_IDS.put(R.id.background, 2);
        VIEWS_WITH_IDS.put(R.id.label_phone, 3);
        VIEWS_WITH_IDS.put(R.id.label_verified_code, 4);
        VIEWS_WITH_IDS.put(R.id.phone, 5);
        VIEWS_WITH_IDS.put(R.id.sms_code, 6);
        VIEWS_WITH_IDS.put(R.id.barrier_label, 7);
        VIEWS_WITH_IDS.put(R.id.send_sms_code, 8);
        VIEWS_WITH_IDS.put(R.id.bind_phone, 9);
        VIEWS_WITH_IDS.put(R.id.space_bottom, 10);
        VIEWS_WITH_IDS.put(R.id.divider, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PhoneBindingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[12], which the private constructor reads by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }
    private PhoneBindingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example,
        // bindPhone comes third but is read from slot 9, and divider comes fourth but from slot
        // 11.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (Barrier) bindings[7]
            , (JButton) bindings[9]
            , (View) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LayoutToolbarBinding) bindings[1]
            , (EditText) bindings[5]
            , (JButton) bindings[8]
            , (EditText) bindings[6]
            , (Space) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag. setRootTag then records this binding on root so it can be
        // found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set and any other bits are dropped. No setter here depends on it, but
                // it keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
        }
        // Forces the included toolbar to rebind fully as well.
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
        // Reports pending work when either this binding's flags or the toolbar's are set.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner as the parent binding.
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
        // Only field id 0 raises bit 0x1 and returns true; any other id returns false with no flag
        // change.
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
        // Returns true for every id and keeps nothing, since this binding holds no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // No bit selects a setter here. Clearing the flags is what makes hasPendingBindings
            // report false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar's own bindings always run, whatever bits were set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
