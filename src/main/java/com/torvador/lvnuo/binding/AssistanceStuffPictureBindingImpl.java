/*
 * Pushes one ImageInfo item into the picture layout. The item's url goes to the picture with the
 * ic_default drawable passed as placeholder, and its title goes to the text view. setItem stores
 * the item, sets bit 0x1 under the object lock, notifies with id 3 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the mask, and either bit
 * makes it read the item and update both views together.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ImageInfo;

public class AssistanceStuffPictureBindingImpl extends AssistanceStuffPictureBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings gets no id-to-slot entries for this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public AssistanceStuffPictureBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the picture and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AssistanceStuffPictureBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picture.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 test in executeBindings, so the first pass binds
                // both views before any item is set.
                mDirtyFlags = 0x2L;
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
        // Only id 3 is accepted; a value passed with it must be an ImageInfo or null, or the cast
        // throws.
        if (3 == variableId) {
            setItem((ImageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ImageInfo Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvador.lvnuo.model.ImageInfo item = this.item;
        // Both start as null so a null item still flows through: url and title reach the adapters
        // as null rather than being skipped.
        java.lang.String urlItemTitle = null;
        java.lang.String itemUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    urlItemTitle = item.title;
                    // read item.url
                    itemUrl = item.url;
                }
        }
        // One flag covers the whole item, so picture and title always update together. Changing
        // fields inside the same ImageInfo object without calling setItem sets no bit, so nothing
        // is redrawn.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImageWithPlaceholder(this.picture, itemUrl, getDrawableFromResource(picture, R.drawable.ic_default));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, urlItemTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
