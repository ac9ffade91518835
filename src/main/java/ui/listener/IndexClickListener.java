/*
 * Binds a fixed position to a click listener: each instance keeps the position it was created with
 * and, on click, passes that position and the clicked view to its ClickCallback host.
 */
package ui.listener;

import android.view.View;

/**
 * 适配器中的固定位置点击监听器
 *
 */

public final class IndexClickListener implements View.OnClickListener {

    final int position;
    final ClickCallback host;

    public IndexClickListener(ClickCallback host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        host._internalCallbackOnClick( position, v);
    }

    /**
     * 适配器中的点击回调接口
     *
     */
    public interface ClickCallback {
        /**
         * 点击事件
         */
        void _internalCallbackOnClick(int position, View v);
    }

}
