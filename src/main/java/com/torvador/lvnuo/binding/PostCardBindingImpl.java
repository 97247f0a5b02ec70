/*
 * Fills the post header: the follow button, avatar, fan count and nickname all come from the
 * post's author. setPost sets bit 0 and invalidateAll sets bit 1, and both request a rebind.
 * executeBindings copies and clears the flags under the lock and walks post to author with null
 * checks at each step. It then builds the fans text and the follow-state styling and writes
 * everything to the views when either bit is set. The back and layout views are found by id and
 * never receive bound values.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;
import com.torvador.lvnuo.model.UserProfile;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostCardBindingImpl extends PostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // distribute of fields for read / write lock
    // bit0 is dirty flag for post
    // bit1 is dirty flag for invalidateAll() transaction
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are found by id rather than
        // by binding tag: back goes to slot 5 and layout to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.torvador.lvnuo.R.id.back, 5);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.layout, 6);
    }

    public PostCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: per the casts below, slot 0 is the root toolbar, 1 the avatar, 2 the
        // nickname, 3 the fans text, 4 the follow button, and 5 and 6 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PostCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[0]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (CircleImageView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Tags are cleared only on the five tag-mapped views; back and layout were found by id and
        // keep theirs.
        this.follow.setTag(null);
        this.avatar.setTag(null);
        this.fans.setTag(null);
        this.nickname.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 outright; a pending bit 0 is dropped, but the 0x3 mask in
                // executeBindings treats both bits the same way.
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
        // Id 39 matches the id setPost passes to notifyPropertyChanged; any other id returns
        // false.
        if (39 == variableId) {
            setPost((ArticleInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPost(@Nullable ArticleInfo Post) {
        this.post = Post;
        synchronized(this) {
            // Set under the lock that executeBindings uses to take and clear the flags, so a post
            // set during a pass triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works from a single post reference.
        ArticleInfo Post = post;
        int followTextColor = 0;
        // Starts as null and is assigned only when an author exists, so a missing post or author
        // passes a null avatar to the image loader.
        java.lang.String PostauthorAvatar = null;
        long postDirty = dirtyFlags & 0x3L;
        java.lang.String PostauthorNickname;
        java.lang.String PostauthorFansText;
        Drawable followBackground;
        java.lang.String followText;

        if (postDirty != 0) {
            UserProfile PostauthorUser;
            if (Post != null) {
                PostauthorUser = Post.author;
            }
            else {
                // A null post gives a null author, and the else branch below then uses nickname
                // null, fans 0 and isFollow 0.
                PostauthorUser = null;
            }
            int PostauthorFans;
            int PostauthorIsFollow;
            if (PostauthorUser != null) {
                PostauthorFans = PostauthorUser.fans;
                PostauthorAvatar = PostauthorUser.avatar;
                PostauthorIsFollow = PostauthorUser.isFollow;
                PostauthorNickname = PostauthorUser.nickname;
            }
            else {
                PostauthorNickname = null;
                PostauthorFans = 0;
                PostauthorIsFollow = 0;
            }
            // The fans string resource is formatted with the count; for example, 12 fans formats
            // R.string.fans with 12, and a missing author formats it with 0.
            PostauthorFansText = this.fans.getResources().getString(R.string.fans, Integer.valueOf(PostauthorFans));
            // isFollow is an int: only 0 counts as not followed, and any other value counts as
            // followed.
            boolean notFollowed = PostauthorIsFollow == 0;
            if (postDirty != 0) {
                if (notFollowed) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }

            // the follow button's background, text color and label depend on the follow state
            followBackground = notFollowed ? getDrawableFromResource(this.follow, R.drawable.unfollow_bg) : getDrawableFromResource(this.follow, R.drawable.follow_bg);
            // Example: isFollow 0 gives unfollow_bg, white text and the unFollow label, while
            // isFollow 1 gives follow_bg, list_title_color and the follow label.
            followTextColor = notFollowed ? getColorFromResource(this.follow, R.color.white) : getColorFromResource(this.follow, R.color.list_title_color);
            followText = notFollowed ? this.follow.getResources().getString(R.string.unFollow) : this.follow.getResources().getString(R.string.follow);
        }
        else {
            // This branch runs only when neither bit is set, and the view writes below are then
            // skipped; the assignments give the locals the definite values Java requires.
            PostauthorNickname = null;
            PostauthorFansText = null;
            followBackground = null;
            followText = null;
        }
        // Same mask as postDirty, so the views are written in exactly the passes that computed
        // these values.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.follow, followText);
            this.follow.setTextColor(followTextColor);
            ViewBindingAdapter.setBackground(this.follow, followBackground);
            ImageBindingAdapter.loadImage(this.avatar, PostauthorAvatar);
            TextViewBindingAdapter.setText(this.fans, PostauthorFansText);
            TextViewBindingAdapter.setText(this.nickname, PostauthorNickname);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
