/*
 * Describes a measure-and-layout strategy that works on a container only through LayoutHost.
 * LayoutHost exposes the children, the container view (for its padding) and a way to record the
 * measured size. ContainerLayoutCallback uses the host in both passes, so there setHost must be
 * called before measuring.
 */
package com.dorriza.uicomponents.layout.spec;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

public interface LayoutCallback {

    void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void setHost(LayoutHost layoutHost);

    void onLayout(boolean changed, int left, int top, int right, int bottom);

    interface LayoutHost {

        int getChildCount();

        View getChild(int i);

        void setMeasuredDimension(int widthSize, int heightSize);

        @NonNull
        ViewGroup getContainer();
    }
}
