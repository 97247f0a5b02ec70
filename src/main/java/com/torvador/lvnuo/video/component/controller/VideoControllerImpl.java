package com.torvador.lvnuo.video.component.controller;

import android.content.Context;

import com.torvador.lvnuo.video.component.VideoContract;

/**
 * Keeps the selected position and reports it to the select listener on reload while shown.
 */
public class VideoControllerImpl implements VideoContract.VideoController {
    private boolean shown = true;
    private int selected;
    private VideoContract.Callback<Integer, Void> selectListener;

    public VideoControllerImpl(Context context) {
    }

    @Override
    public void show() {
        shown = true;
    }

    @Override
    public void hide() {
        shown = false;
    }

    @Override
    public void reload() {
        if (shown && selectListener != null) {
            selectListener.invoke(selected);
        }
    }

    @Override
    public void destroy() {
        selectListener = null;
    }

    @Override
    public void setSelectListener(VideoContract.Callback<Integer, Void> listener) {
        selectListener = listener;
    }
}
