/*
 * Stand-in for the RecyclerViewHandler of the project's CommonPullToRefresh fork. Only its nested
 * HeaderFooter interface is used: a RecyclerView adapter that can carry one header and one footer
 * view (the project's HeaderFooterAdapter implements it).
 */
package com.chanven.lib.cptr.loadmore;

import android.view.View;

public final class RecyclerViewHandler {

    private RecyclerViewHandler() {
    }

    public interface HeaderFooter {
        void setHeaderView(View view);

        void removeHeaderView(View view);

        void setFooterView(View view);

        void removeFooterView(View view);

        View getHeaderView();

        View getFooterView();
    }
}
