package app.volley;

import android.content.Context;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class VolleyFactory {
    public static RequestQueue newRequestQueue(Context context) {
        return newRequestQueueWithStack(context, /* stack= */ null);
    }

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @param network A {@link Network} to use for the queue.
     * @return A started {@link RequestQueue} instance.
     */
    private static RequestQueue buildRequestQueue(Context context, Network network) {
        // Only the application context is kept, so the queue does not hold on to the passed
        // context.
        final Context appContext = context.getApplicationContext();
        // The cache directory is resolved on the first get() and then reused for the lifetime of
        // the queue.
        DiskBasedCache.FileSupplier supplier = new DiskBasedCache.FileSupplier() {
            private File cacheFile = null;

            @Override
            public File get() {
                if (cacheFile == null) {
                    cacheFile = new File(appContext.getCacheDir(), "volley");
                }
                return cacheFile;
            }
        };
        final 
        RequestQueue queue = new RequestQueue(new DiskBasedCache(supplier), network);
        // The queue is returned already started, so callers can add requests right away.
        queue.start();

        return queue;
    }

    public static RequestQueue newRequestQueueWithStack(Context context, BaseHttpStack stack) {
        // A null stack falls back to a BasicNetwork over a new HurlStack.
        return buildRequestQueue(context, stack == null
                ? new BasicNetwork(
                        new HurlStack())
                : new BasicNetwork(stack));
    }

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @param stack   A {@link HttpStack} to use for the network.
     * @return A started {@link RequestQueue} instance.
     */
    @Deprecated
    public static RequestQueue newRequestQueueLegacy(Context context, HttpStack stack) {
        // A null legacy stack takes the same default path as newRequestQueue.
        if (stack == null) {
            return newRequestQueueWithStack(context, /* stack= */ null);
        } else {
            return buildRequestQueue(context, new BasicNetwork(stack));
        }
    }
}
