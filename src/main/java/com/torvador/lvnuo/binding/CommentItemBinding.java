/*
 * Abstract binding for the view_item_comment layout, holding the seven views of a comment row and
 * two bindable variables: a nullable CommentInfo and an int position. The setters are abstract so
 * that CommentItemBindingImpl can store the value, mark it dirty and schedule a rebind. The
 * getters only return what was last stored. The inflate and bind factories work like those of the
 * other binding classes, defaulting the DataBindingComponent and casting the result to this type.
 */
package com.torvador.lvnuo.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.components.DynamicLinearLayout;
import com.torvador.lvnuo.model.CommentInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CommentItemBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton contentButton;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView likeView;
    @NonNull
    public final TextView moreRepliesText;
    @NonNull
    public final DynamicLinearLayout secondaryLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nicknameText;
    /**
     * Should change only through setComment: assigning the field directly marks nothing dirty, so
     * the views would not update.
     */
    @Bindable
    protected CommentInfo comment;
    /**
     * In CommentItemBindingImpl this value goes to TextScaleAdapter for the content button and is
     * bound separately from the comment.
     */
    @Bindable
    protected int position;

    protected CommentItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RadioButton contentButton
            , CircleImageView avatar
            , TextView likeView
            , TextView moreRepliesText
            , DynamicLinearLayout secondaryLayout
            , TextView timeText
            , TextView nicknameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentButton = contentButton;
        this.avatar = avatar;
        this.likeView = likeView;
        this.moreRepliesText = moreRepliesText;
        this.secondaryLayout = secondaryLayout;
        this.timeText = timeText;
        this.nicknameText = nicknameText;
    }

    /**
     * Null is accepted; CommentItemBindingImpl then shows defaults such as a like count of 0 and
     * treats the reply list as absent.
     */
    public abstract void setComment(@Nullable CommentInfo comment);

    @Nullable
    public CommentInfo getComment() {
        return comment;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only if DataBindingUtil maps view_item_comment to a subclass of this
        // type.
        return (CommentItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (CommentItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_comment, null, false, bindingComponent);
    }

    public static CommentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a tree inflated from view_item_comment.
        return (CommentItemBinding) bind(bindingComponent, view, R.layout.view_item_comment);
    }
}
