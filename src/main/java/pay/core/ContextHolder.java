/*
 * Holds a Context given to attach; getContext returns null until attach runs.
 */
package pay.core;

import android.content.Context;

public class ContextHolder {
    Context context;

    public Context getContext() {
        return context;
    }

    protected void attach(Context context) {
        this.context = context;
    }
}
