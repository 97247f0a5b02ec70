/*
 * Declares the view fields and the five bindable model variables of the protection page layout,
 * along with the static entry points that inflate or bind that layout. A subclass supplies the
 * views through the constructor in a fixed order and implements the setters, which store into the
 * protected fields that the getters read. inflate and bind go through DataBindingUtil with
 * fragment_protection and cast the result, so they throw ClassCastException if the binding for
 * that layout is not a ProtectionBinding. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent().
 */
package com.torvador.lvnuo.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import android.support.constraint.ConstraintLayout;

import com.dorriza.uicomponents.animate.WaveView;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.CoinBalance;
import com.torvador.lvnuo.model.UserProfile;
import com.torvador.lvnuo.model.VerificationRecord;
import com.torvador.lvnuo.protection.ProtectionHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProtectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionSetting;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView applyHelp;
    @NonNull
    public final ImageView assistanceHelp;
    @NonNull
    public final TextView moneyText;
    @NonNull
    public final ImageView assistanceImage;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView crystalCount;
    @NonNull
    public final TextView crystalLabel;
    @NonNull
    public final TextView goldCount;
    @NonNull
    public final TextView goldLabel;
    @NonNull
    public final TextView goldCoinToday;
    @NonNull
    public final Guideline coinsGuideline;
    @NonNull
    public final TextView coinTitle;
    @NonNull
    public final ImageView goldTodayIcon;
    @NonNull
    public final ImageView pageImage;
    @NonNull
    public final ImageView initiatingFundraising;
    @NonNull
    public final ImageView inviteFriend;
    @NonNull
    public final TextView goldTodayLabel;
    @NonNull
    public final TextView assistanceCount;
    @NonNull
    public final TextView lvNuoCoinLabel;
    @NonNull
    public final ConstraintLayout navGrid;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final ImageView publicWelfare;
    @NonNull
    public final View statusBarHolder;
    @NonNull
    public final ImageView supervisionFundraising;
    @NonNull
    public final TextView assistanceDescription;
    @NonNull
    public final TextView initiatingDescription;
    @NonNull
    public final TextView supervisionDescription;
    @NonNull
    public final TextView applyDescription;
    @NonNull
    public final TextView inviteDescription;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView titleBackground;
    @NonNull
    public final Space titleBackgroundHelper;
    @NonNull
    public final android.support.constraint.ConstraintLayout titleBar;
    @NonNull
    public final ImageView underline;
    @NonNull
    public final TextView understandingTitle;
    @NonNull
    public final WaveView masterWave;
    @NonNull
    public final WaveView slaveWave;
    @NonNull
    public final ImageView whatHelp;
    /**
     * Returns the last value stored by the matching setter, or null before any setter call.
     */
    @Nullable
    public ProtectionHelper getProtection() {
        return protection;
    }
    /**
     * ProtectionFragmentBinding implements this setter: it stores the value in protection, sets
     * dirty bit 0x1, notifies id 28 and requests a rebind.
     */
    public abstract void setProtection(@Nullable ProtectionHelper protection);
    @Nullable
    public UserProfile getUser() {
        return user;
    }
    public abstract void setUser(@Nullable UserProfile user);
    @Nullable
    public CoinBalance getWallet() {
        return wallet;
    }
    /**
     * wallet and coinInfo share the type CoinBalance, so passing an object to the wrong setter
     * still compiles. The subclass reads wallet for the amount, crystal and gold counts, and reads
     * coinInfo only for today's gold count.
     */
    public abstract void setWallet(@Nullable CoinBalance wallet);
    @Nullable
    public CoinBalance getCoinInfo() {
        return coinInfo;
    }
    public abstract void setCoinInfo(@Nullable CoinBalance coinInfo);
    @Nullable
    public VerificationRecord getOptions() {
        return options;
    }
    public abstract void setOptions(@Nullable VerificationRecord options);
    @Bindable
    protected ProtectionHelper protection;
    @Bindable
    protected UserProfile user;
    @Bindable
    protected CoinBalance wallet;
    @Bindable
    protected CoinBalance coinInfo;
    @Bindable
    protected VerificationRecord options;
    /**
     * The parameter order is the contract with the subclass, whose casts must match it one by one.
     * Swapping two views of the same type still compiles but wires the wrong view. navGrid and
     * titleBar are both ConstraintLayouts.
     */
    protected ProtectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView actionSetting, TextView statusText, ImageView applyHelp,
        ImageView assistanceHelp, TextView moneyText, ImageView assistanceImage,
        CircleImageView avatar, CardView card, TextView crystalCount, TextView crystalLabel,
        TextView goldCount, TextView goldLabel, TextView goldCoinToday, Guideline coinsGuideline,
        TextView coinTitle, ImageView goldTodayIcon, ImageView pageImage,
        ImageView initiatingFundraising, ImageView inviteFriend, TextView goldTodayLabel,
        TextView assistanceCount, TextView lvNuoCoinLabel, ConstraintLayout navGrid,
        TextView nickname, ImageView publicWelfare, View statusBarHolder,
        ImageView supervisionFundraising, TextView assistanceDescription,
        TextView initiatingDescription, TextView supervisionDescription,
        TextView applyDescription, TextView inviteDescription, TextView title,
        ImageView titleBackground, Space titleBackgroundHelper,
        android.support.constraint.ConstraintLayout titleBar, ImageView underline,
        TextView understandingTitle, WaveView masterWave, WaveView slaveWave,
        ImageView whatHelp) {
        // _localFieldCount sets how many observable objects the base class tracks; the subclass
        // shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionSetting = actionSetting;
        this.statusText = statusText;
        this.applyHelp = applyHelp;
        this.assistanceHelp = assistanceHelp;
        this.moneyText = moneyText;
        this.assistanceImage = assistanceImage;
        this.avatar = avatar;
        this.card = card;
        this.crystalCount = crystalCount;
        this.crystalLabel = crystalLabel;
        this.goldCount = goldCount;
        this.goldLabel = goldLabel;
        this.goldCoinToday = goldCoinToday;
        this.coinsGuideline = coinsGuideline;
        this.coinTitle = coinTitle;
        this.goldTodayIcon = goldTodayIcon;
        this.pageImage = pageImage;
        this.initiatingFundraising = initiatingFundraising;
        this.inviteFriend = inviteFriend;
        this.goldTodayLabel = goldTodayLabel;
        this.assistanceCount = assistanceCount;
        this.lvNuoCoinLabel = lvNuoCoinLabel;
        this.navGrid = navGrid;
        this.nickname = nickname;
        this.publicWelfare = publicWelfare;
        this.statusBarHolder = statusBarHolder;
        this.supervisionFundraising = supervisionFundraising;
        this.assistanceDescription = assistanceDescription;
        this.initiatingDescription = initiatingDescription;
        this.supervisionDescription = supervisionDescription;
        this.applyDescription = applyDescription;
        this.inviteDescription = inviteDescription;
        this.title = title;
        this.titleBackground = titleBackground;
        this.titleBackgroundHelper = titleBackgroundHelper;
        this.titleBar = titleBar;
        this.underline = underline;
        this.understandingTitle = understandingTitle;
        this.masterWave = masterWave;
        this.slaveWave = slaveWave;
        this.whatHelp = whatHelp;
    }
    @NonNull
    public static ProtectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the inflated view is added to root;
        // with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProtectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ProtectionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_protection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProtectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProtectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // The parent is null and attachToRoot is false, so the inflated root is returned
        // unattached and without layout parameters from a parent.
        return (ProtectionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_protection, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from fragment_protection instead of inflating a new
     * one.
     */
    public static ProtectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ProtectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from fragment_protection; otherwise the lookup does not yield a
        // ProtectionBinding and the cast fails.
        return (ProtectionBinding)bind(bindingComponent, view, R.layout.fragment_protection);
    }
}
