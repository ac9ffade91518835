/*
 * Reads and writes login state in a private SharedPreferences file named by LOGIN_PREFS_KEY: the
 * login key, the login user key, and the user's area code with its save time. A separate older
 * file is only checked and blanked through the legacy methods. Every write uses commit, which
 * writes synchronously on the calling thread.
 */
package talvavan.login.flow;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class LoginPrefs {
    public static final String LOGIN_PREFS_KEY = "talvavan_login_db_we_new";
    public static final String LOGIN_KEY = "talvavan_login_login_key";
    public static final String LOGIN_USER_KEY = "talvavan_login_login_user_key";
    public static final String USER_AREA_CODE_KEY = "talvavan_login_user_location_key";
    public static final String USER_AREA_CODE_TIME_KEY = "talvavan_login_user_location_time_key";

    public static void clearLoginCache(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(LOGIN_PREFS_KEY, Context.MODE_PRIVATE);
        // Wipes the whole file, so the stored area code and its time are removed too, not only the
        // login keys.
        prefs.edit().clear().commit();
    }

    public static void clearLegacyLoginKey(Context context) {
        // "talvavan_login_db_we" is the older prefs file, read only to detect and clear an old
        // login key.
        SharedPreferences prefs = context.getSharedPreferences("talvavan_login_db_we", Context.MODE_PRIVATE);
        // Blanks the key rather than removing it; hasLegacyLoginKey treats an empty value as
        // absent, so it returns false afterwards.
        prefs.edit().putString(LOGIN_KEY, "").commit();
    }

    public static String getLoginKey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(LOGIN_PREFS_KEY, Context.MODE_PRIVATE);
        // An empty string means no login key is saved.
        return prefs.getString(LOGIN_KEY, "");
    }

    public static String getUserLocation(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(LOGIN_PREFS_KEY, Context.MODE_PRIVATE);
        // Falls back to "CN" when no area code has been saved.
        return prefs.getString(USER_AREA_CODE_KEY, "CN");
    }

    public static String getLoginUserKey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(LOGIN_PREFS_KEY, Context.MODE_PRIVATE);
        return prefs.getString(LOGIN_USER_KEY, "");
    }

    public static boolean hasLegacyLoginKey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("talvavan_login_db_we", Context.MODE_PRIVATE);
        return !TextUtils.isEmpty(prefs.getString(LOGIN_KEY, ""));
    }

    /**
     * Stores the area code and its timestamp in one commit so both change together.
     */
    public static void saveUserLocation(Context context, String location, long timestamp) {
        SharedPreferences.Editor editor = context.getSharedPreferences(LOGIN_PREFS_KEY,
                Context.MODE_PRIVATE).edit();
        editor.putString(USER_AREA_CODE_KEY, location);
        editor.putLong(USER_AREA_CODE_TIME_KEY, timestamp);
        editor.commit();
    }

    public static void saveLoginKey(Context context, String loginKey) {
        SharedPreferences prefs = context.getSharedPreferences(LOGIN_PREFS_KEY, Context.MODE_PRIVATE);
        prefs.edit().putString(LOGIN_KEY, loginKey).commit();
    }

    public static void saveLoginUserKey(Context context, String loginUserKey) {
        SharedPreferences prefs = context.getSharedPreferences(LOGIN_PREFS_KEY, Context.MODE_PRIVATE);
        prefs.edit().putString(LOGIN_USER_KEY, loginUserKey).commit();
    }
}
