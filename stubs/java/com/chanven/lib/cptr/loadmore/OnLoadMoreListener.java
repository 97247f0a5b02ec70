/*
 * Stand-in for CommonPullToRefresh's OnLoadMoreListener: called when the list is scrolled to its
 * end and more may be loaded.
 */
package com.chanven.lib.cptr.loadmore;

public interface OnLoadMoreListener {
    void loadMore();
}
