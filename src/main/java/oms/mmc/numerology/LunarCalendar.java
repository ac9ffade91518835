package oms.mmc.numerology;

import com.velviria.alg.lunar.LunarCalendarUtils;

/**
 * The numerology name of the lunar calendar conversions; they all live in LunarCalendarUtils.
 */
public class LunarCalendar extends LunarCalendarUtils {
}
