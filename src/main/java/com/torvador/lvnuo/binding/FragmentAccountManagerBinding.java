/*
 * Keeps thirteen of the account screen's views as public fields, along with two UserProfile
 * objects that a concrete subclass receives through the abstract setters. The constructor takes
 * every view of the layout as a parameter and copies some of them into fields, several under names
 * that differ from their parameters. The toolbar arrives as a nested binding and is registered as
 * a contained binding. Static inflate and bind methods create the binding, using the default
 * DataBindingComponent when none is given.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.dorriza.uicomponents.button.JButton;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.UserProfile;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holder for R.layout.fragment_account_manager. The constructor takes the views in the order of
 * their ids. The row fields are the backgrounds that take the clicks, under the names the fragment
 * calls them: rowPhone (avatar), rowPassword (phone), rowQq (WeChat), rowAvatar (Alipay) and
 * rowWechat (QQ); logoutButton saves the profile.
 */
public abstract class FragmentAccountManagerBinding extends ViewDataBinding {
  /** Alipay binding state. */
  @NonNull
  public final TextView idText;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View rowPhone;

  @NonNull
  public final View rowPassword;

  @NonNull
  public final View rowQq;

  @NonNull
  public final View rowAvatar;

  @NonNull
  public final View rowWechat;

  @NonNull
  public final JButton logoutButton;

  /** The nickname input. */
  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView phoneValueText;

  /** QQ binding state. */
  @NonNull
  public final TextView passwordValueText;

  /**
   * This is a binding object for the included toolbar layout rather than a view, so the toolbar's
   * views are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  /** WeChat binding state. */
  @NonNull
  public final TextView hintText;

  /**
   * The account as the server holds it: phone and the third-party ids.
   */
  @Bindable
  protected UserProfile mAccountViewModel;

  /**
   * The editable profile: avatar and nickname.
   */
  @Bindable
  protected UserProfile mUserViewModel;

  /**
   * Parameters follow the alphabetical order of the layout's view ids, not the order of the
   * fields. For example, rowPhone receives bgAvatar and rowAvatar receives bgAliPay, so to change
   * what a row does, trace its field through the assignments below.
   */
  protected FragmentAccountManagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView accountBinding, TextView aliPay, TextView aliPayLabel, CircleImageView avatar, TextView avatarLabel,
      View bgAccountBind, View bgAliPay, View bgAvatar, View bgBindPhone, View bgNickName, View bgQq, View bgWeChat,
      JButton confirm, View dividerAvatar, View dividerHeader, ImageView icActionChangeAvatar,
      ImageView icActionChangePhone, ImageView icAliPay, ImageView icPhone, ImageView icQq, ImageView icWeChat,
      TextView nickNameLabel, EditText nickname, TextView phone, TextView phoneLabel, TextView qq, TextView qqLabel,
      Space space, LayoutToolbarBinding toolbar, TextView weChat, TextView weChatLabel) {
    super(bindingComponent, root, localFieldCount);
    this.idText = aliPay;
    this.avatar = avatar;
    this.rowPhone = bgAvatar;
    this.rowPassword = bgBindPhone;
    this.rowQq = bgWeChat;
    this.rowAvatar = bgAliPay;
    this.rowWechat = bgQq;
    this.logoutButton = confirm;
    this.inputText = nickname;
    this.phoneValueText = phone;
    this.passwordValueText = qq;
    this.toolbar = toolbar;
    // Must run after the toolbar field is assigned, because it registers that nested binding with
    // this one. The toolbar's pending bindings are then executed together with this binding's.
    setContainedBinding(this.toolbar);
    this.hintText = weChat;
  }

  /**
   * getAccountViewModel only reads mAccountViewModel, so it returns whatever a subclass setter
   * stored there, or null before any setter has run.
   */
  public abstract void setAccountViewModel(@Nullable UserProfile accountViewModel);

  @Nullable
  public UserProfile getAccountViewModel() {
    return mAccountViewModel;
  }

  /**
   * getUserViewModel reads mUserViewModel alone, so it reflects only what a subclass setter stored
   * there and is null until then.
   */
  public abstract void setUserViewModel(@Nullable UserProfile userViewModel);

  @Nullable
  public UserProfile getUserViewModel() {
    return mUserViewModel;
  }

  @NonNull
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The library chooses the binding class from the layout id, and this method casts that result
    // to the abstract type.
    return (FragmentAccountManagerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_account_manager, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a container.
    return (FragmentAccountManagerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_account_manager, null, false, bindingComponent);
  }

  public static FragmentAccountManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAccountManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an inflated fragment_account_manager layout.
    return (FragmentAccountManagerBinding)bind(bindingComponent, view, R.layout.fragment_account_manager);
  }
}
