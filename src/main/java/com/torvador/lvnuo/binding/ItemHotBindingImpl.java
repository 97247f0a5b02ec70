/*
 * Binds one row of a hot list: the constructor gathers four views into slots, keeps the root and a
 * title TextView as private fields, clears the tags used to find them, and requests a first full
 * bind. setItem sets dirty bit 0x1 and setNumber sets 0x2. executeBindings clears the bits under
 * the lock, writes item.title to title under mask 0x5, and writes the number formatted through
 * R.string.no to countText under mask 0x6. Bit 0x4, set by invalidateAll, is in both masks, so
 * either text is refreshed after invalidation.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;

public class ItemHotBindingImpl extends ItemHotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 3 is found by id; slots 0 to 2 are found by tag.
        sViewsWithIds.put(R.id.hot, 3);
    }
    // views
    @NonNull
    private final LinearLayout hotLayout2;
    @NonNull
    private final TextView title;

    public ItemHotBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 countText, 2 title, 3 hotLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHotBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.countText.setTag(null);
        // The root is held privately as hotLayout2 and is separate from the public hotLayout in
        // slot 3.
        this.hotLayout2 = (android.widget.LinearLayout) bindings[0];
        this.hotLayout2.setTag(null);
        // title is private to this class, so it is written only from item.title inside
        // executeBindings.
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x5 and 0x4 & 0x6 are both non-zero, so one invalidation refreshes both
                // title and countText.
                mDirtyFlags = 0x4L;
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
        // Id 3 maps to setItem and id 44 to setNumber; any other id returns false. Casting to
        // Integer lets null through.
        if (3 == variableId) {
            setItem((com.torvador.lvnuo.model.ArticleInfo) variable);
        }
        else if (44 == variableId) {
            setNumber((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ArticleInfo Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setNumber(@Nullable Integer Number) {
        this.number = Number;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0x6, so changing the number does not touch the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a concurrent setter's bit
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        com.torvador.lvnuo.model.ArticleInfo item = this.item;
        java.lang.Integer number = this.number;
        java.lang.String articleTitle = null;
        java.lang.String numberStringTius = null;

        if ((dirtyFlags & 0x5L) != 0) {

                    // A null item leaves articleTitle null, so the title is cleared rather than
                    // keeping old text.
                    if (item != null) {
                        // read item.title
                        articleTitle = item.title;
                    }
        }
        // number goes to getString as a format argument whether or not it is null.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read @string/no
                    numberStringTius = countText.getResources().getString(R.string.no, number);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The two views are independent, so setting countText before title changes nothing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, numberStringTius);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the local field count is 0.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): number
        flag 2 (0x4L): null
    flag mapping end*/
}
