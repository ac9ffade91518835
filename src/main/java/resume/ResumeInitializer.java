/*
 * Calls CacheManager.getInstance once so the cache object exists early; the returned instance is
 * not kept.
 */
package resume;

import android.content.Context;

import app.cache.CacheManager;

/**
 * The splash's first onResume: the almanac cache starts listening before the home screen asks it
 * for data.
 */
public class ResumeInitializer {

    public static void init(Context context) {
        CacheManager.getInstance();
    }
}
