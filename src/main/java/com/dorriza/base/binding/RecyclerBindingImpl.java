/*
 * Concrete binding for the recycler layout. One mapBindings pass fills seven slots, which the
 * constructor hands to the superclass as typed views. It keeps the root separately, tags the root
 * with itself and requests a first rebind. A lock-guarded bit mask records whether that rebind is
 * still pending. It has no variables or observed fields, so nothing else ever sets the mask.
 */
package com.dorriza.base.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.dorriza.base.AppResources;

public class RecyclerBindingImpl extends RecyclerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, and the six ids here take slots 1 to 6, so mapBindings is asked for 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.Id.flTop, 1);
    sViewsWithIds.put(AppResources.Id.flBottom, 2);
    sViewsWithIds.put(AppResources.Id.pullRefresh, 3);
    sViewsWithIds.put(AppResources.Id.recyclerView, 4);
    sViewsWithIds.put(AppResources.Id.order, 5);
    sViewsWithIds.put(AppResources.Id.emptyLayout, 6);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts fully set, so hasPendingBindings is true from the first moment.
   */
  private long mDirtyFlags = -1L;

  public RecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  /**
   * Traced by slot, emptyLayout is 6, flBottom is 2, flTop is 1, order is 5, pullRefresh is 3 and
   * recyclerView is 4, in the superclass parameter order.
   */
  private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[6]
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[1]
        , (RelativeLayout) bindings[5]
        , (PtrClassicFrameLayout) bindings[3]
        , (RecyclerView) bindings[4]
        );
    // The root from slot 0 is held only here, since the superclass exposes no field for it. The
    // order RelativeLayout in slot 5 is a different view.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This sets the mask to 0x1 and schedules executeBindings, which resets it to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      // Reports true for every variable id and stores nothing.
      return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the mask inside one lock makes hasPendingBindings return false until
      // the next invalidateAll.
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
