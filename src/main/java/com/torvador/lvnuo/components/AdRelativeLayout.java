/*
 * RelativeLayout that can withhold touch gestures from its children, based on an integer returned
 * by the callback set through setTemp; with no callback, it behaves like a plain RelativeLayout.
 */
package com.torvador.lvnuo.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class AdRelativeLayout extends RelativeLayout {

    private Mapper<Void, Integer> temp;


    public AdRelativeLayout(Context context) {
        super(context);
    }

    public AdRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // non-down events reach the children only when (position + 1) is a multiple of 4
        if (temp != null && ev.getAction() != MotionEvent.ACTION_DOWN && (temp.apply(null) + 1) % 4 != 0) {

            // Returning true sends this and the rest of the gesture to this layout instead of the
            // children. ACTION_DOWN always passes, so children still see each press begin.
            // Example: value 3 passes, value 0 is intercepted.
            return true;
        }


        return super.onInterceptTouchEvent(ev);
    }

    public void setTemp(Mapper<Void, Integer> temp) {
        this.temp = temp;
    }
}
