/*
 * Binds one row of article history: the constructor gathers nine views into slots, clears the tags
 * used to find them, and requests a first full bind. setItem sets dirty bit 0x1 and setPosition
 * sets 0x2; each then notifies observers and requests a rebind. executeBindings takes and clears
 * the bits under the lock, then splits the work by mask. Bits 0x1 or 0x4 refresh the text and
 * cover from the item's fields, its author's nickname, its first image and its comment count. Bits
 * 0x2 or 0x4 apply TextScaleAdapter with position to the five text views.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torvador.lvnuo.R;

public class ItemHistoryVideoBindingImpl extends ItemHistoryVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 7 and 8 are found by view id; slots 0 to 6 are found by tag.
        sViewsWithIds.put(R.id.space, 7);
        sViewsWithIds.put(R.id.ic_play, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ItemHistoryVideoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 title, 2 cover, 3 nickname, 4 score, 5 time, 6 summary, 7 spacer,
        // 8 playIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHistoryVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example score comes
        // first but is read from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Only views found by tag have their tags cleared; spacer and playIcon, found by id, are
        // left alone.
        this.score.setTag(null);
        this.cover.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickname.setTag(null);
        this.title.setTag(null);
        this.time.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 sits in both masks used by executeBindings, so both blocks run: 0x4 &
                // 0x5 = 0x4 and 0x4 & 0x6 = 0x4.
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
        // Id 3 maps to setItem and id 34 to setPosition; any other id returns false. For id 34,
        // the (int) cast unboxes, so null throws NullPointerException and a non-Integer throws
        // ClassCastException.
        if (3 == variableId) {
            setItem((com.torvador.lvnuo.model.ArticleInfo) variable);
        }
        else if (34 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.torvador.lvnuo.model.ArticleInfo Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 is tested only by mask 0x5, so changing the item leaves the text scale
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            // Bit 0x2 is tested only by mask 0x6, so changing the position alone does not re-read
            // the item.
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
            // pass lands in the next pass.
            mDirtyFlags = 0;
        }
        com.torvador.lvnuo.model.ArticleInfo item = this.item;
        int position = this.position;
        java.lang.String articleSummary = null;
        java.lang.String articleTitle = null;
        java.lang.String articleAuthorNickname = null;
        // These defaults are what the views get when item is null: a createTime of 0, a comment
        // count of 0, and null strings.
        long articleCreateTime = 0;
        int articleCommentCount = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxArticleAuthorAvatar = null;
        java.lang.String scoreStringFormatTius = null;
        java.util.List<java.lang.String> articleImages = null;
        com.torvador.lvnuo.model.UserProfile articleAuthor = null;

        // This block runs on an item change or invalidateAll, but not on a position change alone:
        // 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {

                    if (item != null) {
                        // read item.summary
                        articleSummary = item.summary;
                        // read item.title
                        articleTitle = item.title;
                        // read item.author
                        articleAuthor = item.author;
                        // read item.createTime
                        articleCreateTime = item.createTime;
                        // read item.images
                        articleImages = item.images;
                        // read item.commentCount
                        articleCommentCount = item.commentCount;
                    }


                    // The author is read only through a non-null item, so a null item or a null
                    // author leaves the nickname null.
                    if (articleAuthor != null) {
                        // read item.author.nickname
                        articleAuthorNickname = articleAuthor.nickname;
                    }
                    // getFromList takes index 0 and gives null when the list is too short, so an
                    // empty images list leaves the cover source null.
                    if (articleImages != null) {
                        // read item.images[0]
                        androidxDatabindingViewDataBindingSafeUnboxArticleAuthorAvatar = getFromList(articleImages, 0);
                    }
                    // read @string/score
                    scoreStringFormatTius = score.getResources().getString(R.string.score, articleCommentCount);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.score, scoreStringFormatTius);
            // cover is loaded from the first entry of item.images, not from any author field.
            com.dorriza.base.ui.binding.ImageBindingAdapter.loadImage(this.cover, androidxDatabindingViewDataBindingSafeUnboxArticleAuthorAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, articleAuthorNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, articleTitle);
            // time receives the raw createTime long; bindTime does the formatting.
            com.dorriza.base.ui.binding.TextViewBindingAdapter.bindTime(this.time, articleCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summary, articleSummary);
        }
        // cover, playIcon and spacer are not scaled; only the five text views are.
        if ((dirtyFlags & 0x6L) != 0) {

            com.torvador.lvnuo.binding.adapter.TextScaleAdapter.setTextScale(this.score, position);
            com.torvador.lvnuo.binding.adapter.TextScaleAdapter.setTextScale(this.nickname, position);
            com.torvador.lvnuo.binding.adapter.TextScaleAdapter.setTextScale(this.title, position);
            com.torvador.lvnuo.binding.adapter.TextScaleAdapter.setTextScale(this.time, position);
            com.torvador.lvnuo.binding.adapter.TextScaleAdapter.setTextScale(this.summary, position);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // to super is 0.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
