/*
 * Concrete binding for the list layout. It resolves six views in one pass through mapBindings and
 * hands them to the superclass constructor. It then tags the root with itself and schedules a
 * first rebind. There are no variables or observed fields, so the dirty mask only tells whether
 * that first pass has run.
 */
package com.dorriza.base.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.dorriza.base.AppResources;
import com.dorriza.base.ui.components.MyListView;

public class ListBindingImpl extends ListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id gets a fixed slot and slot 0 is the root, so six slots are needed. The flContent1 id
    // fills slot 5, which becomes the flContent field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.Id.flTop, 1);
    sViewsWithIds.put(AppResources.Id.flBottom, 2);
    sViewsWithIds.put(AppResources.Id.pullRefresh, 3);
    sViewsWithIds.put(AppResources.Id.lvList, 4);
    sViewsWithIds.put(AppResources.Id.flContent1, 5);
  }

  /**
   * All bits set at first, so the binding reports pending work even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * Traced by slot, flBottom is 2, flContent is 5, flTop is 1, listView is 4, pullRefresh is 3 and
   * rootLayout is 0, matching the superclass parameter order.
   */
  private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[5]
        , (FrameLayout) bindings[1]
        , (MyListView) bindings[4]
        , (PtrClassicFrameLayout) bindings[3]
        , (RelativeLayout) bindings[0]
        );
    // rootLayout here is the superclass field filled from slot 0. Its layout tag is cleared before
    // setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true, and 0x1 is the only bit set here.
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
    // Taking and zeroing the mask together under the lock makes hasPendingBindings return false
    // once this runs.
    synchronized(this) {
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
