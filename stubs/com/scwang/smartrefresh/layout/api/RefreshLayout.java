// Stand-in for SmartRefreshLayout 1's RefreshLayout (com.scwang.smartrefresh, not served): the refresh
// layout as SmartRefreshLayout 2 (io.github.scwang90, served) defines it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
