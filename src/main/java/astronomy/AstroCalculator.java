/*
 * Works out one day's sun and moon times at a place and packs them into a LunarInfoList as HH:mm
 * text in the device's time zone. Sun times and civil twilight come from time4j's SolarTime,
 * moonrise and moonset from LunarTime, and the moon's transit from a search over MoonPosition
 * elevations. Any event that does not happen that day becomes the NONE text, and so does any
 * duration built on it.
 */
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
        // Calendar-style months start at 0 while PlainDate months start at 1, so month 0 becomes
        // January.
        PlainDate date = PlainDate.of(year, month + 1, day);
        SolarTime sun = SolarTime.ofLocation(latitude, longitude, alt, StdSolarCalculator.TIME4J);
        // At high latitudes a day can have no sunrise or sunset; the empty result becomes null and
        // then NONE.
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

        // The system zone ID places moonrise and moonset on the local day, matching the local-day
        // search in moonTransit.
        LunarTime.Moonlight moon = LunarTime.ofLocation(Timezone.ofSystem().getID(), latitude, longitude, alt).on(date);
        info.Ms = format(moon.moonrise().orElse(null));
        info.Mj = format(moon.moonset().orElse(null));
        info.Mz = format(moonTransit(year, month, day, sun));
        return info;
    }

    /** 月亮当天（本机时区）过中天的时刻：先按 10 分钟找高度的极大，再在其前后按分钟找；当天不过中天为 null */
    private static Moment moonTransit(int year, int month, int day, SolarTime location) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear then set gives local midnight, and adding one DATE gives the next midnight, so
        // days that are 23 or 25 hours long are still covered whole.
        c.set(year, month, day);
        long start = c.getTimeInMillis();
        c.add(Calendar.DATE, 1);
        long end = c.getTimeInMillis();
        long step = 600000L;
        for (long t = start; t < end; t += step) {
            // A coarse sample is a peak when it is at least as high as the one before and higher
            // than the one after; only the first peak in the day is used.
            if (elevation(t, location) >= elevation(t - step, location)
                    && elevation(t, location) > elevation(t + step, location)) {
                long best = t;
                // Checks 21 one-minute samples, from one coarse step before the peak to one after.
                for (long u = t - step; u <= t + step; u += 60000L) {
                    if (elevation(u, location) > elevation(best, location)) {
                        best = u;
                    }
                }
                // The refined minute can fall just across midnight, and then the day counts as
                // having no transit.
                return best >= start && best < end ? MILLIS_SINCE_UNIX.translate(best) : null;
            }
        }
        return null;
    }

    private static double elevation(long millis, SolarTime location) {
        // The SolarTime serves only as the observer's place for the moon's position.
        return MoonPosition.at(MILLIS_SINCE_UNIX.translate(millis), location).getElevation();
    }

    private static String format(Moment m) {
        if (m == null) {
            return NONE;
        }
        // A new formatter on each call, in the default time zone, with Locale.US for plain digits.
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(MILLIS_SINCE_UNIX.from(m)));
    }

    private static String duration(Moment from, Moment to) {
        if (from == null || to == null) {
            return NONE;
        }
        // Whole minutes, rounded down: 06:10 to 18:40 is 750 minutes, shown as 12:30.
        long minutes = (MILLIS_SINCE_UNIX.from(to) - MILLIS_SINCE_UNIX.from(from)) / 60000L;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
