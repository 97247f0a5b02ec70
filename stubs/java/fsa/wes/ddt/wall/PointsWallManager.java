/*
 * Stand-in for the points-wall ad SDK's PointsWallManager: show() opens a placeholder wall, a
 * dialog with the configured title and no offers, while the manager is registered.
 */
package fsa.wes.ddt.wall;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class PointsWallManager {

    private static final PointsWallManager INSTANCE = new PointsWallManager();

    private Context context;
    private boolean registered;

    private PointsWallManager() {
    }

    /**
     * The wall shows over the context of the latest caller.
     */
    public static PointsWallManager getInstance(Context context) {
        INSTANCE.context = context;
        return INSTANCE;
    }

    public void register() {
        registered = true;
    }

    public void unregister() {
        registered = false;
        context = null;
    }

    public void show() {
        if (!registered) {
            return;
        }
        PointsWallConfig config = PointsWallConfig.getInstance(context);
        TextView title = new TextView(context);
        title.setText(config.title);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(config.themeColor);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 32, 0, 32);
        new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setMessage("暂无推荐")
                .setPositiveButton("关闭", null)
                .setCancelable(config.closeOnBackPressed)
                .show();
    }
}
