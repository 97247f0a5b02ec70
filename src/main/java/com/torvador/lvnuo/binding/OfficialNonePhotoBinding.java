/*
 * Abstract binding for the view_item_official_none_photo layout. It holds final references to
 * seven child views and the bindable ArticleInfo item, and a subclass implements setItem to copy
 * the item into those views. The inflate overloads build the layout through DataBindingUtil and
 * cast the result to this type, using DataBindingUtil.getDefaultComponent() when no component is
 * passed. The bind overloads wrap a view that was already inflated from the same layout. Callers
 * get an instance from one of these factories and then call setItem.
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

public abstract class OfficialNonePhotoBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ArticleInfo item;

    /**
     * Receives views that the subclass has already located in the inflated tree and stores each
     * one in its public final field. _localFieldCount goes unchanged to ViewDataBinding as the
     * number of observed local fields.
     */
    protected OfficialNonePhotoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView time
        , android.widget.ImageView avatar
        , android.widget.TextView nickname
        , android.support.constraint.ConstraintLayout container
        , android.view.View divider
        , android.widget.TextView score
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.time = time;
        this.avatar = avatar;
        this.nickname = nickname;
        this.container = container;
        this.divider = divider;
        this.score = score;
        this.title = title;
    }
    //region variable getters and abstract setters
    @Nullable
    public ArticleInfo getItem() {
        return item;
    }
    /**
     * The subclass implements this to store the item and schedule a refresh of the views; null is
     * accepted.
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
    public final android.widget.TextView score;
    @NonNull
    public final android.widget.TextView title;
    //region inflate
    @NonNull
    public static OfficialNonePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component, so any static binding adapters resolve
        // through it.
        return OfficialNonePhotoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OfficialNonePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view is created detached and no layout
        // params are generated for its root element, so the caller must attach it.
        return (OfficialNonePhotoBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_official_none_photo,
                    null, false, bindingComponent);
    }
    @NonNull
    public static OfficialNonePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return OfficialNonePhotoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OfficialNonePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is given, the root element's layout params are generated for that parent, and
        // attachToRoot decides whether the view is also added to it.
        return (OfficialNonePhotoBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_official_none_photo, root, attachToRoot, bindingComponent);
    }
    public static OfficialNonePhotoBinding bind(@NonNull View view) {
        return OfficialNonePhotoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OfficialNonePhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells ViewDataBinding.bind which binding to build, so the cast only
        // succeeds if view was inflated from view_item_official_none_photo.
        return (OfficialNonePhotoBinding)bind(bindingComponent, view, R.layout.view_item_official_none_photo);
    }
    //endregion
}
