/*
 * Stand-in for chrisbanes' PhotoView: an ImageView the user can pinch to zoom (1x to 3x), the zoom of the
 * bm-x PhotoView stand-in, always on.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends com.bm.library.PhotoView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMaxScale(3f);
        enable();
    }
}
