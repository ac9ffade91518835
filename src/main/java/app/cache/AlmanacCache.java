/*
 * Process-wide in-memory store for almanac results, with one LRU cache of single-day AlmanacData
 * and one of AlmanacData lists. Each entry is addressed by a key that buildKey forms from a
 * one-letter type tag, the year, the zero-based month, the day and the time-zone id, so item and
 * day entries share one cache without colliding. Get methods return null on a miss, and put
 * methods overwrite any earlier entry under the same key.
 */
package app.cache;

import android.util.LruCache;

import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;

import java.util.Calendar;
import java.util.List;

/**
 * <p>
 * 备注，类型：
 * i：代表 item view数据
 * d：代表 day detail 数据
 * m：代表 month list 数据
 * w：代表 week list 数据
 */
public class AlmanacCache {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built cache to other
     * threads.
     */
    private volatile static AlmanacCache instance;
    private LruCache<String, List<AlmanacData>> listCache;
    private LruCache<String, AlmanacData> dataCache;

    private AlmanacCache() {
        // LruCache without a sizeOf override counts entries, so these bounds are 4096 lists and
        // 2048 single-day items.
        listCache = new LruCache<>(4096);
        dataCache = new LruCache<>(2048);
    }

    public static AlmanacCache getInstance() {
        if (instance == null) {
            synchronized (AlmanacCache.class) {
                if (instance == null) {
                    instance = new AlmanacCache();
                }
            }
        }
        return instance;
    }

    public static String buildKey(String tag, Calendar c) {
        // A day's terms (jieqi) fall by the zone's clock, so the zone is part of the key.
        return String.format(tag + "_k_%d_%d_%d_%s", c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), c.getTimeZone().getID());
    }

    public void clearAll() {
        listCache.evictAll();
        dataCache.evictAll();
    }

    public AlmanacData getDataByKey(String key) {
        AlmanacData data = dataCache.get(key);
        if (data != null) {
        }
        return data;
    }

    public AlmanacData getDayData(Calendar c) {
        String key = buildKey("d", c);
        AlmanacData data = getDataByKey(key);
        if (data != null) {
        }
        return data;
    }

    public AlmanacData getItemData(Calendar c) {
        String key = buildKey("i", c);
        AlmanacData data = dataCache.get(key);
        if (data != null) {
        }
        return data;
    }

    public List<AlmanacData> getMonthList(Calendar c) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTimeInMillis(c.getTimeInMillis());
        // Any day of a month maps to the same key because the day is forced to 1 first; the copy
        // carries the default time zone, not c's.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String key = buildKey("m", cal);
        List<AlmanacData> data = listCache.get(key);
        if (data != null) {
        }
        return listCache.get(key);
    }

    public List<AlmanacData> getWeekList(Calendar c) {
        String key = buildKey("w", c);
        List<AlmanacData> data = listCache.get(key);
        if (data != null) {
        }
        return data;
    }

    public void putDayByKey(String key, AlmanacData data) {
        dataCache.put(key, data);
    }

    public void putDayData(Calendar c, AlmanacData data) {
        String key = buildKey("d", c);
        putDayByKey(key, data);
    }

    public void putItemData(Calendar c, AlmanacData data) {
        String key = buildKey("i", c);
        dataCache.put(key, data);
    }

    public void putMonthList(Calendar c, List<AlmanacData> list) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTimeInMillis(c.getTimeInMillis());
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String key = buildKey("m", cal);
        listCache.put(key, list);
    }

    /**
     * Week keys use the exact day given, so a reader must pass the same day that was stored to get
     * a hit.
     */
    public void putWeekList(Calendar c, List<AlmanacData> list) {
        String key = buildKey("w", c);
        listCache.put(key, list);
    }

}
