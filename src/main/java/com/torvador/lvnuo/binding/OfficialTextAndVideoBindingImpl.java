/*
 * Fills the inflated view_item_official_text_and_video tree from an ArticleInfo. setItem stores
 * the item and sets dirty bit 0x1, invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings takes and clears the bits under synchronized(this). When either bit is set, it
 * reads summary, title, author nickname, createTime, cover and commentCount and writes them to the
 * views. It reads no isAd flag, so no view's visibility is set here.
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
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;

public class OfficialTextAndVideoBindingImpl extends OfficialTextAndVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views with ids play, label and del are found by id and take slots 7, 8 and 9.
        sViewsWithIds.put(R.id.play, 7);
        sViewsWithIds.put(R.id.label, 8);
        sViewsWithIds.put(R.id.del, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout container;
    @NonNull
    private final android.widget.TextView summaryView;

    public OfficialTextAndVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OfficialTextAndVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base fields take these slots: title 5, cover 2, avatar 9, nickname 4, summary 8, video
        // 7, time 6 and score 1. executeBindings never writes avatar, summary or video.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find each view.
        this.title.setTag(null);
        this.cover.setTag(null);
        this.nickname.setTag(null);
        // Slot 0 is the root ConstraintLayout and slot 3 is a private text view that receives the
        // item's summary.
        this.container = (android.support.constraint.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.summaryView = (android.widget.TextView) bindings[3];
        this.summaryView.setTag(null);
        this.time.setTag(null);
        this.score.setTag(null);
        setRootTag(root);
        // Runs a first full pass so every bound view gets a value before setItem.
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
        // 3 is the item id; other ids return false, and a wrong type makes the cast throw.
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
        // The field is set before the dirty bit, so the rebind reads this value.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 3, then schedules a single rebind pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setItem during the pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSummary = null;
        com.torvador.lvnuo.model.UserProfile ItemAuthor = null;
        java.lang.String itemCover = null;
        java.lang.String userProfileNickname = null;
        com.torvador.lvnuo.model.ArticleInfo item = this.item;
        java.lang.String itemTitle = null;
        int ItemCommentCount = 0;
        java.lang.String scoreText = null;
        long itemCreateTime = 0;
        android.content.res.Resources titleResources = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves summary, title, cover and nickname null and createTime and
                // commentCount at 0.
                if (item != null) {
                    // read Item.summary
                    itemSummary = item.summary;
                    // read Item.title
                    itemTitle = item.title;
                    // read Item.author
                    ItemAuthor = item.author;
                    // read Item.createTime
                    itemCreateTime = item.createTime;
                    // read Item.cover
                    itemCover = item.cover;
                    // read Item.commentCount
                    ItemCommentCount = item.commentCount;
                }


                // A null author leaves the nickname null.
                if (ItemAuthor != null) {
                    // read Item.author.nickname
                    userProfileNickname = ItemAuthor.nickname;
                }


                // read title.getResources()
                titleResources = title.getResources();


                // read title.getResources().getString(R.string.score, Item.commentCount)
                scoreText = titleResources.getString(R.string.score, ItemCommentCount);
        }


        if ((dirtyFlags & 0x3L) != 0) {

            // title gets the formatted comment count, score gets the item's title, summaryView
            // gets the summary and time gets bindTime(createTime).
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, scoreText);
            // Loads item.cover into cover, passing null when the item is null.
            ImageBindingAdapter.loadImage(this.cover, itemCover);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, userProfileNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, itemSummary);
            TextViewBindingAdapter.bindTime(this.time, itemCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.score, itemTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
