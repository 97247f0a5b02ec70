/*
 * Binds one search-history row: the constructor gathers the layout's four views into a slot array,
 * clears the tags used to find them, and requests a first full bind. setHistory stores the
 * SearchKeyword, sets dirty bit 0x1, notifies observers and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the lock and copies history.keyWord into the keyWord
 * TextView. The dirty bits are the only state shared between setters and the binding pass, and
 * every method that touches them holds the object's monitor.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.torvador.lvnuo.R;

public class ItemHistoryBindingImpl extends ItemHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 and 3 are found by view id; slots 0 and 1 are not listed here, so the root and
        // keyWord are found by their tags, which is why those tags are cleared below.
        sViewsWithIds.put(R.id.history, 2);
        sViewsWithIds.put(R.id.del, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemHistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the slot array: root at 0, keyWord at 1, historyLayout at 2, delete at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.keyWord.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, yet executeBindings tests mask 0x3, so a full refresh still
                // runs: 0x2 & 0x3 = 0x2, which is not 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false and changes nothing. A non-null value
        // that is not a SearchKeyword throws ClassCastException.
        if (3 == variableId) {
            setHistory((com.torvador.lvnuo.model.SearchKeyword) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable com.torvador.lvnuo.model.SearchKeyword History) {
        this.history = History;
        synchronized(this) {
            // The field is stored before the bit is set, so a pass that sees the bit also finds
            // the value already in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared under the lock, a setter running during the pass sets a
            // fresh bit that the next pass picks up.
            mDirtyFlags = 0;
        }
        com.torvador.lvnuo.model.SearchKeyword history = this.history;
        java.lang.String historyKeyWord = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // A null history leaves historyKeyWord null, so the TextView is given null
                    // rather than keeping stale text.
                    if (history != null) {
                        // read history.keyWord
                        historyKeyWord = history.keyWord;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.keyWord, historyKeyWord);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; the super constructor was given
        // a local field count of 0.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): null
    flag mapping end*/
}
