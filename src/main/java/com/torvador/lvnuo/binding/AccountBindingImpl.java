/*
 * Binds an account management screen: a user profile supplies the avatar and nickname, and an
 * account profile supplies the phone number and the qqOpenid, unionId, wxOpenId and alipayId
 * values. Whether each of those ids is null picks a row's label, text color and rounded border.
 * Setters store a model, set a bit in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits and rewrites only the views whose inputs changed. The included
 * toolbar binding is invalidated, observed and executed along with this one, and a full
 * invalidation also gives it a fixed title.
 */
package com.torvador.lvnuo.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.dorriza.uicomponents.drawable.GradientFactory;
import com.torvador.lvnuo.R;

/**
 * Bits in mDirtyFlags: 0x1 means the toolbar binding reported a change, 0x2 the account model was
 * set, 0x4 the user model was set, and 0x8 everything was invalidated.
 */
public class AccountBindingImpl extends FragmentAccountManagerBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Room for 32 bound objects, the same count passed to mapBindings. The root at index 0
        // contains one include, layout_toolbar, whose binding is stored in slot 7.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {7}, new int[] {com.torvador.lvnuo.R.layout.layout_toolbar});
        // Maps each view id to its slot in the bindings array, slots 8 to 31. Slots 1 to 6 are not
        // in this map; they are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvador.lvnuo.R.id.bg_avatar, 8);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.bg_nick_name, 9);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.bg_account_bind, 10);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.bg_bind_phone, 11);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.bg_we_chat, 12);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.bg_ali_pay, 13);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.bg_qq, 14);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.avatar_label, 15);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.ic_action_change_avatar, 16);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.nick_name_label, 17);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.account_binding, 18);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.ic_phone, 19);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.phone_label, 20);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.ic_action_change_phone, 21);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.ic_we_chat, 22);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.we_chat_label, 23);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.ic_ali_pay, 24);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.ali_pay_label, 25);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.ic_qq, 26);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.qq_label, 27);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.confirm, 28);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.divider_avatar, 29);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.space, 30);
        sViewsWithIds.put(com.torvador.lvnuo.R.id.divider_header, 31);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll immediately replaces it with
     * 0x8. After construction, every read and write goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public AccountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 32-slot array using sIncludes and sViewsWithIds.
        // The private constructor then casts each slot into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private AccountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Local field 0 is the included toolbar,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[12]
            , (com.dorriza.uicomponents.button.JButton) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[31]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Space) bindings[30]
            , (LayoutToolbarBinding) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags that mapBindings used to find these views and the root.
        this.idText.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputText.setTag(null);
        this.phoneValueText.setTag(null);
        this.passwordValueText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every view gets its initial values, including the
        // toolbar title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough for a full pass, because executeBindings tests the
                // masks 0xa, 0xc and 0x8, and 0x8 is in each of them.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by id: 46 goes to the account model and 37 to the user model. Any
        // other id returns false so the caller knows it was not taken. For 46 or 37, an object
        // that is not a UserProfile fails the cast with ClassCastException.
        boolean variableSet = true;
        if (46 == variableId) {
            setAccountViewModel((com.torvador.lvnuo.model.UserProfile) variable);
        }
        else if (37 == variableId) {
            setUserViewModel((com.torvador.lvnuo.model.UserProfile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountViewModel(@Nullable com.torvador.lvnuo.model.UserProfile AccountViewModel) {
        // The model is stored before the flag is set. Bit 0x2 marks only the account-dependent
        // views (mask 0xa) for the next pass, and no observer is registered on the model itself.
        this.mAccountViewModel = AccountViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setUserViewModel(@Nullable com.torvador.lvnuo.model.UserProfile UserViewModel) {
        // Bit 0x4 marks only the avatar and nickname (mask 0xc) for the next pass, and
        // notifyPropertyChanged uses the same id, 37, that setVariable accepts.
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included toolbar binding, so both follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the single observed field. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // Only property id 0 of the toolbar counts; it sets 0x1 and returns true so a rebind
            // follows. 0x1 is in none of executeBindings' masks, so such a pass only reaches
            // executeBindingsOn(toolbar).
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits, which trigger the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is read once into a local, so every computation below uses the same instance
        // even if a setter replaces the field mid-pass.
        com.torvador.lvnuo.model.UserProfile AccountViewModel = mAccountViewModel;
        java.lang.String AccountViewModelPhone = null;
        int androidDatabindingUtilTrueColorStroColorColorPrimaryAndroidDatabindingUtilFalseColorStroColorColorTextGray = 0;
        int androidDatabindingUtilTrueColorStroColorColorPrimaryAndroidDatabindingUtilFalseColorStroColorColorTextGray1 = 0;
        java.lang.String androidDatabindingUtilTrueStringStrolRStringBindAccountAndroidDatabindingUtilFalseStringStrolRStringBoundAccount2 = null;
        com.torvador.lvnuo.model.UserProfile UserViewModel = mUserViewModel;
        java.lang.String androidSystemAvatar = null;
        java.lang.String androidSystemNickname = null;
        java.lang.String AccountViewModelQqOpenid = null;
        java.lang.String AccountViewModelUnionId = null;
        java.lang.String AccountViewModelWxOpenId = null;
        java.lang.String AccountViewModelAliPayId = null;
        boolean AccountViewModelUnionIdNull = false;
        java.lang.String androidDatabindingUtilTrueStringStrolRStringBindAccountAndroidDatabindingUtilFalseStringStrolRStringBoundAccount3 = null;
        int androidDatabindingUtilTrueColorStroColorColorPrimaryAndroidDatabindingUtilFalseColorStroColorColorTextGray2 = 0;
        boolean AccountViewModelWxOpenIdNull = false;
        boolean AccountViewModelQqOpenidNull = false;
        boolean AccountViewModelAliPayIdNull = false;
        int androidDatabindingUtilTrueColorStroColorColorPrimaryAndroidDatabindingUtilFalseColorStroColorColorTextGray3 = 0;
        java.lang.String androidDatabindingUtilTrueStringStrolRStringBindAccountAndroidDatabindingUtilFalseStringStrolRStringBoundAccount4 = null;
        java.lang.String androidDatabindingUtilTrueStringStrolRStringBindAccountAndroidDatabindingUtilFalseStringStrolRStringBoundAccount5 = null;
        Drawable qqBackground = null;
        Drawable weChatBackground = null;
        Drawable aliPayBackground = null;

        // This block runs when the account model was set (0x2) or on a full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null account model every id stays null. Every row then shows bind_account
                // in colorPrimary, and phoneValueText gets null text.
                if (AccountViewModel != null) {
                    // read AccountViewModel.qqOpenid
                    AccountViewModelQqOpenid = AccountViewModel.qqOpenid;
                    // read AccountViewModel.unionId
                    AccountViewModelUnionId = AccountViewModel.unionId;
                    // read AccountViewModel.phone
                    AccountViewModelPhone = AccountViewModel.phone;
                    // read AccountViewModel.wxOpenId
                    AccountViewModelWxOpenId = AccountViewModel.wxOpenId;
                    // read AccountViewModel.alipayId
                    AccountViewModelAliPayId = AccountViewModel.alipayId;
                }


                // read AccountViewModel.qqOpenid == null
                AccountViewModelQqOpenidNull = (AccountViewModelQqOpenid) == (null);
                // read AccountViewModel.unionId == null
                AccountViewModelUnionIdNull = (AccountViewModelUnionId) == (null);
                // read AccountViewModel.wxOpenId == null
                AccountViewModelWxOpenIdNull = (AccountViewModelWxOpenId) == (null);
                // read AccountViewModel.alipayId == null
                AccountViewModelAliPayIdNull = (AccountViewModelAliPayId) == (null);
            // Each id is judged only by null. A null id selects bind_account with colorPrimary;
            // any non-null value, even an empty string, selects bound_account with colorTextGray.
            if((dirtyFlags & 0xaL) != 0) {
                if(AccountViewModelQqOpenidNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(AccountViewModelUnionIdNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            // wxOpenId affects only a color: it picks the stroke color of the border that ends up
            // on hintText. The text and text color of hintText come from unionId instead.
            if((dirtyFlags & 0xaL) != 0) {
                if(AccountViewModelWxOpenIdNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(AccountViewModelAliPayIdNull) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }

                // read AccountViewModel.qqOpenid == null ? R.string.bind_account : R.string.bound_account
                androidDatabindingUtilTrueStringStrolRStringBindAccountAndroidDatabindingUtilFalseStringStrolRStringBoundAccount3 = ((AccountViewModelQqOpenidNull) ? (passwordValueText.getResources().getString(R.string.bind_account)) : (passwordValueText.getResources().getString(R.string.bound_account)));
                // read AccountViewModel.qqOpenid == null ? R.color.colorPrimary : R.color.colorTextGray
                androidDatabindingUtilTrueColorStroColorColorPrimaryAndroidDatabindingUtilFalseColorStroColorColorTextGray3 = ((AccountViewModelQqOpenidNull) ? (getColorFromResource(passwordValueText,R.color.colorPrimary)) : (getColorFromResource(passwordValueText,R.color.colorTextGray)));
                // read AccountViewModel.unionId == null ? R.string.bind_account : R.string.bound_account
                androidDatabindingUtilTrueStringStrolRStringBindAccountAndroidDatabindingUtilFalseStringStrolRStringBoundAccount2 = ((AccountViewModelUnionIdNull) ? (hintText.getResources().getString(R.string.bind_account)) : (hintText.getResources().getString(R.string.bound_account)));
                // read AccountViewModel.unionId == null ? R.color.colorPrimary : R.color.colorTextGray
                androidDatabindingUtilTrueColorStroColorColorPrimaryAndroidDatabindingUtilFalseColorStroColorColorTextGray2 = ((AccountViewModelUnionIdNull) ? (getColorFromResource(hintText,R.color.colorPrimary)) : (getColorFromResource(hintText,R.color.colorTextGray)));
                // read AccountViewModel.wxOpenId == null ? R.color.colorPrimary : R.color.colorTextGray
                androidDatabindingUtilTrueColorStroColorColorPrimaryAndroidDatabindingUtilFalseColorStroColorColorTextGray1 = ((AccountViewModelWxOpenIdNull) ? (getColorFromResource(hintText,R.color.colorPrimary)) : (getColorFromResource(hintText,R.color.colorTextGray)));
                // read AccountViewModel.alipayId == null ? R.string.bind_account : R.string.bound_account
                androidDatabindingUtilTrueStringStrolRStringBindAccountAndroidDatabindingUtilFalseStringStrolRStringBoundAccount4 = ((AccountViewModelAliPayIdNull) ? (idText.getResources().getString(R.string.bind_account)) : (idText.getResources().getString(R.string.bound_account)));
                // read AccountViewModel.alipayId == null ? R.color.colorPrimary : R.color.colorTextGray
                androidDatabindingUtilTrueColorStroColorColorPrimaryAndroidDatabindingUtilFalseColorStroColorColorTextGray = ((AccountViewModelAliPayIdNull) ? (getColorFromResource(idText,R.color.colorPrimary)) : (getColorFromResource(idText,R.color.colorTextGray)));

                // bordered backgrounds whose stroke uses the status color
                GradientFactory.GradientBuilder qqStrokeBuilder = GradientFactory.newBuilder(getRoot().getContext()).setStrokeDp(1, androidDatabindingUtilTrueColorStroColorColorPrimaryAndroidDatabindingUtilFalseColorStroColorColorTextGray3);
                // Each border is a 1 dp stroke in the row's status color with 4 dp corners. For
                // example, with qqOpenid null the QQ border is drawn in colorPrimary.
                GradientFactory.GradientBuilder weChatStrokeBuilder = GradientFactory.newBuilder(getRoot().getContext()).setStrokeDp(1, androidDatabindingUtilTrueColorStroColorColorPrimaryAndroidDatabindingUtilFalseColorStroColorColorTextGray1);
                GradientFactory.GradientBuilder aliPayStrokeBuilder = GradientFactory.newBuilder(getRoot().getContext()).setStrokeDp(1, androidDatabindingUtilTrueColorStroColorColorPrimaryAndroidDatabindingUtilFalseColorStroColorColorTextGray);
                // Each step passes null through, so a null builder at any stage leaves the
                // background null when it is applied below.
                GradientFactory.GradientBuilder qqRoundedBuilder = ((qqStrokeBuilder != null) ? (qqStrokeBuilder.setCornerRadiusDp(4)) : null);
                GradientFactory.GradientBuilder weChatRoundedBuilder = ((weChatStrokeBuilder != null) ? (weChatStrokeBuilder.setCornerRadiusDp(4)) : null);
                GradientFactory.GradientBuilder aliPayRoundedBuilder = ((aliPayStrokeBuilder != null) ? (aliPayStrokeBuilder.setCornerRadiusDp(4)) : null);
                qqBackground = ((qqRoundedBuilder != null) ? (qqRoundedBuilder.build()) : null);
                weChatBackground = ((weChatRoundedBuilder != null) ? (weChatRoundedBuilder.build()) : null);
                aliPayBackground = ((aliPayRoundedBuilder != null) ? (aliPayRoundedBuilder.build()) : null);
        }
        // This block runs when the user model was set (0x4) or on a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // A null user model leaves the nickname and avatar null, and those nulls are what
                // the views receive below.
                if (UserViewModel != null) {
                    // read UserViewModel.nickname
                    androidSystemNickname = UserViewModel.nickname;
                    // read UserViewModel.avatar
                    androidSystemAvatar = UserViewModel.avatar;
                }
        }

        // Views are written only after all values are computed. idText carries the Alipay state,
        // passwordValueText the QQ state, and hintText the unionId and WeChat state.
        if ((dirtyFlags & 0xaL) != 0) {

                ViewBindingAdapter.setBackground(this.idText, aliPayBackground);
                TextViewBindingAdapter.setText(this.idText, androidDatabindingUtilTrueStringStrolRStringBindAccountAndroidDatabindingUtilFalseStringStrolRStringBoundAccount4);
                this.idText.setTextColor(androidDatabindingUtilTrueColorStroColorColorPrimaryAndroidDatabindingUtilFalseColorStroColorColorTextGray);
                TextViewBindingAdapter.setText(this.phoneValueText, AccountViewModelPhone);
                ViewBindingAdapter.setBackground(this.passwordValueText, qqBackground);
                TextViewBindingAdapter.setText(this.passwordValueText, androidDatabindingUtilTrueStringStrolRStringBindAccountAndroidDatabindingUtilFalseStringStrolRStringBoundAccount3);
                this.passwordValueText.setTextColor(androidDatabindingUtilTrueColorStroColorColorPrimaryAndroidDatabindingUtilFalseColorStroColorColorTextGray3);
                ViewBindingAdapter.setBackground(this.hintText, weChatBackground);
                TextViewBindingAdapter.setText(this.hintText, androidDatabindingUtilTrueStringStrolRStringBindAccountAndroidDatabindingUtilFalseStringStrolRStringBoundAccount2);
                this.hintText.setTextColor(androidDatabindingUtilTrueColorStroColorColorPrimaryAndroidDatabindingUtilFalseColorStroColorColorTextGray2);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read UserViewModel.avatar
                ImageBindingAdapter.loadImage(this.avatar, androidSystemAvatar);
                // read UserViewModel.nickname
                TextViewBindingAdapter.setText(this.inputText, androidSystemNickname);
        }
        // The fixed toolbar title is set only on a full invalidation (0x8), meaning at
        // construction or on an explicit invalidateAll, and not when a model changes.
        if ((dirtyFlags & 0x8L) != 0) {

                androidDatabindingUtilTrueStringStrolRStringBindAccountAndroidDatabindingUtilFalseStringStrolRStringBoundAccount5 = "账号管理";
                toolbar.setTitle(androidDatabindingUtilTrueStringStrolRStringBindAccountAndroidDatabindingUtilFalseStringStrolRStringBoundAccount5);
        }
        // Runs the toolbar's pending bindings last, after its title may have been set, so the
        // included layout updates in the same pass.
        executeBindingsOn(this.toolbar);
    }

}
