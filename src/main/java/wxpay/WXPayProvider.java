/*
 * Keeps one process-wide slot, guarded by the instance lock, for the running WeChat payment.
 * register overwrites any earlier pair and unregister clears both. getManager returns the manager
 * only while the weakly held page is still reachable and not finishing, so a collected or closing
 * page yields null even before unregister runs.
 */
package wxpay;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the WeChat payment that is running: the page that started it and the manager that takes
 * WeChat's answer (read by the WeChat result page).
 */
public class WXPayProvider {

    private static final WXPayProvider INSTANCE = new WXPayProvider();

    private WeakReference<Activity> activity;
    private WXPayManager manager;

    public static WXPayProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Activity activity, WXPayManager manager) {
        this.activity = new WeakReference<>(activity);
        this.manager = manager;
    }

    public synchronized void unregister() {
        activity = null;
        manager = null;
    }

    /**
     * Null when no payment is running, or its page is gone.
     */
    public synchronized WXPayManager getManager() {
        Activity page = activity == null ? null : activity.get();
        return page == null || page.isFinishing() ? null : manager;
    }
}
