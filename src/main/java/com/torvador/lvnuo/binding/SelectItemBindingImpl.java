/*
 * Binds a channel row: the label text and colour and the icon's visibility come from item, and the
 * icon's image comes from checked. The setters set dirty bits, and setChecked also moves an
 * observer onto the ObservableBoolean, so that its set() calls arrive through onFieldChange and
 * mark the row dirty again. executeBindings takes a snapshot of the bits and clears them. It then
 * recomputes and writes the item views on bit 0x2 or 0x4, and the icon image on bit 0x1 or 0x4.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.Channel;

public class SelectItemBindingImpl extends SelectItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a checked change, 0x2 an item change and 0x4 a full refresh; the field starts
     * at -1 until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public SelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 label, 2 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observable slot, number 0, which setChecked uses for
        // checked.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 lies within both masks that executeBindings tests, so every view is rewritten.
            mDirtyFlags = 4;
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
        // Id 3 routes to setItem and id 15 to setChecked; any other id returns false.
        if (3 == variableId) {
            setItem((Channel) variable);
        }
        else if (15 == variableId) {
            setChecked((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Channel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable ObservableBoolean checked) {
        // Moves the slot-0 listener from the previous flag to the new one, so only the current
        // instance can trigger rebinds; when the new value is null, no listener is kept.
        updateRegistration(0, checked);
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, holding checked; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object change that ObservableBoolean.set reports. Marking 0x1 and
     * returning true makes the binding schedule a rebind; other field ids return false.
     */
    private boolean onChangeChecked(ObservableBoolean ChecChecked, int fieldId) {
        switch (fieldId) {
            case 0 :
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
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
        Channel item = this.item;
        ObservableBoolean checked = this.checked;
        java.lang.String itemName = null;
        boolean checkedGet = false;
        int itemIdVisibility = 0;
        int itemIdTextColor = 0;
        Drawable checkedGetDrawable = null;

        // A null item leaves itemId 0. For example, id 0 hides the icon with INVISIBLE, so it
        // keeps its space, and colours the label with subtitle_color, while id 7 shows the icon
        // and uses big_title_color.
        if ((dirtyFlags & 0x6L) != 0) {
                long itemId = 0;
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.id
                    itemId = item.id;
                }
                // read item.id >= 1
                boolean itemIdAtLeast1 = (itemId) >= (1);
        if((dirtyFlags & 0x6L) != 0) {
            if(itemIdAtLeast1) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
        }
                // read item.id >= 1 ? @color/big_title_color : @color/subtitle_color
                itemIdTextColor = itemIdAtLeast1 ? getColorFromResource(label, R.color.big_title_color) : getColorFromResource(label, R.color.subtitle_color);
                // read item.id >= 1 ? View.VISIBLE : View.INVISIBLE
                itemIdVisibility = itemIdAtLeast1 ? View.VISIBLE : View.INVISIBLE;
        }
        // A null checked reads as false, so no delete drawable is loaded.
        if ((dirtyFlags & 0x5L) != 0) {
                if(checked != null) {
                    // read checked.get()
                    checkedGet = checked.get();
                }
        if((dirtyFlags & 0x5L) != 0) {
            if(checkedGet) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
                // read checked.get() ? @drawable/ic_delete_channel : null
                if (checkedGet) {
                    // Only a true flag loads ic_delete_channel; false leaves the drawable null,
                    // which clears the icon image below.
                    checkedGetDrawable = getDrawableFromResource(icon, R.drawable.ic_delete_channel);
                }
        }
        // Visibility, text and colour depend only on item, so a change to checked alone does not
        // rewrite them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.icon.setVisibility(itemIdVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemName);
            this.label.setTextColor(itemIdTextColor);
        }
        // The image depends only on checked, so toggling the flag leaves the label and the icon's
        // visibility untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, checkedGetDrawable);
        }
    }
    /* flag mapping
        flag 0 (0x1L): checked
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
