/*
 * Concrete binding for the gold-detail header that shows the gold amount as decimal text in the
 * value view. setGold stores the amount, sets dirty bit 0x1, fires a property change and asks for
 * a rebind. invalidateAll sets bit 0x2, and the constructor calls it once. executeBindings takes
 * and clears the flags under the lock and rewrites the text when either bit was set.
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

import com.torvador.lvnuo.R;

public class ViewHeaderGoldDetailBindingImpl extends ViewHeaderGoldDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 is not listed; the constructor casts it to the value text and clears that view's tag.
    sViewsWithIds.put(R.id.background, 2);
    sViewsWithIds.put(R.id.gold_label, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public ViewHeaderGoldDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: root, value, background and label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewHeaderGoldDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    this.value.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x2 so the first pass writes the text even before
    // setGold is called.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 is the id of the gold variable
    if (17 == variableId) {
      setGold((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGold(@Nullable Integer Gold) {
    this.gold = Gold;
    synchronized(this) {
        // ORs rather than assigns, so a pending 0x2 from invalidateAll is kept.
        mDirtyFlags |= 0x1L;
    }
    // Observers of this property are told of the change before the rebind is queued.
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the flags are taken, so the most recently set amount is the one shown.
    java.lang.Integer gold = this.gold;
    java.lang.String goldGoldValue4 = null;

    // Mask 0x3 matches either bit. safeUnbox maps null to 0, so null shows "0" and 42 shows "42".
    if ((dirtyFlags & 0x3L) != 0) {
            goldGoldValue4 = java.lang.String.valueOf(ViewDataBinding.safeUnbox(gold));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.value, goldGoldValue4);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): gold
      flag 1 (0x2L): null
    flag mapping end*/
}
