/*
 * A click-listener base that forwards a click to onSingleClick only after MIN_INTERVAL ms of
 * elapsedRealtime have passed since the last forwarded click.
 */
package oms.mmc.util;

import android.os.SystemClock;
import android.view.View;

/**
 * 防连点的点击监听：与上一次生效的点击相隔不足 {@link #MIN_INTERVAL} 毫秒的点击被忽略。
 */
public abstract class CancelConfirmDialog implements View.OnClickListener {

    public static final long MIN_INTERVAL = 500;

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Example: clicks at 1000, 1300 and 1500 ms let the first and third through, since an
        // ignored click leaves lastClickTime unchanged.
        if (lastClickTime == 0 || now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    protected abstract void onSingleClick(View v);
}
