/*
 * Shared weather helpers and constants: parsing an API date-time string, the enums for cache kinds
 * and languages, source labels passed with data requests, the location-failure dialog and weekday
 * labels. CacheKey names are used verbatim as preference keys and intent extras in this package,
 * so renaming a constant changes the stored keys.
 */
package com.velviria.almanac.weather.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.weather.R;

import java.util.Calendar;

import app.util4.AppConfig;

import app.calendar.CalendarUtils;
import app.router.WeatherRouter;

public class WeatherUtils {
    /**
     * Replaces the "T" separator with a space, then parses with "yyyy-MM-dd HH:mm:ss", so the
     * value must carry seconds. A result of 0 from parseTime is returned as -1. The Calendar round
     * trip returns the same millisecond value.
     */
    public static long parseDateTimeToMillis(String dateTime) {
        dateTime = dateTime.replace("T", " ");
        String pattern = "yyyy-MM-dd HH:mm:ss";
        long timeMillis = CalendarUtils.parseTime(pattern, dateTime);
        if (timeMillis == 0) {
            return -1;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeMillis);
            return calendar.getTimeInMillis();
        }
    }

    public static class WeatherSourceKeys {
        /**
         * Labels passed as the source argument of WeatherDataManager requests; for example, the
         * services use sourceKey2 and the location helper uses sourceKey3. The fields are public
         * and not final.
         */
        public static String sourceKey1 = "天气详情";
        public static String sourceKey2 = "通知栏";
        public static String sourceKey3 = "主页左上角";
        public static String sourceKey4 = "城市管理";
        public static String sourceKey5 = "桌面插件";
        public static String sourceKey6 = "今日播报";
        public static String defaultSource = "默认";
    }

    public enum WeatherSource {
        通知栏天气, 黄历左上角, 万年历卡片, 桌面插件天气, 灾难天气通知, 今日播报
    }

    public enum CacheKey {
        weather_now,
        weather_daily,
        weather_hourly,
        weather_alarm,
        air_now,
        life_suggestion,
        life_chinese_calendar,
        life_driving_restriction,
        geo_sun,
    }

    public enum WeatherLanguage {
        zh_Hans,
        zh_Hant,
        en,
        ja,
        de,
        fr
    }

    public static String getLanguageTag(Context context) {
        // Only language codes 0 and 1 are mapped; any other code keeps the zh_Hant default, so en,
        // ja, de and fr are never returned. The underscore becomes a hyphen, so zh_Hans gives
        // "zh-Hans".
        WeatherLanguage language = WeatherLanguage.zh_Hant;
        String languageTag = language.toString();
        int languageCode = AppConfig.getLanguageType(context);
        switch (languageCode) {
            case 0:
                languageTag = WeatherLanguage.zh_Hans.toString();
                break;
            case 1:
                languageTag = WeatherLanguage.zh_Hant.toString();
                break;
        }
        return languageTag.replace("_", "-");
    }

    /**
     * The only button opens city choice, then dismisses the dialog. Back or a touch outside closes
     * it without opening anything.
     */
    public static void showLocationFailedDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.alc_city_dialog_title);
        builder.setMessage(R.string.alc_city_local_fail);
        builder.setPositiveButton(R.string.alc_city_dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WeatherRouter.openCityChoice(context);
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    public static String getWeekdayLabel(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        // A time on today's date gives the "today" string. Any other day is mapped through
        // weekToIndex into the string array, which must have an entry for every index that method
        // returns.
        if (CalendarUtils.isSameDay(today, calendar)) {
            return ResourceUtils.getStringById(R.string.almanac_yueli_today);
        } else {
            int week = calendar.get(Calendar.DAY_OF_WEEK);
            int weekIndex = CalendarUtils.weekToIndex(week);
            String[] weatherWeeks = ResourceUtils.getStringArray4(R.array.almanac_week_weather);
            return weatherWeeks[weekIndex];
        }
    }

}
