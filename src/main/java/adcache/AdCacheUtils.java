/*
 * Stores and reads back the splash ad's config as one JSON string in private shared preferences,
 * and deletes the ad's image file by path; load turns whatever save wrote into a SplashADWrapper.
 */
package adcache;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.almanac.main.splash.api.SplashADWrapper;

import java.io.File;

/**
 * The splash ad's cached config (SplashADWrapper's JSON) in the "splash_ad_cache" preferences, and
 * removal of its downloaded image.
 */
public class AdCacheUtils {

    private static final String PREFS = "splash_ad_cache";
    private static final String KEY_JSON = "splash_ad_json";

    public static void save(Context context, String json) {
        // apply writes to disk in the background, but a load right after already sees the new
        // value in memory.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_JSON, json).apply();
    }

    /**
     * The wrapper holds the saved values, or the defaults when nothing is saved yet.
     */
    public static SplashADWrapper load(Context context) {
        // With nothing saved, the null default is what reaches toBean.
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_JSON, null);
        return new SplashADWrapper().toBean(json);
    }

    public static void deleteFile(String path) {
        // A null or empty path is skipped, and a file that is already gone simply fails to delete
        // without an error.
        if (!TextUtils.isEmpty(path)) {
            new File(path).delete();
        }
    }
}
