/*
 * Wraps click listeners so that clicks arriving within an interval are dropped, 700 ms by default.
 * The public setters all reach attachClickListeners, which gives each non-null view a
 * ThrottledClickListener that forwards accepted clicks to the caller's listener. Per-view mode
 * keeps the last accepted time in the view's tag under key -7. Global-gate mode uses one static
 * flag shared by every gated listener, and a delayed runnable posted on the clicked view reopens
 * it.
 */
package app.click;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * 视图点击处理工具类
 * 用于设置统一的点击监听和防双击
 */
public class ViewClickHelper {

    private static void attachClickListeners(View[] views, boolean globalGate, @IntRange(from = 0) long intervalMillis, View.OnClickListener listener) {
        // A null or empty array, or a null listener, installs nothing; null entries inside the
        // array are skipped one by one.
        if (views == null || views.length == 0 || listener == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(new ThrottledClickListener(globalGate, intervalMillis) {
                    @Override
                    public void onThrottledClick(View v) {
                        listener.onClick(v);
                    }
                });
            }
        }
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        setClickListeners(new View[]{view}, listener);
    }

    public static void setClickListenerWithInterval(View[] views, @IntRange(from = 0) long intervalMillis, View.OnClickListener listener) {
        attachClickListeners(views, false, intervalMillis, listener);
    }

    public static void setClickListeners(View[] views, View.OnClickListener listener) {
        setClickListenerWithInterval(views, 700, listener);
    }

    public static abstract class ThrottledClickListener implements View.OnClickListener {
        private static boolean globalEnabled = true;
        /**
         * A single shared runnable instance, so every gated click posts the same object to reopen
         * the static flag.
         */
        private static final Runnable resetRunnable = ThrottledClickListener::resetGlobalGate;
        private final boolean globalGate;
        private final long intervalMillis;

        public ThrottledClickListener(boolean useGlobalGate, long intervalMillis) {
            this.globalGate = useGlobalGate;
            this.intervalMillis = intervalMillis;
        }

        // 上次点击时间保存在视图的 tag（键 -7）中
        private static boolean isIntervalElapsed(@NonNull View v, long intervalMillis) {
            long now = System.currentTimeMillis();
            Object tag = v.getTag(-7);
            // The first click on a view counts as elapsed and starts the window, as does a click
            // when the tag slot holds a non-Long.
            if (!(tag instanceof Long)) {
                v.setTag(-7, now);
                return true;
            }
            long last = (long) tag;
            // Rejected clicks leave the stored time as it was, so the window runs from the last
            // accepted click. With 700 ms and a click accepted at 1000, a click at 1700 is dropped
            // and one at 1701 passes.
            if (now - last <= intervalMillis) {
                return false;
            }
            v.setTag(-7, now);
            return true;
        }

        private static void resetGlobalGate() {
            globalEnabled = true;
        }

        public abstract void onThrottledClick(View v);

        @Override
        public final void onClick(View v) {
            if (globalGate) {
                if (!globalEnabled) {
                    return;
                }
                // Closing the flag before onThrottledClick runs blocks every other gated listener,
                // on any view, until the posted reset runs intervalMillis later.
                globalEnabled = false;
                v.postDelayed(resetRunnable, intervalMillis);
                onThrottledClick(v);
            } else {
                if (!isIntervalElapsed(v, intervalMillis)) {
                    return;
                }
                onThrottledClick(v);
            }
        }
    }
}
