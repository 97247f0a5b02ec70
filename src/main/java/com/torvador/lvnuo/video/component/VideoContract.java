/*
 * Declares how a video view and a video controller talk. Each side reports events through the
 * generic one-method Callback, where Void stands for no input or no result.
 */
package com.torvador.lvnuo.video.component;

import android.view.View;

public interface  VideoContract {

    interface VideoView2 {
        View getView();

        void setClickListener(Callback<Void,Void> listener);

        void showLoading();

        void showContent();
    }

    interface VideoController {
        void show();

        void hide();

        void reload();

        void destroy();

        void setSelectListener(Callback<Integer,Void> listener);
    }

    interface Callback<I,O>{
        O invoke(I value);
    }
}
