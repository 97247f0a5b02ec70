/*
 * Grid whose cell width is derived from the available width, so that the columns plus their gaps
 * fill it. Gaps are either a fixed size or a ratio of the cell width. Cell height comes from a
 * provider, and the vertical gap is likewise fixed or a ratio of that height. When insets are
 * enabled, the same gaps are also applied around the outer edges.
 */
package com.dorriza.uicomponents.layout.grid;

import android.view.ViewGroup;

public class RatioGridLayout extends GridLayoutBase {
    /**
     * A value of 0 or less means the fixed inset is used instead of a ratio.
     */
    private float aspectRatio = -1;
    private float verticalInsetRatio = -1;
    private int fixedInset;
    private int fixedVerticalInset;
    private CellHeightProvider cellHeightProvider;
    private int cellWidth;
    private int horizontalInset;
    private int verticalInset;
    private int cellHeight;
    private boolean insetEnabled = false;


    public RatioGridLayout(ViewGroup group) {
        super(group);
    }

    @Override
    protected void computeLayout(int contentWidth) {
        if (aspectRatio > 0) {
            // Solves cols * w + gaps * ratio * w = contentWidth: 1000 px, 4 columns, 3 gaps and
            // ratio 0.1 give 1000 / 4.3 = 233 and a gap of 23.
            cellWidth = Math.round(contentWidth / (getColumnCount() + computeContentHeight() * aspectRatio));
            horizontalInset = Math.round(aspectRatio * cellWidth);
        } else {
            // Integer division: 1000 px with insets enabled (5 gaps of 20 px) over 4 columns gives
            // 900 / 4 = 225.
            cellWidth = (contentWidth - computeContentHeight() * fixedInset) / getColumnCount();
            horizontalInset = fixedInset;
        }

        // The provider must be set before the first measure pass.
        cellHeight = cellHeightProvider.getCellHeight();

        if (verticalInsetRatio > 0) {
            verticalInset = Math.round(verticalInsetRatio * cellHeight);
        } else {
            verticalInset = fixedVerticalInset;
        }


        setLayoutSizes(cellWidth, cellHeight, horizontalInset, verticalInset);
    }

    @Override
    protected int getHorizontalInset() {
        return insetEnabled ? horizontalInset : 0;
    }

    @Override
    protected int getVerticalInset() {
        return insetEnabled ? verticalInset : 0;
    }

    // Number of horizontal gaps in a row; the outer edges count too when insets are enabled.
    private int computeContentHeight() {
        return insetEnabled ? getColumnCount() + 1 : getColumnCount() - 1;
    }

    public void setFixedInset(int fixedInset) {
        this.fixedInset = fixedInset;
    }

    public void setFixedVerticalInset(int fixedVerticalInset) {
        this.fixedVerticalInset = fixedVerticalInset;
    }

    public void setCellHeightProvider(CellHeightProvider cellHeightProvider) {
        this.cellHeightProvider = cellHeightProvider;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setVerticalInsetRatio(float verticalInsetRatio) {
        this.verticalInsetRatio = verticalInsetRatio;
    }

    public void setInsetEnabled(boolean insetEnabled) {
        this.insetEnabled = insetEnabled;
    }

    public interface CellHeightProvider {
        int getCellHeight();
    }
}
