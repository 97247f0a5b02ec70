/*
 * Fills the protection page from five model variables. protection supplies the help status text,
 * button text and background, using user and options as arguments; user supplies the avatar and
 * nickname; wallet supplies the money and coin counts; coinInfo supplies today's gold. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings takes and clears
 * the bits under the lock, computes only the groups whose bits are set, and then writes those
 * groups to the views. Bit 0x20 belongs to no variable and is set by invalidateAll, and every mask
 * includes it, so a full invalidation recomputes every group.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ScrollView;

import com.torvador.lvnuo.R;

public class ProtectionFragmentBinding extends ProtectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 42 slots. Slot 0 is the root ScrollView, slots 1 to 9 hold the
        // nine views whose tags are cleared in the constructor, and these ids fill slots 10 to 41.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_how_help, 10);
        sViewsWithIds.put(R.id.status_bar_holder, 11);
        sViewsWithIds.put(R.id.title_background, 12);
        sViewsWithIds.put(R.id.title_background_helper, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.underline, 15);
        sViewsWithIds.put(R.id.action_setting, 16);
        sViewsWithIds.put(R.id.label_gold_today, 17);
        sViewsWithIds.put(R.id.ic_gold_today, 18);
        sViewsWithIds.put(R.id.crystal_label, 19);
        sViewsWithIds.put(R.id.gold_label, 20);
        sViewsWithIds.put(R.id.lv_nuo_coin_label, 21);
        sViewsWithIds.put(R.id.guideline_coins, 22);
        sViewsWithIds.put(R.id.card, 23);
        sViewsWithIds.put(R.id.assistance_help, 24);
        sViewsWithIds.put(R.id.wave_master, 25);
        sViewsWithIds.put(R.id.wave_slave, 26);
        sViewsWithIds.put(R.id.navGrid, 27);
        sViewsWithIds.put(R.id.apply_help, 28);
        sViewsWithIds.put(R.id.textView7, 29);
        sViewsWithIds.put(R.id.assistance_publicity, 30);
        sViewsWithIds.put(R.id.textView40, 31);
        sViewsWithIds.put(R.id.initiating_fundraising, 32);
        sViewsWithIds.put(R.id.supervision_fundraising, 33);
        sViewsWithIds.put(R.id.invite_friend, 34);
        sViewsWithIds.put(R.id.textView8, 35);
        sViewsWithIds.put(R.id.public_welfare, 36);
        sViewsWithIds.put(R.id.textView37, 37);
        sViewsWithIds.put(R.id.imageView13, 38);
        sViewsWithIds.put(R.id.textView41, 39);
        sViewsWithIds.put(R.id.understanding_title, 40);
        sViewsWithIds.put(R.id.what_help, 41);
    }
    // views
    @NonNull
    private final ScrollView rootScrollView;

    public ProtectionFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ProtectionFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow ProtectionBinding's parameter order, not slot order; for example,
        // statusText comes from slot 7 and avatar from slot 1. The two ConstraintLayouts come from
        // slots 27 and 10, and only their position decides which becomes navGrid and which becomes
        // titleBar.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.support.v7.widget.CardView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.Guideline) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.support.constraint.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[36]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Space) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[40]
            , (com.dorriza.uicomponents.animate.WaveView) bindings[25]
            , (com.dorriza.uicomponents.animate.WaveView) bindings[26]
            , (android.widget.ImageView) bindings[41]
            );
        this.statusText.setTag(null);
        this.moneyText.setTag(null);
        this.avatar.setTag(null);
        this.crystalCount.setTag(null);
        this.goldCount.setTag(null);
        this.goldCoinToday.setTag(null);
        this.coinTitle.setTag(null);
        this.assistanceCount.setTag(null);
        // Slot 0 holds the root of the mapped layout, so this cast requires that root to be a
        // ScrollView.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.nickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced rather than ORed in; 0x20 alone is enough to pass every
                // mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id stores
        // nothing and returns false.
        if (28 == variableId) {
            setProtection((com.torvador.lvnuo.protection.ProtectionHelper) variable);
        }
        else if (12 == variableId) {
            setOptions((com.torvador.lvnuo.model.VerificationRecord) variable);
        }
        else if (46 == variableId) {
            setUser((com.torvador.lvnuo.model.UserProfile) variable);
        }
        else if (29 == variableId) {
            setCoinInfo((com.torvador.lvnuo.model.CoinBalance) variable);
        }
        else if (25 == variableId) {
            setWallet((com.torvador.lvnuo.model.CoinBalance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProtection(@Nullable com.torvador.lvnuo.protection.ProtectionHelper Protection) {
        this.protection = Protection;
        synchronized(this) {
            // Bit 0x1 reaches only the status text, button text and background group, through mask
            // 0x27.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setOptions(@Nullable com.torvador.lvnuo.model.VerificationRecord Options) {
        this.options = Options;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.torvador.lvnuo.model.UserProfile User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setCoinInfo(@Nullable com.torvador.lvnuo.model.CoinBalance CoinInfo) {
        this.coinInfo = CoinInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setWallet(@Nullable com.torvador.lvnuo.model.CoinBalance Wallet) {
        this.wallet = Wallet;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvador.lvnuo.protection.ProtectionHelper protection = this.protection;
        com.torvador.lvnuo.model.VerificationRecord options = this.options;
        com.torvador.lvnuo.model.UserProfile user = this.user;
        int adminCoinInfoGoldCoin = 0;
        java.lang.String protectionHelpStatusText = null;
        android.graphics.drawable.Drawable protectionHelpBackground = null;
        java.lang.String userAvatar = null;
        int adminWalletAmount = 0;
        java.lang.String userNickname = null;
        java.lang.String protectionHelpButtonText = null;
        com.torvador.lvnuo.model.CoinBalance coinInfo = this.coinInfo;
        int adminWalletCrystalCoin = 0;
        com.torvador.lvnuo.model.CoinBalance wallet = this.wallet;
        int adminWalletGoldCoin = 0;
        java.lang.String adminCoinInfoGoldCoinString = null;
        java.lang.String adminWalletCrystalCoinString = null;
        java.lang.String adminWalletGoldCoinString = null;
        int boxingInt00 = 0;
        java.lang.String moneyTextAndroidStringMoney = null;

        // 0x27 combines protection, options, user and the full bit, because all three help values
        // are computed from protection with user and options as arguments. Example: setUser alone
        // gives 0x4, and 0x4 & 0x27 is nonzero, so the help values are recomputed along with the
        // avatar and nickname.
        if ((dirtyFlags & 0x27L) != 0) {





                // A null protection leaves all three values null, so statusText and coinTitle get
                // null text and coinTitle gets a null background.
                if (protection != null) {
                    // read protection.getHelpStatusText(user, options)
                    protectionHelpStatusText = protection.getHelpStatusText(user, options);
                    // read protection.getHelpButtonText(user, options)
                    protectionHelpButtonText = protection.getHelpButtonText(user, options);
                    // read protection.getHelpBackground(getRoot().getContext(), user, options)
                    protectionHelpBackground = protection.getHelpBackground(getRoot().getContext(), user, options);
                }
        }
        // 0x24 is the user bit plus the full bit; a null user leaves both avatar and nickname
        // null.
        if ((dirtyFlags & 0x24L) != 0) {



                if (user != null) {
                    // read user.avatar
                    userAvatar = user.avatar;
                    // read user.nickname
                    userNickname = user.nickname;
                }
        }
        // 0x28 is the coinInfo bit plus the full bit. A null coinInfo leaves the count at 0, so
        // goldCoinToday shows "0" rather than nothing.
        if ((dirtyFlags & 0x28L) != 0) {



                if (coinInfo != null) {
                    // read coinInfo.goldCoin
                    adminCoinInfoGoldCoin = coinInfo.goldCoin;
                }
                // read String.valueOf(coinInfo.goldCoin)
                adminCoinInfoGoldCoinString = String.valueOf(adminCoinInfoGoldCoin);
        }
        // 0x30 is the wallet bit plus the full bit. A null wallet leaves the amount and both coin
        // counts at 0, which become "0" strings.
        if ((dirtyFlags & 0x30L) != 0) {



                if (wallet != null) {
                    // read wallet.amount
                    adminWalletAmount = wallet.amount;
                    // read wallet.crystalCoin
                    adminWalletCrystalCoin = wallet.crystalCoin;
                    // read wallet.goldCoin
                    adminWalletGoldCoin = wallet.goldCoin;
                }
                // read (wallet.amount) / (100)
                boxingInt00 = adminWalletAmount / 100;

                // read String.valueOf(wallet.crystalCoin)
                adminWalletCrystalCoinString = String.valueOf(adminWalletCrystalCoin);
                // read String.valueOf(wallet.goldCoin)
                adminWalletGoldCoinString = String.valueOf(adminWalletGoldCoin);
                // read moneyText.getResources().getString(R.string.money, boxingInt00)
                moneyTextAndroidStringMoney = moneyText.getResources().getString(R.string.money, boxingInt00);
        }
        // The view writes use the same masks as the reads, so a view changes only when its group
        // was recomputed in this pass.
        if ((dirtyFlags & 0x27L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, protectionHelpStatusText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.coinTitle, protectionHelpButtonText);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.coinTitle, protectionHelpBackground);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, moneyTextAndroidStringMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.crystalCount, adminWalletCrystalCoinString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goldCount, adminWalletGoldCoinString);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The URL is passed as read, so it is null when user is null.
            com.dorriza.base.ui.binding.ImageBindingAdapter.loadImage(this.avatar, userAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, userNickname);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.goldCoinToday, adminCoinInfoGoldCoinString);
        }
        // Only the full bit passes this mask, so assistanceCount is set to "0" by invalidateAll
        // and no setter ever changes it.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.assistanceCount, java.lang.String.valueOf(0));
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId, boolean unused) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): protection
        flag 1 (0x2L): options
        flag 2 (0x4L): user
        flag 3 (0x8L): coinInfo
        flag 4 (0x10L): wallet
        flag 5 (0x20L): null
    flag mapping end*/
}
