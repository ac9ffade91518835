/*
 * Holds one process-wide application Context behind a lazily created singleton; setContext must
 * run first, because getContext returns null until it does.
 */
package app.core;

import android.content.Context;

public class AppContext {
    private static Context appContext;

    public static AppContext getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public Context getContext() {
        return appContext;
    }

    public void setContext(Context context) {
        // Stores the application context rather than the one passed in, so an Activity handed in
        // is not kept alive here.
        appContext = context.getApplicationContext();
    }

    private static class InstanceHolder {
        private static AppContext INSTANCE = new AppContext();
    }
}
