/*
 * Connects the inflated view_item_official_none_photo tree to view fields and fills them from an
 * ArticleInfo. setItem sets dirty bit 0x1 and invalidateAll sets bit 0x2, each under
 * synchronized(this), and both then request a rebind. executeBindings later takes and clears those
 * bits. When either bit is set, it reads the item's fields, formats the comment count and writes
 * everything to the views in one pass. mDirtyFlags is the state shared between the setters and
 * executeBindings.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dorriza.base.ui.binding.TextViewBindingAdapter;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;

public class OfficialNonePhotoBindingImpl extends OfficialNonePhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag get fixed slots in the bindings array:
        // layout goes to 6, del to 7 and line to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.del, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView scoreView;

    public OfficialNonePhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OfficialNonePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the base fields as time 4, avatar 7, nickname 3, container 6, divider 8,
        // score 5 and title 1. The local field count of 0 matches onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Drops the binding tags that mapBindings used to find these views.
        this.time.setTag(null);
        this.nickname.setTag(null);
        // Slot 0 is the root RelativeLayout and slot 2 is a text view that is bound here but not
        // exposed by the base class.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreView = (android.widget.TextView) bindings[2];
        this.scoreView.setTag(null);
        this.score.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Forces a first full pass, so the views get default values even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value; bit 0x2 alone is enough to pass the 0x3
                // test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id used for item. Any other id is left unhandled and reported with false, and a
        // non-ArticleInfo value makes the cast throw ClassCastException.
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
        // The field is written before the bit is set, so the pass scheduled below reads the new
        // item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 3 changed. It then schedules
        // executeBindings rather than running it now, so several calls collapse into one pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock; a setItem that arrives during this pass
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ItemIsAd = false;
        com.torvador.lvnuo.model.UserProfile ItemAuthor = null;
        java.lang.String userProfileNickname = null;
        java.lang.String scoreText = null;
        long ItemCreateTime = 0;
        com.torvador.lvnuo.model.ArticleInfo item = this.item;
        java.lang.String ItemTitle = null;
        int ItemCommentCount = 0;
        android.content.res.Resources scoreResources = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stand: isAd is false, title and nickname are null,
                // createTime is 0 and commentCount is 0.
                if (item != null) {
                    // read Item.isAd
                    ItemIsAd = item.isAd;
                    // read Item.title
                    ItemTitle = item.title;
                    // read Item.author
                    ItemAuthor = item.author;
                    // read Item.createTime
                    ItemCreateTime = item.createTime;
                    // read Item.commentCount
                    ItemCommentCount = item.commentCount;
                }


                if (ItemAuthor != null) {
                    // read Item.author.nickname
                    userProfileNickname = ItemAuthor.nickname;
                }


                // read score.getResources()
                scoreResources = score.getResources();


                // read score.getResources().getString(R.string.score, Item.commentCount)
                scoreText = scoreResources.getString(R.string.score, ItemCommentCount);
        }


        if ((dirtyFlags & 0x3L) != 0) {

            // The same isAd value goes to bindGone for time and score and to bindShow for
            // scoreView.
            ViewBindingAdapter.bindGone(this.time, ItemIsAd);
            TextViewBindingAdapter.bindTime(this.time, ItemCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, userProfileNickname);
            ViewBindingAdapter.bindShow(this.scoreView, ItemIsAd);
            ViewBindingAdapter.bindGone(this.score, ItemIsAd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.score, scoreText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, ItemTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
