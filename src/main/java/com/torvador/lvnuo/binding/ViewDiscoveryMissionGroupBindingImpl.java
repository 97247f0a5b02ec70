/*
 * Concrete binding for the mission-group layout. It pulls the views out of an inflated tree into
 * fixed slots, then paints the background image with a gradient drawable in the primary colour.
 * Its only dirty bit, 0x2, is set by invalidateAll, which the constructor calls once.
 * executeBindings consumes that bit under the object lock and clears all flags before applying the
 * background. setData only stores its value, and nothing in this class reads it during binding.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.uicomponents.drawable.GradientFactory;
import com.torvador.lvnuo.R;

public class ViewDiscoveryMissionGroupBindingImpl extends ViewDiscoveryMissionGroupBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.gold_received, 3);
    sViewsWithIds.put(R.id.ic_gold, 4);
    sViewsWithIds.put(R.id.idc_expand, 5);
    sViewsWithIds.put(R.id.divider, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ViewDiscoveryMissionGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots cover indices 0 to 6, the highest index used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewDiscoveryMissionGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[6]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tags of the two views taken from slots 0 and 1 once they are captured.
    this.rootLayout.setTag(null);
    this.background.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2 and schedules the first pass, so the gradient
    // is drawn even if setData is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a binding pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the id of the data variable
    if (3 == variableId) {
      setData((Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable Object Data) {
    this.data = Data;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and zeroed in one locked step, so a request made during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // The drawable uses shape 1 and a colour resolved through the background view's resources. It
    // depends on no variable, so only a full invalidation redraws it.
    if ((dirtyFlags & 0x2L) != 0) {
        android.databinding.adapters.ViewBindingAdapter.setBackground(this.background, GradientFactory.newBuilder(getRoot().getContext())
        .setShape(1)
        .setColor(getColorFromResource(background, R.color.colorPrimary))
        .build());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): null
    flag mapping end*/
}
