/*
 * Concrete binding for the discovery header. It collects thirteen views by id, plus the root, into
 * a fourteen-slot array and hands them to the parent constructor. With no variables or
 * expressions, its only dirty bit, 0x1, is set by invalidateAll and cleared by executeBindings,
 * which touches no view. hasPendingBindings reports true between those two calls.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dorriza.uicomponents.nav.NavGrid;
import com.dorriza.uicomponents.nav.NavGridItem;
import com.torvador.lvnuo.R;

public class ViewHeaderDiscoveryBindingImpl extends ViewHeaderDiscoveryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is left for the root ConstraintLayout; slots 1 to 13 each map one named view.
    sViewsWithIds.put(R.id.action_grid, 1);
    sViewsWithIds.put(R.id.subscription, 2);
    sViewsWithIds.put(R.id.history, 3);
    sViewsWithIds.put(R.id.collection, 4);
    sViewsWithIds.put(R.id.message, 5);
    sViewsWithIds.put(R.id.my_comment, 6);
    sViewsWithIds.put(R.id.join_official, 7);
    sViewsWithIds.put(R.id.recommended_app, 8);
    sViewsWithIds.put(R.id.game_center, 9);
    sViewsWithIds.put(R.id.label_mission, 10);
    sViewsWithIds.put(R.id.label_line_left_mission, 11);
    sViewsWithIds.put(R.id.label_line_rigint_mission, 12);
    sViewsWithIds.put(R.id.bg_mission, 13);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ViewHeaderDiscoveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the root plus the 13 ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ViewHeaderDiscoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of numeric order to fit the parent's alphabetical parameter list. For
    // example, bgMission from slot 13 goes second.
    super(bindingComponent, root, 0
        , (NavGrid) bindings[1]
        , (View) bindings[13]
        , (NavGridItem) bindings[4]
        , (NavGridItem) bindings[9]
        , (NavGridItem) bindings[3]
        , (NavGridItem) bindings[7]
        , (View) bindings[11]
        , (View) bindings[12]
        , (TextView) bindings[10]
        , (NavGridItem) bindings[5]
        , (NavGridItem) bindings[6]
        , (NavGridItem) bindings[8]
        , (NavGridItem) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets 0x1 in place of the all-ones start value and schedules a pass, which here only resets
    // the flags.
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
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Only takes and clears the flags; no view changes, so the visible effect of a pass is that
    // hasPendingBindings becomes false.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
