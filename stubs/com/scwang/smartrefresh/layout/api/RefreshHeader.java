// Stand-in for SmartRefreshLayout 1's RefreshHeader (com.scwang.smartrefresh, not served): a header as
// SmartRefreshLayout 2 (io.github.scwang90, served) defines it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends com.scwang.smart.refresh.layout.api.RefreshHeader {
}
