/*
 * Concrete bottom-bar binding that maps eight views and shows an ArticleInfo's favorite state and
 * comment count. setDetails and invalidateAll set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings then takes and clears the bits, reads isFav, commentCount and
 * getCount() from the article, and updates the collect icon and the count text. The other mapped
 * views are exposed to callers but not written here.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torvador.lvnuo.R;

public class DetailsFooterBindingImpl extends DetailsFooterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with ids fill slots 3 to 7; slots 0 to 2 (the action bar, collect icon and count text)
    // are the ones the constructor clears tags on.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edit, 3);
    sViewsWithIds.put(R.id.comment, 4);
    sViewsWithIds.put(R.id.icon1, 5);
    sViewsWithIds.put(R.id.share, 6);
    sViewsWithIds.put(R.id.more, 7);
  }
  private long mDirtyFlags = -1L;

  public DetailsFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills eight slots, which the private constructor assigns to fields by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DetailsFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        );
    this.collectIcon.setTag(null);
    this.actionBar.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    // Leaves a full pass pending, so the icon and count are set even before setDetails.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 means refresh everything and 0x1 means the article changed; the 0x3 mask in
      // executeBindings accepts either.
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
    // 39 is the id setDetails notifies with; any other id returns false.
    if (39 == variableId) {
      setDetails((com.torvador.lvnuo.model.ArticleInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetails(@Nullable com.torvador.lvnuo.model.ArticleInfo Details) {
    this.details = Details;
    synchronized(this) {
      // ORing keeps a pending full refresh.
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear of it at once, but the views update only when the requested rebind runs.
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared together, so an article set during the pass marks the flags again and
      // gets another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int detailsIsFav = 0;
    com.torvador.lvnuo.model.ArticleInfo details = this.details;
    android.graphics.drawable.Drawable detailsIsFavCollectIconAndroidDrawableDrawableTranslate = null;
    boolean detailsIsFav1 = false;
    java.lang.String detailsCount = null;
    boolean detailsCommentCountCommentBarGone = false;
    int detailsCommentCount = 0;

    // Runs for the comment bit or the full-refresh bit; with neither set the views are left alone.
    if ((dirtyFlags & 0x3L) != 0) {



        // With null details the locals stay at isFav 0, commentCount 0 and count null, giving the
        // gray collect icon, a gone count text and null text. The displayed count comes from
        // getCount(), not straight from a field.
        if (details != null) {
          // read details.isFav
          detailsIsFav = details.isFav;
          // read details.commentCount
          detailsCommentCount = details.commentCount;
          // read details.count
          detailsCount = details.getCount();
        }


        // read details.isFav == 0
        detailsIsFav1 = (detailsIsFav) == (0);
        // read details.commentCount == 0
        detailsCommentCountCommentBarGone = (detailsCommentCount) == (0);
        if((dirtyFlags & 0x3L) != 0) {
          if(detailsIsFav1) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }

        // read details.isFav == 0 ? @drawable/ic_collect_gray : @drawable/ic_collect
        detailsIsFavCollectIconAndroidDrawableDrawableTranslate = ((detailsIsFav1) ? (getDrawableFromResource(collectIcon, R.drawable.ic_collect_gray)) : (getDrawableFromResource(collectIcon, R.drawable.ic_collect)));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // isFav of 0 shows ic_collect_gray; any other value, such as 1, shows ic_collect.
      ImageViewBindingAdapter.setImageDrawable(this.collectIcon, detailsIsFavCollectIconAndroidDrawableDrawableTranslate);
      // bindGone gets true exactly when commentCount is 0; for example 0 passes true and 5 passes
      // false.
      com.dorriza.base.ui.binding.ViewBindingAdapter.bindGone(this.countText, detailsCommentCountCommentBarGone);
      TextViewBindingAdapter.setText(this.countText, detailsCount);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes are never handled.
    return false;
  }
}
