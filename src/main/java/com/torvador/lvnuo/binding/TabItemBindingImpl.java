/*
 * Binds a title string into the tab view's text view. setTitle, or setVariable with id 3, stores
 * the string, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * takes and clears the mask under the lock and, when either bit is set, writes the title into
 * title2.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabItemBindingImpl extends TabItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No view is found by id. Both slots come from the views whose tags the constructor clears.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout container;
  @NonNull
  private final TextView title2;

  public TabItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // There are two slots: slot 0 is the LinearLayout root and slot 1 is the TextView that shows
      // the title.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          );
      this.container = (LinearLayout) bindings[0];
      this.container.setTag(null);
      this.title2 = (TextView) bindings[1];
      this.title2.setTag(null);
      setRootTag(root);
      // Runs a first pass so the text view is set even before a title arrives. A null title is
      // passed to setText as is.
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
      // Only id 3 is accepted. A non-String value for that id fails at the cast with
      // ClassCastException.
      if (3 == variableId) {
          setTitle((String) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
      this.title = Title;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        default: 
            return false;
      }
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          // Clearing inside the lock keeps a concurrent setTitle from losing its bit.
          mDirtyFlags = 0;
      }
          // field com.torvador.lvnuo.binding.TabItemBinding.title
        String title = this.title;

        // Either the title bit or the full-refresh bit is enough to rewrite the text.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title2, title);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): null
    flag mapping end*/
}
