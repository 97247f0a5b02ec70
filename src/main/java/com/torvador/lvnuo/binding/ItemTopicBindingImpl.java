/*
 * Fills the views declared by HistorySinglePictureBinding from an ArticleInfo and an int score.
 * The constructor gathers seven views into slots, clears the tags used to find them, and requests
 * a first full bind. setArticle sets dirty bit 0x1 and setScore sets 0x2; each then notifies
 * observers and requests a rebind. executeBindings clears the bits under the lock. Under mask 0x5
 * it reads the article's title, author nickname, createTime, first image and comment count and
 * pushes them into five views. Under mask 0x6 it applies TextScaleAdapter with score to
 * createTimeText.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torvador.lvnuo.R;

public class ItemTopicBindingImpl extends HistorySinglePictureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slot 6 is found by id; slots 0 to 5 are found by tag.
        sViewsWithIds.put(R.id.space, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemTopicBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 to 5 text and image views, 6 the Space.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTopicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, which differs from slot
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The Space in slot 6 was found by id, so it is not among the views whose tags are
        // cleared.
        this.authorName.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.createTimeText.setTag(null);
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks 0x5 and 0x6, so one invalidation runs both blocks.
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
        // Id 3 maps to setArticle and id 34 to setScore; any other id returns false.
        if (3 == variableId) {
            setArticle((com.torvador.lvnuo.model.ArticleInfo) variable);
        }
        else if (34 == variableId) {
            // The (int) cast unboxes, so null throws NullPointerException and a non-Integer throws
            // ClassCastException.
            setScore((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable com.torvador.lvnuo.model.ArticleInfo Article) {
        this.article = Article;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x5, so a new article does not re-apply the text
            // scale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setScore(int Score) {
        this.score = Score;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0x6; for example, flags 0x2 give 0x2 & 0x5 = 0, so no
            // article fields are re-read.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a setter that runs during the
            // pass sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        com.torvador.lvnuo.model.ArticleInfo article = this.article;
        int score = this.score;
        java.lang.String articleTitle = null;
        java.lang.String articleAuthorNickname = null;
        // These defaults reach the views when article is null: a time of 0, a comment count of 0,
        // and null strings.
        long articleCreateTime = 0;
        int articleCommentCount = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxArticleAuthorAvatar = null;
        java.lang.String scoreStringFormatTius = null;
        java.util.List<java.lang.String> articleImages = null;
        com.torvador.lvnuo.model.UserProfile articleAuthor = null;

        if ((dirtyFlags & 0x5L) != 0) {

                    // Every article field read is guarded by this null check; author and images
                    // are then guarded again on their own.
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
                    }


                    // A null author leaves articleAuthorNickname null.
                    if (articleAuthor != null) {
                        // read article.author.nickname
                        articleAuthorNickname = articleAuthor.nickname;
                    }
                    // getFromList takes index 0 and gives null when the list is too short.
                    if (articleImages != null) {
                        // read article.images[0]
                        androidxDatabindingViewDataBindingSafeUnboxArticleAuthorAvatar = getFromList(articleImages, 0);
                    }
                    // read @string/score
                    scoreStringFormatTius = authorName.getResources().getString(R.string.score, articleCommentCount);
        }
        // Uses the same mask as the reads, so views are written only in passes where the values
        // were recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, scoreStringFormatTius);
            com.dorriza.base.ui.binding.ImageBindingAdapter.loadImage(this.coverImage, androidxDatabindingViewDataBindingSafeUnboxArticleAuthorAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleAuthorNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, articleTitle);
            com.dorriza.base.ui.binding.TextViewBindingAdapter.bindTime(this.scoreText, articleCreateTime);
        }
        // Only one view is scaled here; the other four keep their scale.
        if ((dirtyFlags & 0x6L) != 0) {

            com.torvador.lvnuo.binding.adapter.TextScaleAdapter.setTextScale(this.createTimeText, score);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): score
        flag 2 (0x4L): null
    flag mapping end*/
}
