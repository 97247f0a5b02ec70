/*
 * Implements the multiple-picture history item by recording changes in a bit mask and applying
 * them on the next binding pass: setArticle sets 0x1, setScore sets 0x2 and invalidateAll sets
 * 0x4. executeBindings takes and clears the mask under the lock and snapshots article and score.
 * It derives the title, author nickname, creation time, comment-count text and first three image
 * addresses, then writes them out. Article views refresh when the mask meets 0x5 and the title's
 * text scale when it meets 0x6, so a score change alone never rereads the article.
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

import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.adapter.TextScaleAdapter;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;

import java.util.List;

public class HistoryMultiPictureBindingImpl extends HistoryMultiPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The spacer has an id but no expression, so it gets slot 8. Slots 0 to 7 hold the root
        // and the seven bound views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.space, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public HistoryMultiPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, the bound views at 1 to 7 and the spacer at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private HistoryMultiPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are watched. The cast indices must match
        // the slot layout above.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (Space) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
        );
        this.scoreText.setTag(null);
        this.coverImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorName.setTag(null);
        this.title.setTag(null);
        this.createTimeText.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view shows the initial article and score.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone overlaps both 0x5 and 0x6, so one pass rewrites every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 3 and 34 return false. For id 34, a null or non-Integer value throws in
        // the unboxing cast.
        if (3 == variableId) {
            setArticle((ArticleInfo) variable);
        } else if (34 == variableId) {
            setScore((int) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArticle(@Nullable ArticleInfo article) {
        this.article = article;
        synchronized (this) {
            // For example, mask 0x1 meets 0x5 but not 0x6, so an article change rewrites the texts
            // and images and leaves the title scale as it was.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setScore(int score) {
        this.score = score;
        synchronized (this) {
            // For example, setScore(2) alone gives mask 0x2. 0x2 & 0x5 is 0 and 0x2 & 0x6 is 2, so
            // only TextScaleAdapter runs on the title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the lock lets a setter that runs mid-pass set its bit again for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // One snapshot of both variables serves the whole pass.
        ArticleInfo article = this.article;
        int score = this.score;
        java.lang.String articleImages1 = null;

        java.lang.String articleImages0 = null;

        java.lang.String articleImages2 = null;

        java.lang.String articleTitle = null;
        List<String> articleImages = null;
        long articleCreateTime = 0;
        java.lang.String articleAuthorNickname = null;
        int articleCommentCount = 0;
        UserProfile articleAuthor = null;
        java.lang.String scoreResourcesGetStringR_string_scoreArticleCommentCount = null;

        // Skipped when only the score changed.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null article leaves every local at its default: null strings, no image list, a
                // time of 0 and a comment count of 0.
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


                // read article.author.nickname
                articleAuthorNickname = (articleAuthor) == null ? null : articleAuthor.nickname;


                // getFromList is the ViewDataBinding helper that returns null instead of throwing
                // for an index past the list's end. So an article with one image gives null to the
                // second and third image views. Index 0 feeds coverImage, 1 secondImage and 2
                // thirdImage.
                if (articleImages != null) {
                    // read article.images[1]
                    articleImages1 = getFromList(articleImages, 1);
                    // read article.images[0]
                    articleImages0 = getFromList(articleImages, 0);
                    // read article.images[2]
                    articleImages2 = getFromList(articleImages, 2);
                }
                // read scoreText.getResources().getString(R.string.score, article.commentCount)
                scoreResourcesGetStringR_string_scoreArticleCommentCount = scoreText.getResources().getString(R.string.score, articleCommentCount);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The score view shows R.string.score formatted with commentCount, not the score
            // variable. With no article it is formatted with 0.
            TextViewBindingAdapter.setText(this.scoreText, scoreResourcesGetStringR_string_scoreArticleCommentCount);
            ImageBindingAdapter.loadImage(this.coverImage, articleImages0);
            ImageBindingAdapter.loadImage(this.secondImage, articleImages1);
            ImageBindingAdapter.loadImage(this.thirdImage, articleImages2);
            TextViewBindingAdapter.setText(this.authorName, articleAuthorNickname);
            TextViewBindingAdapter.setText(this.title, articleTitle);
            // bindTime belongs to the com.dorriza.base TextViewBindingAdapter, a different class
            // from the android.databinding one used above. It receives the raw time, which is 0
            // when there is no article.
            com.dorriza.base.ui.binding.TextViewBindingAdapter.bindTime(this.createTimeText, articleCreateTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs on a score change or a full invalidate. An article change alone does not
            // reapply the scale.
            TextScaleAdapter.setTextScale(this.title, score);
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): score
        flag 2 (0x4L): null
    flag mapping end*/
}
