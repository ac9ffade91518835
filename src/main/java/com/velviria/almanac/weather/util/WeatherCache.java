/*
 * Stores weather responses as strings in a private SharedPreferences file. Each entry is keyed by
 * city, data kind and language tag, and has a matching "_time" entry holding when it was saved.
 * isCacheValid reads that time and applies a freshness rule for each kind. Separate preference
 * files hold per-city alarm flags and a network store.
 */
package com.velviria.almanac.weather.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.util2.AppContextHolder;
import app.calendar.CalendarUtils;

public class WeatherCache {
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Gives only the enum name plus "_time", for example "weather_now_time", with no city or
     * language part.
     */
    public static String timeKeyOf(WeatherUtils.CacheKey key) {
        return key.name() + "_time";
    }


    /**
     * Example: city "Beijing", kind "weather_now" and tag "zh-Hans" give
     * "Beijing_weather_now_zh-Hans". Because the language is part of the key, entries saved under
     * another app language are not found.
     */
    public static String buildCacheKey(Context context, String city, String cacheKey) {
        city = city + "_" + cacheKey;
        return city + "_" + WeatherUtils.getLanguageTag(context);
    }

    public static SharedPreferences getCachePrefs(Context context) {
        return context.getSharedPreferences("alc_weather_cache", Context.MODE_PRIVATE);
    }
    public static String getStringValue(Context context, String key) {
        return WeatherCache.getCachePrefs(context).getString(key, null);
    }

    /**
     * -1 marks a missing time entry, which isCacheValid treats as never cached.
     */
    public static long getCacheTimeValue(Context context, String timeKey) {
        return WeatherCache.getCachePrefs(context).getLong(timeKey, -1);
    }
    public static String buildTimeKey(Context context, String city, String cacheKey) {
        return buildCacheKey(context, city, cacheKey) + "_time";
    }

    /**
     * Returns false for a missing entry, for weather_now older than one hour (3,600,000 ms), for
     * weather_hourly older than four hours, and for any kind saved on another calendar day;
     * otherwise it returns true. Example: weather_hourly saved at 09:00 and checked at 12:30 is
     * 3.5 hours old and from the same day, so it is valid.
     */
    public static boolean isCacheValid(Context context, String city, String cacheKey) {
        long cachedAt = getCacheTimeValue(context, buildTimeKey(context, city, cacheKey));
        long now = now();
        if (cachedAt == -1) {
            StringBuilder sb = new StringBuilder();
            sb.append("cacheIsInvalid false:");
            sb.append(cacheKey);
            return false;
        } else if (cacheKey.equals(WeatherUtils.CacheKey.weather_now.name()) && now - cachedAt > 3600000L) {
            return false;
        } else {

            if (cacheKey.equals(WeatherUtils.CacheKey.weather_hourly.name()) && now - cachedAt > 4 * 3600000L) {
                StringBuilder sb = new StringBuilder();
                sb.append("cacheIsInvalid 24 hours false:");
                sb.append(cacheKey);
                return false;
            } else if (!CalendarUtils.isSameDayMillis(now, cachedAt)) {
                StringBuilder sb = new StringBuilder();
                sb.append("cacheIsInvalid one day false:");
                sb.append(cacheKey);
                return false;
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("cacheIsInvalid true ! :");
                sb.append(cacheKey);
                return true;
            }
        }
    }

    public static SharedPreferences getNetworkPrefs(Context context) {
        return context.getSharedPreferences("alc_weather_network", Context.MODE_PRIVATE);
    }
    /**
     * Same result as loadCachedData; the key is built with the current language tag.
     */
    public static String loadCachedContent(Context context, String city, String cacheKey) {
        return loadCachedData(context, city, cacheKey);
    }
    public static String loadCachedData(Context context, String city, String dataType) {
        return WeatherCache.getStringValue(context, buildCacheKey(context, city, dataType));
    }

    /**
     * A null context falls back to the application context held by AppContextHolder.
     */
    public static SharedPreferences getAlarmPrefs(Context context) {
        if (context == null) {
            context = AppContextHolder.getInstance().getContext();
        }
        return context.getSharedPreferences("alc_weather_alarm_cache", Context.MODE_PRIVATE);
    }

    public static long getCacheTime(Context context, String city, String cacheKey) {
        return getCacheTimeValue(context, buildTimeKey(context, city, cacheKey));
    }

    /**
     * The data and its time go into one editor and are written by commit, which returns only after
     * the write. Readers that run afterwards see both values.
     */
    public static void saveDataCache(Context context, String city, String data, String cacheKey) {
        String cacheKey2 = buildCacheKey(context, city, cacheKey);
        SharedPreferences.Editor editor = WeatherCache.getCachePrefs(context).edit();
        editor.putString(cacheKey2, data);
        editor.putLong(buildTimeKey(context, city, cacheKey), System.currentTimeMillis());
        editor.commit();
        StringBuilder sb = new StringBuilder();
        sb.append("saveDataCache is success! :");
        sb.append(cacheKey);
    }


    /**
     * Alarm flags are keyed by the city name alone, with no kind or language, and default to
     * false.
     */
    public static boolean getAlarmFlag(Context context, String city) {
        return getAlarmPrefs(context).getBoolean(city, false);
    }

    public static void saveAlarmFlag(Context context, String city, boolean flag) {
        getAlarmPrefs(context).edit().putBoolean(city, flag).apply();
    }
}
