/*
 * Declares the view handles and the single bindable summary for the invited-friends header layout,
 * plus its static inflate and bind entry points. Inflate builds the view tree from the layout
 * resource, and bind adopts an already inflated tree. Overloads without a component use the
 * library default. The subclass implements setSummary and turns it into a rebind that writes the
 * count text.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.CountHolder;

public abstract class InvitedFriendsHeaderBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final View dividerButton;
    @NonNull
    public final View dividerTitleLeft;
    @NonNull
    public final View dividerTitleRight;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView titleEnd;
    @NonNull
    public final TextView titleStar;
    /**
     * Read through getSummary but changed only via setSummary, so that a rebind is scheduled.
     */
    @android.databinding.Bindable
    protected CountHolder summary;

    /**
     * The subclass resolves each view from its mapped slots and passes them in this parameter
     * order; each is stored once.
     */
    protected InvitedFriendsHeaderBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , View dividerButton
        , View dividerTitleLeft
        , View dividerTitleRight
        , ImageView icon
        , TextView countText
        , TextView titleEnd
        , TextView titleStar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerButton = dividerButton;
        this.dividerTitleLeft = dividerTitleLeft;
        this.dividerTitleRight = dividerTitleRight;
        this.icon = icon;
        this.countText = countText;
        this.titleEnd = titleEnd;
        this.titleStar = titleStar;
    }
    public abstract void setSummary(@Nullable CountHolder summary);
    @Nullable
    public CountHolder getSummary() { return summary; }
    @NonNull
    public static InvitedFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InvitedFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout resource decides which concrete binding the library builds, so the cast holds
        // for this layout.
        return (InvitedFriendsHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_header_invited_friends, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InvitedFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InvitedFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent and not attached, so the caller adds the returned root view itself.
        return (InvitedFriendsHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_header_invited_friends, null, false, bindingComponent);
    }
    public static InvitedFriendsHeaderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Used for a view already inflated from this layout; it wraps that view instead of creating
     * new ones.
     */
    public static InvitedFriendsHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (InvitedFriendsHeaderBinding)bind(bindingComponent, view, R.layout.view_header_invited_friends);
    }
}
