/*
 * Concrete binding for the empty-item layout. The constructor walks the inflated tree once, puts
 * the root LinearLayout and the description TextView into slots of a bindings array, then marks
 * itself dirty and requests a rebind. A long bit mask guarded by the instance lock records pending
 * work: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 * setVariable and setDesc both end up storing the desc string.
 */
package com.dorriza.base.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorriza.base.AppResources;
import com.dorriza.base.BR;

public class EmptyItemBindingImpl extends EmptyItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps the tvDesc view id to slot 1 of the bindings array; slot 0 is always the root, which is
    // why mapBindings is asked for 2 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.Id.tvDesc, 1);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so the binding already counts as pending before invalidateAll
   * narrows the mask to 0x2.
   */
  private long mDirtyFlags = -1L;

  public EmptyItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private EmptyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag the inflated root carried, then setRootTag stores this binding on the root so
    // it can be found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // For example, right after construction the mask is 0x2, so hasPendingBindings returns
        // true until executeBindings resets it to 0.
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
    // Only the desc variable id is recognised; any other id changes nothing and returns false so
    // the caller can tell it was not applied.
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
      // Reading and clearing the mask under one lock means an invalidation that arrives mid-batch
      // sets a fresh bit rather than being lost between the read and the reset.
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
