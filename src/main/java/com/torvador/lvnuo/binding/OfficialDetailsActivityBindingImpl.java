/*
 * Implements the official details binding: it finds the layout's views once, then copies fields of
 * the bound UserSummary into them whenever the summary changes. setOfficial stores the summary,
 * marks a dirty bit under the object's lock and asks for a rebind. executeBindings later snapshots
 * and clears those bits, derives the display values, and pushes them to the views in a single
 * block. Those values are the count strings, the follow-state text, colour and background, and the
 * certification text parsed as HTML. The dirty-flag word is the state shared between the setter
 * and the rebind pass, which is why each access to it after construction happens inside
 * synchronized(this).
 */
package com.torvador.lvnuo.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.model.UserSummary;

public class OfficialDetailsActivityBindingImpl extends OfficialDetailsActivityBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to array slots 13 to 24 for views that are looked up by id, so mapBindings
     * places them after the tag-bound views, which occupy slots 0 to 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout, 13);
        sViewsWithIds.put(R.id.appBarLayout, 14);
        sViewsWithIds.put(R.id.relTop, 15);
        sViewsWithIds.put(R.id.textView36, 16);
        sViewsWithIds.put(R.id.textView11, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.tab, 19);
        sViewsWithIds.put(R.id.container, 20);
        sViewsWithIds.put(R.id.status_bar, 21);
        sViewsWithIds.put(R.id.actionBar, 22);
        sViewsWithIds.put(R.id.barLayout, 23);
        sViewsWithIds.put(R.id.back, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout topBar;
    /**
     * topBar and backgroundImage are bound views kept only in this class rather than exposed by
     * the base class; the constructor fills them from slots 0 and 2.
     */
    @NonNull
    private final android.widget.ImageView backgroundImage;

    /**
     * Asks mapBindings for a 25-slot array covering both the tagged views and those listed in
     * sViewsWithIds, then delegates to the private constructor.
     */
    public OfficialDetailsActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects, in the base constructor's
     * parameter order, so slot numbers and parameter positions must stay in step.
     */
    private OfficialDetailsActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            , (android.support.design.widget.AppBarLayout) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.support.constraint.ConstraintLayout) bindings[23]
            , (android.support.v4.view.ViewPager) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.support.design.widget.CoordinatorLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[21]
            , (com.dorriza.uicomponents.tab.TextTab) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find these views, leaving each view's
        // tag free for other uses.
        this.avatar.setTag(null);
        this.fansCount.setTag(null);
        this.followLabel.setTag(null);
        this.followButton.setTag(null);
        this.backgroundAvatar.setTag(null);
        this.favCount.setTag(null);
        this.nickname.setTag(null);
        this.topBar = (android.widget.RelativeLayout) bindings[0];
        this.topBar.setTag(null);
        this.backgroundImage = (android.widget.ImageView) bindings[2];
        this.backgroundImage.setTag(null);
        this.likeCount.setTag(null);
        this.introduction.setTag(null);
        this.displayName.setTag(null);
        this.certification.setTag(null);
        // setRootTag associates this binding with the root view. invalidateAll then schedules the
        // first bind, so the views receive values even before setOfficial is called.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x2 alone, which executeBindings' 0x3 mask treats as
     * recompute-everything; the all-ones initial value of mDirtyFlags is narrowed to this during
     * construction.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes variable id 46, the same id setOfficial announces through notifyPropertyChanged, to
     * setOfficial. Any other id is ignored and reported as not set by returning false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setOfficial((UserSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock before notifying, so the rebind that requestRebind schedules
     * sees the new flag. A summary set while executeBindings is running keeps its bit for the
     * following pass.
     */
    @Override
    public void setOfficial(@Nullable UserSummary Official) {
        this.official = Official;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Returns false because this binding observes no fields inside the summary; edits to an
     * existing UserSummary reach the views only after setOfficial or invalidateAll is called
     * again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the dirty bits under the lock, then works only on the copy, so bits set
     * concurrently by setters are kept for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a null summary. With official null every number stays 0 and
        // every string stays null, so for example the counters show "0" and valid 0 compares
        // unequal to 1. isFollow 0 compares equal to 0, which selects the unFollow text, white
        // colour and unfollow_bg background.
        int official_valid = 0;
        int official_fans = 0;
        int official_isFollow = 0;
        int official_fav = 0;
        java.lang.String official_validDescription = null;
        java.lang.String stringIntroductionOfficialBio = null;
        java.lang.String official_bioToString = null;
        boolean officialValidJavaLangObjectNull1 = false;
        int official_likeCount = 0;
        java.lang.String stringCertificationOfficialValidDescription = null;
        android.graphics.drawable.Drawable followLabelBindingAdapterR1DrawableFollowBgFollowLabelAndroidColorErrorAndroidDrawableErrorFollowLabelColor = null;
        int officialIsFollowJavaLangObjectNull21 = 0;
        // Read once into a local, so every value derived in this pass comes from the same summary
        // even if setOfficial replaces the field meanwhile.
        UserSummary official = this.official;
        java.lang.String officialFansToString = null;
        java.lang.String officialIsFollowJavaLangObjectNullFollowLabelAndroidStringUnFollowFollowLabelAndroidStringFollow = null;
        boolean officialIsFollowJavaLangObjectNull31 = false;
        android.graphics.drawable.Drawable followButtonBindingAdapterR1DrawableFollowBgFollowButtonAndroidColorErrorAndroidDrawableErrorFollowButtonColor = null;
        android.text.Spanned htmlFromHtml = null;
        java.lang.String officialIsFollowJavaLangObjectNullFollowButtonAndroidStringUnFollowFollowButtonAndroidStringFollow = null;
        java.lang.String officialLikeCountToString = null;
        int officialIsFollowJavaLangObjectNull41 = 0;
        java.lang.String stringFavOfficialFav = null;
        java.lang.String officialNickname = null;
        java.lang.String officialAvatar = null;

        // Mask 0x3 covers both the official bit and the full-invalidate bit, so either a new
        // summary or invalidateAll recomputes every derived value; with neither bit set the pass
        // changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {


                // Without a summary the zero and null defaults above flow unchanged into the
                // derived values.
                if (official != null) {
                    // read official.valid
                    official_valid = official.valid;
                    // read official.fans
                    official_fans = official.fans;
                    // read official.isFollow
                    official_isFollow = official.isFollow;
                    // read official.fav
                    official_fav = official.fav;
                    // read official.validDescription
                    official_validDescription = official.validDescription;
                    // read official.bio
                    official_bioToString = official.bio;
                    // read official.likeCount
                    official_likeCount = official.likeCount;
                    // read official.avatar
                    officialAvatar = official.avatar;
                    // read official.nickname
                    officialNickname = official.nickname;
                }


                // read official.valid == 1
                officialValidJavaLangObjectNull1 = (official_valid) == (1);
                // read String.valueOf(official.fans)
                officialFansToString = String.valueOf(official_fans);
                // read official.isFollow == 0
                officialIsFollowJavaLangObjectNull31 = (official_isFollow) == (0);
                // read String.valueOf(official.fav)
                stringFavOfficialFav = String.valueOf(official_fav);
                // read @string/official_certification
                stringCertificationOfficialValidDescription = certification.getResources().getString(R.string.official_certification, official_validDescription);
                // read @string/home_page_introduction
                stringIntroductionOfficialBio = introduction.getResources().getString(R.string.home_page_introduction, official_bioToString);
                // read String.valueOf(official.likeCount)
                officialLikeCountToString = String.valueOf(official_likeCount);
            // flags 2-13 record which follow-state branch was taken
            if((dirtyFlags & 0x3L) != 0) {
                // These OR into the local copy only, not into mDirtyFlags, so they trigger no
                // further rebind; the two branches set complementary bits depending on whether
                // isFollow equals 0.
                if(officialIsFollowJavaLangObjectNull31) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
                // read official.isFollow == 0 ? @drawable/unfollow_bg : @drawable/follow_bg
                followLabelBindingAdapterR1DrawableFollowBgFollowLabelAndroidColorErrorAndroidDrawableErrorFollowLabelColor = officialIsFollowJavaLangObjectNull31 ? getDrawableFromResource(followLabel, R.drawable.unfollow_bg) : getDrawableFromResource(followLabel, R.drawable.follow_bg);
                // read official.isFollow == 0 ? @color/white : @color/list_title_color
                officialIsFollowJavaLangObjectNull21 = officialIsFollowJavaLangObjectNull31 ? getColorFromResource(followLabel, R.color.white) : getColorFromResource(followLabel, R.color.list_title_color);
                // read official.isFollow == 0 ? @string/unFollow : @string/follow
                officialIsFollowJavaLangObjectNullFollowButtonAndroidStringUnFollowFollowButtonAndroidStringFollow = officialIsFollowJavaLangObjectNull31 ? this.followButton.getResources().getString(R.string.unFollow) : this.followButton.getResources().getString(R.string.follow);
                // read official.isFollow == 0 ? @string/unFollow : @string/follow
                officialIsFollowJavaLangObjectNullFollowLabelAndroidStringUnFollowFollowLabelAndroidStringFollow = officialIsFollowJavaLangObjectNull31 ? followLabel.getResources().getString(R.string.unFollow) : followLabel.getResources().getString(R.string.follow);
                // read official.isFollow == 0 ? @color/white : @color/list_title_color
                officialIsFollowJavaLangObjectNull41 = officialIsFollowJavaLangObjectNull31 ? getColorFromResource(this.followButton, R.color.white) : getColorFromResource(this.followButton, R.color.list_title_color);
                // read official.isFollow == 0 ? @drawable/unfollow_bg : @drawable/follow_bg
                followButtonBindingAdapterR1DrawableFollowBgFollowButtonAndroidColorErrorAndroidDrawableErrorFollowButtonColor = officialIsFollowJavaLangObjectNull31 ? getDrawableFromResource(this.followButton, R.drawable.unfollow_bg) : getDrawableFromResource(this.followButton, R.drawable.follow_bg);
                // read Html.fromHtml(@string/official_certification)
                htmlFromHtml = Html.fromHtml(stringCertificationOfficialValidDescription);
        }


        // Same 0x3 mask as the computation block, so views are written only when their values were
        // freshly derived in this pass. avatar and backgroundAvatar both load official.avatar,
        // nickname and displayName both show official.nickname, and backgroundImage and
        // certification both receive the valid == 1 result.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dorriza.base.ui.binding.ImageBindingAdapter.loadImage(this.avatar, officialAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fansCount, officialFansToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followLabel, officialIsFollowJavaLangObjectNullFollowLabelAndroidStringUnFollowFollowLabelAndroidStringFollow);
            // The follow label and the follow button get the same text, colour and background
            // choice, each resolved against its own view's resources.
            this.followLabel.setTextColor(officialIsFollowJavaLangObjectNull21);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.followLabel, followLabelBindingAdapterR1DrawableFollowBgFollowLabelAndroidColorErrorAndroidDrawableErrorFollowLabelColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, officialIsFollowJavaLangObjectNullFollowButtonAndroidStringUnFollowFollowButtonAndroidStringFollow);
            this.followButton.setTextColor(officialIsFollowJavaLangObjectNull41);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.followButton, followButtonBindingAdapterR1DrawableFollowBgFollowButtonAndroidColorErrorAndroidDrawableErrorFollowButtonColor);
            com.dorriza.base.ui.binding.ImageBindingAdapter.loadImage(this.backgroundAvatar, officialAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.favCount, stringFavOfficialFav);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, officialNickname);
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindShow(this.backgroundImage, officialValidJavaLangObjectNull1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeCount, officialLikeCountToString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introduction, stringIntroductionOfficialBio);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.displayName, officialNickname);
            com.dorriza.base.ui.binding.ViewBindingAdapter.bindShow(this.certification, officialValidJavaLangObjectNull1);
            // The certification text is the official_certification string formatted with
            // validDescription and then parsed by Html.fromHtml, so markup in the result is shown
            // as styled spans rather than raw tags.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.certification, htmlFromHtml);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): official
        flag 1 (0x2L): null
    flag mapping end*/
}
