/*
 * Keeps public-holiday reminder state in a private preferences file named alc_public_remind: a
 * reminder time as a long, the holiday name, and a temporary holiday string. Getters return 0 or
 * the empty string when unset, except getTempHoliday, which returns null.
 */
package com.velviria.almanac.util.res;

import android.content.Context;
import android.content.SharedPreferences;

public class PublicRemindPrefs {
	private static SharedPreferences getPublicRemindPreferences(Context context) {
		return context.getSharedPreferences("alc_public_remind", Context.MODE_PRIVATE);
	}

	public static void setPublicRemindTime(Context context, long time) {
		// Time and name are written with commit; the temporary holiday uses apply.
		getPublicRemindPreferences(context).edit().putLong("alc_public_remind_time", time).commit();
	}

	public static long getPublicRemindTime(Context context) {
		return getPublicRemindPreferences(context).getLong("alc_public_remind_time", 0);
	}

	public static void setPublicHolidayName(Context context, String holidayName) {
		getPublicRemindPreferences(context).edit().putString("alc_public_holiday_name", holidayName).commit();
	}

	public static String getPublicHolidayName(Context context) {
		return getPublicRemindPreferences(context).getString("alc_public_holiday_name", "");
	}

	public static String getTempHoliday(Context mContext) {
        return getPublicRemindPreferences(mContext).getString("temp_holiday", null);
	}

	public static void setTempHoliday(Context mContext, String holiday) {
        getPublicRemindPreferences(mContext).edit().putString("temp_holiday", holiday).apply();
	}
}
