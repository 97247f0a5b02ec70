/*
 * Binds a MainViewModel to a bottom bar of four text labels. The view model's selected-tab index
 * sets each label's colour and top icon, and for the security label also its background and top
 * padding; the view model also supplies each label's click listener. Setters and the tab
 * observable only OR bits into mDirtyFlags under the object lock and request a rebind, and
 * executeBindings later takes those bits, clears them and redraws just what they cover. Bit 0x1
 * marks a change of the tab value, 0x2 a new view model and 0x4 a full refresh.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dorriza.base.ui.components.FixedViewPager;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.home.main.MainViewModel;

public class MainBinding extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have no binding expression to their slots in the mapBindings array. Slots 0
     * to 4 hold the root and the four labels, so these take 5 to 7, and the array size passed
     * below is 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.linearLayout2, 6);
        sViewsWithIds.put(R.id.linearLayout3, 7);
    }
    /**
     * Pending-change bits, read and written only under synchronized(this) because setters and
     * observable callbacks can run on a different thread from executeBindings. The constructor's
     * invalidateAll replaces the starting -1 with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    private final TextView homeText;
    @NonNull
    private final TextView videoText;
    @NonNull
    private final TextView discoverText;
    @NonNull
    private final TextView securityText;

    public MainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the views by slot. The private constructor casts
        // each slot to its expected type, so a layout whose views have other types fails there
        // with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single tab registration at slot 0.
        // Slots 5 to 7 give the parent class its pager and two linear layouts.
        super(bindingComponent, root, 1
            , (FixedViewPager) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.homeText = (TextView) bindings[1];
        this.homeText.setTag(null);
        this.videoText = (TextView) bindings[2];
        this.videoText.setTag(null);
        this.discoverText = (TextView) bindings[3];
        this.discoverText.setTag(null);
        this.securityText = (TextView) bindings[4];
        this.securityText.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already makes executeBindings redraw
                // everything.
                mDirtyFlags = 0x4L;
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
            // Only id 21 is accepted; any other id returns false. A non-null value of the wrong
            // type for id 21 throws ClassCastException.
            if (21 == variableId) {
                setViewModel((MainViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        // The 0x2 bit makes the next pass reread the view model, reregister its tab observable and
        // reset all four click listeners.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabIndex((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabIndex(ObservableInt tabIndex, int fieldId) {
        // Field id 0 is the id an observable sends when its whole value changes, as
        // ObservableInt.set does. Returning true makes the base class schedule a rebind; other ids
        // return false and are ignored.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Copying and zeroing the bits in one locked step means a change that arrives during
            // the pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        int securityTextOption = 0;
        View.OnClickListener viewModelPageClickListenerPageHome;
        int securityTextColor;
        Drawable securityTextDrawable;
        Drawable securityTextShapeDrawable;
        int videoTextColor;
        Drawable videoTextDrawable;
        int discoverTextColor;
        Drawable discoverTextDrawable;
        int homeTextColor;
        Drawable homeTextDrawable;
        View.OnClickListener viewModelPageClickListenerPageMisecurity;
        View.OnClickListener viewModelPageClickListenerPageVideo;
        View.OnClickListener viewModelPageClickListenerPageDiscover;

        // Any of the three bits recomputes every label, because a new view model or a full refresh
        // can replace the tab observable itself, not just its value.
        if ((dirtyFlags & 0x7L) != 0) {
                    // On a tab-only change (bit 0x1) the listeners stay null here but are not
                    // applied, because the listener block below tests 0x6. Pages 1 to 4 go to the
                    // home, video, discover and security labels.
                    if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                        viewModelPageClickListenerPageDiscover = viewModel.pageClickListener(3);
                        viewModelPageClickListenerPageHome = viewModel.pageClickListener(1);
                        viewModelPageClickListenerPageMisecurity = viewModel.pageClickListener(4);
                        viewModelPageClickListenerPageVideo = viewModel.pageClickListener(2);
                    } else {
                        viewModelPageClickListenerPageDiscover = null;
                        viewModelPageClickListenerPageHome = null;
                        viewModelPageClickListenerPageMisecurity = null;
                        viewModelPageClickListenerPageVideo = null;
                    }

                    MainViewModel.MainViewModelState state;
                    if (viewModel != null) {
                        state = viewModel.getState();
                    } else {
                        state = null;
                    }

                    ObservableInt tab;
                    if (state != null) {
                        tab = state.tab;
                    } else {
                        tab = null;
                    }
                    // Registers the current tab observable in slot 0 in place of any earlier one,
                    // so its set() calls come back through onFieldChange as bit 0x1.
                    updateRegistration(0, tab);

                    int tabGet;
                    if (tab != null) {
                        tabGet = tab.get();
                    } else {
                        // With no view model, state or tab, the index falls back to 0, which
                        // matches none of 1 to 4, so every label is drawn unselected.
                        tabGet = 0;
                    }

                    boolean indexEquals4 = tabGet == 4;
                    boolean indexEquals2 = tabGet == 2;
                    boolean indexEquals3 = tabGet == 3;
                    boolean indexEquals1 = tabGet == 1;
                if((dirtyFlags & 0x7L) != 0) {
                    if(indexEquals4) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(indexEquals2) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(indexEquals3) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(indexEquals1) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                    }
                }

                    // Example: tab 4 gives the security label white text, the ic_mysecurity icon,
                    // the ic_shape background and top padding 33. Tab 2 gives it subtitle_color,
                    // the gray icon, no background and padding 1. Each of the other labels gets
                    // colorPrimary and its coloured icon only when its own index matches.
                    securityTextColor = ((indexEquals4) ? (getColorFromResource(securityText, R.color.white)) : (getColorFromResource(securityText, R.color.subtitle_color)));
                    securityTextOption = ((indexEquals4) ? (33) : (1));
                    securityTextDrawable = ((indexEquals4) ? (getDrawableFromResource(securityText, R.drawable.ic_mysecurity)) : (getDrawableFromResource(securityText, R.drawable.ic_mysecurity_gray)));
                    securityTextShapeDrawable = ((indexEquals4) ? (getDrawableFromResource(securityText, R.drawable.ic_shape)) : (null));
                    videoTextColor = ((indexEquals2) ? (getColorFromResource(videoText, R.color.colorPrimary)) : (getColorFromResource(videoText, R.color.subtitle_color)));
                    videoTextDrawable = ((indexEquals2) ? (getDrawableFromResource(videoText, R.drawable.ic_video)) : (getDrawableFromResource(videoText, R.drawable.ic_video_gray)));
                    discoverTextColor = ((indexEquals3) ? (getColorFromResource(discoverText, R.color.colorPrimary)) : (getColorFromResource(discoverText, R.color.subtitle_color)));
                    discoverTextDrawable = ((indexEquals3) ? (getDrawableFromResource(discoverText, R.drawable.ic_discover)) : (getDrawableFromResource(discoverText, R.drawable.ic_discover_gray)));
                    homeTextColor = ((indexEquals1) ? (getColorFromResource(homeText, R.color.colorPrimary)) : (getColorFromResource(homeText, R.color.subtitle_color)));
                    homeTextDrawable = ((indexEquals1) ? (getDrawableFromResource(homeText, R.drawable.ic_home)) : (getDrawableFromResource(homeText, R.drawable.ic_home_gray)));
        } else {
                    // These defaults are never drawn, since both apply blocks below test bits that
                    // are all zero here.
                    homeTextColor = 0;
                    securityTextDrawable = null;
                    homeTextDrawable = null;
                    videoTextDrawable = null;
                    discoverTextColor = 0;
                    securityTextColor = 0;
                    discoverTextDrawable = null;
                    viewModelPageClickListenerPageVideo = null;
                    videoTextColor = 0;
                    securityTextShapeDrawable = null;
                    viewModelPageClickListenerPageDiscover = null;
                    viewModelPageClickListenerPageHome = null;
                    viewModelPageClickListenerPageMisecurity = null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.homeText, homeTextDrawable);
            this.homeText.setTextColor(homeTextColor);
            TextViewBindingAdapter.setDrawableTop(this.videoText, videoTextDrawable);
            this.videoText.setTextColor(videoTextColor);
            TextViewBindingAdapter.setDrawableTop(this.discoverText, discoverTextDrawable);
            this.discoverText.setTextColor(discoverTextColor);
            ViewBindingAdapter.setBackground(this.securityText, securityTextShapeDrawable);
            TextViewBindingAdapter.setDrawableTop(this.securityText, securityTextDrawable);
            ViewBindingAdapter.setPaddingTop(this.securityText, securityTextOption);
            this.securityText.setTextColor(securityTextColor);
        }
        // A null listener clears the label's click handling, which is what setting the view model
        // to null leads to.
        if ((dirtyFlags & 0x6L) != 0) {
            this.homeText.setOnClickListener(viewModelPageClickListenerPageHome);
            this.videoText.setOnClickListener(viewModelPageClickListenerPageVideo);
            this.discoverText.setOnClickListener(viewModelPageClickListenerPageDiscover);
            this.securityText.setOnClickListener(viewModelPageClickListenerPageMisecurity);
        }
    }
}
