/*
 * Binds a fixed position to a pull-to-refresh listener: each instance keeps the position given at
 * creation and, on refresh, passes it with the RefreshLayout to its RefreshCallback host, so one
 * host can tell which position triggered the refresh.
 */
package ui.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 适配器中的固定位置刷新监听器
 *
 */

public final class ItemRefreshListener implements OnRefreshListener {
    final int position;
    final RefreshCallback host;

    public ItemRefreshListener(RefreshCallback host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        host._internalCallbackOnRefresh( position ,refreshLayout);
    }


    /**
     * 适配器中的刷新回调接口
     *
     */
    public interface RefreshCallback {
        /**
         * 刷新
         * @param position position
         * @param refreshLayout refreshLayout
         */
        void _internalCallbackOnRefresh(int position, RefreshLayout refreshLayout);
    }
}
