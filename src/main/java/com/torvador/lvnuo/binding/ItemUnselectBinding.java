/*
 * Abstract binding for the view_item_unselect layout that holds one bindable Channel and provides
 * static factories. The inflate and bind overloads that take no DataBindingComponent pass
 * DataBindingUtil's default component to the overloads that do. Those overloads hand the fixed
 * layout id to the data binding library, which returns the concrete subclass for that layout.
 * Subclasses implement setChannel so that a new channel schedules a rebind of the view.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.Channel;

public abstract class ItemUnselectBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setChannel and read by getChannel and the binding pass; it is null
     * until a channel is set.
     */
    @android.databinding.Bindable
    protected Channel channel;


    protected ItemUnselectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public Channel getChannel() {
        return channel;
    }

    public abstract void setChannel(@Nullable Channel channel);

    @NonNull
    public static ItemUnselectBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ItemUnselectBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only because the library maps view_item_unselect to a subclass of this
        // type; the inflated view is added to root only when attachToRoot is true.
        return (ItemUnselectBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_unselect, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static ItemUnselectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ItemUnselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false the view comes back detached, and
        // LayoutInflater applies no parent layout params to it.
        return (ItemUnselectBinding) DataBindingUtil.inflate(inflater,
                R.layout.view_item_unselect, null, false, bindingComponent);
    }


    public static ItemUnselectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static ItemUnselectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from view_item_unselect; the layout id selects
        // which binding class the library builds.
        return (ItemUnselectBinding) bind(bindingComponent, view, R.layout.view_item_unselect);
    }
}
