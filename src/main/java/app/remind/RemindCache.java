/*
 * Caches a RemindWrapper as JSON under "r_data" in the "alc_remind" preferences and rebuilds it
 * with RemindWrapper.toBean when loading.
 */
package app.remind;

import android.content.Context;
import android.content.SharedPreferences;

import com.velviria.almanac.modelnterface.module.comment.remind.RemindWrapper;

public class RemindCache {

    public static void saveRemindList(Context context, RemindWrapper remind) {
        final SharedPreferences preferences = getPreferences(context);
        logDebug("cacheRemindList=" + remind.toJson());
        // commit writes synchronously, so the data is on disk before this returns.
        preferences.edit().putString("r_data", remind.toJson()).commit();
    }

    public static RemindWrapper loadRemindList(Context context) {
        // When nothing is saved, the default given here is what toBean receives.
        final String json = getPreferences(context).getString("r_data", "");
        logDebug("getCachedRemingList=" + json);
        return new RemindWrapper().toBean(json);
    }

    private static SharedPreferences getPreferences(Context context) {
        // MODE_MULTI_PROCESS makes a fresh fetch of these preferences pick up writes made by other
        // processes.
        return context.getSharedPreferences("alc_remind", Context.MODE_MULTI_PROCESS);
    }

    private static void logDebug(String message) {
        new StringBuilder().append("[jishi] [remind] ").append(message);
    }
}
