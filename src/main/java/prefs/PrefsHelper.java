/*
 * Reads and writes values in a single private SharedPreferences file whose name comes from
 * getPrefsName. getPreference picks the typed getter from the runtime type of the default value,
 * and getBoolean casts that result back, so the default's type decides how the stored value is
 * read.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

	/**
	 * Shared instance; the class keeps no fields of its own besides this one.
	 */
	public static final PrefsHelper instance = new PrefsHelper();

	public boolean getBoolean(Context context, String key, boolean defaultValue) {
		return (Boolean) getPreference(context, key, defaultValue);
	}

	public void putBoolean(Context context, String key, boolean value) {
		// apply queues the write asynchronously, so it is not yet confirmed on disk when this
		// returns.
		context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
	}

	/**
	 * 获得一个偏好设置的值
	 */
	public static Object getPreference(Context context, String key, Object defaultObject) {

		SharedPreferences settings = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);

		// e.g. a default of 5 (an Integer) reads through getInt and yields 5 when the key is
		// absent; a null default or any other type, such as Double, returns null.
		if (defaultObject instanceof String) {
			return settings.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer) {
			return settings.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return settings.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return settings.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return settings.getLong(key, (Long) defaultObject);
		}

		return null;
	}

	/**
	 * 获得偏好设置文件名称
	 */
	private static String getPrefsName() {
		return "fojing_sp";
	}
}
