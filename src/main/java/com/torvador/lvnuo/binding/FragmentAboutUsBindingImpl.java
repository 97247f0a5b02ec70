/*
 * Concrete binding for fragment_about_us. The constructor maps the layout into five slots, hands
 * the four rows found by id to the base class, tags the root with this binding and marks it dirty.
 * The binding holds no variables, so the later rebind only clears its single dirty bit and touches
 * no view.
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

import com.torvador.lvnuo.R;

/**
 * Binding for fragment_about_us. The rows are only looked up by id.
 */
public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 4 are filled by id, and slot 0 is kept for the root layout, which is why
   * mapBindings is asked for 5 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.contact, 1);
    sViewsWithIds.put(R.id.website, 2);
    sViewsWithIds.put(R.id.copyright, 3);
    sViewsWithIds.put(R.id.protocol, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag, and setRootTag then stores this binding on the root so the
    // library can return it for that view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag in use. It stays set until executeBindings runs, so
        // hasPendingBindings reports true in the meantime.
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
    // The layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since localFieldCount is 0, so no field change ever
    // asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flag under the lock that invalidateAll also takes. An invalidate arriving
      // afterwards sets the flag again and triggers another pass.
      mDirtyFlags = 0;
    }
    // Nothing is bound; the rows carry fixed labels.
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
