/*
 * Binds an ArticleInfo into a layout with three photo views, building on
 * OfficialMorePhotoItemBinding. setArticle stores mArticle and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and both request a rebind. executeBindings takes and clears the bits under
 * synchronized(this), reads the article's fields and up to three image URLs, and writes them to
 * the views. setArticle and invalidateAll never set bits 0x4 and 0x8. executeBindings sets them
 * only in its local copy, to record whether the list has exactly two images and so whether the
 * third URL is read.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.dorriza.base.ui.binding.TextViewBindingAdapter;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;

import java.util.List;

public class OfficialThreePhotoBindingImpl extends OfficialMorePhotoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views with ids layout, del and line are found by id and take slots 9, 10 and 11.
        sViewsWithIds.put(R.id.layout, 9);
        sViewsWithIds.put(R.id.del, 10);
        sViewsWithIds.put(R.id.line, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView scoreView;

    public OfficialThreePhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OfficialThreePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed to the superclass constructor in the order 7, 10, 6, 9, 11, 2, 3, 4, 8,
        // 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.timeView.setTag(null);
        this.nicknameView.setTag(null);
        // Slot 0 is the root RelativeLayout and slot 5 is a private text view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreView = (android.widget.TextView) bindings[5];
        this.scoreView.setTag(null);
        this.photoView1.setTag(null);
        this.photoView2.setTag(null);
        this.photoView3.setTag(null);
        this.contentView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the views are filled even if setArticle is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3 selects the article; other ids return false, and a value that is not an ArticleInfo
        // makes the cast throw.
        if (3 == variableId) {
            setArticle((ArticleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArticle(@Nullable ArticleInfo Article) {
        // The article is stored before the bit is set, so the scheduled pass reads it.
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 3, then schedules executeBindings instead of running it
        // now.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock; a setArticle during the pass sets a new
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleScore = null;
        boolean articleIsAd = false;
        java.lang.String userProfileNickname = null;
        int photoCount = 0;
        boolean twoPhotos = false;
        long articleCreateTime = 0;
        UserProfile articleAuthor = null;
        int articleCommentCount = 0;
        ArticleInfo article = this.mArticle;
        java.lang.String articleTitle = null;
        List<java.lang.String> articleImages = null;
        java.lang.String articleImagesVar0 = null;
        java.lang.String articleImagesVar1 = null;
        java.lang.String articleImagesVar2 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null article, isAd stays false, the strings stay null, createTime and
                // commentCount stay 0, and the image list stays null.
                if (article != null) {
                    // read article.isAd
                    articleIsAd = article.isAd;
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


                if (articleAuthor != null) {
                    // read article.author.nickname
                    userProfileNickname = articleAuthor.nickname;
                }


                // A non-null list has images 0 and 1 read and its size recorded. With a null list
                // the size stays 0, so twoPhotos below is false.
                if (articleImages != null) {
                    // read article.images.get(0)
                    articleImagesVar0 = articleImages.get(0);
                    // read article.images.size()
                    photoCount = articleImages.size();
                    // read article.images.get(1)
                    articleImagesVar1 = articleImages.get(1);
                }


                // read contentView.getResources().getString(R.string.score, article.commentCount)
                articleScore = contentView.getResources().getString(R.string.score, articleCommentCount);


                // read article.images.size() == 2
                twoPhotos = photoCount == 2;
                // Records the branch in the local copy: 0x8 for exactly two images, and 0x4 for
                // every other case, including a null list.
                if((dirtyFlags & 0x3L) != 0) {
                    if(twoPhotos) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        // Index 2 is read only in the 0x4 branch, so a two-image list is never asked for a third
        // element; a null list gives null.
        if ((dirtyFlags & 0x4L) != 0) {

                // read article.images.get(2)
                articleImagesVar2 = (articleImages != null) ? articleImages.get(2) : null;
        }

        // Clears the third URL when there are exactly two images. For example, URLs a, b, c give
        // photoView1 c, photoView2 a and photoView3 b, while URLs a, b give photoView1 null,
        // photoView2 a and photoView3 b.
        if ((dirtyFlags & 0x3L) != 0) {

                // read article.images.size() == 2 ? null : article.images.get(2)
                articleImagesVar2 = twoPhotos ? null : articleImagesVar2;
        }


        if ((dirtyFlags & 0x3L) != 0) {

            // isAd goes to bindGone for timeView and contentView and to bindShow for scoreView.
            ViewBindingAdapter.bindGone(this.timeView, articleIsAd);
            TextViewBindingAdapter.bindTime(this.timeView, articleCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, userProfileNickname);
            ViewBindingAdapter.bindShow(this.scoreView, articleIsAd);
            // Each photo view loads through loadImageWithError with two drawables from its own
            // resources: ic_circle_white then ic_default for photoView1, and ic_default twice for
            // the other two.
            ImageBindingAdapter.loadImageWithError(this.photoView1, articleImagesVar2, getDrawableFromResource(this.photoView1, R.drawable.ic_circle_white), getDrawableFromResource(this.photoView1, R.drawable.ic_default));
            ImageBindingAdapter.loadImageWithError(this.photoView2, articleImagesVar0, getDrawableFromResource(this.photoView2, R.drawable.ic_default), getDrawableFromResource(this.photoView2, R.drawable.ic_default));
            ImageBindingAdapter.loadImageWithError(this.photoView3, articleImagesVar1, getDrawableFromResource(this.photoView3, R.drawable.ic_default), getDrawableFromResource(this.photoView3, R.drawable.ic_default));
            ViewBindingAdapter.bindGone(this.contentView, articleIsAd);
            // contentView gets the formatted comment count and titleView gets the article title.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, articleScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articleTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
        flag 2 (0x4L): article.images.size() == 2 ? null : article.images.get(2)
        flag 3 (0x8L): article.images.size() == 2 ? null : article.images.get(2)
    flag mapping end*/
}
