package ui.listener;

import refreshlayout.RefreshLayout2;

import refreshlistener.OnRefreshListener2;

/**
 * 适配器中的固定位置刷新监听器
 *
 */

public final class ItemRefreshListener implements OnRefreshListener2 {
    /**
     * The position is captured once at construction; the listener must be rebuilt if the item
     * moves.
     */
    final int position;
    final RefreshCallback host;

    public ItemRefreshListener(RefreshCallback host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onRefresh(RefreshLayout2 refreshLayout) {
        // Every refresh is forwarded to the host with the captured position and the layout that
        // fired it.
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
        void _internalCallbackOnRefresh(int position, RefreshLayout2 refreshLayout);
    }
}
