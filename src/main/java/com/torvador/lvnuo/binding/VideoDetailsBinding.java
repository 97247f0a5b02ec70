/*
 * Binds a VideoDetailsViewModel, a VideoTopViewModel and a string ObservableField to a video
 * player screen. Player state sets timeText and the shareButton icon, and header mode sets the
 * muteButton icon. The top view model's current and total times fill titleView and subtitleView,
 * and the string goes to ImageBindingAdapter.loadImage for fullscreenButton. Bits 0x1 to 0x10 mark
 * changes in observable slots 0 to 4, 0x20 and 0x40 mark a new details or top view model, and 0x80
 * marks a full refresh.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorriza.base.ui.binding.ImageBindingAdapter;
import com.torvador.lvnuo.R;
import com.torvador.lvnuo.components.CacheVideo;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsViewModel;
import com.torvador.lvnuo.details.videoDetails.videoTop.VideoTopViewModel;

public class VideoDetailsBinding extends VideoDetailsTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 7 to 14 hold views without binding expressions. Slots 0 to 6 are the root and the
        // views the pass writes, so mapBindings is asked for 15.
        sViewsWithIds.put(R.id.rLayout, 7);
        sViewsWithIds.put(R.id.video, 8);
        sViewsWithIds.put(R.id.loding, 9);
        sViewsWithIds.put(R.id.flBottom, 10);
        sViewsWithIds.put(R.id.seekBar, 11);
        sViewsWithIds.put(R.id.adImage, 12);
        sViewsWithIds.put(R.id.timer, 13);
        sViewsWithIds.put(R.id.back, 14);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout2;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;

    public VideoDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private VideoDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 is player state, 1 the observable text, 2 total time, 3 current
        // time and 4 header mode. The views are passed in the parent constructor's parameter
        // order, so each slot must land in the right parameter.
        super(bindingComponent, root, 5
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (ImageView) bindings[6]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (SeekBar) bindings[11]
            , (ImageView) bindings[3]
            , (TextView) bindings[13]
            , (CacheVideo) bindings[8]
            );
        // Only the root and the views the pass writes to (slots 1 to 6) have their tags cleared.
        this.fullscreenButton.setTag(null);
        this.muteButton.setTag(null);
        this.rootLayout2 = (FrameLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.timeText.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask executeBindings tests includes 0x80, so this one bit redraws
                // everything.
                mDirtyFlags = 0x80L;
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
            // Ids 16, 21 and 47 select the observable text, the details view model and the top
            // view model; any other id returns false. The cast to ObservableField<String> is
            // unchecked, so a field of another element type fails only when its value is read.
            if (16 == variableId) {
                setObservableText((ObservableField<String>) variable);
            }
            else if (21 == variableId) {
                setDetailsViewModel((VideoDetailsViewModel) variable);
            }
            else if (47 == variableId) {
                setTopViewModel((VideoTopViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setObservableText(@Nullable ObservableField<String> observableText) {
        // Unlike the view-model setters, this registers the field at once in slot 1. Its later
        // changes therefore arrive as bit 0x2, the same bit this setter sets.
        updateRegistration(1, observableText);
        this.observableText = observableText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setDetailsViewModel(@Nullable VideoDetailsViewModel detailsViewModel) {
        // Bit 0x20 makes the pass reread the UI state and reregister its player-state and
        // header-mode observables.
        this.detailsViewModel = detailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setTopViewModel(@Nullable VideoTopViewModel topViewModel) {
        // Bit 0x40 makes the pass reread the top state and reregister both time fields.
        this.topViewModel = topViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10. The
        // casts rely on each slot holding the observable type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoDetailsState((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeTopTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVideoTopState((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoDetailsState(ObservableInt videoDetailsState, int fieldId) {
        // Only whole-value changes (field id 0) set the bit. Returning true tells the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the top state's totalTime, so this bit leads to a redraw of subtitleView.
     */
    private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the top state's currentTime, so this bit leads to a redraw of titleView.
     */
    private boolean onChangeTopTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoTopState(ObservableInt videoTopState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields into locals once keeps the whole pass on one set of values even if a
        // setter runs meanwhile.
        ObservableField<String> observableText = this.observableText;
        VideoDetailsViewModel detailsViewModel = this.detailsViewModel;
        VideoTopViewModel topViewModel = this.topViewModel;
        // The text is read only when 0x2 or 0x80 is set, which is also the only case in which it
        // is loaded below.
        String observableTextGet = (dirtyFlags & 0x82L) != 0 && observableText != null ? observableText.get() : null;
        boolean videoDetailsStateEqualsPlay;
        float timeTextSize;
        String timeTextString;
        Drawable shareButtonDrawable;
        int videoDetailsStateGet;
        Drawable muteButtonDrawable;

        // 0xb1 covers everything that reads the details UI state: player-state or header-mode
        // changes, a new details view model and a full refresh.
        if ((dirtyFlags & 0xb1L) != 0) {
                VideoDetailsViewModel.UiState uiState;
                if (detailsViewModel != null) {
                    uiState = detailsViewModel.getUiState();
                } else {
                    uiState = null;
                }

                // 0xa1 leaves out 0x10, so a header-mode change alone does not reregister or
                // reread playerState.
                if ((dirtyFlags & 0xa1L) != 0) {
                        ObservableInt videoDetailsState;
                        if (uiState != null) {
                            videoDetailsState = uiState.playerState;
                        } else {
                            videoDetailsState = null;
                        }
                        // With no view model or UI state, slot 0 is left unobserved and the state
                        // counts as 0.
                        updateRegistration(0, videoDetailsState);

                        if (videoDetailsState != null) {
                            videoDetailsStateGet = videoDetailsState.get();
                        } else {
                            videoDetailsStateGet = 0;
                        }

                        // Example: state 2 gives timeText the fixed label and the text_min10 size,
                        // and gives shareButton ic_on. State 1 gives an empty label, size 1.0 and
                        // ic_stop. State 0 gives an empty label, size 1.0 and ic_on.
                        boolean videoDetailsStateEqualsReplay = videoDetailsStateGet == 2;
                        videoDetailsStateEqualsPlay = videoDetailsStateGet == 1;
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(videoDetailsStateEqualsReplay) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(videoDetailsStateEqualsPlay) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                // Bit 0x100 records that the state is not 1. It is read below to
                                // choose timeText's drawable, and this is the only place it is
                                // set.
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x10000L;
                        }
                    }

                        // getDimension returns pixels, the unit TextViewBindingAdapter.setTextSize
                        // applies.
                        timeTextSize = ((videoDetailsStateEqualsReplay) ? (timeText.getResources().getDimension(R.dimen.text_min10)) : (1.0f));
                        timeTextString = ((videoDetailsStateEqualsReplay) ? ("重播") : (""));
                        shareButtonDrawable = ((videoDetailsStateEqualsPlay) ? (getDrawableFromResource(shareButton, R.drawable.ic_stop)) : (getDrawableFromResource(shareButton, R.drawable.ic_on)));
                } else {
                        timeTextSize = 0f;
                        shareButtonDrawable = null;
                        timeTextString = null;
                        videoDetailsStateGet = 0;
                        videoDetailsStateEqualsPlay = false;
                }
                if ((dirtyFlags & 0xb0L) != 0) {
                        ObservableInt fullScreen;
                        if (uiState != null) {
                            fullScreen = uiState.headerMode;
                        } else {
                            fullScreen = null;
                        }
                        // Registers headerMode in slot 4, so changes of the mode come back as bit
                        // 0x10.
                        updateRegistration(4, fullScreen);

                        // A missing header-mode observable counts as 0 and shows ic_full_screen;
                        // any nonzero mode shows ic_cancel_full_screen.
                        boolean fullScreenEqualsZero = (fullScreen != null ? fullScreen.get() : 0) == 0;
                    if((dirtyFlags & 0xb0L) != 0) {
                        if(fullScreenEqualsZero) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        muteButtonDrawable = ((fullScreenEqualsZero) ? (getDrawableFromResource(muteButton, R.drawable.ic_full_screen)) : (getDrawableFromResource(muteButton, R.drawable.ic_cancel_full_screen)));
                } else {
                        muteButtonDrawable = null;
                }
        } else {
                timeTextSize = 0f;
                muteButtonDrawable = null;
                shareButtonDrawable = null;
                timeTextString = null;
                videoDetailsStateGet = 0;
                videoDetailsStateEqualsPlay = false;
        }
        String topViewModelTotalTimeGet;
        String topViewModelCurrentTimeGet;

        // 0xcc covers a new top view model, a change of either time field and a full refresh. 0xc4
        // and 0xc8 then narrow this, so a change in one time field does not reread the other.
        if ((dirtyFlags & 0xccL) != 0) {
                VideoTopViewModel.VideoTopState topHostAdvertisement;
                if (topViewModel != null) {
                    topHostAdvertisement = topViewModel.getState();
                } else {
                    topHostAdvertisement = null;
                }

                if ((dirtyFlags & 0xc4L) != 0) {
                        ObservableField<String> totalTime;
                        if (topHostAdvertisement != null) {
                            totalTime = topHostAdvertisement.totalTime;
                        } else {
                            totalTime = null;
                        }
                        // totalTime goes in slot 2 (bit 0x4); currentTime goes in slot 3 (bit
                        // 0x8).
                        updateRegistration(2, totalTime);

                        if (totalTime != null) {
                            topViewModelTotalTimeGet = totalTime.get();
                        } else {
                            topViewModelTotalTimeGet = null;
                        }
                } else {
                        topViewModelTotalTimeGet = null;
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        ObservableField<String> currentTime;
                        if (topHostAdvertisement != null) {
                            currentTime = topHostAdvertisement.currentTime;
                        } else {
                            currentTime = null;
                        }
                        updateRegistration(3, currentTime);

                        if (currentTime != null) {
                            topViewModelCurrentTimeGet = currentTime.get();
                        } else {
                            topViewModelCurrentTimeGet = null;
                        }
                } else {
                        topViewModelCurrentTimeGet = null;
                }
        } else {
                topViewModelCurrentTimeGet = null;
                topViewModelTotalTimeGet = null;
        }
        Drawable timeTextDrawable;
        // Together with the next check, timeText's drawable ends up as ic_pause for state 1,
        // ic_play for state 0 and ic_rebroadcast for any other state, such as 2.
        if ((dirtyFlags & 0x100L) != 0) {
                boolean videoDetailsStateEqualsUnPlayed = videoDetailsStateGet == 0;
            if((dirtyFlags & 0x100L) != 0) {
                if(videoDetailsStateEqualsUnPlayed) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                timeTextDrawable = ((videoDetailsStateEqualsUnPlayed) ? (getDrawableFromResource(timeText, R.drawable.ic_play)) : (getDrawableFromResource(timeText, R.drawable.ic_rebroadcast)));
        } else {
                timeTextDrawable = null;
        }
        // When the player-state bits are clear, the drawable is nulled but not applied, because
        // the same mask guards setDrawableTop.
        if ((dirtyFlags & 0xa1L) != 0) {
                if (videoDetailsStateEqualsPlay) {
                    timeTextDrawable = getDrawableFromResource(timeText, R.drawable.ic_pause);
                }
        } else {
                timeTextDrawable = null;
        }

        // A null text is passed to loadImage as is.
        if ((dirtyFlags & 0x82L) != 0) {
            ImageBindingAdapter.loadImage(this.fullscreenButton, observableTextGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.muteButton, muteButtonDrawable);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, topViewModelCurrentTimeGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, topViewModelTotalTimeGet);
        }

        // All four player-state outputs are written in one block from the same state value, so
        // timeText's drawable, label and size always agree with shareButton's icon.
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.timeText, timeTextDrawable);
            TextViewBindingAdapter.setText(this.timeText, timeTextString);
            TextViewBindingAdapter.setTextSize(this.timeText, timeTextSize);
            ImageViewBindingAdapter.setImageDrawable(this.shareButton, shareButtonDrawable);
        }
    }
}
