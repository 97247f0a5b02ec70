/*
 * Concrete binding for the multi-picture feed item. It maps the layout's twelve views and keeps an
 * ArticleInfo and a list position, set through setVariable or the typed setters. executeBindings
 * copies the article's title, author nickname, creation time, comment count and first three image
 * urls onto the views. Each setter records a dirty bit, announces its property and requests a
 * rebind. executeBindings takes and clears the bits under the object's lock, then updates only the
 * groups of views whose bits are set.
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
import com.torvador.lvnuo.binding.adapter.TextScaleAdapter;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;

import java.util.List;

/**
 * Binds an ArticleInfo with several pictures and its list position onto view_item_more_photo. The
 * mask 0x5 means photo or full refresh, and 0x6 means position or full refresh.
 */
public class ViewItemMorePhotoBinding extends MorePhotoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id go to slots 10 and 11 of the 12-slot bindings array. Slots 0 to 9 hold
     * the views located by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Not one of the base class fields. It is taken from slot 5 of the bindings array, and its
     * isAd flag decides its visibility.
     */
    @NonNull
    private final TextView adLabel;
    // 0x1: photo, 0x2: position, 0x4: full refresh
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layout, 10);
        sViewsWithIds.put(R.id.line, 11);
    }

    public ViewItemMorePhotoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the private constructor, because the super call needs every
        // view already located in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewItemMorePhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because this binding observes no fields, which is why onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]   // container
                , (TextView) bindings[6]   // nameText
                , (ImageView) bindings[2]   // coverImage
                , (TextView) bindings[8]   // timeText
                , (ConstraintLayout) bindings[10]   // contentLayout
                , (View) bindings[11]   // divider
                , (ImageView) bindings[4]   // playIcon
                , (ImageView) bindings[3]   // moreIcon
                , (ImageView) bindings[9]   // closeIcon
                , (TextView) bindings[7]   // countText
                , (TextView) bindings[1]   // descText
        );
        // Clears the binding tags that mapBindings used to locate these views. The views in slots
        // 10 and 11 were found by id and are not touched here.
        this.container.setTag(null);
        this.descText.setTag(null);
        this.coverImage.setTag(null);
        this.moreIcon.setTag(null);
        this.playIcon.setTag(null);
        // adLabel is assigned after the super call, because the base constructor does not accept
        // it, and its tag is then cleared like the others.
        this.adLabel = (TextView) bindings[5];
        this.adLabel.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.timeText.setTag(null);
        this.closeIcon.setTag(null);
        // Stores this binding on the root view. invalidateAll then marks a full refresh, so the
        // first pass binds both the article and the position.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone gives a full refresh, because both masks in executeBindings, 0x5
            // and 0x6, include that bit.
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
        // An unknown id returns false, so the caller can tell the variable was not applied. For id
        // 34, a null value cannot unbox to int and throws NullPointerException.
        boolean variableSet = true;
        // 3 is the feed adapters' item id and 34 their width/scale id, as in the one-photo item.
        if (3 == variableId) {
            setPhoto((ArticleInfo) variable);
        } else if (34 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhoto(@Nullable ArticleInfo photo) {
        // The field is written before the flag is set, so the scheduled pass reads the new
        // article. requestRebind then schedules executeBindings.
        this.photo = photo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        // Sets only bit 0x2, so the next pass updates the text scale and leaves the article views
        // as they are.
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step. A setter called during this pass sets its
        // bit again and requests another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so the whole pass works on one article and one position.
        ArticleInfo photo = this.photo;
        int position = this.position;
        boolean photoIsAd = false;
        String photoTitle = null;
        UserProfile photoAuthor = null;
        String photoAuthorNickname = null;
        long photoCreateTime = 0;
        int photoCommentCount = 0;
        List<String> photoImages = null;
        String scoreString = null;
        String url0 = null;
        String url1 = null;
        String url2 = null;

        // Example: after setPosition alone the flags are 0x2, and 0x2 & 0x5 is 0, so this block is
        // skipped and only the scale block below runs. After invalidateAll the flags are 0x4, and
        // both blocks run.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null article every local keeps its default: null title, nickname and urls,
            // time 0, count 0 and isAd false.
            if (photo != null) {
                photoIsAd = photo.isAd;
                photoTitle = photo.title;
                photoAuthor = photo.author;
                photoCreateTime = photo.createTime;
                photoImages = photo.images;
                photoCommentCount = photo.commentCount;
            }
            // The nickname is read only when the article has an author. Otherwise nameText
            // receives null.
            if (photoAuthor != null) {
                photoAuthorNickname = photoAuthor.nickname;
            }
            // The list shows up to three pictures; a shorter list leaves the rest empty.
            if (photoImages != null) {
                // Example: a list of two urls sets url0 and url1 and leaves url2 null. Each index
                // is checked against the size before get, so a list of any length is read without
                // an exception.
                url0 = photoImages.size() > 0 ? photoImages.get(0) : null;
                url1 = photoImages.size() > 1 ? photoImages.get(1) : null;
                url2 = photoImages.size() > 2 ? photoImages.get(2) : null;
            }
            // The string is formatted from resources even when the article is null, in which case
            // the count passed is 0.
            scoreString = countText.getResources().getString(R.string.score, photoCommentCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For an ad, score, nickname, time and the shield button are hidden and adLabel is
            // shown instead.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descText, photoTitle);
            // The same ic_default drawable is passed to both drawable parameters of each load. The
            // first url goes to coverImage, the second to moreIcon and the third to playIcon.
            ImageBindingAdapter.loadImageWithError(this.coverImage, url0
                    , getDrawableFromResource(this.coverImage, R.drawable.ic_default)
                    , getDrawableFromResource(this.coverImage, R.drawable.ic_default));
            ImageBindingAdapter.loadImageWithError(this.moreIcon, url1
                    , getDrawableFromResource(this.moreIcon, R.drawable.ic_default)
                    , getDrawableFromResource(this.moreIcon, R.drawable.ic_default));
            ImageBindingAdapter.loadImageWithError(this.playIcon, url2
                    , getDrawableFromResource(this.playIcon, R.drawable.ic_default)
                    , getDrawableFromResource(this.playIcon, R.drawable.ic_default));
            ViewBindingAdapter.bindShow(this.adLabel, photoIsAd);
            ViewBindingAdapter.bindGone(this.nameText, photoIsAd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, photoAuthorNickname);
            ViewBindingAdapter.bindGone(this.countText, photoIsAd);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, scoreString);
            ViewBindingAdapter.bindGone(this.timeText, photoIsAd);
            // Receives the raw createTime value, and the adapter formats it.
            TextViewBindingAdapter.bindTime(this.timeText, photoCreateTime);
            ViewBindingAdapter.bindGone(this.closeIcon, photoIsAd);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This is the only step that depends on position, which is why position changes have
            // their own bit, 0x2.
            TextScaleAdapter.setTextScale(this.descText, position);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable field was registered.
        return false;
    }
}
