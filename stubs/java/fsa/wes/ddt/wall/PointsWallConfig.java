/*
 * Stand-in for the points-wall ad SDK's PointsWallConfig: how the wall looks and whether Back
 * closes it. PointsWallManager reads it when showing the wall.
 */
package fsa.wes.ddt.wall;

import android.content.Context;

public final class PointsWallConfig {

    private static final PointsWallConfig INSTANCE = new PointsWallConfig();

    String title;
    int themeColor;
    boolean closeOnBackPressed = true;

    private PointsWallConfig() {
    }

    public static PointsWallConfig getInstance(Context context) {
        return INSTANCE;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public void setCloseOnBackPressed(boolean closeOnBackPressed) {
        this.closeOnBackPressed = closeOnBackPressed;
    }

    public void setSwitchAsBackPressed(boolean switchAsBackPressed) {
    }
}
