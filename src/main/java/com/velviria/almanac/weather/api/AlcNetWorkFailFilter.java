/*
 * Throttles network requests per CacheKey after failures, keeping all state in SharedPreferences.
 * Each key has a backoff level under its name, a failure timestamp under
 * WeatherCache.timeKeyOf(key), and a flag under its name plus "_last_state". recordFailure raises
 * the level one step and stamps the time, and recordSuccess returns the level to min_OK.
 * shouldAccessNetwork compares the elapsed time with INTERVAL_MILLIS for the level, and resetAll
 * clears keys stamped on an earlier day.
 */
package com.velviria.almanac.weather.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velviria.almanac.weather.util.WeatherCache;
import com.velviria.almanac.weather.util.WeatherUtils.CacheKey;

import app.sdk.OnlineParams;

import app.calendar.CalendarUtils;

public class AlcNetWorkFailFilter {

    private Context context;
    private SharedPreferences preferences;

    public AlcNetWorkFailFilter(Context context) {
        // Keeps the application context rather than the one passed in, so the filter never retains
        // an Activity.
        this.context = context.getApplicationContext();
        preferences = WeatherCache.getNetworkPrefs(this.context);
    }

    /**
     * Wait per backoff level, indexed by IntervalTime ordinal, so the two must keep the same
     * length and order; the last entry is 1000*60*60*2 = 7,200,000 ms.
     */
    public static final long[] INTERVAL_MILLIS = {
            0,
            1000 * 60 * 2,
            1000 * 60 * 5,
            1000 * 60 * 10,
            1000 * 60 * 60 * 2
    };

    public enum IntervalTime {
        min_OK,
        min_two,
        min_five,
        min_ten,
        min_sixty
    }

    public IntervalTime getIntervalTime(CacheKey key) {
        String name = key.name();
        int i = preferences.getInt(name, IntervalTime.min_OK.ordinal());
        return IntervalTime.values()[i];
    }

    /**
     * Defaults to now, so an unstamped key looks freshly stamped and no positive interval has
     * passed.
     */
    public long getLastTime(String key) {
        return preferences.getLong(key, System.currentTimeMillis());
    }

    public boolean shouldAccessNetwork(CacheKey key) {
        // 获取状态位
        IntervalTime iTime = getIntervalTime(key);

        // 是不是OK状态
        String isOpen = OnlineParams.getInstance().getParamLegacy(context, "networkFilter", "false");
        // Level min_OK, or the online parameter networkFilter equal to "true", lets the call
        // through without reading any timestamp.
        if (iTime.ordinal() == 0 || (!TextUtils.isEmpty(isOpen) && "true".equals(isOpen))) {
            new StringBuilder().append("isAccessNetWork ok-->").append(key.name()).append("---->").append(iTime.name());
            return true;
        }

        // 上一次的时间
        long now = System.currentTimeMillis();
        String timeKey = WeatherCache.timeKeyOf(key);
        long lastTime = getLastTime(timeKey);

        // 60分钟状态下，当天已经访问过网络则不再访问
        IntervalTime tt = IntervalTime.min_sixty;
        if (tt.equals(iTime)) {
            // At the top level, once a request has been let through on the same calendar day as
            // the stamp, every later call that day is refused.
            if (CalendarUtils.isSameDayMillis(now, lastTime) && isLastState(key)) {
                return false;
            }
            new StringBuilder().append("isAccessNetWork last state:-->").append(key.name()).append("_").append(iTime.name());
        }

        // 判断时间是否大于允许访问网络的间隔时间
        long interval = INTERVAL_MILLIS[iTime.ordinal()];
        // The comparison is strict: at min_two with a failure stamped at 12:00:00, a call at
        // 12:02:00 (exactly 120000 ms) is refused and one at 12:02:01 passes.
        boolean shouldAccess = now - lastTime > interval;
        if (shouldAccess) {
            if (tt.equals(iTime)) {
                // recordFailure no longer restamps at this level, so with a stamp at 09:00 a call
                // at 11:30 passes and sets this flag, and a call at 14:00 the same day is refused.
                setLastState(key, true);
            }
            new StringBuilder().append("isAccessNetWork--true->").append(key.name()).append("_").append(iTime.name());
            return true;
        } else {

            new StringBuilder().append("isAccessNetWork--false->").append(key.name()).append("_").append(iTime.name());
            return false;
        }
    }

    public boolean isLastState(CacheKey key) {
        return preferences.getBoolean(key.name() + "_last_state", false);
    }

    public void resetAll() {
        SharedPreferences.Editor edit = preferences.edit();
        CacheKey[] values = CacheKey.values();
        for (CacheKey value : values) {
            String tKey = WeatherCache.timeKeyOf(value);
            long lastTime = preferences.getLong(tKey, System.currentTimeMillis());
            // Keys never stamped default to now and count as today; a key stamped on an earlier
            // day returns to min_OK with a fresh stamp and a cleared flag.
            if (!CalendarUtils.isSameDayMillis(System.currentTimeMillis(), lastTime)) {
                new StringBuilder().append("resetAll: true-->").append(value.name());
                edit.putInt(value.name(), IntervalTime.min_OK.ordinal());
                edit.putLong(tKey, System.currentTimeMillis());
                putLastState(edit, value, false);
            }
        }
        edit.apply();
    }

    public void recordSuccess(CacheKey key) {
        new StringBuilder().append("resetSomeOne--> ").append(key.name());
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(key.name(), IntervalTime.min_OK.ordinal());
        putLastState(edit, key, false);
        edit.apply();
    }

    public void recordFailure(CacheKey key) {
        SharedPreferences.Editor editor = preferences.edit();
        IntervalTime time = getIntervalTime(key);
        // The top level is terminal: nothing is written, so the stamp keeps the time this level
        // was reached.
        if (time.equals(IntervalTime.min_sixty)) {
            return;
        }
        int t = time.ordinal();
        editor.putInt(key.name(), ++t);
        editor.putLong(WeatherCache.timeKeyOf(key), System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Writes into the caller's editor without applying it, so resetAll and recordSuccess can
     * commit it together with their other writes.
     */
    public void putLastState(SharedPreferences.Editor editor, CacheKey key, boolean state) {
        editor.putBoolean(key.name() + "_last_state", state);
    }

    public void setLastState(CacheKey key, boolean state) {
        preferences.edit().putBoolean(key.name() + "_last_state", state).apply();
    }
}
