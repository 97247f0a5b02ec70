/*
 * Binds the fragment_apply_help screen's one dynamic value, the checked flag, to the image in
 * chooseIcon, and sets a fixed toolbar title on a full invalidation. setChecked records the value,
 * sets dirty bit 0x2 and requests a rebind. executeBindings snapshots and clears the bits under
 * the lock, updates chooseIcon when 0x2 or 0x4 is set, and finally runs the included toolbar's own
 * bindings.
 */
package com.torvador.lvnuo.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torvador.lvnuo.R;

/**
 * Bits in mDirtyFlags: 0x1 means the toolbar changed, 0x2 checked was set, and 0x4 everything was
 * invalidated.
 */
public class ApplyHelpBindingImpl extends ApplyHelpBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 21 slots: the root at 0, chooseIcon at 1 (found by tag), the toolbar include at 2, and
        // id-mapped views at 3 to 20.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{com.torvador.lvnuo.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.user_name_label, 4);
        sViewsWithIds.put(R.id.user_name, 5);
        sViewsWithIds.put(R.id.card_id_label, 6);
        sViewsWithIds.put(R.id.card_id, 7);
        sViewsWithIds.put(R.id.user_phone_label, 8);
        sViewsWithIds.put(R.id.user_phone, 9);
        sViewsWithIds.put(R.id.sms_code_label, 10);
        sViewsWithIds.put(R.id.sms_code, 11);
        sViewsWithIds.put(R.id.request_sms_code, 12);
        sViewsWithIds.put(R.id.barrier_label, 13);
        sViewsWithIds.put(R.id.apply, 14);
        sViewsWithIds.put(R.id.space_form_bottom, 15);
        sViewsWithIds.put(R.id.divider_user_name, 16);
        sViewsWithIds.put(R.id.divider_user_id, 17);
        sViewsWithIds.put(R.id.divider_user_phone, 18);
        sViewsWithIds.put(R.id.remark, 19);
        sViewsWithIds.put(R.id.protocol, 20);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Every bit stays set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ApplyHelpBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ApplyHelpBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar. The argument order must match ApplyHelpBinding's
        // constructor; for example, slot 14 (id apply) becomes applyButton.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (com.dorriza.uicomponents.button.JButton) bindings[14]
                , (android.widget.ImageView) bindings[3]
                , (android.support.constraint.Barrier) bindings[13]
                , (android.widget.EditText) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (com.dorriza.uicomponents.button.JButton) bindings[12]
                , (android.widget.EditText) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.Space) bindings[15]
                , (LayoutToolbarBinding) bindings[2]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[9]
                , (android.widget.TextView) bindings[8]
        );
        // Only chooseIcon and the root were found by binding tags, so only their tags are cleared.
        this.chooseIcon.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone triggers both blocks of executeBindings: it is in mask 0x6 and is also
            // tested on its own for the title.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 20 is the checked variable. The cast unboxes, so the object must be a non-null
        // Boolean. Other ids return false.
        if (20 == variableId) {
            setChecked((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        // notifyPropertyChanged uses the same id, 20, that setVariable accepts.
        this.mChecked = Checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar. Its change sets 0x1, which lies outside the masks 0x6 and
        // 0x4, so the resulting pass only runs executeBindingsOn(toolbar).
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(LayoutToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the drawable choice and the write below agree.
        boolean checked = mChecked;
        android.graphics.drawable.Drawable androidDatabindingUtilTrueChooseIconGetDrawableDrawableIcChooseAndroidDatabindingUtilFalseChooseIconGetDrawableDrawableIcUnchooseDark = null;
        java.lang.String applyhelpApplyHelpTitle = "申请五十万大病加抗癌互助计划";

        // Runs when checked was set or on a full invalidation. For example, setChecked(true) sets
        // 0x2, 0x2 & 0x6 is nonzero, and chooseIcon gets ic_choose; false gives ic_unchoose_dark.
        if ((dirtyFlags & 0x6L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {
                if (checked) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read checked ? @drawable/ic_choose : @drawable/ic_unchoose_dark
            androidDatabindingUtilTrueChooseIconGetDrawableDrawableIcChooseAndroidDatabindingUtilFalseChooseIconGetDrawableDrawableIcUnchooseDark = ((checked) ? (getDrawableFromResource(chooseIcon, R.drawable.ic_choose)) : (getDrawableFromResource(chooseIcon, R.drawable.ic_unchoose_dark)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // read checked ? @drawable/ic_choose : @drawable/ic_unchoose_dark
            ImageViewBindingAdapter.setImageDrawable(this.chooseIcon, androidDatabindingUtilTrueChooseIconGetDrawableDrawableIcChooseAndroidDatabindingUtilFalseChooseIconGetDrawableDrawableIcUnchooseDark);
        }
        // The fixed title is written only on a full invalidation, not when checked changes.
        if ((dirtyFlags & 0x4L) != 0) {

            toolbar.setTitle(applyhelpApplyHelpTitle);
        }
        // Runs the toolbar's bindings after its title may have changed, so it updates in this same
        // pass.
        executeBindingsOn(this.toolbar);
    }

}
