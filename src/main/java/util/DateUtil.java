/*
 * Works on Date millisecond values; isExpired reads the clock itself, while formatCountdown takes
 * now from the caller.
 */
package util;

import java.util.Date;
import java.util.Locale;

/**
 * The countdown of a timed 测算 entry.
 */
public final class DateUtil {

    public static boolean isExpired(Date time) {
        return time.getTime() <= System.currentTimeMillis();
    }

    /**
     * The time left from now to the target as hours:minutes:seconds (hours past 24 run on).
     */
    public static String formatCountdown(Date target, Date now) {
        // A target in the past shows zero; e.g. 90061 seconds left prints "25:01:01", and leftover
        // milliseconds are dropped.
        long seconds = Math.max(0, (target.getTime() - now.getTime()) / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
