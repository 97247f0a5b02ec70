/*
 * Binds a channel header of three tabs to two variables, an Integer selectedIndex and an
 * ObservableBoolean selected, and sets the tab texts and the visibility of tabAll from them. The
 * setters and the observable callback OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits in one step and writes only the views
 * whose inputs changed. Bit 0x1 tracks selected, 0x2 tracks selectedIndex, and 0x4 stands for a
 * full invalidate. Higher bits are set only on the local copy during a pass, to record which
 * branch each condition took.
 */
package com.torvador.lvnuo.binding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.torvador.lvnuo.R;

public class ChannelHeaderBindingImpl extends ChannelTitleBinding  {

    /**
     * Both are null because the layout has no included layouts and no views captured only by id,
     * so mapBindings finds all four views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ChannelHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root ConstraintLayout and indices 1 to 3 are the tab
        // TextViews passed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChannelHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setSelected registers
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, so a later bind on the same views does not treat them as unbound.
        this.tabAll.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabHot.setTag(null);
        this.tabNew.setTag(null);
        setRootTag(root);
        // Schedules the first full bind right after construction, so the tabs get their texts even
        // if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x4 alone satisfies the 0x7, 0x6 and 0x5 tests
                // in executeBindings, so the next pass recomputes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind has been requested but executeBindings has not yet
            // consumed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 15 are the same ids the two setters pass to notifyPropertyChanged. Any other
        // id returns false, and a value of the wrong type fails at the cast.
        if (3 == variableId) {
            setSelectedIndex((Integer) variable);
        }
        else if (15 == variableId) {
            setSelected((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedIndex(@Nullable Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable ObservableBoolean Selected) {
        // Moves the observer from the previous ObservableBoolean to the new one in local slot 0,
        // so a later set() on it reaches onFieldChange without another setter call.
        updateRegistration(0, Selected);
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered local field, so every other id falls through to
                // false and causes no rebind.
                return onChangeSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        // fieldId 0 is the whole-value change that an ObservableBoolean reports. Only that id
        // marks bit 0x1, and returning true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step keeps a setter that runs during
            // this pass from being lost; its bit waits for the next pass instead.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer selectedIndex = this.selectedIndex;
        ObservableBoolean selected = this.selected;
        boolean selectedValue = false;
        boolean otherTabSelected;
        boolean firstTabSelected;
        String tabNewText;
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null selectedIndex into 0, so an unset index behaves like the
            // first tab.
            int index = ViewDataBinding.safeUnbox(selectedIndex);
            otherTabSelected = true;
            long indexFlags = dirtyFlags & 0x6L;
            if (indexFlags != 0) {
                // With index 0, firstTabSelected is true, tabNew gets channel_my and bindShow
                // receives true for tabAll. With index 2, tabNew gets channel_recommend and
                // bindShow receives false.
                if (index == 0) {
                    firstTabSelected = true;
                }
                else {
                    firstTabSelected = false;
                }
                if (indexFlags != 0) {
                    if (firstTabSelected) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }
                Resources resources;
                int textId;
                if (firstTabSelected) {
                    resources = tabNew.getResources();
                    textId = R.string.channel_my;
                }
                else {
                    resources = tabNew.getResources();
                    textId = R.string.channel_recommend;
                }
                tabNewText = resources.getString(textId);
            }
            else {
                firstTabSelected = false;
                tabNewText = null;
            }
            // otherTabSelected stays true for any index except 0, and below it decides whether
            // tabHot shows channel_secondary.
            if (index == 0) {
                otherTabSelected = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (otherTabSelected) {
                    // 0x100 marks a non-first tab and 0x80 marks the first tab; only 0x80 is read
                    // later, where it gates the selected-dependent tabHot text.
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            // When none of bits 0x1 to 0x4 is set, these defaults are never written, because every
            // view update below is guarded by the same masks.
            firstTabSelected = false;
            tabNewText = null;
            otherTabSelected = false;
        }

        String tabAllText;
        // Runs when selected changed or on a full invalidate, and a null selected reads as false.
        // For example, true gives tabAll the text complete and false gives channel_edit.
        if ((dirtyFlags & 0x5L) != 0) {
            // read selected.get()
            if (selected != null) {
                selectedValue = selected.get();
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            Resources resources;
            int textId;
            if (selectedValue) {
                resources = tabAll.getResources();
                textId = R.string.complete;
            }
            else {
                resources = tabAll.getResources();
                textId = R.string.channel_edit;
            }
            tabAllText = resources.getString(textId);
        }
        else {
            tabAllText = null;
        }

        // 0x80 was set above only for index 0, so tabHot depends on selected only on the first
        // tab: channel_my_sort when it is true and channel_my_secondary when it is false.
        long myTabFlags = 0x80L & dirtyFlags;
        String tabHotText;
        if (myTabFlags != 0) {
            // read selected.get()
            if (selected != null) {
                selectedValue = selected.get();
            }
            if (myTabFlags != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            Resources resources;
            int textId;
            if (selectedValue) {
                resources = tabHot.getResources();
                textId = R.string.channel_my_sort;
            }
            else {
                resources = tabHot.getResources();
                textId = R.string.channel_my_secondary;
            }
            tabHotText = resources.getString(textId);
        }
        else {
            tabHotText = null;
        }

        // For any index other than 0, tabHot becomes channel_secondary and replaces the text
        // chosen above; on the first tab the earlier choice stands.
        long tabHotFlags = 0x7L & dirtyFlags;
        if (tabHotFlags != 0) {
            if (otherTabSelected) {
                // read tabHot.getResources().getString(R.string.channel_secondary)
                tabHotText = tabHot.getResources().getString(R.string.channel_secondary);
            }
        }
        else {
            tabHotText = null;
        }

        // Each view is written only when a bit it depends on is dirty. tabAll visibility and
        // tabNew text use 0x6 (index or invalidate), tabAll text uses 0x5 (selected or
        // invalidate), and tabHot text uses 0x7.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.bindShow(this.tabAll, firstTabSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tabNew, tabNewText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tabAll, tabAllText);
        }
        if (tabHotFlags != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tabHot, tabHotText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
