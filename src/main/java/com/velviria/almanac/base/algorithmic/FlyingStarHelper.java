/*
 * Lazily creates one shared helper that loads a line-based asset into memory once and answers star
 * lookups from it. lookupStarsByLunar shifts the lunar year and month around the term-2 boundary,
 * then scans the loaded lines for a matching year and month. getStarIndices takes one digit from
 * each value it returns and adds the centre of the HuangLi grid. getDayStar derives a 0–8 value
 * from the day branch, the hour branch and whether the date falls between solar terms 11 and 23.
 * getNineStarGrid rotates HuangLiFactory.starGrid by that value, and getStarIndicesWithTime joins
 * both results.
 */
package com.velviria.almanac.base.algorithmic;

import android.content.Context;

import assets.AssetReader;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.huangli.core.HuangLiFactory;
import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;

import app.calendar.CalendarUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;

/**
 * 九星相关的帮助类
 *
 */
public class FlyingStarHelper {

    private Context appContext;
    /**
     * Holds the asset lines in file order; slots past the file's last line stay null.
     */
    private String[] records;
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully loaded helper to
     * other threads.
     */
    private static volatile FlyingStarHelper instance;

    private FlyingStarHelper(Context context) {
        // Keeps the application context rather than the caller's, because the singleton outlives
        // any one screen.
        this.appContext = context.getApplicationContext();
        this.records = new String[1788];
        this.loadRecords();
    }

