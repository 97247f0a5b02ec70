/*
 * Implements the view contract without a context. getView returns null and every other method is
 * empty, so a listener passed to setClickListener is never called.
 */
package com.torvador.lvnuo.video.component.stub;

import android.view.View;

import com.torvador.lvnuo.video.component.VideoContract;

public class EmptyVideoView implements VideoContract.VideoView2 {
    @Override
    public View getView() {
        return null;
    }

    @Override
    public void setClickListener(VideoContract.Callback<Void, Void> listener) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }
}
