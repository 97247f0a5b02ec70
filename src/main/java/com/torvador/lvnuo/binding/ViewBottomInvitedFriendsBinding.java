/*
 * Gives typed access to the invite button of the view_bottom_invited_friends layout; the binding
 * declares no bindable values, so it serves to reach that view. Instances come from the inflate
 * and bind factories, which pass the layout resource to DataBindingUtil, optionally with a
 * caller-supplied DataBindingComponent.
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvador.lvnuo.R;

public abstract class ViewBottomInvitedFriendsBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final com.dorriza.uicomponents.button.JButton inviteButton;

  /**
   * Stores the button the subclass located; as a final field it refers to that view for the
   * binding's whole lifetime.
   */
  protected ViewBottomInvitedFriendsBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root,
      int _localFieldCount, com.dorriza.uicomponents.button.JButton inviteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteButton = inviteButton;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
   * fuller overload.
   */
  @NonNull
  public static ViewBottomInvitedFriendsBinding inflateBottomInvitedFriends(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateBottomInvitedFriends(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBottomInvitedFriendsBinding inflateBottomInvitedFriends(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ViewBottomInvitedFriendsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_bottom_invited_friends, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewBottomInvitedFriendsBinding inflateBottomInvitedFriends(@NonNull LayoutInflater inflater) {
    return inflateBottomInvitedFriends(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the root is returned detached and the caller
   * must add it to a hierarchy.
   */
  @NonNull
  public static ViewBottomInvitedFriendsBinding inflateBottomInvitedFriends(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ViewBottomInvitedFriendsBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_bottom_invited_friends, null, false, bindingComponent);
  }

  public static ViewBottomInvitedFriendsBinding bindBottomInvitedFriends(@NonNull View view) {
    return bindBottomInvitedFriends(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from view_bottom_invited_friends instead of creating a new one.
   */
  public static ViewBottomInvitedFriendsBinding bindBottomInvitedFriends(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ViewBottomInvitedFriendsBinding)bind(bindingComponent, view, R.layout.view_bottom_invited_friends);
  }
}
