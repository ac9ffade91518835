package com.velviria.talvavan.login.http;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class GmtDateFormatter {

    /**
     * The source zone is built from the device's current offset. A formatter whose zone is the
     * device default then prints GMT+8 wall time.
     */
    public static String formatInGmt8(Date date, SimpleDateFormat formatter) {
        return formatWithZoneShift(date, formatter,
                TimeZone.getTimeZone("GMT" + localGmtOffsetSuffix()),
                TimeZone.getTimeZone("GMT+8"));

    }

    private static String formatWithZoneShift(Date date, DateFormat formatter,
                                       TimeZone source, TimeZone target) {
        // Shifting by the raw offset difference makes the formatter, in its own zone, print the
        // wall time of the target zone. For example, with source GMT+0 and target GMT+8, the
        // offset is 0 - 28800000 = -28800000 ms, so 8 hours are added.
        long offset = source.getRawOffset() - target.getRawOffset();
        long time = date.getTime();
        Date d = new Date(time - offset);
        return formatDate(d,formatter);
    }

    private static String formatDate(Date date, DateFormat formatter) {
        return formatter.format(date);
    }

    private static String localGmtOffsetSuffix() {

        Calendar cal = Calendar.getInstance();
        int offsetInMillis = cal.getTimeZone().getOffset(System.currentTimeMillis());
        // Whole hours and the remaining minutes are kept separately. A +5:30 zone gives
        // 19800000 / 3600000 = 5 hours and 30 minutes, so the suffix is "+5:30". getOffset
        // includes daylight saving at the current moment.
        int offsetHours = Math.abs(offsetInMillis) / 3600000;
        int offsetMinutes = Math.abs(offsetInMillis) / 60000 % 60;
        String minutes = (offsetMinutes < 10 ? ":0" : ":") + offsetMinutes;

        // Zero counts as non-negative, so it yields "+0:00". Negative values get their "-" sign
        // from the sign of the offset.
        if (offsetInMillis >= 0)
            return "+" + offsetHours + minutes;

        return "-" + offsetHours + minutes;
    }
}
