/*
 * Stand-in for Umeng's ShareBoardConfig: the look of the share board; the stand-in board is a
 * plain list dialog and keeps none of it.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int BG_SHAPE_CIRCULAR = 1;

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        return this;
    }

    public ShareBoardConfig setIndicatorColor(int color) {
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }
}
