/*
 * Concrete binding for fragment_settings whose only logic concerns the included toolbar. It
 * observes the toolbar binding as local field 0, gives the toolbar a fixed title on a full
 * invalidation, and then runs the toolbar's own bindings. Bit 0x1 of mDirtyFlags records a toolbar
 * change and bit 0x2 a full invalidation. The constructor maps sixteen slots and ends by
 * invalidating everything.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.uicomponents.button.JButton;
import com.torvador.lvnuo.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding     {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes layout_toolbar at slot 1, and the fourteen tagged views take slots 2 to
        // 15, matching the 16 slots passed to mapBindings.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(
            0 , new String[]{"layout_toolbar"}
        , new int[]{1}
        , new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_us, 2);
        sViewsWithIds.put(R.id.ic_about_us, 3);
        sViewsWithIds.put(R.id.feedback, 4);
        sViewsWithIds.put(R.id.ic_feedback, 5);
        sViewsWithIds.put(R.id.account_manager, 6);
        sViewsWithIds.put(R.id.ic_account_manager, 7);
        sViewsWithIds.put(R.id.q_a, 8);
        sViewsWithIds.put(R.id.ic_q_a, 9);
        sViewsWithIds.put(R.id.offer, 10);
        sViewsWithIds.put(R.id.ic_offer, 11);
        sViewsWithIds.put(R.id.update, 12);
        sViewsWithIds.put(R.id.ic_update, 13);
        sViewsWithIds.put(R.id.logout, 14);
        sViewsWithIds.put(R.id.top_divider, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, matching the count of 1 passed to the super
                // constructor.
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    public FragmentSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from the slot its id was put at above, for example logout from
        // slot 14 and the top divider from slot 15; the reads are not in slot order, so keep the
        // pairing by id when editing.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (LayoutToolbarBinding) bindings[1]
            , (JButton) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (View) bindings[15]
            , (TextView) bindings[12]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the tag that mapBindings used; setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; the toolbar keeps its own flags, so it is
                // invalidated separately.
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
        // A toolbar with pending work counts too, because it rebinds only through this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        
        return variableSet;
    }

        private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
            // Only fieldId 0 sets bit 0x1; other ids return false and request nothing.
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
            // The title is applied only with bit 0x2. Right after construction the flags are 0x2,
            // so it is set; a later toolbar change yields only 0x1 and leaves the title alone.
            if ((dirtyFlags & 0x2L) != 0) {

                this.toolbar.setTitle("设置");
            }
        // The toolbar's own pending bindings run last, after the title has been handed over.
        executeBindingsOn(this.toolbar);
    }
}
