/*
 * Attaches click listeners that drop repeated clicks. Each view gets its own
 * ThrottledClickListener, which either keeps a per-view timestamp in a view tag and ignores clicks
 * within the interval, or uses a gate shared by all throttled-mode listeners that closes for the
 * interval after any click; the public helpers here use only the per-view mode.
 */
package app.view2;

import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class ClickListeners {
    /**
     * 应用常规点击事件,设置带700毫秒的忽略时间间隔（防重复点击）
     *
     * @param views    view
     * @param listener listener
     */
    public static void setClickListeners(final View[] views, final View.OnClickListener listener) {
        setClickListenersWithInterval(views, 700, listener);
    }

    /**
     * 应用常规点击事件,设置带自定义忽略时间间隔（防重复点击）
     *
     * @param views    view
     * @param interval 忽略点击间隔时间
     * @param listener listener
     */
    public static void setClickListenersWithInterval(final View[] views, @IntRange(from = 0) long interval, final View.OnClickListener listener) {
        bindListeners(views, false, interval, listener);
    }

    /**
     * 绑定监听器
     ** @param views     view
     * @param lock      true:全局防连点
     * @param interval  忽略点击间隔时间
     * @param listener  监听器
     * @see ThrottledClickListener#ThrottledClickListener(boolean, long)
     */
    private static void bindListeners(final View[] views, final boolean lock, @IntRange(from = 0) long interval, final View.OnClickListener listener) {

        // A null or empty array, or a null listener, changes nothing; null entries in the array
        // are skipped.
        if (views == null || views.length == 0 || listener == null) return;
        for (final View view : views) {
            if (view == null) continue;
            view.setOnClickListener(new ThrottledClickListener(lock, interval) {
                @Override
                public void onThrottledClick(View v) {
                    listener.onClick(v);
                }
            });
        }
    }

    /**
     * 应用常规点击事件,设置带700毫秒的忽略时间间隔（防重复点击）
     *
     * @param view     view
     * @param listener listener
     */
    public static void setClickListener(final View view, final View.OnClickListener listener) {
        setClickListeners(new View[]{view}, listener);
    }

    /**
     * 防重复点击的监听器
     */
    public abstract static class ThrottledClickListener implements View.OnClickListener {
        /**
         * Static, so one gate spans every listener built with throttled true, across all views.
         */
        private static boolean canClick = true;

        private final boolean throttled;
        private final long interval;

        private static final Runnable resetTask = ThrottledClickListener::resetGate;

        /**
         * @param throttled true:防止连点
         * @param interval  默认间隔时间
         */
        public ThrottledClickListener(boolean throttled, long interval) {
            this.throttled = throttled;
            this.interval = interval;
        }

        private static boolean shouldFire(@NonNull View view, long interval) {
            long now = System.currentTimeMillis();
            Object tag = view.getTag(-7);
            if (!(tag instanceof Long)) {
                view.setTag(-7, now);
                return true;
            } else {
                long lastTime = (Long) tag;
                // Example with interval 700: a click at 1000 fires and stores 1000; one at 1600 or
                // 1700 is dropped without updating the stamp; one at 1701 fires. The first click
                // on a view always fires.
                if (now - lastTime <= interval) {
                    return false;
                } else {
                    view.setTag(-7, now);
                    return true;
                }
            }
        }

        private static void resetGate() {
            canClick = true;
        }

        @Override
        public final void onClick(View view) {
            if (throttled) {
                if (canClick) {
                    canClick = false;
                    // The reset runs on the clicked view's handler after interval ms; clicks on
                    // any throttled listener before then are ignored.
                    view.postDelayed(resetTask, interval);
                    onThrottledClick(view);
                }
            } else {
                if (shouldFire(view, interval)) onThrottledClick(view);
            }
        }

        public abstract void onThrottledClick(View view);
    }
}
