/*
 * Binds the investigate item: it maps four views, keeps the root ConstraintLayout privately, and
 * shows the conclusion of the current EventInfo in the conclusion text view. setAssistance and
 * invalidateAll set bits in mDirtyFlags under the object lock and call requestRebind.
 * executeBindings later takes and clears those bits, and writes the text only when a bit in 0x3 is
 * set. Nothing here writes to the title or the divider.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.EventInfo;

public class AssistanceInvestigateItemBindingImpl extends AssistanceInvestigateItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The title and divider are located by id. The conclusion at index 1 and the root at index 0
    // are mapped without an id entry.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.divider, 3);
  }
  @NonNull
  private final ConstraintLayout container;

  public AssistanceInvestigateItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AssistanceInvestigateItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.container = (ConstraintLayout) bindings[0];
    this.container.setTag(null);
    // Clears the tags of the root and the bound text view now that both are held in fields.
    this.conclusion.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 alone passes the 0x3 check in executeBindings, so the first pass always sets the
        // conclusion text.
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
    // Only variable id 31 is handled, and any other id returns false. Null is accepted, but a
    // value that is not an EventInfo throws ClassCastException.
    if (31 == variableId) {
      setAssistance((EventInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAssistance(@Nullable EventInfo Assistance) {
    this.assistance = Assistance;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 31 are told before the rebind is queued.
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during the pass sets a new
      // bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    EventInfo assistance = this.assistance;
    java.lang.String assistanceConclusion = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null assistance leaves assistanceConclusion null, so the conclusion view receives null
      // text.
      if (assistance != null) {
        assistanceConclusion = assistance.conclusion;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.conclusion, assistanceConclusion);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // bit 0: assistance, bit 1: rebind everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
