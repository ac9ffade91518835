/*
 * Measures time since construction on the monotonic elapsed-realtime clock and formats it in the
 * chosen unit with three decimals.
 */
package app.tracking2;

import android.os.SystemClock;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ElapsedTimer {
    private long startTime;
    private final TimeUnit timeUnit;

    public ElapsedTimer(TimeUnit timeUnit) {
        this.startTime = SystemClock.elapsedRealtime();
        this.timeUnit = timeUnit;
    }

    public String format() {
        long elapseTime = SystemClock.elapsedRealtime() - startTime;
        try {
            // Negative spans and spans over 24 hours are reported as "0".
            if (elapseTime < 0 || elapseTime > 24 * 60 * 60 * 1000L) {
                return String.valueOf(0);
            }

            float delta = elapseTime;
            // Units other than milliseconds, seconds, minutes and hours leave the raw millisecond
            // count; e.g. 90000 ms in MINUTES is 90 s, then 1.5, printed "1.500".
            if (timeUnit == TimeUnit.MILLISECONDS) {
                delta = elapseTime;
            } else if (timeUnit == TimeUnit.SECONDS) {
                delta = elapseTime / 1000f;
            } else if (timeUnit == TimeUnit.MINUTES) {
                delta = elapseTime / 1000f;
                delta = delta / 60f;
            } else if (timeUnit == TimeUnit.HOURS) {
                delta = elapseTime / 1000f;
                delta = delta / 60f;
                delta = delta / 60f;
            }

            if (delta < 0) {
                return String.valueOf(0);
            }

            // Locale.CHINA fixes '.' as the decimal separator.
            return String.format(Locale.CHINA, "%.3f", delta);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(0);
    }
}
