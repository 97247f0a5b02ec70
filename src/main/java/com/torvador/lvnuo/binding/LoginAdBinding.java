/*
 * Binds a feed ad to the login layout by loading the first image of the ad's image list into
 * logoImage. The constructor maps the inflated views into a twelve-slot array, hands them to
 * LoginBinding and marks everything dirty. setAd stores the ad, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the dirty bits and passes the image URL to the
 * image loader. mDirtyFlags is shared between the setter and the binding pass, so each read and
 * write of it happens under the object's lock.
 */
package com.torvador.lvnuo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.torvador.lvnuo.R;

public class LoginAdBinding extends LoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 is
        // logoImage, so ids start at 2; the highest slot, 11, fits the array size of 12 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.login_with_wechat, 3);
        sViewsWithIds.put(R.id.label_orther_login, 4);
        sViewsWithIds.put(R.id.login_with_qq, 5);
        sViewsWithIds.put(R.id.label_login_with_qq, 6);
        sViewsWithIds.put(R.id.note, 7);
        sViewsWithIds.put(R.id.note_link, 8);
        sViewsWithIds.put(R.id.divider_left, 9);
        sViewsWithIds.put(R.id.divider_right, 10);
        sViewsWithIds.put(R.id.imageView12, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public LoginAdBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginAdBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.dorriza.uicomponents.button.JButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The tag is cleared once mapBindings has found the view and placed it in slot 1.
        this.logoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no variable behind it. Setting it alone makes the next executeBindings
                // pass the 0x3 check and load the image, even if setAd was never called.
                mDirtyFlags = 0x2L;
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
        // 26 is the same id that setAd passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (26 == variableId) {
            setAd((com.bytedance.sdk.openadsdk.TTFeedAd) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAd(@Nullable com.bytedance.sdk.openadsdk.TTFeedAd Ad) {
        this.ad = Ad;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
        com.bytedance.sdk.openadsdk.TTFeedAd ad = this.ad;
        java.lang.String adLogoAdImageImageUrl = null;
        java.util.List<com.bytedance.sdk.openadsdk.TTImage> adImageList = null;
        com.bytedance.sdk.openadsdk.TTImage adLogoAdImage = null;

        // 0x3 covers the ad bit and the full-invalidation bit. Example: after setAd alone the
        // flags are 0x1, and 0x1 & 0x3 is 1, so the chain below is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each step stays null if the step before it is null. A null ad, list or first
                // image therefore all end with loadImage receiving a null URL.
                if (ad != null) {
                    // read ad.imageList
                    adImageList = ad.getImageList();
                }


                if (adImageList != null) {
                    // read ad.imageList[0]
                    adLogoAdImage = getFromList(adImageList, 0);
                }


                if (adLogoAdImage != null) {
                    // read ad.imageList[0].imageUrl
                    adLogoAdImageImageUrl = adLogoAdImage.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.dorriza.base.ui.binding.ImageBindingAdapter.loadImage(this.logoImage, adLogoAdImageImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ad
        flag 1 (0x2L): null
    flag mapping end*/
}
