/*
 * Derives an index pair from the lunar date's cyclical month: the month stem moved forward by one,
 * wrapping after 9, and the month branch moved forward by three, wrapping after 11.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;

import com.velviria.alg.lunar.Lunar;

public class LunarDayIndexCalculator {
  public static int[] getMonthPillarIndexes(Context mContext, Lunar lunar) {
    int tIndex = 0;
    int eIndex = 0;
    int iMonthGanZhi = Lunar.getTianGanIndex(lunar.getCyclicalMonth());
    int iMonthZhi = Lunar.getDiZhiIndex(lunar.getCyclicalMonth());
    if (iMonthGanZhi == 9) tIndex = 0;
    else tIndex = iMonthGanZhi + 1;
    // Branches 9, 10 and 11 wrap to 0, 1 and 2; for example, branch 5 gives 8.
    if (iMonthZhi == 11) eIndex = 2;
    else if (iMonthZhi == 10) eIndex = 1;
    else if (iMonthZhi == 9) eIndex = 0;
    else eIndex = iMonthZhi + 3;
    return new int[] { tIndex, eIndex };
  }

}
