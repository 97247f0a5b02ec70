/*
 * Fills the inflated view_item_official_one_photo tree from an ArticleInfo. setItem stores the
 * item and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings takes and clears the bits under synchronized(this). If either bit is set, it
 * reads isAd, title, author nickname, createTime, the first image and commentCount, then writes
 * them to the views. mDirtyFlags, guarded by that lock, is the state these methods share.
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

public class OfficialOnePhotoBindingImpl extends OfficialOnePhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views with ids layout, del and line are found by id and take slots 7, 8 and 9.
        sViewsWithIds.put(R.id.layout, 7);
        sViewsWithIds.put(R.id.del, 8);
        sViewsWithIds.put(R.id.line, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView scoreView;

    public OfficialOnePhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OfficialOnePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base fields take these slots: time 5, avatar 8, nickname 4, container 7, divider 9,
        // cover 2, title 6 and summary 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the binding tags that mapBindings used to locate these views.
        this.time.setTag(null);
        this.nickname.setTag(null);
        // Slot 0 is the root RelativeLayout and slot 3 is a private text view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreView = (android.widget.TextView) bindings[3];
        this.scoreView.setTag(null);
        this.cover.setTag(null);
        this.title.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        // Runs a first full pass so the views show defaults before any setItem.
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
        // 3 selects item; any other id returns false, and a value that is not an ArticleInfo makes
        // the cast throw.
        if (3 == variableId) {
            setItem((ArticleInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ArticleInfo Item) {
        // Assigning before setting the bit ensures the scheduled pass sees this item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 3, then schedules one executeBindings pass instead of
        // binding immediately.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock, so a concurrent setItem
            // starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ItemIsAd = false;
        com.torvador.lvnuo.model.UserProfile ItemAuthor = null;
        java.lang.String userProfileNickname = null;
        int ItemCommentCount = 0;
        java.lang.String scoreText = null;
        com.torvador.lvnuo.model.ArticleInfo item = this.item;
        java.lang.String ItemTitle = null;
        java.lang.String itemImages0 = null;
        java.util.List<java.lang.String> ItemImages = null;
        long ItemCreateTime = 0;
        android.content.res.Resources scoreResources = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves isAd false, the strings null, createTime and commentCount 0,
                // and ItemImages null.
                if (item != null) {
                    // read Item.isAd
                    ItemIsAd = item.isAd;
                    // read Item.title
                    ItemTitle = item.title;
                    // read Item.author
                    ItemAuthor = item.author;
                    // read Item.createTime
                    ItemCreateTime = item.createTime;
                    // read Item.images
                    ItemImages = item.images;
                    // read Item.commentCount
                    ItemCommentCount = item.commentCount;
                }


                if (ItemAuthor != null) {
                    // read Item.author.nickname
                    userProfileNickname = ItemAuthor.nickname;
                }


                // Only the first image is read; a null list leaves the cover URL null.
                if (ItemImages != null) {
                    // read Item.images.get(0)
                    itemImages0 = ItemImages.get(0);
                }


                // read time.getResources()
                scoreResources = this.time.getResources();


                // read time.getResources().getString(R.string.score, Item.commentCount)
                scoreText = scoreResources.getString(R.string.score, ItemCommentCount);
        }


        if ((dirtyFlags & 0x3L) != 0) {

            // time receives bindGone(isAd) and the formatted comment-count text. title receives
            // bindGone(isAd) and bindTime(createTime), and summary receives the item's title.
            ViewBindingAdapter.bindGone(this.time, ItemIsAd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, scoreText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, userProfileNickname);
            ViewBindingAdapter.bindShow(this.scoreView, ItemIsAd);
            // cover gets the first image URL, or null when the item or its image list is null.
            ImageBindingAdapter.loadImage(this.cover, itemImages0);
            ViewBindingAdapter.bindGone(this.title, ItemIsAd);
            TextViewBindingAdapter.bindTime(this.title, ItemCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summary, ItemTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
