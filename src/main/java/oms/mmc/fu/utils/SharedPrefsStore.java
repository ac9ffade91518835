/*
 * Writes one typed value into the fixed "lingji_new_preferences" file, choosing the editor method
 * from the value's runtime type.
 */
package oms.mmc.fu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences
 *
 * 用于存储应用内属性
 *
 */
public class SharedPrefsStore {

    /**
     * The context is not used, so every caller gets the same file name.
     */
    private static String getPrefsName(Context context) {
        String packageName = "lingji";
        return packageName + "_new_preferences";
    }

    public static void putValue(Context context, String key, Object value) {
        // A null value is ignored rather than removing the key.
        if (value == null) return;
        String prefName = getPrefsName(context);
        SharedPreferences sharedPrefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (null == sharedPrefs) return;
        SharedPreferences.Editor editor = sharedPrefs.edit();

        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types, such as Double, are stored as their toString text and must be read back
            // with getString.
            editor.putString(key, value.toString());
        }
        // commit writes synchronously and blocks the calling thread until the write finishes.
        editor.commit();
    }
}
