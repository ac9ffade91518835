/*
 * Eagerly created singleton with no state of its own; track writes each URL it is given to the
 * debug log through LogUtil, under the RequestTracker tag.
 */
package devtools;

import oms.mmc.util.LogUtil;

/**
 * Debug aid: logs the URL of each request made in debug or sandbox mode.
 */
public final class RequestTracker {
    private static final RequestTracker INSTANCE = new RequestTracker();

    private RequestTracker() {
    }

    public static RequestTracker getInstance() {
        return INSTANCE;
    }

    public void track(String url) {
        LogUtil.d("RequestTracker", url);
    }
}
