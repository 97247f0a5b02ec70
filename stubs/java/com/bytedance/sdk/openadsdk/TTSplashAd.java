/*
 * Stand-in for the Pangle ad SDK's TTSplashAd: a placeholder full-screen view saying "广告". Once
 * the view is on screen it reports onAdShow, and after SHOW_MILLIS it ends through onAdTimeOver; a
 * click on it reports onAdClicked.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTSplashAd {

    static final long SHOW_MILLIS = 3000;

    private final Context context;
    private TextView splashView;
    private AdInteractionListener interactionListener;

    TTSplashAd(Context context) {
        this.context = context;
    }

    /**
     * This view has no skip button, so onAdSkip is never called, while the SDK's splash view shows
     * one that reports it.
     */
    public View getSplashView() {
        if (splashView == null) {
            splashView = new TextView(context);
            splashView.setText("广告");
            splashView.setTextSize(32);
            splashView.setTextColor(Color.WHITE);
            splashView.setBackgroundColor(0xFF455A64);
            splashView.setGravity(Gravity.CENTER);
            splashView.setOnClickListener(v -> {
                if (interactionListener != null) {
                    interactionListener.onAdClicked(v, 0);
                }
            });
            Runnable timeOver = () -> {
                if (interactionListener != null) {
                    interactionListener.onAdTimeOver();
                }
            };
            splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (interactionListener != null) {
                        interactionListener.onAdShow(v, 0);
                    }
                    v.postDelayed(timeOver, SHOW_MILLIS);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeCallbacks(timeOver);
                }
            });
        }
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * The listener is dropped, since these ads start no download.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
