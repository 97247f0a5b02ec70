/*
 * Abstract binding for the view_item_official_one_photo layout. It holds final references to eight
 * child views, among them an ImageView named cover and a TextView named summary, plus the bindable
 * ArticleInfo item. A subclass implements setItem to push the item into those views. The inflate
 * overloads build the layout through DataBindingUtil and cast the result, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The bind overloads attach to a
 * view already inflated from the same layout.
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

public abstract class OfficialOnePhotoBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ArticleInfo item;

    /**
     * Stores views that the subclass has already looked up in the inflated tree. _localFieldCount
     * passes straight to ViewDataBinding.
     */
    protected OfficialOnePhotoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView time
        , android.widget.ImageView avatar
        , android.widget.TextView nickname
        , android.support.constraint.ConstraintLayout container
        , android.view.View divider
        , android.widget.ImageView cover
        , android.widget.TextView title
        , android.widget.TextView summary
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.time = time;
        this.avatar = avatar;
        this.nickname = nickname;
        this.container = container;
        this.divider = divider;
        this.cover = cover;
        this.title = title;
        this.summary = summary;
    }
    //region variable getters and abstract setters
    @Nullable
    public ArticleInfo getItem() {
        return item;
    }
    /**
     * The subclass stores the item, marks it dirty and schedules the views to be refreshed; null
     * is accepted.
     */
    public abstract void setItem(@Nullable ArticleInfo Item);
    //endregion

    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.TextView nickname;
    @NonNull
    public final android.support.constraint.ConstraintLayout container;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView cover;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView summary;
    //region inflate
    @NonNull
    public static OfficialOnePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default binding component.
        return OfficialOnePhotoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OfficialOnePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Creates the view with no parent and no attachment, so no parent layout params are
        // generated and the caller must add the view itself.
        return (OfficialOnePhotoBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_official_one_photo,
                    null, false, bindingComponent);
    }
    @NonNull
    public static OfficialOnePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return OfficialOnePhotoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OfficialOnePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A non-null root supplies layout params for the layout's root element, and attachToRoot
        // decides whether the view is added to it.
        return (OfficialOnePhotoBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_official_one_photo, root, attachToRoot, bindingComponent);
    }
    public static OfficialOnePhotoBinding bind(@NonNull View view) {
        return OfficialOnePhotoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OfficialOnePhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast only succeeds when view was inflated from view_item_official_one_photo, because
        // the layout id selects which binding is built.
        return (OfficialOnePhotoBinding)bind(bindingComponent, view, R.layout.view_item_official_one_photo);
    }
    //endregion
}
