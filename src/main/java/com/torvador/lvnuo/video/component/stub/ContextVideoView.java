/*
 * Implements the view side of the contract with no behavior. The constructor ignores its context,
 * getView returns null, and the listener and show methods do nothing.
 */
package com.torvador.lvnuo.video.component.stub;

import android.content.Context;
import android.view.View;

import com.torvador.lvnuo.video.component.VideoContract;

public class ContextVideoView implements VideoContract.VideoView2 {
    public ContextVideoView(Context context) {
    }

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
