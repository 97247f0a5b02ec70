/*
 * Binds one coin record row by turning a GiftInfo item into three texts: a "+amount" label with a
 * fixed suffix, the summary, and a relative time span from createTime. setItem raises bit 0x1 in a
 * dirty mask and asks for a rebind, while invalidateAll sets the mask to 0x2. executeBindings then
 * takes and clears the mask under the object lock and rewrites all three texts when either bit is
 * present. The mask is read and written only inside synchronized(this), so a setter on one thread
 * and a binding pass on another see a consistent value.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.format.DateUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.torvador.lvnuo.R;

public class CoinRecordItemBindingImpl extends ItemInvitedFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider is found by its id and lands in slot 4 of the bindings array; the root and
        // the three text views are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CoinRecordItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the three text views at 1 to 3, and the divider at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CoinRecordItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the layout's binding markers from these views; setRootTag then
        // stores this binding on the root so bind can find it again.
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // Setting bit 0x2 makes the first pass write every text even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is the only variable this row accepts; any other id returns false so the caller
        // knows it was not applied.
        if (3 == variableId) {
            setItem((com.torvador.lvnuo.model.GiftInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.torvador.lvnuo.model.GiftInfo Item) {
        this.item = Item;
        synchronized(this) {
            // The bit is OR-ed in, so several setItem calls before the next pass collapse into one
            // binding pass that uses the last item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a setItem that arrives during the
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvador.lvnuo.model.GiftInfo item = this.item;
        String itemSummary = null;
        // item.createTime
        long itemCreateTime = 0;
        CharSequence createTimeToDateCalculatesMins = null;
        // item.amount
        int numberIntegerFormatAmout = 0;
        String amountNumberInteger = null;
        String amountNumberIntegerFrom = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the defaults stay: the summary is null, the time is 0 and the
            // amount is 0, so the label reads "+0" plus the suffix and the time span is measured
            // from the epoch.
            if (item != null) {
                // read item.summary
                itemSummary = item.summary;
                // read item.createTime
                itemCreateTime = item.createTime;
                // read item.amount
                numberIntegerFormatAmout = item.amount;
            }


                // read DateUtils.getRelativeTimeSpanString(item.createTime)
                createTimeToDateCalculatesMins = DateUtils.getRelativeTimeSpanString(itemCreateTime);
                // read "+"+item.amount
                amountNumberInteger = "+"+numberIntegerFormatAmout;
                // read "+"+item.amount+"金币"
                amountNumberIntegerFrom = amountNumberInteger+"金币";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.avatar, amountNumberIntegerFrom);
            TextViewBindingAdapter.setText(this.name, itemSummary);
            TextViewBindingAdapter.setText(this.status, createTimeToDateCalculatesMins);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the local field count is 0, so change
        // callbacks never trigger a rebind here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
