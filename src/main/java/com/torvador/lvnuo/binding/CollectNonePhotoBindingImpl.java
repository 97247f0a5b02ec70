/*
 * Fills the no-photo row views from one ArticleInfo and a row position. Each setter stores its
 * value, sets a bit in mDirtyFlags under the object lock, and asks for a rebind. executeBindings
 * later takes and clears those bits, reads the article's title, author nickname, creation time and
 * comment count, and writes them to the text views. Item and position are tracked by separate
 * bits, so a position change alone only reapplies text scaling to the title. The constructor ends
 * with a full invalidation, so the first pass fills every view.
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
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.binding.adapter.TextScaleAdapter;

public class CollectNonePhotoBindingImpl extends CollectNonePhotoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the ids of views that carry no binding expression to their slots in the bindings array,
   * so mapBindings can find the space and delete views by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.space, 5);
    sViewsWithIds.put(R.id.delete, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public CollectNonePhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 7-slot array. Slot 0 is the root, 1 the title, 2 the nickname, 3 the
    // score and 4 the time, and slots 5 and 6 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CollectNonePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[6]
        , (TextView) bindings[2]
        , (Space) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    // Clears the tag on each bound view that mapBindings matched on; the space and delete views
    // were found by id and are not touched.
    this.scoreText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nicknameText.setTag(null);
    this.titleText.setTag(null);
    this.timeText.setTag(null);
    // Stores this binding on the root view's tag, which DataBindingUtil uses to find the binding
    // from the view.
    setRootTag(root);
    // Replaces the all-ones initial flag value with 0x4, so both masks in executeBindings match on
    // the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x4 alone matches both the 0x5 and 0x6 masks, so any pending
        // item or position bits are redundant.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including one a setter raised after the last pass, means the views are out
        // of date.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 3 and 34 are accepted; any other id returns false, so the caller knows nothing was
    // set. A null value for id 34 fails when it is unboxed to int.
    if (3 == variableId) {
      setItem((ArticleInfo) variable);
    }
    else if (34 == variableId) {
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ArticleInfo Item) {
    this.item = Item;
    synchronized(this) {
      // Bit 0x1 selects only the item branch; text scaling is redone only when 0x2 or 0x4 is also
      // set.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public void setPosition(int Position) {
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
      notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Example: after setPosition alone the flags are 0x2. Because 0x2 & 0x5 is 0, the text views
    // are left as they are, and because 0x2 & 0x6 is nonzero, only the title scale is reapplied.
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means a setter running during this pass raises
      // fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemAuthorNickname = null;
    com.torvador.lvnuo.model.ArticleInfo item = this.item;
    long itemCreateTime = 0;
    int position = this.position;
    java.lang.String itemScoreString = null;
    int itemCommentCount = 0;
    java.lang.String itemTitle = null;
    com.torvador.lvnuo.model.UserProfile itemAuthor = null;

    if ((dirtyFlags & 0x5L) != 0) {



        // With a null item every value keeps its default: the texts become null and the creation
        // time and comment count become 0, so the score text is still formatted, with 0.
        if (item != null) {
            // read item.title
            itemTitle = item.title;
            // read item.author
            itemAuthor = item.author;
            // read item.createTime
            itemCreateTime = item.createTime;
            // read item.commentCount
            itemCommentCount = item.commentCount;
        }
        // Checked separately because an item may have a null author; the nickname then stays null.
        if (itemAuthor != null) {
            // read item.author.nickname
            itemAuthorNickname = itemAuthor.nickname;
        }



        // format item.commentCount with R.string.score
        itemScoreString = scoreText.getResources().getString(R.string.score, itemCommentCount);
    }
    // The score string above is formatted from commentCount. This block uses the same 0x5 mask, so
    // views are written only on passes that read fresh values.
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.scoreText, itemScoreString);
        TextViewBindingAdapter.setText(this.nicknameText, itemAuthorNickname);
        TextViewBindingAdapter.setText(this.titleText, itemTitle);
        // The raw creation time is handed to bindTime; with a null item it receives 0.
        com.dorriza.base.ui.binding.TextViewBindingAdapter.bindTime(this.timeText, itemCreateTime);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Runs when position or invalidateAll changed, using the position copied from the field at
        // the start of the pass.
        TextScaleAdapter.setTextScale(this.titleText, position);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): position
      flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
