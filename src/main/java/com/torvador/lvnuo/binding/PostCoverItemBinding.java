/*
 * Binding that fills a card from an ArticleInfo: author avatar, cover image, title and author
 * nickname. It uses the same dirty-flag scheme as the other implementations with a single
 * variable: setItem sets 0x1 and invalidateAll sets 0x2. executeBindings writes all four views
 * whenever either bit is set. The views with ids like and check go to the superclass from slots 5
 * and 6 but receive no values here.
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
import android.widget.TextView;

import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostCoverItemBinding extends CommentAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only these two views are found by id; the rest come from binding tags via mapBindings.
        viewsWithIds.put(R.id.like, 5);
        viewsWithIds.put(R.id.check, 6);
    }

    private long dirtyFlags = -1;
    // views
    @NonNull
    private final TextView titleText2;

    public PostCoverItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private PostCoverItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order and types; a mismatch
        // fails with a ClassCastException when the binding is created.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[1]
                , (TextView) bindings[6]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        this.avatarImage.setTag(null);
        this.adImage.setTag(null);
        this.rootLayout.setTag(null);
        // Slot 4, the title view, is kept in this class rather than passed to the superclass.
        this.titleText2 = (TextView) bindings[4];
        this.titleText2.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the mask 0x3 used by executeBindings, so a full invalidate writes
            // every view.
            dirtyFlags = 0x2L;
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
        // Only id 3 is accepted, routed to setItem; anything else returns false.
        if (3 == variableId) {
            setItem((ArticleInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ArticleInfo Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock so a setItem during binding is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArticleInfo Item = this.item;

        String authorAvatar = null;
        String title = null;
        String contentCover = null;
        String authorNickname = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Both locals read Item.author, so avatar and nickname come from the same profile; a
            // null item or author leaves all four strings null.
            UserProfile author = Item != null ? Item.author : null;
            UserProfile user = Item != null ? Item.author : null;
            authorAvatar = user == null ? null : user.avatar;
            title = Item != null ? Item.title : null;
            contentCover = Item != null ? Item.cover : null;
            authorNickname = author == null ? null : author.nickname;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImageWithError(this.avatarImage, authorAvatar, getDrawableFromResource(this.avatarImage, R.drawable.ic_touxiang), getDrawableFromResource(this.avatarImage, R.drawable.ic_touxiang));
            // Unlike the avatar, the cover gets no placeholder or error drawable.
            ImageBindingAdapter.loadImage(this.adImage, contentCover);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, title);
            // The view named contentText shows the author's nickname, not article text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, authorNickname);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
