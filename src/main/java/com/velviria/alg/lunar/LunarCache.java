/*
 * Remembers lunar dates per solar day for LunarCalendarUtils.toLunarDate, which reads before
 * computing and stores after; every access locks the class, so threads share one map.
 */
package com.velviria.alg.lunar;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lunar dates already worked out, keyed by the solar day (days since 1970-01-01); the oldest
 * entries go first once it is full.
 */
public class LunarCache {

    private static final int MAX_SIZE = 4096;

    /**
     * Access order (true) moves an entry to the end on each get, so the entry dropped past
     * MAX_SIZE is the least recently read, and get hands back the stored array itself.
     */
    private static final Map<Long, int[]> DATES = new LinkedHashMap<Long, int[]>(256, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Long, int[]> eldest) {
            return size() > MAX_SIZE;
        }
    };

    static synchronized int[] get(long epochDay) {
        return DATES.get(epochDay);
    }

    static synchronized void put(long epochDay, int[] lunarDate) {
        DATES.put(epochDay, lunarDate);
    }

    public static synchronized void clear() {
        DATES.clear();
    }
}
