/*
 * Applies one setup to an XRecyclerView: a vertical linear layout, fixed indicator styles, the
 * pull-to-refresh and load-more switches, and an optional divider between rows.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.widget.DividerItemDecoration;

/**
 * XRecyclerView 的统一初始化：纵向列表、刷新与加载更多的开关、分割线
 */
public class XRecyclerViewTool {

    /** 刷新指示器样式 BallSpinFadeLoader */
    private static final int REFRESH_PROGRESS_STYLE = 22;
    /** 加载更多指示器样式 BallRotate */
    private static final int LOADING_MORE_PROGRESS_STYLE = 7;

    /**
     * @param refreshEnabled  下拉刷新
     * @param loadMoreEnabled 上拉加载更多
     * @param divider         行间加分割线
     */
    public static void init(Context context, XRecyclerView recyclerView, boolean refreshEnabled,
                            boolean loadMoreEnabled, boolean divider) {
        // Setting the layout manager again replaces the previous one.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(REFRESH_PROGRESS_STYLE);
        recyclerView.setLoadingMoreProgressStyle(LOADING_MORE_PROGRESS_STYLE);
        recyclerView.setPullRefreshEnabled(refreshEnabled);
        recyclerView.setLoadingMoreEnabled(loadMoreEnabled);
        if (divider) {
            // Each call with divider true adds one more decoration, so init belongs in one-time
            // setup of the list.
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        }
    }
}
