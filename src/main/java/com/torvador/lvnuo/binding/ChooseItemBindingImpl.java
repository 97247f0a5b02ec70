/*
 * Shows a SelectableItem as a row with its name and either the ic_choose or the ic_unchoose icon.
 * setItem sets bit 0x1 in mDirtyFlags and invalidateAll sets 0x2, both under the object lock, and
 * each then requests a rebind. executeBindings takes and clears the flags and rewrites both views
 * whenever either bit is present. No observable is registered, so changing fields inside an item
 * already set shows only after another setItem or invalidateAll call.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.SelectableItem;

public class ChooseItemBindingImpl extends ChooseItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView nameText;

  public ChooseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root LinearLayout, 1 the name TextView and 2 the picture ImageView,
    // and the constructor below casts each by that index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ChooseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
            , (ImageView) bindings[2]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.picture.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 falls inside the 0x3 mask that executeBindings tests, so the next pass binds both
      // views from scratch.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 3 is handled, the same id setItem notifies; any other id returns false and leaves
    // the binding unchanged.
    if (3 == variableId) {
      setItem((SelectableItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SelectableItem Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SelectableItem item = mItem;
    boolean itemIsSelect = false;
    String itemName = null;
    long itemFlags = dirtyFlags & 0x3L;
    Drawable pictureDrawable;

    if (itemFlags != 0) {
      // A null item keeps the defaults, null name and isSelect false, so the row is bound with
      // empty text and the ic_unchoose icon.
      if (item != null) {
        // read item.isSelect
        itemIsSelect = item.isSelect;
        // read item.name
        itemName = item.name;
      }
      if (itemFlags != 0) {
        // 0x8 and 0x4 only record the chosen branch on the local copy; the drawable choice below
        // reads itemIsSelect directly.
        if (itemIsSelect) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

      // read item.isSelect ? @drawable/ic_choose : @drawable/ic_unchoose
      ImageView drawableView;
      int drawableId;
      if (itemIsSelect) {
        drawableView = this.picture;
        drawableId = R.drawable.ic_choose;
      } else {
        drawableView = this.picture;
        drawableId = R.drawable.ic_unchoose;
      }
      // Resolves the drawable through the picture view's own resources, so it follows that view's
      // context and theme.
      pictureDrawable = getDrawableFromResource(drawableView, drawableId);
    } else {
      pictureDrawable = null;
    }
    // The text and image are always written together, since both come from the same item and the
    // same two bits.
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
      android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.picture, pictureDrawable);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
