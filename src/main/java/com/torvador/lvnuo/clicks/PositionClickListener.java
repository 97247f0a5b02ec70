/*
 * Click listener that fixes one list position when it is built and passes that position, together
 * with the clicked view, to an ItemClickCallback on each click.
 */
package com.torvador.lvnuo.clicks;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }

    final int position;

    final ItemClickCallback callback;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
