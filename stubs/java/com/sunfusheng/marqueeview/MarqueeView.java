/*
 * Stand-in for sunfusheng's MarqueeView: shows its notices one at a time, each as a line of text,
 * moving to the next every few seconds with the given animations, and reports a click with the
 * notice's position and its TextView.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T> extends ViewFlipper {

    private List<T> notices = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        // This stub ignores the view's XML attributes and fixes the interval at 3000 ms. The
        // library reads its interval, text size, colour and gravity from attrs.
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<T> notices, int inAnimResId, int outAnimResId) {
        this.notices = notices;
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            T notice = notices.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(notice instanceof CharSequence ? (CharSequence) notice : String.valueOf(notice));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            int position = i;
            textView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            });
            addView(textView);
        }
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
        if (notices.size() > 1) {
            startFlipping();
        }
    }

    public int getPosition() {
        return getDisplayedChild();
    }

    public List<T> getNotices() {
        return notices;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
