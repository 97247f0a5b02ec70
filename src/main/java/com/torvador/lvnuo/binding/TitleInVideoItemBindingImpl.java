/*
 * Binds one ArticleInfo into the title-in-video item. setVideo, directly or through setVariable
 * with id 3, stores the article, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * When either bit is set, executeBindings snapshots and clears the mask under the lock, then reads
 * the article and its author, turns the view and comment counts into strings, and writes images
 * and text into the views. The article's ad flag drives the show flags: adLabel gets isAd, while
 * the badge, view count, summary and comment count get its negation.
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
import com.torvador.lvnuo.components.AdRelativeLayout;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;

import de.hdodenhof.circleimageview.CircleImageView;

public class TitleInVideoItemBindingImpl extends TitleInVideoItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The inner layout and the image view take no values from the binding pass. They are found by
    // id into slots 10 and 11.
    sViewsWithIds.put(R.id.layout, 10);
    sViewsWithIds.put(R.id.imageView, 11);
  }
  // views
  @NonNull
  private final TextView adLabel;

  public TitleInVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // There are twelve slots: slot 0 is the AdRelativeLayout root, 1 to 9 are the views whose
      // tags are cleared below, and 10 and 11 are the ones located by id.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private TitleInVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (CircleImageView) bindings[4]
          , (AdRelativeLayout) bindings[0]
          , (ImageView) bindings[1]
          , (ImageView) bindings[7]
          , (ImageView) bindings[11]
          , (ConstraintLayout) bindings[10]
          , (TextView) bindings[9]
          , (TextView) bindings[2]
          , (TextView) bindings[3]
          , (TextView) bindings[8]
          , (TextView) bindings[5]
          );
      this.avatar.setTag(null);
      this.adLayout.setTag(null);
      this.cover.setTag(null);
      this.nonAdBadge.setTag(null);
      this.viewCountText.setTag(null);
      // The ad label is held only in this class, and executeBindings passes isAd to bindShow for
      // it.
      this.adLabel = (TextView) bindings[6];
      this.adLabel.setTag(null);
      this.title.setTag(null);
      this.summary.setTag(null);
      this.commentCountText.setTag(null);
      this.authorName.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          // Since 0x2 & 0x3 is nonzero, the pass after this rebinds every view.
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
      if (3 == variableId) {
          setVideo((ArticleInfo) variable);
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
          // Taking and clearing the mask under the lock means a setVideo during the pass sets a
          // new bit and triggers another pass.
          mDirtyFlags = 0;
      }
          // field com.torvador.lvnuo.binding.TitleInVideoItemBinding.video
        ArticleInfo video = this.video;
        // field com.torvador.lvnuo.binding.TitleInVideoItemBinding.video.summary
        String videoSummary = null;
        // field com.torvador.lvnuo.binding.TitleInVideoItemBinding.video.isAd
        boolean videoIsAd = false;
        // field com.torvador.lvnuo.binding.TitleInVideoItemBinding.video.title
        String videoTitle = null;
        // field com.torvador.lvnuo.binding.TitleInVideoItemBinding.video.cover
        String videoCover = null;
        // field com.torvador.lvnuo.binding.TitleInVideoItemBinding.video.author.avatar
        String videoAuthorAvatar = null;
        // field com.torvador.lvnuo.binding.TitleInVideoItemBinding.video.viewCount
        int videoViewCount = 0;
        // video.commentCount
        int videoCommentCount = 0;
        // !video.isAd
        boolean videoIsAd2 = false;
        // video.commentCount as text
        String videoCommentCountInt = null;
        // field com.torvador.lvnuo.binding.TitleInVideoItemBinding.video.author
        UserProfile videoAuthor = null;
        // nickname
        String videoAuthorNickname = null;
        // video.viewCount as text
        String videoViewCountInt = null;

        // Mask 0x3 covers the video bit and the full-refresh bit, the only two bits this class
        // uses.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null video, isAd stays false, so videoIsAd2 is true and both counts
                // become "0" through the + "" concatenation.
                if (video != null) {
                    // read video.summary
                    videoSummary = video.summary;
                    // read video.isAd
                    videoIsAd = video.isAd;
                    // read video.title
                    videoTitle = video.title;
                    // read video.cover
                    videoCover = video.cover;
                    // read video.author
                    videoAuthor = video.author;
                    // read video.viewCount
                    videoViewCount = video.viewCount;
                    // read video.commentCount
                    videoCommentCount = video.commentCount;
                }

                // read video.isAd ? false : true
                videoIsAd2 = ((videoIsAd) ? (false) : (true));
                // read video.viewCount + ""
                videoViewCountInt = (videoViewCount) + ("");
                // read video.commentCount + ""
                videoCommentCountInt = (videoCommentCount) + ("");
                // A null author, which includes the null-video case, leaves the avatar url and the
                // nickname null.
                if (videoAuthor != null) {
                    // read video.author.avatar
                    videoAuthorAvatar = videoAuthor.avatar;
                    // read video.author.nickname
                    videoAuthorNickname = videoAuthor.nickname;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorriza.base.ui.binding.ImageBindingAdapter.loadImage(this.avatar, videoAuthorAvatar);
            // The ic_default drawable is passed as both extra arguments to loadImageWithError.
            com.dorriza.base.ui.binding.ImageBindingAdapter.loadImageWithError(this.cover, videoCover, getDrawableFromResource(this.cover, R.drawable.ic_default), getDrawableFromResource(this.cover, R.drawable.ic_default));
            // Example: isAd false gives videoIsAd2 true, which goes to bindVisible for the badge
            // and to bindShow for the view count, summary and comment count, while adLabel gets
            // false.
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindVisible(this.nonAdBadge, videoIsAd2);
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindShow(this.viewCountText, videoIsAd2);
            // The count text is written whatever the show flag is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountText, videoViewCountInt);
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindShow(this.adLabel, videoIsAd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, videoTitle);
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindShow(this.summary, videoIsAd2);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summary, videoSummary);
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindShow(this.commentCountText, videoIsAd2);
            // Example: a commentCount of 12 becomes the string "12".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, videoCommentCountInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, videoAuthorNickname);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): video
      flag 1 (0x2L): null
    flag mapping end*/
}
