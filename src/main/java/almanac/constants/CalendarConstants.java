/*
 * Calendar constants: a start value of 1 and 12 months per year, set once.
 */
package almanac.constants;

/**
 * 日历常量
 */
public class CalendarConstants {

    public static final int START;

    public static final int MONTHS_PER_YEAR; // 12个月

    static {

        START = 1;

        MONTHS_PER_YEAR = 12;
    }
}
