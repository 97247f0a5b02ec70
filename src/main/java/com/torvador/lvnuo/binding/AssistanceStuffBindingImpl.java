/*
 * Binds the six string properties of the assistance item to its views through a bit mask of
 * pending changes. Each setter stores its value, sets its own bit in mDirtyFlags under the object
 * lock, notifies listeners with that property's id, and asks for a rebind. executeBindings later
 * takes and clears the mask, then updates only the views whose bit, or the full-refresh bit 0x40,
 * is set. The three URLs go to ImageBindingAdapter.loadImage and the three texts to
 * TextViewBindingAdapter.setText; the caption and divider views are located but never written.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.torvador.lvnuo.R;

public class AssistanceStuffBindingImpl extends AssistanceStuffBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id rather than by tag: textView9 lands in slot 7 and divider in slot 8 of
        // the nine-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.textView9, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public AssistanceStuffBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns nine views indexed by slot; slot 0 is the root
        // ConstraintLayout and slots 1 to 6 are the views written by executeBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AssistanceStuffBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tags are reset to null on the root and on the six views that executeBindings updates;
        // caption and divider, found by id, are left as they are.
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        this.cover.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.content.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no setter
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: bit 0x40 alone is part of every mask in
                // executeBindings, so it forces all six updates and replaces any single-property
                // bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x40 full refresh, means the views still lag behind the
            // fields.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter. A non-String value for a known id makes the cast
        // throw ClassCastException, and an unknown id returns false with nothing stored.
        if (36 == variableId) {
            setNameText((String) variable);
        }
        else if (35 == variableId) {
            setContentText((String) variable);
        }
        else if (33 == variableId) {
            setLabelText((String) variable);
        }
        else if (19 == variableId) {
            setIconUrl((String) variable);
        }
        else if (22 == variableId) {
            setCoverUrl((String) variable);
        }
        else if (23 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNameText(@Nullable String NameText) {
        this.nameText = NameText;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // mask, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setContentText(@Nullable String ContentText) {
        this.contentText = ContentText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setLabelText(@Nullable String LabelText) {
        this.labelText = LabelText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setIconUrl(@Nullable String IconUrl) {
        this.iconUrl = IconUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setCoverUrl(@Nullable String CoverUrl) {
        this.coverUrl = CoverUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask in one locked step lets setters that run after this
            // point set fresh bits and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameText = this.nameText;
        java.lang.String contentText = this.contentText;
        java.lang.String labelText = this.labelText;
        java.lang.String iconUrl = this.iconUrl;
        java.lang.String coverUrl = this.coverUrl;
        java.lang.String imageUrl = this.imageUrl;

        // Each test pairs one property bit with 0x40. For example, after only setIconUrl the mask
        // is 0x8, so only the 0x48 test passes and only the icon reloads.
        if ((dirtyFlags & 0x60L) != 0) {

            ImageBindingAdapter.loadImage(this.image, imageUrl);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            ImageBindingAdapter.loadImage(this.cover, coverUrl);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            ImageBindingAdapter.loadImage(this.icon, iconUrl);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelText);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, contentText);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so there is never a field
        // change to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nameText
        flag 1 (0x2L): contentText
        flag 2 (0x4L): labelText
        flag 3 (0x8L): iconUrl
        flag 4 (0x10L): coverUrl
        flag 5 (0x20L): imageUrl
        flag 6 (0x40L): null
    flag mapping end*/
}
