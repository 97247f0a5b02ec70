/*
 * Binds an ArticleInfo and a rating into the text-and-video item, with both inputs sharing one
 * dirty mask. setVideo (variable id 3) sets 0x1, setRating (id 34) sets 0x2, and invalidateAll
 * sets 0x4. executeBindings snapshots and clears the mask under the lock. It refreshes the
 * article-driven views when 0x1 or 0x4 is set and the title's text scale when 0x2 or 0x4 is set,
 * so changing one input leaves the other's views untouched.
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
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;

public class TextAndVideoItemBindingImpl extends TextAndVideoItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The play button, label and delete button take no values from the binding pass. They are
    // found by id into slots 7, 8 and 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.play, 7);
    sViewsWithIds.put(R.id.label, 8);
    sViewsWithIds.put(R.id.del, 9);
  }
  // views
  @NonNull
  private final TextView summary;

  public TextAndVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // There are ten slots: 0 to 6 are the views whose tags are cleared below, and 7 to 9 are the
      // ones located by id.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private TextAndVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (TextView) bindings[5]
          , (ImageView) bindings[2]
          , (ImageView) bindings[9]
          , (TextView) bindings[4]
          , (TextView) bindings[8]
          , (ConstraintLayout) bindings[0]
          , (ImageView) bindings[7]
          , (TextView) bindings[6]
          , (TextView) bindings[1]
          );
      this.commentCountText.setTag(null);
      this.cover.setTag(null);
      this.authorName.setTag(null);
      this.container.setTag(null);
      // The summary text view is held only in this class, not in the base class.
      this.summary = (TextView) bindings[3];
      this.summary.setTag(null);
      this.createTime.setTag(null);
      this.title.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // 0x4 is the full-refresh bit, and both masks tested in executeBindings include it.
          mDirtyFlags = 0x4L;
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
      if (3 == variableId) {
          setVideo((ArticleInfo) variable);
      }
      else if (34 == variableId) {
          // The value is unboxed here, so a null variable throws NullPointerException and a
          // non-Integer one throws ClassCastException.
          setRating((Integer) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setVideo(@Nullable ArticleInfo Video) {
      this.video = Video;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(3);
      super.requestRebind();
  }

  @Override
  public void setRating(int Rating) {
      // Only bit 0x2 is set, so the next pass skips the article block and just reapplies the text
      // scale.
      this.rating = Rating;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(34);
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
          mDirtyFlags = 0;
      }
          // field com.torvador.lvnuo.binding.TextAndVideoItemBinding.video
        ArticleInfo video = this.video;
        // field com.torvador.lvnuo.binding.TextAndVideoItemBinding.rating
        int rating = this.rating;

        // field com.torvador.lvnuo.binding.TextAndVideoItemBinding.video.commentCount
        int videoCommentCount = 0;
        // field com.torvador.lvnuo.binding.TextAndVideoItemBinding.video.author.nickname
        String videoAuthorNickname = null;
        // field com.torvador.lvnuo.binding.TextAndVideoItemBinding.video.summary
        String videoSummary = null;
        // field com.torvador.lvnuo.binding.TextAndVideoItemBinding.video.createTime
        long videoCreateTime = 0L;
        // field com.torvador.lvnuo.binding.TextAndVideoItemBinding.video.cover
        String videoCover = null;
        // field com.torvador.lvnuo.binding.TextAndVideoItemBinding.video.title
        String videoTitle = null;
        // value type : @string/score
        String score = null;
        // field com.torvador.lvnuo.binding.TextAndVideoItemBinding.video.author
        UserProfile videoAuthor = null;

        // Mask 0x5 covers the video bit and the full-refresh bit. Example: after only setRating,
        // dirtyFlags is 0x2, and since 0x2 & 0x5 is 0, this block and its view updates are
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null video leaves the strings null, the count and time at 0, and the author
                // null.
                if (video != null) {
                    // read video.commentCount
                    videoCommentCount = video.commentCount;
                    // read video.summary
                    videoSummary = video.summary;
                    // read video.createTime
                    videoCreateTime = video.createTime;
                    // read video.cover
                    videoCover = video.cover;
                    // read video.title
                    videoTitle = video.title;
                    // read video.author
                    videoAuthor = video.author;
                }


                // A null author, which includes the null-video case, leaves the author name null.
                if (videoAuthor != null) {
                    // read video.author.nickname
                    videoAuthorNickname = videoAuthor.nickname;
                }
                // read @string/score
                score = this.commentCountText.getResources().getString(R.string.score, videoCommentCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, score);
            // The ic_default drawable is passed as both of the extra arguments to
            // loadImageWithError.
            com.dorriza.base.ui.binding.ImageBindingAdapter.loadImageWithError(this.cover, videoCover, getDrawableFromResource(this.cover, R.drawable.ic_default), getDrawableFromResource(this.cover, R.drawable.ic_default));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, videoAuthorNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summary, videoSummary);
            // The raw createTime long goes to bindTime as is, and it is 0 when there is no video.
            com.dorriza.base.ui.binding.TextViewBindingAdapter.bindTime(this.createTime, videoCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, videoTitle);
        }
        // Mask 0x6 covers the rating bit and the full-refresh bit, so the text scale is reapplied
        // only on rating changes and full passes.
        if ((dirtyFlags & 0x6L) != 0) {

            com.torvador.lvnuo.binding.adapter.TextScaleAdapter.setTextScale(this.title, rating);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): video
      flag 1 (0x2L): rating
      flag 2 (0x4L): null
    flag mapping end*/
}
