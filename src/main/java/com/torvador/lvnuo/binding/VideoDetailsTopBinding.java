/*
 * Abstract binding for the video details top layout that exposes its video area as public final
 * fields. These are a CacheVideo view, cover image, play, mute, share and fullscreen buttons, a
 * seek bar, a loading bar, time and title texts, a controls layout and a ConstraintLayout. Three
 * bindable values feed it: a VideoDetailsViewModel, a VideoTopViewModel and an ObservableField of
 * String. Each has an abstract setter that the subclass implements to store the value and schedule
 * a rebind. The factories without a component use DataBindingUtil's default one and pass the fixed
 * layout id to the library, which returns the concrete subclass.
 */
package com.torvador.lvnuo.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torvador.lvnuo.R;
import com.torvador.lvnuo.components.CacheVideo;
import com.torvador.lvnuo.details.videoDetails.VideoDetailsViewModel;
import com.torvador.lvnuo.details.videoDetails.videoTop.VideoTopViewModel;

public abstract class VideoDetailsTopBinding extends ViewDataBinding {

    /**
     * Both view models are plain bindable references, so replacing one reaches the views only
     * through its setter.
     */
    @android.databinding.Bindable
    protected VideoDetailsViewModel detailsViewModel;
    @android.databinding.Bindable
    protected VideoTopViewModel topViewModel;
    /**
     * Being an ObservableField, its content can change without the setter being called. A subclass
     * sees such changes only if it observes the field, which the constructor's _localFieldCount
     * accounts for.
     */
    @android.databinding.Bindable
    protected android.databinding.ObservableField<String> observableText;


    /**
     * Each view field is assigned once in the constructor, and callers use them directly, for
     * example to attach listeners to the buttons or seek bar.
     */
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView fullscreenButton;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final ImageView muteButton;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CacheVideo cacheVideo;


    protected VideoDetailsTopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView playButton, ImageView coverImage, ImageView fullscreenButton, LinearLayout controlsLayout, ImageView muteButton, ProgressBar loadingBar, TextView timeText, ConstraintLayout rootLayout, SeekBar seekBar, ImageView shareButton, TextView titleText, CacheVideo cacheVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButton = playButton;
        this.coverImage = coverImage;
        this.fullscreenButton = fullscreenButton;
        this.controlsLayout = controlsLayout;
        this.muteButton = muteButton;
        this.loadingBar = loadingBar;
        this.timeText = timeText;
        this.rootLayout = rootLayout;
        this.seekBar = seekBar;
        this.shareButton = shareButton;
        this.titleText = titleText;
        this.cacheVideo = cacheVideo;
    }

    public abstract void setDetailsViewModel(@Nullable VideoDetailsViewModel detailsViewModel);

    @Nullable
    public VideoDetailsViewModel getDetailsViewModel() {
        return detailsViewModel;
    }

    @Nullable
    public VideoTopViewModel getTopViewModel() {
        return topViewModel;
    }

    public abstract void setTopViewModel(@Nullable VideoTopViewModel topViewModel);

    /**
     * This replaces the whole ObservableField reference; writing to the field's content instead
     * leaves this setter uncalled.
     */
    public abstract void setObservableText(@Nullable android.databinding.ObservableField<String> observableText);

    @Nullable
    public android.databinding.ObservableField<String> getObservableText() {
        return observableText;
    }


    @NonNull
    public static VideoDetailsTopBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static VideoDetailsTopBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only because the library maps view_item_video_details_top to a subclass
        // of this type; root receives the view only when attachToRoot is true.
        return (VideoDetailsTopBinding) DataBindingUtil.inflate(inflater, R.layout.view_item_video_details_top, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static VideoDetailsTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static VideoDetailsTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false the view comes back detached, and LayoutInflater
        // applies no parent layout params to it.
        return (VideoDetailsTopBinding) DataBindingUtil.inflate(inflater,
                R.layout.view_item_video_details_top, null, false, bindingComponent);
    }


    public static VideoDetailsTopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    public static VideoDetailsTopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from view_item_video_details_top; the layout id tells the
        // library which binding class to build.
        return (VideoDetailsTopBinding) bind(bindingComponent, view, R.layout.view_item_video_details_top);
    }
}
