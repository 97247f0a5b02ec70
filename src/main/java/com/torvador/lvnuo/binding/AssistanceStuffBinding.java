/*
 * Declares the typed handle for the view_item_assistance_stuff layout: eight final view
 * references, six bindable string properties, and static factories that inflate or bind that
 * layout. Factories called without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the full overload. The full overload casts
 * whatever DataBindingUtil returns for this layout id. Setters are abstract, so storing a property
 * and pushing it to the views is left to a subclass, while the getters here just return the stored
 * field. Views are assigned once in the constructor and never change afterwards.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract public class AssistanceStuffBinding extends ViewDataBinding {
    /**
     * Each view field is filled from the constructor argument and is final, so it stays tied to
     * the same view for the life of the binding.
     */
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView cover;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView caption;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.TextView content;
    @NonNull
    public final android.widget.TextView name;
    /**
     * The six bindable strings are protected so subclass setters can write them; any of them may
     * be null, and each getter returns its field unchanged.
     */
    @android.databinding.Bindable
    protected String labelText;
    @android.databinding.Bindable
    protected String contentText;
    @android.databinding.Bindable
    protected String nameText;
    @android.databinding.Bindable
    protected String iconUrl;
    @android.databinding.Bindable
    protected String coverUrl;
    @android.databinding.Bindable
    protected String imageUrl;
    /**
     * _localFieldCount goes to the superclass as given. The views must arrive in exactly this
     * parameter order, because each is stored in the field of the same name.
     */
    protected AssistanceStuffBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.ImageView image
        , android.widget.ImageView cover
        , android.widget.ImageView icon
        , android.widget.TextView caption
        , android.widget.TextView label
        , android.widget.TextView content
        , android.widget.TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.image = image;
        this.cover = cover;
        this.icon = icon;
        this.caption = caption;
        this.label = label;
        this.content = content;
        this.name = name;
    }
    /**
     * Abstract: a subclass decides how storing the label text schedules the views to update.
     */
    public abstract void setLabelText(@Nullable String LabelText);
    @Nullable
    public String getLabelText() {
        return labelText;
    }
    public abstract void setContentText(@Nullable String ContentText);
    @Nullable
    public String getContentText() {
        return contentText;
    }
    public abstract void setNameText(@Nullable String NameText);
    @Nullable
    public String getNameText() {
        return nameText;
    }
    public abstract void setIconUrl(@Nullable String IconUrl);
    @Nullable
    public String getIconUrl() {
        return iconUrl;
    }
    public abstract void setCoverUrl(@Nullable String CoverUrl);
    @Nullable
    public String getCoverUrl() {
        return coverUrl;
    }
    public abstract void setImageUrl(@Nullable String ImageUrl);
    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }
    /**
     * Short form of the four-argument inflate, using the library's default binding component.
     */
    @NonNull
    public static AssistanceStuffBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AssistanceStuffBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AssistanceStuffBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_assistance_stuff, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AssistanceStuffBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a container itself.
     */
    @NonNull
    public static AssistanceStuffBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AssistanceStuffBinding)DataBindingUtil.inflate(inflater, com.torvador.lvnuo.R.layout.view_item_assistance_stuff, null, false, bindingComponent);
    }
    public static AssistanceStuffBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AssistanceStuffBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AssistanceStuffBinding)bind(bindingComponent, view, com.torvador.lvnuo.R.layout.view_item_assistance_stuff);
    }
}
