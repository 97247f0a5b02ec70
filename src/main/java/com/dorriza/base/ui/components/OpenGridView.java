package com.dorriza.base.ui.components;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A grid of choices that shows all its rows and does not scroll by itself.
 */
public class OpenGridView extends RecyclerView {
    private static final int SPAN_COUNT = 3;

    public OpenGridView(Context context) {
        this(context, null);
    }

    public OpenGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setNestedScrollingEnabled(false);
    }
}
