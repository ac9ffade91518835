/*
 * Measures how often each of five element codes occurs in a chart. getElementCodes reads the stems
 * of the year, month, day and time from LunarTimeFormatter, then the stems CangGanHelper returns
 * for each of the four branches, and maps every stem to its code through stemElements. Each
 * percent method counts one code and passes the count and the list length to
 * BirthdayFormatUtils.formatPercent, so all five percentages share one denominator.
 */
package oms.mmc.app.eightcharacters.utils;

import java.util.ArrayList;
import java.util.List;

import com.velviria.alg.lunar.Lunar;

public class WuxingStatistics {
  // element codes: 0 gold, 1 wood, 2 water, 3 fire, 4 earth
  public final static int stemElements[] = new int[] { 1, 1, 3, 3, 4, 4, 0, 0, 2, 2 };
  public final static int branchElements[] = new int[] { 2, 4, 1, 1, 4, 3, 3, 4, 0, 0, 4, 2 };

  public static String earthPercent(Lunar lunar) {
    int eNum = 0;
    int[] elements = getElementCodes(lunar);
    // countElement builds the code list again on its own; the list fetched above only supplies the
    // denominator.
    eNum = countElement(lunar, 4);
    return BirthdayFormatUtils.formatPercent(eNum, elements.length);
  }

  public static String firePercent(Lunar lunar) {
    int eNum = 0;
    int[] elements = getElementCodes(lunar);
    eNum = countElement(lunar, 3);
    return BirthdayFormatUtils.formatPercent(eNum, elements.length);
  }

  public static String goldPercent(Lunar lunar) {
    int eNum = 0;
    int[] elements = getElementCodes(lunar);
    eNum = countElement(lunar, 0);
    return BirthdayFormatUtils.formatPercent(eNum, elements.length);
  }

  public static String waterPercent(Lunar lunar) {
    int eNum = 0;
    int[] elements = getElementCodes(lunar);
    eNum = countElement(lunar, 2);
    return BirthdayFormatUtils.formatPercent(eNum, elements.length);
  }

  public static String woodPercent(Lunar lunar) {
    int eNum = 0;
    int[] elements = getElementCodes(lunar);
    eNum = countElement(lunar, 1);
    return BirthdayFormatUtils.formatPercent(eNum, elements.length);
  }

  /**
   * Counts matches of one code; a code outside 0 to 4 returns 0.
   */
  public static int countElement(Lunar lunar, int element) {
    int count = 0;
    int[] elements = getElementCodes(lunar);
    for (int i = 0; i < elements.length; i++) {
      if (element == elements[i]) {
        count++;
      }
    }
    return count;
  }

  /**
   * Stems pair up by element: 0 and 1 give 1, 2 and 3 give 3, 4 and 5 give 4, 6 and 7 give 0, and
   * 8 and 9 give 2. An index outside 0 to 9 throws.
   */
  public static int elementOf(int stem) {
    return stemElements[stem];
  }

  public static int[] getElementCodes(Lunar lunar) {
    List<Integer> elementCodes = new ArrayList<Integer>();

    int year = LunarTimeFormatter.getYearGan(lunar);
    int month = LunarTimeFormatter.getMonthGan(lunar);
    int day = LunarTimeFormatter.getDayGan(lunar);
    int time = LunarTimeFormatter.getTimeGan(lunar);
    int yearBranchIndex = LunarTimeFormatter.getYearZhi(lunar);
    int monthBranchIndex = LunarTimeFormatter.getMonthZhi(lunar);
    int dayBranchIndex = LunarTimeFormatter.getDayZhi(lunar);
    int timeBranchIndex = LunarTimeFormatter.getTimeZhi(lunar);

    // Each branch yields stem indexes, and the total list length is 4 plus the lengths of these
    // four arrays. For example, with 1, 3, 2 and 1 stems there are 11 codes, and 3 earth codes
    // give "27.27%".
    int[] yearBranchs = CangGanHelper.getCangGan(yearBranchIndex);
    int[] monthBranchs = CangGanHelper.getCangGan(monthBranchIndex);
    int[] dayBranchs = CangGanHelper.getCangGan(dayBranchIndex);
    int[] timeBranchs = CangGanHelper.getCangGan(timeBranchIndex);

    int[] cGSYearBranchs = mapElements(yearBranchs);
    int[] cGSMonthBranchs = mapElements(monthBranchs);
    int[] cGSDayBranchs = mapElements(dayBranchs);
    int[] cGSTimeBranchs = mapElements(timeBranchs);

    // The four pillar stems come first, followed by each branch's stems in year, month, day, time
    // order.
    elementCodes.add(elementOf(year));
    elementCodes.add(elementOf(month));
    elementCodes.add(elementOf(day));
    elementCodes.add(elementOf(time));
    for (int i = 0; i < cGSYearBranchs.length; i++) {
      elementCodes.add(cGSYearBranchs[i]);
    }
    for (int i = 0; i < cGSMonthBranchs.length; i++) {
      elementCodes.add(cGSMonthBranchs[i]);
    }
    for (int i = 0; i < cGSDayBranchs.length; i++) {
      elementCodes.add(cGSDayBranchs[i]);
    }
    for (int i = 0; i < cGSTimeBranchs.length; i++) {
      elementCodes.add(cGSTimeBranchs[i]);
    }
    int[] codes = new int[elementCodes.size()];
    for (int i = 0; i < codes.length; i++) {
      codes[i] = elementCodes.get(i);
    }
    return codes;
  }

  /**
   * Maps stem indexes to element codes in a new array of the same length and order.
   */
  private static int[] mapElements(int[] CGSYearBranchs) {
    int[] returnCGSYearBranchs = new int[CGSYearBranchs.length];
    for (int i = 0; i < CGSYearBranchs.length; i++) {
      returnCGSYearBranchs[i] = elementOf(CGSYearBranchs[i]);
    }
    return returnCGSYearBranchs;
  }

}
