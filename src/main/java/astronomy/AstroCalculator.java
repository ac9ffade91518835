package astronomy;

import net.time4j.Moment;
import net.time4j.PlainDate;
import net.time4j.calendar.astro.LunarTime;
import net.time4j.calendar.astro.MoonPosition;
import net.time4j.calendar.astro.SolarTime;
import net.time4j.calendar.astro.StdSolarCalculator;
import net.time4j.calendar.astro.Twilight;
import net.time4j.tz.Timezone;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import oms.mmc.tool.astronomical.calendar.LunarInfoList;

import static net.time4j.TemporalType.MILLIS_SINCE_UNIX;

/**
 * 日月出没的推算，交给 time4j 的太阳与月亮位置计算。
 */
public class AstroCalculator {

    private static final String NONE = "--";

    /**
     * @param month    月份，同 Calendar.MONTH（0 为一月）
     * @param altitude 观测地的海拔（米），小于 0 按 0
     */
    public static LunarInfoList calculate(int year, int month, int day, double latitude, double longitude, int altitude) {
        int alt = Math.max(0, altitude);
        PlainDate date = PlainDate.of(year, month + 1, day);
        SolarTime sun = SolarTime.ofLocation(latitude, longitude, alt, StdSolarCalculator.TIME4J);
        Moment sunrise = date.get(sun.sunrise()).orElse(null);
        Moment sunset = date.get(sun.sunset()).orElse(null);
        Moment dawn = date.get(sun.sunrise(Twilight.CIVIL)).orElse(null);
        Moment dusk = date.get(sun.sunset(Twilight.CIVIL)).orElse(null);

        LunarInfoList info = new LunarInfoList();
        info.s = format(sunrise);
        info.j = format(sunset);
        info.z = format(date.get(sun.transitAtNoon()));
        info.c = format(dawn);
        info.h = format(dusk);
        info.sj = duration(sunrise, sunset);
        info.ch = duration(dawn, dusk);

        LunarTime.Moonlight moon = LunarTime.ofLocation(Timezone.ofSystem().getID(), latitude, longitude, alt).on(date);
        info.Ms = format(moon.moonrise().orElse(null));
        info.Mj = format(moon.moonset().orElse(null));
        info.Mz = format(moonTransit(year, month, day, sun));
        return info;
    }

    /** 月亮当天（本机时区）升得最高的时刻，先按 10 分钟找，再在其前后按分钟找 */
    private static Moment moonTransit(int year, int month, int day, SolarTime location) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        long start = c.getTimeInMillis();
        c.add(Calendar.DATE, 1);
        long end = c.getTimeInMillis() - 1;
        long best = highest(start, end, 600000L, location);
        best = highest(Math.max(start, best - 600000L), Math.min(end, best + 600000L), 60000L, location);
        return MILLIS_SINCE_UNIX.translate(best);
    }

    private static long highest(long from, long to, long step, SolarTime location) {
        long best = from;
        double max = -90;
        for (long t = from; t <= to; t += step) {
            double e = MoonPosition.at(MILLIS_SINCE_UNIX.translate(t), location).getElevation();
            if (e > max) {
                max = e;
                best = t;
            }
        }
        return best;
    }

    private static String format(Moment m) {
        if (m == null) {
            return NONE;
        }
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(MILLIS_SINCE_UNIX.from(m)));
    }

    private static String duration(Moment from, Moment to) {
        if (from == null || to == null) {
            return NONE;
        }
        long minutes = (MILLIS_SINCE_UNIX.from(to) - MILLIS_SINCE_UNIX.from(from)) / 60000L;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
