/*
 * Binds the answer item: it maps the inflated views into an array, assigns them to the base
 * fields, and turns the selected flag into the icon's scale and the container's background colour.
 * Setters and invalidateAll set bits in mDirtyFlags under the object lock and call requestRebind.
 * executeBindings then takes and clears those bits in one step and updates views only when a
 * relevant bit is set. The CardView at index 0 is the root and is kept privately.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.R;

public class AnswerItemBindingImpl extends AnswerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the answer text is located by id. mapBindings fills the card, container and icon slots
    // of the four-entry array without an id entry.
    sViewsWithIds.put(R.id.answer, 3);
  }
  @NonNull
  private final CardView cardView;

  public AnswerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 equals the highest index used, 3, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AnswerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[1]
        );
    // These views are now held in fields, so their tags are cleared.
    this.answerIcon.setTag(null);
    this.answerContainer.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings applies the initial state of
    // selected.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the flags instead of OR-ing them; bit 1 alone passes the 0x3 mask in
        // executeBindings, so every binding runs.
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
    // Only variable id 38 is handled, and any other id returns false so the caller knows the value
    // was not applied. Casting and unboxing mean a null or non-Boolean value throws.
    if (38 == variableId) {
      setSelected((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(boolean Selected) {
    // The field is written before the dirty bit is set, so a pass that reads the field after
    // clearing the flags sees the new value.
    this.selected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 38 are notified before the rebind is queued.
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset in one locked step. A setter that runs during this pass
      // sets a fresh bit and so triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean selected = this.selected;

    long dirtyFlagsMapped = 0;
    float answerIconScaleXAndroidValue = 0f;
    float answerIconScaleYAndroidValue = 0f;
    int answerContainerBackgroundColorValue = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      dirtyFlagsMapped = ((selected)) ? 0x8L : 0x4L;
      dirtyFlags = (dirtyFlags | dirtyFlagsMapped);
      dirtyFlagsMapped = ((selected)) ? 0x20L : 0x10L;
      dirtyFlags = (dirtyFlags | dirtyFlagsMapped);

      // Scale 1 shows the icon at full size, and scale 0 shrinks it to nothing while it keeps its
      // place in the layout. For example, selected=true gives scale 1 on both axes and the
      // colorPrimary background.
      answerIconScaleXAndroidValue = (selected) ? 1f : 0f;
      answerIconScaleYAndroidValue = (selected) ? 1f : 0f;
      answerContainerBackgroundColorValue = (selected) ? getColorFromResource(this.answerContainer, R.color.colorPrimary) : getColorFromResource(this.answerContainer, R.color.colorForeground);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // setScaleX and setScaleY need API 11 or later; on older builds only the background changes.
      if (getBuildSdkInt() >= 11) {
        this.answerIcon.setScaleX(answerIconScaleXAndroidValue);
        this.answerIcon.setScaleY(answerIconScaleYAndroidValue);
      }
      // The colour int is wrapped in a drawable because setBackground takes a Drawable.
      ViewBindingAdapter.setBackground(this.answerContainer, Converters.convertColorToDrawable(answerContainerBackgroundColorValue));
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // bit 0: selected, bit 1: rebind everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
