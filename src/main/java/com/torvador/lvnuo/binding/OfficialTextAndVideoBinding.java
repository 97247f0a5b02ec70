/*
 * Abstract binding for the view_item_official_text_and_video layout. It holds final references to
 * eight child views, including ImageViews named cover, avatar and video, plus the bindable
 * ArticleInfo item. A subclass implements setItem to move the item into the views. The inflate
 * overloads create the layout with DataBindingUtil and cast the result, using
 * DataBindingUtil.getDefaultComponent() when no component is supplied. The bind overloads wrap a
 * view already inflated from this layout.
 */
package com.torvador.lvnuo.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.ArticleInfo;

public abstract class OfficialTextAndVideoBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ArticleInfo item;

    /**
     * Keeps the views that the subclass found in the inflated tree. _localFieldCount is forwarded
     * to ViewDataBinding unchanged.
     */
    protected OfficialTextAndVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.widget.ImageView cover
        , android.widget.ImageView avatar
        , android.widget.TextView nickname
        , android.widget.TextView summary
        , android.widget.ImageView video
        , android.widget.TextView time
        , android.widget.TextView score
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.cover = cover;
        this.avatar = avatar;
        this.nickname = nickname;
        this.summary = summary;
        this.video = video;
        this.time = time;
        this.score = score;
    }
    //region variable getters and abstract setters
    @Nullable
    public ArticleInfo getItem() {
        return item;
    }
    /**
     * The subclass stores the item, marks it dirty and requests a rebind; null is accepted.
     */
    public abstract void setItem(@Nullable ArticleInfo Item);
    //endregion

    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView cover;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.TextView nickname;
    @NonNull
    public final android.widget.TextView summary;
    @NonNull
    public final android.widget.ImageView video;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView score;
    //region inflate
    @NonNull
    public static OfficialTextAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component.
        return OfficialTextAndVideoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OfficialTextAndVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller owns placing the view and
        // no parent layout params are generated.
        return (OfficialTextAndVideoBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_official_text_and_video,
                    null, false, bindingComponent);
    }
    @NonNull
    public static OfficialTextAndVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return OfficialTextAndVideoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OfficialTextAndVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root, layout params come from that parent, and attachToRoot controls
        // whether the view is added to it.
        return (OfficialTextAndVideoBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_official_text_and_video, root, attachToRoot, bindingComponent);
    }
    public static OfficialTextAndVideoBinding bind(@NonNull View view) {
        return OfficialTextAndVideoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OfficialTextAndVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id picks the binding to build, so the cast holds only for views inflated from
        // view_item_official_text_and_video.
        return (OfficialTextAndVideoBinding)bind(bindingComponent, view, R.layout.view_item_official_text_and_video);
    }
    //endregion
}
