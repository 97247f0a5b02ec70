/*
 * Implements the no-picture history item with a bit mask of pending changes: setArticle sets 0x1,
 * setScore sets 0x2 and invalidateAll sets 0x4, and each calls requestRebind. executeBindings
 * takes and clears the mask under the lock and snapshots the variables. When the mask meets 0x5 it
 * rewrites the score text, author name, title and creation time from the article. When it meets
 * 0x6 it reapplies the title's text scale from score, so the two kinds of change refresh separate
 * views.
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
import android.widget.Space;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.binding.adapter.TextScaleAdapter;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;

public class HistoryNonePictureBindingImpl extends HistoryNonePictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The spacer has an id but no expression, so it gets slot 5 after the root and the four
        // bound views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.space, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public HistoryNonePictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, the bound views at 1 to 4 and the spacer at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private HistoryNonePictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast indices must stay in step with the slot layout. localFieldCount 0 means no
        // observable field is watched.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (Space) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        this.scoreText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorName.setTag(null);
        this.title.setTag(null);
        this.createTimeText.setTag(null);
        setRootTag(root);
        // Forces an initial full pass so the views show the starting values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone meets both 0x5 and 0x6, so the next pass rewrites every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a change has not yet been applied.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 3 and 34 return false. A null or non-Integer value for id 34 throws in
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
            // Mask 0x1 meets 0x5 but not 0x6, so the texts are rewritten and the title scale is
            // left alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setScore(int score) {
        this.score = score;
        synchronized (this) {
            // For example, setScore alone gives mask 0x2, which misses 0x5, so only setTextScale
            // runs on the title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock keeps a bit set by a setter during this pass for the
            // following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArticleInfo article = this.article;
        int score = this.score;
        java.lang.String scoreResourcesGetStringR_string_scoreArticleCommentCount = null;

        java.lang.String articleAuthorNickname = null;
        java.lang.String articleTitle = null;
        long articleCreateTime = 0;
        int articleCommentCount = 0;
        UserProfile articleAuthor = null;

        // Article-derived values are skipped when only the score changed.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null article every local keeps its default, so the texts become null and
                // the time and comment count are 0.
                if (article != null) {
                    // read article.title
                    articleTitle = article.title;
                    // read article.author
                    articleAuthor = article.author;
                    // read article.createTime
                    articleCreateTime = article.createTime;
                    // read article.commentCount
                    articleCommentCount = article.commentCount;
                }


                // read article.author.nickname
                articleAuthorNickname = (articleAuthor) == null ? null : articleAuthor.nickname;


                // read scoreText.getResources().getString(R.string.score, article.commentCount)
                scoreResourcesGetStringR_string_scoreArticleCommentCount = scoreText.getResources().getString(R.string.score, articleCommentCount);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The score view shows R.string.score formatted with commentCount, not the score
            // variable.
            TextViewBindingAdapter.setText(this.scoreText, scoreResourcesGetStringR_string_scoreArticleCommentCount);
            TextViewBindingAdapter.setText(this.authorName, articleAuthorNickname);
            TextViewBindingAdapter.setText(this.title, articleTitle);
            // bindTime comes from the com.dorriza.base TextViewBindingAdapter, not the
            // android.databinding class of the same name, and receives 0 when there is no article.
            com.dorriza.base.ui.binding.TextViewBindingAdapter.bindTime(this.createTimeText, articleCreateTime);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Reapplied on a score change or a full invalidate only.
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
