// Stand-in for SmartRefreshLayout's RefreshFooter: marks the view shown at the bottom while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
