/*
 * Links a fixed set of form views, plus an included toolbar, to the fields JoinOfficialBinding
 * declares, and binds no data variables of its own. Its only dynamic work is writing a constant
 * toolbar title and passing invalidation, pending checks and the lifecycle owner on to the toolbar
 * binding. Bit 0x2 marks a full invalidation and bit 0x1 a toolbar change. executeBindings writes
 * the title only for 0x2 and always lets the toolbar run its own bindings.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torvador.lvnuo.R;

public class JoinMediaBinding extends JoinOfficialBinding  {

    /**
     * The root (slot 0) includes layout_toolbar, and that include's binding is placed in slot 1 of
     * the 33-entry bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives every other id its own slot from 2 to 32, so no two views share a slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.background_website, 3);
        sViewsWithIds.put(R.id.background_pictures, 4);
        sViewsWithIds.put(R.id.label_avatar, 5);
        sViewsWithIds.put(R.id.label_name, 6);
        sViewsWithIds.put(R.id.label_phone, 7);
        sViewsWithIds.put(R.id.label_verified_code, 8);
        sViewsWithIds.put(R.id.label_password, 9);
        sViewsWithIds.put(R.id.label_website, 10);
        sViewsWithIds.put(R.id.avatar, 11);
        sViewsWithIds.put(R.id.ic_action, 12);
        sViewsWithIds.put(R.id.name, 13);
        sViewsWithIds.put(R.id.phone, 14);
        sViewsWithIds.put(R.id.verified_code, 15);
        sViewsWithIds.put(R.id.password, 16);
        sViewsWithIds.put(R.id.certification, 17);
        sViewsWithIds.put(R.id.send_sms_code, 18);
        sViewsWithIds.put(R.id.barrier_label, 19);
        sViewsWithIds.put(R.id.space2, 20);
        sViewsWithIds.put(R.id.apply, 21);
        sViewsWithIds.put(R.id.agreement, 22);
        sViewsWithIds.put(R.id.divider_avatar, 23);
        sViewsWithIds.put(R.id.divider_name, 24);
        sViewsWithIds.put(R.id.divider_phone, 25);
        sViewsWithIds.put(R.id.divider_verified_code, 26);
        sViewsWithIds.put(R.id.website, 27);
        sViewsWithIds.put(R.id.pictures, 28);
        sViewsWithIds.put(R.id.remark, 29);
        sViewsWithIds.put(R.id.summary, 30);
        sViewsWithIds.put(R.id.label_summary, 31);
        sViewsWithIds.put(R.id.view3, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings walks root and fills all 33 slots from the include and id tables above.
     */
    public JoinMediaBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts are positional, in the base constructor's parameter order. Each index is the slot
     * given to that id above: R.id.password maps to 16, and bindings[16] is passed as the password
     * EditText. The 1 counts the toolbar as the single observed local field.
     */
    private JoinMediaBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[22]
            , (com.dorriza.uicomponents.button.JButton) bindings[21]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.support.constraint.Barrier) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.torvador.lvnuo.binding.LayoutToolbarBinding) bindings[1]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (com.dorriza.uicomponents.gallery.Gallery) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (com.dorriza.uicomponents.button.JButton) bindings[18]
            , (android.widget.Space) bindings[20]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[15]
            , (android.view.View) bindings[32]
            , (android.widget.EditText) bindings[27]
            );
        // Only the root is untagged here. setRootTag links this binding to root, and invalidateAll
        // replaces the all-ones initial flags with 0x2 to queue the first pass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the bits with 0x2 so the next pass rewrites the title, and invalidates the
     * toolbar binding as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while a local bit is set or the toolbar binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for any variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar; other ids report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.torvador.lvnuo.binding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 sets bit 0x1 and asks for a rebind by returning true; other field
     * ids are ignored.
     */
    private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * After the bits are taken and cleared under the lock, only 0x2 sets the title. A toolbar-only
     * change leaves the title as it was, since 0x1 & 0x2 = 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbar.setTitle("媒体入驻");
        }
        // Runs the toolbar's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
