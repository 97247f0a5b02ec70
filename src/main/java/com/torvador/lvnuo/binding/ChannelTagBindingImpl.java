/*
 * Binds a Channel onto a tab item made of a root LinearLayout and the inherited title TextView.
 * setViewModel sets bit 0 of mDirtyFlags and invalidateAll sets bit 1, and both request a rebind.
 * executeBindings copies and clears the flags under the lock. If either low bit was set, it writes
 * the channel's name and picks the text size and color from isSelect. The constructor ends with
 * invalidateAll, so the first pass always binds.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.Channel;

public class ChannelTagBindingImpl extends VideoTabItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final LinearLayout layout;

    // distribute of fields for read / write lock
    // bit0 is dirty flag for viewModel
    // bit1 is dirty flag for invalidateAll() transaction
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings fills a two-slot array from the inflated root: slot 0 is the root LinearLayout
     * and slot 1 is the title TextView, and the private constructor below casts them in that
     * order.
     */
    public ChannelTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChannelTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.layout = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so the views hold no binding
        // tags afterwards.
        this.layout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 instead of OR-ing it in, which drops a pending bit 0; this loses
                // nothing because executeBindings tests both bits with the same 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings are involved, so any nonzero flag value alone means a rebind is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false so the caller knows the value was not taken.
        if (3 == variableId) {
            setViewModel((Channel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Channel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0 is set under the same lock that executeBindings uses, so a change made during
            // a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null channel is allowed: the name stays null and isSelect stays false, so the
        // unselected size and color are used.
        Channel viewModel = this.viewModel;
        float titleTextSize = 0;
        java.lang.String viewModelName = null;
        boolean viewModelIsSelect = false;
        int titleTextColor = 0;
        // The mask 0x3 covers the viewModel bit and the invalidateAll bit; for example, flags 0x2
        // after invalidateAll give 0x2, which is nonzero, so the title is recomputed.
        long viewModelDirty = dirtyFlags & 0x3L;

        if (viewModelDirty != 0) {
            if (viewModel != null) {
                viewModelIsSelect = viewModel.isSelect;
                viewModelName = viewModel.name;
            }

            if (viewModelDirty != 0) {
                if (viewModelIsSelect) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // selected channels use the middle text size and the primary color
            titleTextSize = viewModelIsSelect ? this.titleText.getResources().getDimension(R.dimen.text_middle) : this.titleText.getResources().getDimension(R.dimen.text_title);
            // An unselected channel gets text_title and big_title_color.
            titleTextColor = viewModelIsSelect ? getColorFromResource(this.titleText, R.color.colorPrimary) : getColorFromResource(this.titleText, R.color.big_title_color);
        }
        // Same mask as viewModelDirty, so the views are written only in a pass where the values
        // above were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelName);
            this.titleText.setTextColor(titleTextColor);
            TextViewBindingAdapter.setTextSize(this.titleText, titleTextSize);
        }
    }
}
