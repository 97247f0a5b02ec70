/*
 * Binds an ArticleInfo to a row that shows its title, author nickname, creation time, a
 * comment-count score line and up to three images, and scales the title text by the item position.
 * setArticle sets bit 0x1, setPosition sets bit 0x2 and invalidateAll sets 0x4, which counts as
 * both. executeBindings takes and clears the flags under the lock. It rewrites the article views
 * only when mask 0x5 is dirty and rescales the title only when mask 0x6 is, so a position change
 * alone leaves the images alone. Nothing is observed, so later edits to the article object need
 * another setArticle call.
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
import android.widget.Space;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.adapter.TextScaleAdapter;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;

import java.util.List;

public class CollectMorePhotoBindingImpl extends CollectMorePhotoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // space and delete have no binding expressions, so mapBindings finds them by view id and
    // stores them at slots 8 and 9; for that reason the constructor clears tags only on the tagged
    // views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.space, 8);
    sViewsWithIds.put(R.id.delete, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public CollectMorePhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: 0 is the root, 1 the title, 2 to 4 the three images, 5 the author, 6 the score, 7
    // the time, 8 the space and 9 the delete button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CollectMorePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (TextView) bindings[5]
            , (Space) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
    );
    this.scoreText.setTag(null);
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.thirdImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.authorName.setTag(null);
    this.title.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 lies in both the 0x5 and the 0x6 masks, so the pass after an invalidate redoes both
      // the article views and the title scale.
      mDirtyFlags = 0x4L;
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
    // Ids 3 and 34 match the ids that setArticle and setPosition notify; the Integer given for
    // position is unboxed into the int parameter of setPosition.
    if (3 == variableId) {
      setArticle((ArticleInfo) variable);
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
  public void setArticle(@Nullable ArticleInfo Article) {
    this.mArticle = Article;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized (this) {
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ArticleInfo article = mArticle;
    int position = mPosition;
    String secondImageUrl = null;
    long articleFlags = 0x5L & dirtyFlags;
    String articleTitle;
    long articleCreateTime;
    String articleAuthorNickname;
    String scoreString;
    String firstImageUrl;
    String thirdImageUrl;

    if (articleFlags != 0) {
      UserProfile articleAuthor;
      List<String> articleImages;
      // The comment count later fills the format argument of R.string.score through getString, so
      // a null article gives a score line built from 0.
      int articleCommentCount;
      if (article != null) {
        // read article.title
        articleTitle = article.title;
        // read article.author
        articleAuthor = article.author;
        // read article.createTime
        articleCreateTime = article.createTime;
        // read article.images
        articleImages = article.images;
        // read article.commentCount
        articleCommentCount = article.commentCount;
      } else {
        // A null article binds as an empty row: title, author and images null, time 0 and comment
        // count 0.
        articleCreateTime = 0;
        articleTitle = null;
        articleAuthor = null;
        articleImages = null;
        articleCommentCount = 0;
      }

      // read article.author.nickname
      articleAuthorNickname = articleAuthor != null ? articleAuthor.nickname : null;

      // out-of-range indices yield null
      if (articleImages != null) {
        // For example, a two-image list yields URLs for slots 0 and 1 and null for slot 2, and
        // that null is still passed to loadImage for thirdImage.
        secondImageUrl = getFromList(articleImages, 1);
        firstImageUrl = getFromList(articleImages, 0);
        thirdImageUrl = getFromList(articleImages, 2);
      } else {
        // secondImageUrl needs no reset here because it was initialised to null before the branch.
        thirdImageUrl = null;
        firstImageUrl = null;
      }

      // read scoreText.resources.getString(R.string.score, article.commentCount)
      scoreString = scoreText.getResources().getString(R.string.score, Integer.valueOf(articleCommentCount));
    } else {
      // These defaults are never applied, since every article view below is written only under the
      // same 0x5 mask.
      scoreString = null;
      firstImageUrl = null;
      thirdImageUrl = null;
      articleTitle = null;
      articleAuthorNickname = null;
      articleCreateTime = 0;
    }
    long positionFlags = dirtyFlags & 0x6L;
    // All seven article views are written together whenever bit 0x1 or 0x4 is set, null values
    // included, so each value from an earlier article is replaced by the new one.
    if (articleFlags != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, scoreString);
      ImageBindingAdapter.loadImage(this.firstImage, firstImageUrl);
      ImageBindingAdapter.loadImage(this.secondImage, secondImageUrl);
      ImageBindingAdapter.loadImage(this.thirdImage, thirdImageUrl);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, articleAuthorNickname);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
      com.dorriza.base.ui.binding.TextViewBindingAdapter.bindTime(this.timeText, articleCreateTime);
    }
    if (positionFlags != 0) {
      // Runs on setPosition or a full invalidate, and comes after the title text is set, so when
      // both changed the scale is applied after the new text.
      TextScaleAdapter.setTextScale(this.title, position);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
