/*
 * Fills a photo-less article row from an ArticleInfo. setArticle and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits and writes title,
 * author nickname, time, comment-count text and ad markers into the views. Bit 0x1 marks a new
 * article and 0x4 a full refresh; both pass the 0x5 mask. setPosition stores its value without
 * touching the flags, so a new position alone causes no rebind.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;

public class NonePhotoItemBindingImpl extends NonePhotoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The content layout and divider line have no expressions but take slots 7 and 8 so the
        // base class can expose them.
        sViewsWithIds.put(R.id.layout, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bound at slot 2 but private to this class, since the base class has no field for it.
     */
    @NonNull
    private final TextView adLabelView;

    public NonePhotoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, bound views at 1 through 6, and id-only views at 7 and 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NonePhotoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.dateView.setTag(null);
        this.adBadgeView.setTag(null);
        this.nicknameView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.adLabelView = (android.widget.TextView) bindings[2];
        this.adLabelView.setTag(null);
        this.scoreView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit here; 0x2 is never set by this class.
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
            setArticle((ArticleInfo) variable);
        }
        else if (34 == variableId) {
            // Unboxes the Object, so a null value throws NullPointerException and a non-Integer
            // throws ClassCastException.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setArticle(@Nullable ArticleInfo Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        // Changes only the stored value; the views keep what the last executeBindings wrote.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int articleCommentCount = 0;
        java.lang.String userNickname = null;
        java.lang.String articleTitle = null;
        com.torvador.lvnuo.model.UserProfile articleAuthor = null;
        int articleIsAdVisibilityVisibleInvisible = 0;
        com.torvador.lvnuo.model.ArticleInfo article = mArticle;
        java.lang.String articleScoreviewResourcesGetStringRString = null;
        boolean articleIsAd = false;
        long articleCreateTime = 0;



        // Example: after setArticle the field is 0x1, 0x1 & 0x5 is nonzero, and the article is
        // read; after invalidateAll, 0x4 passes the same test.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null article, isAd is false, title and author are null, and time and
                // comment count are 0.
                if(article != null) {
                    // read article.isAd
                    articleIsAd = article.isAd;
                    // read article.title
                    articleTitle = article.title;
                    // read article.author
                    articleAuthor = article.author;
                    // read article.createTime
                    articleCreateTime = article.createTime;
                    // read article.commentCount
                    articleCommentCount = article.commentCount;
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(articleIsAd) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read article.isAd ? View.INVISIBLE : View.VISIBLE
                articleIsAdVisibilityVisibleInvisible = ((articleIsAd) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read scoreView.getResources().getString(R.string.score, article.commentCount)
                articleScoreviewResourcesGetStringRString = scoreView.getResources().getString(R.string.score, articleCommentCount);

                    // read (article.author) != (null) ? article.author.nickname : null
                    userNickname = null;
                    // A null author leaves the nickname null.
                    if (articleAuthor != null) {
                        // read article.author.nickname
                        userNickname = articleAuthor.nickname;
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The date view gets isAd for visibility and the creation time for its text in the
            // same pass.
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindGone(this.dateView, articleIsAd);
            com.dorriza.base.ui.binding.TextViewBindingAdapter.bindTime(this.dateView, articleCreateTime);
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindGone(this.adBadgeView, articleIsAd);
            this.nicknameView.setVisibility(articleIsAdVisibilityVisibleInvisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, userNickname);
            // The ad label uses bindShow with the same flag the date and badge pass to bindGone.
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindShow(this.adLabelView, articleIsAd);
            this.scoreView.setVisibility(articleIsAdVisibilityVisibleInvisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, articleScoreviewResourcesGetStringRString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
