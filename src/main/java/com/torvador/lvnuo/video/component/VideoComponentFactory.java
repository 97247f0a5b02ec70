/*
 * Creates the two halves of the video component from one context. createView returns a
 * ContextVideoView, and createController returns a VideoControllerImpl, both given the context
 * passed to the constructor.
 */
package com.torvador.lvnuo.video.component;

import android.content.Context;

import com.torvador.lvnuo.video.component.controller.VideoControllerImpl;
import com.torvador.lvnuo.video.component.stub.ContextVideoView;

public class VideoComponentFactory {
    private Context context;

    public VideoComponentFactory(Context context) {
        this.context = context;
    }

    public VideoContract.VideoView2 createView(){
        return new ContextVideoView(context);
    }

    public VideoContract.VideoController createController(){
        return new VideoControllerImpl(context);
    }
}
