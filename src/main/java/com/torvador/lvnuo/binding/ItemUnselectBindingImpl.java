/*
 * Concrete binding for view_item_unselect that shows a channel's name, placed into the
 * channel_un_select string and parsed as HTML, in the layout's TextView. Setting a channel or
 * calling invalidateAll marks a bit in mDirtyFlags and requests a rebind. The library later calls
 * executeBindings, which takes and clears the bits under the instance lock and rewrites the text
 * when any bit is set. The flags are touched only inside synchronized blocks, so a setter and a
 * running binding pass never see a half-updated value.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.Channel;

public class ItemUnselectBindingImpl extends ItemUnselectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * Bit 0x1 means the channel changed and 0x2 means a full invalidate; starting at -1 sets every
     * bit, so hasPendingBindings is true until the first pass clears the flags.
     */
    private long mDirtyFlags = -1L;

    public ItemUnselectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 2-slot array, root LinearLayout at 0 and TextView
        // at 1; with sIncludes and sViewsWithIds null, no included layouts or id-only views are
        // added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemUnselectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing any pending 0x1 bit. That is harmless
            // because 0x2 alone triggers the same text update in executeBindings.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only variable id 3 is handled; any other id returns false so the caller knows the layout
        // has no such variable. A non-Channel value throws ClassCastException.
        if (3 == variableId) {
            setChannel((Channel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChannel(@Nullable Channel Channel) {
        this.channel = Channel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the property changed, and requestRebind schedules
        // executeBindings instead of updating the view at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence channelName = null;
        Channel channel = this.channel;

        // Mask 0x3 covers both the channel bit and the invalidate bit. For a channel named "News",
        // getString puts "News" into channel_un_select, and Html.fromHtml turns any markup in the
        // result into styled text.
        if ((dirtyFlags & 0x3L) != 0) {


            channelName = channel != null ? channel.name : null;

            channelName = Html.fromHtml(mboundView1.getResources().getString(R.string.channel_un_select, channelName));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, channelName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is nothing to react to
        // and false requests no rebind.
        return false;
    }

}
