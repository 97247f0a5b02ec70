/*
 * Stand-in for CommonPullToRefresh's PtrHandler: says when a pull may start a refresh and starts
 * it.
 */
package com.chanven.lib.cptr;

import android.view.View;

public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
