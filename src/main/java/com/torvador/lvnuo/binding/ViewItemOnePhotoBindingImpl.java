/*
 * Fills a one-photo article row from an ArticleInfo and a list position. Setters store the value,
 * set a bit in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock and updates only the views that depend on them. Item data (bit 0x1) or a full
 * refresh (0x4) drives the texts, the ad-related visibility and the avatar image. Position (0x2)
 * or a full refresh drives the title's text scale. The avatar receives the item's first image only
 * when the item has exactly one image.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.dorriza.base.ui.binding.TextViewBindingAdapter;
import com.dorriza.base.ui.binding.ViewBindingAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.binding.adapter.TextScaleAdapter;

import java.util.List;

public class ViewItemOnePhotoBindingImpl extends ViewItemOnePhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers the two views that have ids but no expressions as slots 8 and 9; slots 0 to 7 are
     * located through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The base class has no field for this view, so it is kept here for the ad binding.
     */
    @NonNull
    private final TextView adLabel;
    // 0x1: item, 0x2: position, 0x4: 全部刷新
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layout, 8);
        sViewsWithIds.put(R.id.line, 9);
    }

    public ViewItemOnePhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewItemOnePhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]   // rootLayout
                , (TextView) bindings[5]   // scoreText
                , (ImageView) bindings[7]   // adIcon
                , (TextView) bindings[4]   // nicknameText
                , (ConstraintLayout) bindings[8]   // contentLayout
                , (View) bindings[9]   // divider
                , (ImageView) bindings[2]   // avatarImage
                , (TextView) bindings[6]   // timeText
                , (TextView) bindings[1]   // titleText
        );
        this.rootLayout.setTag(null);
        this.scoreText.setTag(null);
        this.adIcon.setTag(null);
        this.nicknameText.setTag(null);
        this.adLabel = (TextView) bindings[3];
        this.adLabel.setTag(null);
        this.avatarImage.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-refresh bit, so the first pass binds
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than or-ing drops any single-variable bits; 0x4 alone passes both
            // the 0x5 and the 0x6 tests in executeBindings.
            mDirtyFlags = 4L;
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
        // Id 3 selects the item and 34 the position; any other id returns false and stores
        // nothing. Id 34 unboxes its value, so that value must be a non-null Integer.
        if (3 == variableId) {
            setItem((ArticleInfo) variable);
        } else if (34 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ArticleInfo item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleInfo item = this.item;
        int position = this.position;
        UserProfile itemAuthor = null;
        long itemCreateTime = 0;
        int itemImagesSize = 0;
        String scoreString = null;
        String itemTitle = null;
        List<String> itemImages = null;
        int itemCommentCount = 0;
        String itemAuthorNickname = null;
        boolean itemIsAd = false;
        int flag = 0;
        String url = null;
        int scoreFlag = 0;

        // Item data is read only when the item changed or a full refresh is pending, so a
        // position-only change skips straight to the text scale. A null item leaves the defaults:
        // null strings, zero counts and isAd false.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemIsAd = item.isAd;
                itemTitle = item.title;
                itemAuthor = item.author;
                itemCreateTime = item.createTime;
                itemImages = item.images;
                itemCommentCount = item.commentCount;
            }

            {
                if (itemAuthor != null) {
                    itemAuthorNickname = itemAuthor.nickname;
                }

                if (itemImages != null) {
                    itemImagesSize = itemImages.size();
                }

                scoreString = scoreText.getResources().getString(R.string.score, itemCommentCount);

                // 只有一张图片时才显示该图片
                scoreFlag = itemImagesSize;
                // Example: a list holding one image sets flag to 1 and then bit 0x10; a null list,
                // or one with 0 or 3 images, leaves flag 0 and sets 0x8.
                if (scoreFlag == 1) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (flag != 0) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
            }
        }
        // 0x10 is set only when the list is non-null and has exactly one element, so get(0) stays
        // in range here.
        if ((dirtyFlags & 0x10L) != 0) {

                if (itemImages != null) {
                    url = itemImages.get(0);
                }
        }
        String url2 = null;
        // With a null list or any count other than one image, url2 stays null, and that null is
        // what loadImageWithError receives for the avatar.
        if ((dirtyFlags & 0x5L) != 0) {

                if (flag != 0) {
                    url2 = url;
                } else {
                    url2 = null;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The ad flag goes to bindGone for the score, ad icon, nickname and time views, and to
            // bindShow for the ad label.
            ViewBindingAdapter.bindGone(this.scoreText, itemIsAd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, scoreString);
            ViewBindingAdapter.bindGone(this.adIcon, itemIsAd);
            ViewBindingAdapter.bindGone(this.nicknameText, itemIsAd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, itemAuthorNickname);
            ViewBindingAdapter.bindShow(this.adLabel, itemIsAd);
            ImageBindingAdapter.loadImageWithError(this.avatarImage, url2
                    , getDrawableFromResource(this.avatarImage, R.drawable.ic_circle_white)
                    , getDrawableFromResource(this.avatarImage, R.drawable.ic_default));
            ViewBindingAdapter.bindGone(this.timeText, itemIsAd);
            TextViewBindingAdapter.bindTime(this.timeText, itemCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on a position change or a full refresh, whether or not the item changed.
            TextScaleAdapter.setTextScale(this.titleText, position);
        }
    }

    /**
     * No observable fields are registered (localFieldCount 0), so no field change ever triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
