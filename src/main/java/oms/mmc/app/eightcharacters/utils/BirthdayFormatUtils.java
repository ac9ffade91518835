/*
 * Turns a stored birth time into display text and provides small helpers used across the app.
 * formatBirthday picks the Gregorian or the lunar formatter from the person's type. Both
 * formatters read the same millisecond time through a default-zone Calendar, then append either
 * the hour or the unknown-hour text, depending on the person's hour flag. toVerticalText splits
 * pillar text into two lines, readStreamAsText loads UTF-8 text, and isNullOrEmpty screens
 * strings. formatPercent builds the zero-padded percentages that WuxingStatistics returns and
 * WuxingPercentages parses.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.Calendar;

import oms.mmc.app.eightcharacters.R;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.LunarCalendar;
import oms.mmc.user.PersonMap;
import oms.mmc.util.LogUtil;

public class BirthdayFormatUtils {
  private final static int stemElements[] = new int[] { 1, 1, 3, 3, 4, 4, 0, 0, 2, 2 };
  private final static int branchElements[] = new int[] { 2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2 };
  private final static int[] elementSmallIcons = new int[] { R.drawable.eightcharacters_gold_small,
      R.drawable.eightcharacters_wood_small, R.drawable.eightcharacters_water_small,
      R.drawable.eightcharacters_fire_small, R.drawable.eightcharacters_earth_small };
  private final static int[] elementColors = new int[] { R.color.eightcharacters_color_gold,
      R.color.eightcharacters_color_wood, R.color.eightcharacters_color_water,
      R.color.eightcharacters_color_fire, R.color.eightcharacters_color_earth };

  /**
   * person must not be null here, because getType is read before either formatter's own null
   * check, so those checks only matter when the formatters are called directly.
   */
  public static String formatBirthday(Context mContext, long date, PersonMap person) {
    // Type 0 is a Gregorian birthday, any other type a lunar one.
    return person.getType() == 0 ? formatSolarBirthday(mContext, date, person) : formatLunarBirthday(mContext, date, person);
  }

  public static String formatSolarBirthday(Context mContext, long date, PersonMap person) {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(date);
    int year = cal.get(Calendar.YEAR);
    // Calendar.MONTH counts from 0, so January becomes 1.
    int month = cal.get(Calendar.MONTH) + 1;
    int day = cal.get(Calendar.DAY_OF_MONTH);
    int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
    String yearStr = mContext.getString(R.string.oms_mmc_year);
    String monthStr = mContext.getString(R.string.oms_mmc_month);
    String dayStr = mContext.getString(R.string.oms_mmc_day);
    String hourStr = mContext.getString(R.string.oms_mmc_hour);
    String unknownHourStr = mContext.getString(R.string.eightcharacters_unknown_birthdayhour);
    if (person != null) {
      // A missing flag counts as true, so the hour is printed; only an explicit false switches to
      // the unknown-hour text. createPerson stores its hasHour argument under this key.
      if (!person.getBoolean("key_person_unknown_hourofbirthday", true)) {
        // The localized unit strings are joined into the format pattern itself, and the
        // non-breaking space keeps the date and the hour text from being split across lines.
        return String.format("%d" + yearStr + "%d" + monthStr + "%d" + dayStr + "\u00A0" + unknownHourStr,
            year, month, day);
      }
    }
    return String.format("%d" + yearStr + "%d" + monthStr + "%d" + dayStr + "\u00A0%d" + hourStr, year,
        month, day, hourOfDay);
  }

  public static String formatLunarBirthday(Context mContext, long date, PersonMap person) {
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(date);
    Lunar lunar = LunarCalendar.solarToLunar(cal);
    int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
    // Odd hours are rounded up before halving, which gives a two-hour index from 0 to 12: 13
    // becomes 14 and then 7, 23 becomes 24 and then 12, and 0 stays 0.
    if (hourOfDay % 2 != 0) hourOfDay++;
    int hour = hourOfDay / 2;
    String year = Lunar.getLunarYearString(mContext, lunar) + mContext.getString(R.string.oms_mmc_year);
    String month = Lunar.getLunarMonthString(mContext, lunar);
    String day = Lunar.getLunarDayString(mContext, lunar);
    String hour2 = Lunar.getLunarTimeString(mContext, hour);
    String unknownHourStr = mContext.getString(R.string.eightcharacters_unknown_birthdayhour);
    if (person != null) {
      if (!person.getBoolean("key_person_unknown_hourofbirthday", true)) {
        // 不知道时辰
        return String.format("%s %s %s " + unknownHourStr, year, month, day);
      }
    }
    return String.format("%s %s %s %s", year, month, day, hour2);
  }

  /**
   * 将字符串转换竖向（一般应用于八字日主、时间等竖排显示）
   * 
   * @param text
   *          要转为竖向的内容
   * @return
   */
  public static String toVerticalText(String text) {
    // Characters at even positions go on the first line and odd positions on the second, so
    // "abcdef" becomes "ace\nbdf" and "abcd" becomes "ac\nbd". Any length other than 2, 4 or 6
    // yields an empty string, and null text throws.
    char[] array = text.toCharArray();
    int length = text.length();
    String vertical = "";
    if (length == 6) {
      vertical = "" + array[0] + array[2] + array[4] + "\n" + array[1] + array[3] + array[5];
    } else if (text.length() == 4) {
      vertical = "" + array[0] + array[2] + "\n" + array[1] + array[3];
    } else if (text.length() == 2) {
      vertical = "" + array[0] + "\n" + array[1];
    }
    return vertical;
  }

  public static String readStreamAsText(InputStream in) {
    try {
      InputStreamReader isr = new InputStreamReader(in, "utf-8");
      BufferedReader reader = new BufferedReader(isr);
      StringBuffer sb = new StringBuffer("");
      String line = "";

      // readLine drops line terminators, so each line gets "\n" back and a non-empty result ends
      // with a newline. Any exception is logged and null is returned.
      while ((line = reader.readLine()) != null) {
        sb.append(line);
        sb.append("\n");
      }

      return sb.toString();
    } catch (Exception e) {
      e.printStackTrace();
      LogUtil.log(e.getMessage());
    }

    return null;
  }

  public static boolean isNullOrEmpty(CharSequence str) {
    // The "NULL" and "null" checks go through String.equals, so they match only when str is itself
    // a String.
    if (str == null || str.length() == 0 || "NULL".equals(str) || "null".equals(str)) {
      return true;
    }

    return false;
  }

  public static String formatPercent(double value, double sum) {
    // Uses the default locale's percent format with at least two decimals; for example, 3 of 11
    // formats as "27.27%".
    NumberFormat num = NumberFormat.getPercentInstance();
    num.setMinimumFractionDigits(2);
    String text = num.format(value / sum);
    String sub = String.valueOf(text.charAt(1));
    // A single-digit result such as "5.00%" gets a leading zero and becomes "05.00%", so the first
    // two characters hold the whole-number part, which WuxingPercentages parses.
    if (sub.equals(".")) {
      text = "0" + text;
    }
    return text;
  }
}
