/*
 * Stand-in for CommonPullToRefresh's PtrFrameLayout (the project's fork, with setmPullToRefresh).
 * Its first child is the content (a RecyclerView or an AbsListView). Pulling the content down from
 * its top by more than the header's height and letting go starts a refresh through the PtrHandler;
 * refreshComplete ends it. With load-more enabled, scrolling the content to its last item calls
 * the OnLoadMoreListener once, until loadMoreComplete says whether more remain.
 */
package com.chanven.lib.cptr;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {

    private final int touchSlop;
    private final int headerHeight;
    private final TextView header;
    private View content;
    private PtrHandler ptrHandler;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullToRefresh = true;
    private boolean disableWhenHorizontalMove;
    private boolean refreshing;
    private boolean dragging;
    private float downX;
    private float downY;
    private boolean loadMoreEnable;
    private boolean loadMoreAttached;
    private boolean loadingMore;
    private boolean hasMore = true;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        // The header here is a plain line of text built into every PtrFrameLayout. In the library,
        // PtrFrameLayout has no header of its own; PtrClassicFrameLayout adds one with an arrow
        // and a last-update time.
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(Color.DKGRAY);
        header.setVisibility(INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        if (loadMoreEnable) {
            attachLoadMore();
        }
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void setmPullToRefresh(boolean pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        this.disableWhenHorizontalMove = disable;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void autoRefresh() {
        if (!refreshing && ptrHandler != null) {
            startRefresh();
        }
    }

    /**
     * The content jumps back to its place at once in this stub. The library scrolls the header
     * away in an animation. A short pull released in onTouchEvent also snaps back without
     * animation here.
     */
    public void refreshComplete() {
        refreshing = false;
        setOffset(0);
    }

    private boolean canPull() {
        return isEnabled() && pullToRefresh && !refreshing && ptrHandler != null && content != null
                && ptrHandler.checkCanDoRefresh(this, content, header);
    }

    private boolean startsDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        return dy > touchSlop && !(disableWhenHorizontalMove && Math.abs(dx) > dy) && canPull();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = startsDrag(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startsDrag(ev);
                }
                if (dragging) {
                    setOffset(Math.max(0, (ev.getY() - downY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && content.getTranslationY() >= headerHeight) {
                    startRefresh();
                } else if (!refreshing) {
                    setOffset(0);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        refreshing = true;
        setOffset(headerHeight);
        ptrHandler.onRefreshBegin(this);
    }

    private void setOffset(float offset) {
        if (content != null) {
            content.setTranslationY(offset);
        }
        header.setTranslationY(offset - headerHeight);
        header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        header.setText(refreshing ? "正在刷新..." : offset >= headerHeight ? "释放刷新" : "下拉刷新");
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
        if (enable && content != null) {
            attachLoadMore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void loadMoreComplete(boolean hasMore) {
        this.loadingMore = false;
        this.hasMore = hasMore;
    }

    /**
     * In this stub, load-more adds only a scroll listener and no footer view. The library shows a
     * loading or no-more footer at the end of the list.
     */
    private void attachLoadMore() {
        if (loadMoreAttached) {
            return;
        }
        loadMoreAttached = true;
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null && adapter.getItemCount() > 0 && !recyclerView.canScrollVertically(1)) {
                        maybeLoadMore();
                    }
                }
            });
        } else if (content instanceof AbsListView) {
            ((AbsListView) content).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                        maybeLoadMore();
                    }
                }
            });
        }
    }

    private void maybeLoadMore() {
        if (loadMoreEnable && hasMore && !loadingMore && !refreshing && loadMoreListener != null) {
            loadingMore = true;
            // Posted, since the scroll callbacks can come while the list lays itself out.
            post(loadMoreListener::loadMore);
        }
    }
}
