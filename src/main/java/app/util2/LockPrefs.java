/*
 * Keeps the lock-screen switch in a dedicated "lock" preferences file and moves it there once from
 * the default shared preferences. migrateLockPrefs copies the old value, defaulting to enabled,
 * and then marks version 1 so that later calls return early. isLockEnabled also defaults to true.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velviria.almanac.util.res.ConnectionUtil;

public class LockPrefs {

    private static SharedPreferences getPrefs(Context context) {
        return ConnectionUtil.getPrefs(context, "lock");
    }

    /**
     * 锁屏设置是否启用
     *
     * @return true 启用; false 禁用
     */
    public static boolean isLockEnabled(Context context) {
        return getPrefs(context).getBoolean("k_l_s", true);
    }

    private static boolean isMigrated(Context context) {
        return getPrefs(context).getInt("version", 0) == 1;
    }

    public static void migrateLockPrefs(Context context) {
        if (isMigrated(context)) {
            return;
        }
        final SharedPreferences oldPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean isOpen = oldPrefs.getBoolean("k_l_s", true);

        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean("k_l_s", isOpen);
        editor.putInt("version", 1);
        // commit writes synchronously, so the copied switch and the version marker are saved
        // together before the method returns.
        editor.commit();
    }
}
