/*
 * Video controller whose only behavior is to report position 0 to the registered select listener
 * when it is reloaded.
 */
package com.torvador.lvnuo.video.component.controller;

import android.content.Context;

import com.torvador.lvnuo.video.component.VideoContract;

/**
 * Reports the first position to the select listener on reload.
 */
public class VideoControllerImpl implements VideoContract.VideoController {
    private VideoContract.Callback<Integer, Void> selectListener;

    public VideoControllerImpl(Context context) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void reload() {
        // Does nothing until a listener has been set, and nothing after destroy has cleared it.
        if (selectListener != null) {
            selectListener.invoke(0);
        }
    }

    @Override
    public void destroy() {
        // After this, reload has no listener to notify until setSelectListener is called again.
        selectListener = null;
    }

    @Override
    public void setSelectListener(VideoContract.Callback<Integer, Void> listener) {
        selectListener = listener;
    }
}
