/*
 * Lays out its children as a grid by handing measuring and layout to a RatioGridLayout helper that
 * the constructor configures once. Subclasses pass a column count and a cell height in dp, which
 * the constructor converts to pixels, and a LayoutHost adapter lets the helper read the children
 * and report the measured size back through this view.
 */
package com.dorriza.uicomponents.layout.grid;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorriza.uicomponents.layout.spec.LayoutCallback;
import com.dorriza.uicomponents.theme.DensityUtils;

/**
 * ViewGroup whose children sit in a RatioGridLayout of columnCount columns and cells cellHeightDp
 * high, 8dp apart.
 */
public abstract class RatioGridView extends ViewGroup {

    private final RatioGridLayout gridLayout = new RatioGridLayout(this);

    protected RatioGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                            int columnCount, int cellHeightDp) {
        super(context, attrs, defStyleAttr);
        // The height is converted once and captured by the provider, so later measures do not
        // recompute it; 80dp on a display of density 2.0 makes the provider return 160.
        final int cellHeight = DensityUtils.dpToPx(context, cellHeightDp);
        gridLayout.setColumnCount(columnCount);
        gridLayout.setFixedInset(DensityUtils.dpToPx(context, 8));
        gridLayout.setFixedVerticalInset(DensityUtils.dpToPx(context, 8));
        gridLayout.setCellHeightProvider(new RatioGridLayout.CellHeightProvider() {
            @Override
            public int getCellHeight() {
                return cellHeight;
            }
        });
        gridLayout.setHost(new LayoutCallback.LayoutHost() {
            @Override
            public int getChildCount() {
                return RatioGridView.this.getChildCount();
            }

            @Override
            public View getChild(int i) {
                return getChildAt(i);
            }

            // The helper cannot call the protected setMeasuredDimension itself, so it goes through
            // this method; onMeasure sets no size of its own and relies on the helper calling it.
            @Override
            public void setMeasuredDimension(int widthSize, int heightSize) {
                RatioGridView.this.setMeasuredDimension(widthSize, heightSize);
            }

            @NonNull
            @Override
            public ViewGroup getContainer() {
                return RatioGridView.this;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        gridLayout.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        gridLayout.onLayout(changed, l, t, r, b);
    }
}
