// Stand-in for SmartRefreshLayout's RefreshLayout interface: the pull-to-refresh layout as callers see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Starts a refresh and calls the refresh listener. False when a refresh or load is under way. */
    boolean autoRefresh();

    void finishRefresh();

    void finishLoadMore();

    RefreshHeader getRefreshHeader();

    RefreshFooter getRefreshFooter();
}
