/*
 * Static accessors for user state kept in the private "fuyun_app_data" preferences file. They
 * cover a comma-joined user profile, first-use and first-load flags, the label upload flag and the
 * label version. Every public method returns a fixed default or does nothing when the context is
 * null, and otherwise calls initPrefs first. initPrefs opens the file once and caches it in a
 * static field shared by all calls. All writes use apply.
 */
package oms.mmc.fu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户状态设置类
 *
 */

public class DalroZaPrefs {
    //初始化对象
    private static SharedPreferences prefs;

    //锁对象
    private static final byte[] lock = new byte[0];

    //获取用户信息
    public static String getUserMessage(Context context) {
        if (context == null) {
            return null;
        }
        initPrefs(context);
        // A missing key returns null, while a saved value is returned as stored.
        if (prefs.contains("UserMessage")) {
            return prefs.getString("UserMessage", "");
        }
        return null;
    }

    //保存用户信息
    public static void saveUserMessage(Context context, String sex, String age, String marriage, String children, String car, String house, String hobby) {
        if (context == null) {
            return;
        }
        initPrefs(context);
        // Fields are joined with commas in the fixed order sex, age, marriage, children, car,
        // house, hobby. A null argument becomes the text "null", so ("m","30",null,...) stores
        // "m,30,null,...". If the string is later split on commas, no field may contain a comma.
        String message = "";
        message += sex;
        message += "," + age;
        message += "," + marriage;
        message += "," + children;
        message += "," + car;
        message += "," + house;
        message += "," + hobby;
        prefs.edit().putString("UserMessage", message).apply();
    }

    private static void initPrefs(Context context) {
        if (prefs == null) {
            synchronized (lock) {
                if (prefs == null) {
                    // The first caller's context opens the file, and later contexts are not used.
                    prefs = context.getSharedPreferences("fuyun_app_data", Context.MODE_PRIVATE);
                }
            }
        }
    }

    public static boolean isFirstClickMyDalroZa(Context context) {
        if (context == null) {
            return false;
        }
        initPrefs(context);
        // This returns true until setFirstClickMyDalroZa stores a value.
        return prefs.getBoolean("isFirstClickMyDalroZaFromDade", true);
    }

    public static boolean isUploadAllUserLabel(Context context) {
        if (context == null) {
            return false;
        }
        initPrefs(context);
        return prefs.getBoolean("uploadAllUserLabel", true);
    }

    public static String getUserLabelVersion(Context context, String defaultVer) {
        if (context == null) {
            return defaultVer;
        }
        initPrefs(context);
        // DalroZaSyncTask writes "0" here when a sync item fails, so callers then get "0" instead
        // of defaultVer.
        return prefs.getString("userLabelVersionService", defaultVer);
    }

    public static boolean isFirstOrderLoad(Context context) {
        if (context == null) {
            return false;
        }
        initPrefs(context);
        // A missing key and a stored true both count as the first load.
        if (prefs.contains("isFirstLoadDingDan")) {
            return prefs.getBoolean("isFirstLoadDingDan", true);
        }
        return true;
    }

    //是否首次进入应用
    public static boolean isFirstUseApp(Context context, String versionName) {
        if (context == null) {
            return false;
        }
        initPrefs(context);
        // The key includes the version name, so versionName "X" uses the key "isFirstUseAppX" and
        // each new version name starts again as first use.
        if (prefs.contains("isFirstUseApp" + versionName)) {
            return prefs.getBoolean("isFirstUseApp" + versionName, true);
        }
        return true;
    }

    public static void setFirstOrderLoad(Context context, boolean isFirst) {
        if (context == null) {
            return;
        }
        initPrefs(context);
        prefs.edit().putBoolean("isFirstLoadDingDan", isFirst).apply();
    }

    public static void setFirstUseApp(Context context, String localAppVer, boolean isFirstUse) {
        if (context == null) {
            return;
        }
        initPrefs(context);
        prefs.edit().putBoolean("isFirstUseApp" + localAppVer, isFirstUse).apply();
    }

    public static void setFirstClickMyDalroZa(Context context, boolean isFirst) {
        if (context == null) {
            return;
        }
        initPrefs(context);
        prefs.edit().putBoolean("isFirstClickMyDalroZaFromDade", isFirst).apply();
    }

    public static void setUploadAllUserLabel(Context context, boolean upload) {
        if (context == null) {
            return;
        }
        initPrefs(context);
        prefs.edit().putBoolean("uploadAllUserLabel", upload).apply();
    }

    public static void setUserLabelVersion(Context context, String newVer) {
        if (context == null) {
            return;
        }
        initPrefs(context);
        prefs.edit().putString("userLabelVersionService", newVer).apply();
    }
}
