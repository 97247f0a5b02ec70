package com.dorriza.base;

/**
 * This module's names for its resources; each constant is the matching com.dorriza.base.R entry.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Id {
        public static final int emptyLayout = R.id.emptyLayout;
        public static final int flBottom = R.id.flBottom;
        public static final int flContent1 = R.id.flContent1;
        public static final int flTop = R.id.flTop;
        public static final int lvList = R.id.lvList;
        public static final int order = R.id.order;
        public static final int pullRefresh = R.id.pullRefresh;
        public static final int recyclerView = R.id.recyclerView;
        public static final int tvDesc = R.id.tvDesc;
    }

    public static final class Layout {
        public static final int activity_base = R.layout.activity_base;
        public static final int activity_webview = R.layout.activity_webview;
        public static final int fragment_dialog_loading = R.layout.fragment_dialog_loading;
        public static final int view_empty_normal = R.layout.view_empty_normal;
        public static final int view_item_empty = R.layout.view_item_empty;
        public static final int view_item_viewer_item = R.layout.view_item_viewer_item;
        public static final int view_list = R.layout.view_list;
        public static final int view_recycler = R.layout.view_recycler;
    }

    public static final class StringResources {
        public static final int before_yesterday = R.string.before_yesterday;
        public static final int close = R.string.close;
        public static final int err_network = R.string.err_network;
        public static final int h = R.string.h;
        public static final int just_now = R.string.just_now;
        public static final int m = R.string.m;
        public static final int no_data = R.string.no_data;
        public static final int yesterday = R.string.yesterday;
    }

    public static final class Style {
        public static final int MyDialog = R.style.MyDialog;
        public static final int MyDialogFragment = R.style.MyDialogFragment;
    }
}
