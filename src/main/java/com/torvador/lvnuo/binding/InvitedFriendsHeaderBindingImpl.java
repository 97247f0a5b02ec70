/*
 * Concrete binding for the invited-friends header, which shows the summary's count as text.
 * setSummary sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the mask under the lock and rewrites the count text when either bit is set.
 * Every other view is only located and exposed, never written.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.CountHolder;

public class InvitedFriendsHeaderBindingImpl extends InvitedFriendsHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.imageView3, 2);
        viewsWithIds.put(R.id.title_star, 3);
        viewsWithIds.put(R.id.title_end, 4);
        viewsWithIds.put(R.id.divider_title_left, 5);
        viewsWithIds.put(R.id.divider_title_right, 6);
        viewsWithIds.put(R.id.divider_button, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public InvitedFriendsHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all: the root, the count text and the six views listed by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private InvitedFriendsHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the count text carried binding tags, so only their tags are cleared.
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough because the refresh mask 0x3 includes it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setSummary((CountHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummary(@Nullable CountHolder Summary) {
        // Stores the holder before flagging so the next pass reads it; notifying 32 lets observers
        // of this binding see the change.
        this.summary = Summary;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a setSummary during the pass sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String countTextString = null;
        com.torvador.lvnuo.model.CountHolder summary = this.summary;
        int countText2 = 0;
        java.lang.String orZeroString = null;

        // Example: a summary with count 5 shows "5", while a null summary leaves the count at 0
        // and shows "0", so the view is never set to empty text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (summary != null) {
                    countText2 = summary.count;
                }

                // String.valueOf(summary != null ? summary.count : 0)
                orZeroString = java.lang.String.valueOf(countText2);

                    countTextString = orZeroString;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextString);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
