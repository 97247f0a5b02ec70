/*
 * Declares the bound view handles and three bindable values (feed, badge count, position) for the
 * information header layout, plus the static entry points that create a binding for it. The
 * inflate overloads build a new view tree from the layout resource. The bind overloads wrap a view
 * tree that already exists. Overloads without a component fall back to the library's default
 * component. Subclasses implement the setters, which turn a stored value into a pending rebind.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.components.DynamicLinearLayout;
import com.torvador.lvnuo.model.ArticleInfo;

public abstract class InformationHeaderBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView followButton;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final DynamicLinearLayout container;
    @NonNull
    public final TextView text;
    @NonNull
    public final com.dorriza.xwebview.XWebView webView;
    /**
     * These values are only read back here; writes go through the abstract setters so the subclass
     * can schedule a rebind.
     */
    @android.databinding.Bindable
    protected ArticleInfo feed;
    @android.databinding.Bindable
    protected Integer badgeCount;
    @android.databinding.Bindable
    protected int position;

    /**
     * The subclass resolves each view from its mapped binding array and stores it once. The local
     * field count tells the base class how many observable fields it tracks.
     */
    protected InformationHeaderBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , de.hdodenhof.circleimageview.CircleImageView avatar
        , TextView time
        , TextView title
        , TextView followButton
        , TextView nickname
        , DynamicLinearLayout container
        , TextView text
        , com.dorriza.xwebview.XWebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.time = time;
        this.title = title;
        this.followButton = followButton;
        this.nickname = nickname;
        this.container = container;
        this.text = text;
        this.webView = webView;
    }
    public abstract void setFeed(@Nullable ArticleInfo feed);
    @Nullable
    public ArticleInfo getFeed() { return feed; }
    public abstract void setBadgeCount(@Nullable Integer badgeCount);
    @Nullable
    public Integer getBadgeCount() { return badgeCount; }
    public abstract void setPosition(int position);
    public int getPosition() { return position; }
    @NonNull
    public static InformationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InformationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (InformationHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_header_information, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static InformationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static InformationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (InformationHeaderBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_header_information, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view tree of this layout instead of creating new views, using the
     * default component.
     */
    public static InformationHeaderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static InformationHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (InformationHeaderBinding)bind(bindingComponent, view, R.layout.view_header_information);
    }
}
