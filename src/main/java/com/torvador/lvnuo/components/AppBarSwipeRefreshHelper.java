/*
 * Turns a swipe-refresh container on or off from two inputs: the app bar's offset, reported to
 * onOffsetChanged, and the list's scroll position, rechecked in onScrolled. Both callbacks end in
 * updateSwipeEnabled, which combines the expanded and collapsed flags cached by the last offset
 * change with whether the list can still scroll up or down. The constructors add the listeners
 * once, and only when the app bar, the list and the refresh view are all non-null; otherwise the
 * helper does nothing.
 */
package com.torvador.lvnuo.components;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 根据AppBarLayout与RecyclerView的滚动位置启用或禁用下拉刷新
 */
public class AppBarSwipeRefreshHelper extends RecyclerView.OnScrollListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts true while collapsed starts false, so before the first offset callback the bar counts
     * as fully expanded.
     */
    private boolean expanded = true;
    private boolean collapsed;
    private AppBarLayout appBarLayout;
    private ViewGroup swipeRefreshView;
    private RecyclerView recyclerView;
    /**
     * Optional view, shown only while the bar is fully collapsed and set to GONE otherwise.
     */
    private View extraView;
    private int lastOffset;

    public AppBarSwipeRefreshHelper(AppBarLayout appBarLayout, ViewGroup swipeRefreshView, RecyclerView recyclerView) {
        this.appBarLayout = appBarLayout;
        this.swipeRefreshView = swipeRefreshView;
        this.recyclerView = recyclerView;

        registerListeners();
    }

    public AppBarSwipeRefreshHelper(AppBarLayout appBarLayout, ViewGroup swipeRefreshView, RecyclerView recyclerView, View extraView) {
        this.appBarLayout = appBarLayout;
        this.swipeRefreshView = swipeRefreshView;
        this.recyclerView = recyclerView;
        this.extraView = extraView;

        registerListeners();
    }

    private void registerListeners() {
        if (appBarLayout != null && recyclerView != null && swipeRefreshView != null) {
            appBarLayout.addOnOffsetChangedListener(this);
            recyclerView.addOnScrollListener(this);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        updateSwipeEnabled();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        expanded = ScrollUtils.isExpanded(offset);
        collapsed = ScrollUtils.isCollapsed(appBarLayout, offset);
        if (extraView != null) extraView.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        updateSwipeEnabled();
    }

    /**
     * canScrollVertically(-1) is true when the list is not at its top. A list that cannot scroll
     * either way follows expanded alone. A fully expanded bar over a list at its top enables
     * refresh, and so does a fully collapsed bar over a list at its bottom. Every other case
     * disables it, including a bar caught between the two states; for example, a collapsed bar
     * with the list scrolled halfway gives false.
     */
    private void updateSwipeEnabled() {
        if (recyclerView != null && appBarLayout != null && swipeRefreshView != null) {
            if (!ViewCompat.canScrollVertically(recyclerView, -1) && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                swipeRefreshView.setEnabled(expanded);
            } else if (expanded || collapsed) {
                if (!ViewCompat.canScrollVertically(recyclerView, -1) && expanded) {
                    swipeRefreshView.setEnabled(true);
                } else {
                    if (collapsed && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeRefreshView.setEnabled(true);
                    } else {
                        swipeRefreshView.setEnabled(false);
                    }
                }
            } else {
                swipeRefreshView.setEnabled(false);
            }
        }
    }
}
