/*
 * Concrete header binding that pulls seven views out of the inflated layout and copies a
 * CommentInfo onto them. setComment and invalidateAll set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits, reads the comment and its user with
 * null checks, and pushes text, the like drawable, the hot icon's visibility, the time and the
 * avatar image to the views. Every access to mDirtyFlags here sits inside synchronized(this), so
 * setters and the binding pass can run on different threads without losing a bit.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.UserProfile;

public class CommentDetailsHeaderBindingImpl extends CommentDetailsHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Bit 0x1 means the comment changed and 0x2 means refresh everything; the constructor overwrites
   * the initial value through invalidateAll.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final LinearLayout container;
  @NonNull
  private final ImageView hotIcon;

  public CommentDetailsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's views into a seven-slot array, and the private constructor
    // then picks each view out by its index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CommentDetailsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RadioButton) bindings[6]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // The tags served only to locate views during mapping; clearing them leaves setTag free for
    // other code.
    this.likeButton.setTag(null);
    this.avatar.setTag(null);
    this.likeCount.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.hotIcon = (ImageView) bindings[4];
    this.hotIcon.setTag(null);
    this.timeText.setTag(null);
    this.nicknameText.setTag(null);
    // Stores this binding on the root view, so a later bind or getBinding call on the same view
    // can find it.
    setRootTag(root);
    // Starts with a full pass pending, so the views are filled even if setComment is never called.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs; a pending 0x1 may be dropped because executeBindings treats 0x1
      // and 0x2 alike through its 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from any setter or invalidate until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the same id setComment passes to notifyPropertyChanged; any other id returns false so
    // the caller learns this binding has no such variable.
    if (3 == variableId) {
      setComment((com.torvador.lvnuo.model.CommentInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComment(@Nullable com.torvador.lvnuo.model.CommentInfo Comment) {
    this.comment = Comment;
    synchronized(this) {
      // ORing keeps a pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    // Property listeners hear of the change at once, while the views only change when the
    // requested rebind runs executeBindings.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step means a setComment arriving during the pass sets 0x1
    // again and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String commentAvatar = null;
    UserProfile commentUser = null;
    int commentIsLike = 0;
    boolean isLike = false;
    boolean commentHot = false;
    long commentCreateTime = 0;
    int commentLikedText = 0;
    int commentHot1 = 0;
    java.lang.String commentLiked = null;
    com.torvador.lvnuo.model.CommentInfo comment = this.comment;
    android.graphics.drawable.Drawable likeIconAndroidDrawableDrawableTranslate = null;
    java.lang.String commentUserNickname = null;
    java.lang.String commentContent = null;

    // 0x3 matches either the comment bit or the full-refresh bit. For example, after construction
    // the flags are 0x2, setComment makes them 0x3, and a single pass runs and leaves 0.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null comment every local keeps its default: user null, isLike 0, likeCount 0 and
        // hot 0. The header then gets the gray praise icon, the text "0" and no hot icon.
        if (comment != null) {
          // read comment.user
          commentUser = comment.user;
          // read comment.isLike
          commentIsLike = comment.isLike;
          // read comment.createTime
          commentCreateTime = comment.createTime;
          // read comment.likeCount
          commentLikedText = comment.likeCount;
          // read comment.hot
          commentHot1 = comment.hot;
          // read comment.content
          commentContent = comment.content;
        }
        // Checked on its own because a comment may carry a null user; avatar URL and nickname then
        // stay null.
        if (commentUser != null) {
          // read comment.user.avatar
          commentAvatar = commentUser.avatar;
          // read comment.user.nickname
          commentUserNickname = commentUser.nickname;
        }


        // read comment.isLike == 0
        isLike = (commentIsLike) == (0);
        // read String.valueOf(comment.likeCount)
        commentLiked = java.lang.String.valueOf(commentLikedText);
        // read comment.hot == 1
        commentHot = (commentHot1) == (1);
        if((dirtyFlags & 0x3L) != 0) {
          if(isLike) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }

        // read comment.isLike == 0 ? @drawable/ic_praise_gray : @drawable/ic_praise
        likeIconAndroidDrawableDrawableTranslate = ((isLike) ? (getDrawableFromResource(likeCount, R.drawable.ic_praise_gray)) : (getDrawableFromResource(likeCount, R.drawable.ic_praise)));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.likeButton, commentContent);
      com.dorriza.base.ui.binding.ImageBindingAdapter.loadImageWithError(this.avatar, commentAvatar, getDrawableFromResource(avatar, R.drawable.ic_touxiang), getDrawableFromResource(avatar, R.drawable.ic_touxiang));
      // isLike is true only when comment.isLike is 0, which selects ic_praise_gray; any other
      // value such as 1 or -1 selects ic_praise, shown as the count text's start drawable.
      TextViewBindingAdapter.setDrawableStart(this.likeCount, likeIconAndroidDrawableDrawableTranslate);
      TextViewBindingAdapter.setText(this.likeCount, commentLiked);
      // Passes true only when comment.hot is exactly 1; 0, 2 or any other value passes false.
      com.dorriza.base.ui.binding.ViewBindingAdapter.bindShow(this.hotIcon, commentHot);
      // createTime goes in as the raw long, and turning it into text is left to bindTime.
      com.dorriza.base.ui.binding.TextViewBindingAdapter.bindTime(this.timeText, commentCreateTime);
      TextViewBindingAdapter.setText(this.nicknameText, commentUserNickname);
    }
  }

  /**
   * The constructor registers no observable fields (local field count 0), so there are no field
   * changes to handle.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
