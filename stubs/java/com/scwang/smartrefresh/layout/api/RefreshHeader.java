// Stand-in for SmartRefreshLayout's RefreshHeader: marks the view shown at the top while refreshing.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {

    /** Called by the layout when a refresh is finished. */
    void onRefreshFinished();
}
