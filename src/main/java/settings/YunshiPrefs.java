/*
 * Static helpers over one private SharedPreferences file, always reached through the application
 * context, so any Context passed in gives the same store.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 运势提醒的记录：各提醒上次发出的时间（秒）与晚间提醒的固定分钟数，存在 "alc_yunshi_remind" 里
 */
public final class YunshiPrefs {

    private YunshiPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("alc_yunshi_remind", Context.MODE_PRIVATE);
    }

    /** 机制提醒上次发出的时间（秒），从未发出时为 0 */
    public static long getLastRemindTime(Context context) {
        return getLongValue(context, "alc_yunshi_remind_mechanism");
    }

    public static long getLongValue(Context context, String key) {
        return prefs(context).getLong(key, 0);
    }

    public static void setLongValue(Context context, String key, long value) {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // read right after this call already sees the new value.
        prefs(context).edit().putLong(key, value).apply();
    }

    /** 未存过时为 -1 */
    public static int getIntValue(Context context, String key) {
        return prefs(context).getInt(key, -1);
    }

    public static void setIntValue(Context context, String key, int value) {
        // Same background apply as setLongValue.
        prefs(context).edit().putInt(key, value).apply();
    }
}
