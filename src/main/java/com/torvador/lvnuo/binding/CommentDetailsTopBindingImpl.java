/*
 * Concrete top-bar binding that maps the container, the title and the back button, then writes the
 * comment count into the title. setCommentCount and invalidateAll set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings then takes and clears the bits and formats
 * R.string.comment_title with the count into the title text. Only the title is updated; the back
 * button is exposed to callers but never written here.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvador.lvnuo.R;

public class CommentDetailsTopBindingImpl extends CommentDetailsTopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the back view is found by id, into slot 2; slots 0 and 1 hold the container and the
    // title.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 2);
  }
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final RelativeLayout container;
  @NonNull
  private final TextView titleText;

  public CommentDetailsTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three slots, which the private constructor reads by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CommentDetailsTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        );
    this.container = (RelativeLayout) bindings[0];
    this.container.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    setRootTag(root);
    // Leaves a full pass pending, so the title is set even if no count ever arrives.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-refresh bit; 0x1 marks a new count, and executeBindings reacts to either
      // through the 0x3 mask.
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
    // 42 matches the id setCommentCount notifies with; any other id returns false.
    if (42 == variableId) {
      setCommentCount((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCommentCount(@Nullable java.lang.Integer commentCount) {
    this.commentCount = commentCount;
    synchronized(this) {
      // ORing keeps a pending full refresh.
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told at once; the title changes when the requested rebind runs.
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared together, so a count set during the pass marks the flags again and gets
      // its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleTextAndroidStringCommentTitleCommentCount = null;
    java.lang.Integer commentCount = this.commentCount;

    if ((dirtyFlags & 0x3L) != 0) {

        // read R.string.comment_title
        titleTextAndroidStringCommentTitleCommentCount = titleText.getResources().getString(R.string.comment_title, commentCount);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringCommentTitleCommentCount);
    }
  }

  /**
   * No observable fields are registered, so nothing here reacts to field changes.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
