/*
 * Concrete video header binding whose root view is the pager itself. The constructor maps that one
 * view, stores the binding on the root and requests a first pass. setViewModel keeps the model
 * without marking anything dirty, and executeBindings only clears the flags, so no view content is
 * set here.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class HeaderVideoBindingImpl extends HeaderVideoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  private long mDirtyFlags = -1L;

  public HeaderVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The only slot is the root, which is the pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private HeaderVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dorriza.base.ui.components.FixedViewPager) bindings[0]
        );
    // The pager's tag is freed once mapping is done.
    this.pager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the single bit set after construction, and executeBindings clears it.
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
    // 21 is accepted as the view model id; any other id returns false.
    if (21 == variableId) {
      setViewModel((com.torvador.lvnuo.details.videoDetails.VideoDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.torvador.lvnuo.details.videoDetails.VideoDetailsViewModel ViewModel) {
    // Only stores the model; there is no notify, no dirty bit and no rebind request.
    this.viewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is the whole pass, which ends hasPendingBindings returning true.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
