/*
 * Abstract binding for the view_item_comment_details layout, holding six views of a reply row and
 * one bindable ReplyInfo. setReply is abstract so ReplyItemBindingImpl can mark the value dirty
 * and schedule a rebind; getReply only returns the last stored value. The static factories inflate
 * or bind that layout and cast the result to this type. They use DataBindingUtil's default
 * component when none is given.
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
import com.torvador.lvnuo.model.ReplyInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ReplyItemBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton contentButton;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView likeView;
    @NonNull
    public final TextView floorText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nicknameText;
    /**
     * Write it only through setReply; a direct assignment marks nothing dirty and the views keep
     * their old values.
     */
    @Bindable
    protected ReplyInfo reply;

    protected ReplyItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RadioButton contentButton
            , CircleImageView avatar
            , TextView likeView
            , TextView floorText
            , TextView timeText
            , TextView nicknameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentButton = contentButton;
        this.avatar = avatar;
        this.likeView = likeView;
        this.floorText = floorText;
        this.timeText = timeText;
        this.nicknameText = nicknameText;
    }

    /**
     * Null is allowed; ReplyItemBindingImpl then shows floor 0 with no floor icon and a like count
     * of 0.
     */
    public abstract void setReply(@Nullable ReplyInfo reply);

    @Nullable
    public ReplyInfo getReply() {
        return reply;
    }

    @NonNull
    public static ReplyItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReplyItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if view_item_comment_details maps to a subclass of this type.
        return (ReplyItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_comment_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReplyItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReplyItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the new root is not attached anywhere.
        return (ReplyItemBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_comment_details, null, false, bindingComponent);
    }

    public static ReplyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ReplyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from view_item_comment_details.
        return (ReplyItemBinding) bind(bindingComponent, view, R.layout.view_item_comment_details);
    }
}