    /**
     * Only the first call's context is used; later calls return the existing helper and ignore
     * their argument.
     */
    public static FlyingStarHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (FlyingStarHelper.class) {
                if (instance == null) {
                    instance = new FlyingStarHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Example: parseDigit(12345, 4) reads '5' and returns 5; an index past the last digit throws
     * StringIndexOutOfBoundsException.
     */
    private int parseDigit(int number, int index) {
        return Integer.parseInt(digitAt(number, index));
    }

    private String digitAt(int number, int index) {
        // Zero or negative numbers come back whole, so parseDigit(0, 4) returns 0 instead of
        // reading a digit.
        if (number <= 0) {
            return String.valueOf(number);
        }

        return String.valueOf(String.valueOf(number).charAt(index));
    }

    /**
     * Reading stops at end of stream; an IOException is only printed, so the helper still exists
     * with the unread slots null.
     */
    private void loadRecords() {
        BufferedReader br = null;
        int i = 0;
        try {
            InputStream in = AssetReader.open(this.appContext, "data_fx.dt");
            br = new BufferedReader(new InputStreamReader(in));

            String buff;
            while ((buff = br.readLine()) != null) {
                this.records[i++] = buff;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 查询九宫星曜信息
     */
    public int[][] getNineStarGrid(Calendar c, boolean b) {
        Calendar calendar = Calendar.getInstance();
        // With b set, only the date is copied and the time of day stays at the current time, which
        // changes the hour branch used by getDayStar.
        if (b) {
            calendar.set(Calendar.YEAR, c.get(Calendar.YEAR));
            calendar.set(Calendar.MONTH, c.get(Calendar.MONTH));
            calendar.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
        } else {
            calendar.setTimeInMillis(c.getTimeInMillis());
        }
        int day_star = getDayStar(calendar) + 1;
        // 起飞星曜
        int flyObj[][] = new int[3][3];
        for (int i = 0; i < HuangLiFactory.starGrid.length; i++) {

            for (int j = 0; j < HuangLiFactory.starGrid[i].length; j++) {
                // Shifts each base value by the 1–9 day star and wraps within 1–9; e.g. base 5
                // with day_star 3 gives 7, base 7 gives 9 % 9 = 0, which becomes 9. flyObj is
                // fixed at 3x3, so starGrid must not be larger.
                flyObj[i][j] = (HuangLiFactory.starGrid[i][j] - 1 + day_star) % 9;
                if (flyObj[i][j] == 0) {
                    flyObj[i][j] = 9;
                } else if (flyObj[i][j] < 0) {
                    flyObj[i][j] += 9;
                }
            }

        }

        return flyObj;

    }


    /**
     * 获取日星（日干支）
     */
    public int getDayStar(Calendar cal) {
        Lunar lunar = LunarCalendarUtils.solarToLunar(cal);
        // Reduces the day's cyclical index to its branch position 0–11, which selects the offset
        // below by its remainder mod 3.
        int cyclicalDay = lunar.getCyclicalDay() % 12;
        int cyclicalHour;
        int val;
        int year = cal.get(Calendar.YEAR);
        // Both terms come from cal's own solar year, so the window is [term 11, term 23) of that
        // year.
        Calendar c1 = Lunar.getSolarTermCalendar(year, 11);
        Calendar c2 = Lunar.getSolarTermCalendar(year, 23);
        // 是否处于第11与第23个节气之间
        boolean isDay;
        if (cal.getTimeInMillis() >= c1.getTimeInMillis()
                && cal.getTimeInMillis() < c2.getTimeInMillis()) {
            isDay = true;
        } else {
            isDay = false;
        }

        // Outside the window the value counts up from an offset of 0, 3 or 6; e.g. day branch 5
        // with hour branch 4 gives (6 + 4) % 9 = 1.
        if (!isDay) {
            cyclicalHour = lunar.getCyclicalTime() % 12;
            switch (cyclicalDay) {
                case 2:
                case 5:
                case 8:
                case 11:
                    val = 6 + cyclicalHour;
                    break;
                case 1:
                case 4:
                case 7:
                case 10:
                    val = 3 + cyclicalHour;
                    break;
                default:
                    val = cyclicalHour;
                    break;
            }
            val %= 9;
        } else {
            // Inside the window the hour branch is reduced mod 9 first and subtracted from 8, 11
            // or 14; e.g. day branch 1 and hour branch 10 give 14 − 1 = 13, so 4.
            cyclicalHour = lunar.getCyclicalTime() % 12 % 9;
            switch (cyclicalDay) {
                case 2:
                case 5:
                case 8:
                case 11:
                    val = 11 - cyclicalHour;
                    break;
                case 1:
                case 4:
                case 7:
                case 10:
                    val = 14 - cyclicalHour;
                    break;
                default:
                    val = 8 - cyclicalHour;
                    break;
            }
            val %= 9;
        }

        return val;
    }


    /**
     * 获取三盘值,以及日值
     */
    public int[] getStarIndices(HuangLi h) {
        int nxgyStar[] = lookupStarsByLunar(h.lunar);
        // 年星曜
        int yearStar = parseDigit(nxgyStar [0],4) - 1;
        if (yearStar == -1) {
            yearStar = 0;
        }

        // 月星曜
        int monthStar = parseDigit(nxgyStar [1],4) - 1;
        if (monthStar == -1) {
            monthStar = 0;
        }

        // 时星曜（日干）
        int timeStar = h.feixing[1][1] - 1;

        return new int[] { yearStar, monthStar, timeStar };

    }

    /**
     * 获取三盘值以及日值
     */
    public int[] getStarIndicesWithTime(HuangLi h, boolean b) {
        // 三盘值
        int[] indices = getStarIndices(h);

        Calendar cal = Calendar.getInstance();
        if (b) {
            cal.set(Calendar.YEAR, h.solar.get(Calendar.YEAR));
            cal.set(Calendar.MONTH, h.solar.get(Calendar.MONTH));
            cal.set(Calendar.DAY_OF_MONTH,
                    h.solar.get(Calendar.DAY_OF_MONTH));
        } else {
            cal.setTimeInMillis(h.solar.getTimeInMillis());
        }
        int starData[] = new int[4];
        // 日值
        int dayStar = getDayStar(cal);
        starData[0] = indices[0];
        starData[1] = indices[1];
        starData[2] = indices[2];
        starData[3] = dayStar;
        return starData;

    }

    /**
     * 根据农历查询九星信息
     *
     * @param lunar
     * @return yearStar值和monthStar值
     */
    public int[] lookupStarsByLunar(Lunar lunar) {
        int yearStar = 0;
        int monthStar = 0;
        int lunarYear = lunar.getLunarYear();
        // Branch position 0–11 before the shift below.
        int lunarMonth = lunar.getCyclicalMonth() % 12;

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, lunar.getSolarYear());
        calendar.set(Calendar.MONTH, lunar.getSolarMonth());
        calendar.set(Calendar.DATE, lunar.getSolarDay());
        // Both this date and the term-2 date are set to 01:00:00, so their comparison does not
        // depend on the hour of either.
        calendar.set(Calendar.HOUR_OF_DAY, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        // 立春的交接时刻和农历的关系
        Calendar lichun = Lunar.getSolarTermCalendar(
                lunar.getSolarYear(), 2);
        lichun.set(Calendar.HOUR_OF_DAY, 1);
        lichun.set(Calendar.MINUTE, 0);
        lichun.set(Calendar.SECOND, 0);

        // 如果在立春的交接时刻之前，则农历年需要-1
        if (CalendarUtils.difference(calendar, lichun) >= 0) {
            // 阳历年和农历年不同步且为1、2月时，农历年加1
            if (lunarYear != lunar.getSolarYear()
                    && (lunarMonth == 1 || lunarMonth == 2)) {
                lunarYear += 1;
            }
        } else {
            // 如果阳历年和农历年是同步的，则减1年
            if (lunarYear == lunar.getSolarYear()) {
                lunarYear -= 1;
            }
        }

        // Maps 1–11 down by one and wraps 0 to 12 and −1 to 11, giving months 1–12.
        lunarMonth -= 1;
        if (lunarMonth <= 0) {
            lunarMonth += 12;
        }

        // Each line splits on ';' with field 0 the year and field 1 the month; the first match
        // supplies fields 3 and 4, and no match leaves both at 0.
        for (String aRecord : records) {
            String aRecords[] = aRecord.split(";");
            int ly = Integer.valueOf(aRecords[0]);
            int lm = Integer.valueOf(aRecords[1]);
            if (ly == lunarYear && lm == lunarMonth) {
                yearStar = Integer.valueOf(aRecords[3]);
                monthStar = Integer.valueOf(aRecords[4]);
                break;
            }
        }
        return new int[] { yearStar, monthStar };
    }
}
