/*
 * Binds the image viewer layout to an ImageViewerViewModel by showing the text of the model's
 * pageIndicator LiveData in a title TextView. Setting the model, or a change in that LiveData,
 * raises bits in mDirtyFlags and requests a rebind. executeBindings then switches observation to
 * the current LiveData, reads its value and writes it to the title.
 */
package com.dorriza.base.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorriza.base.BR;
import com.dorriza.base.R;
import com.dorriza.base.ui.activies.image.ImageViewerViewModel;

public class ActivityImageViewerBindingImpl extends ActivityImageViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root container, slot 1 is the title view, which has no entry in this map,
        // and slot 2 is the pager, found by id.
        sViewsWithIds.put(R.id.imageViewPager, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView titleView;

    public ActivityImageViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityImageViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the pageIndicator LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.dorriza.base.ui.components.FixedViewPager) bindings[2]
            );
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough, because executeBindings reacts to any bit in 0x7.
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
        // Only the vm id is accepted; any other id returns false, telling the caller that nothing
        // was set.
        if (BR.vm == variableId) {
            setViewModel((ImageViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImageViewerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Marks the model as replaced, so the next executeBindings reads pageIndicator again
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(android.arch.lifecycle.MutableLiveData<String> Title, int fieldId) {
        // Only a whole-object change (_all) marks the field dirty; returning true reports that a
        // rebind is needed.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGet = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> title = null;
        com.dorriza.base.ui.activies.image.ImageViewerViewModel vm = viewModel;

        // Example: after setViewModel only bit 0x2 is set, and 0x2 & 0x7 is nonzero, so the title
        // is refreshed; every bit leads to the same full refresh.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.pageIndicator
                    title = vm.pageIndicator;
                }
                // Moves slot 0 to the current LiveData and drops any previous one; with a null
                // model, null is passed and nothing is observed.
                updateLiveDataRegistration(0, title);


                if (title != null) {
                    // read vm.pageIndicator.getValue()
                    titleGet = title.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // titleGet stays null when the model, the LiveData or its value is null, and setText
            // then receives null.
            TextViewBindingAdapter.setText(this.titleView, titleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.pageIndicator
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
