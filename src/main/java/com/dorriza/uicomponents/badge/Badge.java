/*
 * Shows a count badge in the top-right corner of the frame. Zero shows nothing, INFINITE shows an
 * image, counts up to 99 show the number, and larger counts show "99+". The badge views come from
 * an inflated layout, added either after inflation or lazily by setNumber. updateBadge chooses
 * which of the text and the image is visible from the stored number.
 */
package com.dorriza.uicomponents.badge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorriza.uicomponents.AppResources;

public class Badge extends FrameLayout {

    /**
     * Sentinel value for setNumber that shows the infinite image instead of text.
     */
    public static final int INFINITE = -1;
    private TextView textView;
    private ImageView infiniteView;

    /**
     * Starts at 0, so a freshly inflated badge stays hidden until setNumber is called.
     */
    private int number = 0;

    public Badge(@NonNull Context context) {
        super(context);
    }

    public Badge(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Badge(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The badge views are added here, or on the first setNumber call when built in code.
        if (textView == null) {
            inflateViews();
        }
        refresh();
    }

    /**
     * layout按位置对齐到父布局的右上角
     */
    private void inflateViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is false so the layout parameters can be replaced with top-end gravity
        // before addView.
        View view = inflater.inflate(AppResources.Layout.view_badge, this, false);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.TOP | Gravity.END;
        view.setLayoutParams(layoutParams);
        addView(view);
        textView = view.findViewById(AppResources.Id.badge);
        infiniteView = view.findViewById(AppResources.Id.badge_infinite);
    }

    private void refresh() {
        updateBadge();
    }

    @SuppressLint("SetTextI18n")
    private void updateBadge() {
        if (number == 0) {
            textView.setVisibility(View.GONE);
            infiniteView.setVisibility(View.GONE);
        } else if (number == Badge.INFINITE) {
            textView.setVisibility(View.GONE);
            infiniteView.setVisibility(View.VISIBLE);
        } else if (number > 99) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(99) + "+");
            infiniteView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(number));
            infiniteView.setVisibility(View.GONE);
        }
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
        // Lets a badge built in code, which never runs onFinishInflate, create its views on first
        // use.
        if (textView == null) {
            inflateViews();
        }
        updateBadge();
    }

}
