/*
 * Concrete binding for the viewer item, whose layout is a single PhotoView that is also the root.
 * The constructor takes it from slot 0, tags it with this binding and requests a first rebind. A
 * lock-guarded bit mask tracks whether that rebind is pending. setVariable accepts only the desc
 * id and stores the string through setDesc.
 */
package com.dorriza.base.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorriza.base.BR;

public class ViewerItemBindingImpl extends ViewerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No ids need mapping because the only view is the root, so mapBindings is asked for just 1
   * slot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final PhotoView photoView;

  private long mDirtyFlags = -1L;

  public ViewerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    // Slot 0 is the root, so photoView and root refer to the same view; its tag is cleared and
    // then replaced by this binding.
    this.photoView = (PhotoView) bindings[0];
    this.photoView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // For example, after construction the mask is 0x2, so hasPendingBindings is true until
        // executeBindings resets it to 0.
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
    // Any id other than desc changes nothing and returns false, telling the caller the variable
    // was not applied.
    if (BR.desc == variableId) {
      setDesc((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDesc(@Nullable String desc) {
    this.desc = desc;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is copied and zeroed under one lock, so a later invalidateAll sets a fresh bit
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
