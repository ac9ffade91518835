/*
 * Exposes the share of each of the five elements in a chart in two forms. The text form is the
 * percentage string from WuxingStatistics. The int form is its whole-number part, parsed from that
 * same string.
 */
package oms.mmc.app.eightcharacters.utils;

import com.velviria.alg.lunar.Lunar;

public class WuxingPercentages {

  public static int getEarthPercentValue(Lunar lunar) {
    return parsePercentValue(WuxingStatistics.earthPercent(lunar));
  }

  public static String getEarthPercentText(Lunar lunar) {
    return WuxingStatistics.earthPercent(lunar);
  }

  public static int getFirePercentValue(Lunar lunar) {
    return parsePercentValue(WuxingStatistics.firePercent(lunar));
  }

  public static String getFirePercentText(Lunar lunar) {
    return WuxingStatistics.firePercent(lunar);
  }

  public static int getGoldPercentValue(Lunar lunar) {
    return parsePercentValue(WuxingStatistics.goldPercent(lunar));
  }

  public static String getGoldPercentText(Lunar lunar) {
    return WuxingStatistics.goldPercent(lunar);
  }

  /**
   * Reads the first two characters, so "05.00%" gives 5 and "27.27%" gives 27; this relies on
   * formatPercent adding the leading zero.
   */
  private static int parsePercentValue(String text) {
    return Integer.parseInt(text.substring(0, 2));
  }

  public static int getWaterPercentValue(Lunar lunar) {
    return parsePercentValue(WuxingStatistics.waterPercent(lunar));
  }

  public static String getWaterPercentText(Lunar lunar) {
    return WuxingStatistics.waterPercent(lunar);
  }

  public static int getWoodPercentValue(Lunar lunar) {
    return parsePercentValue(WuxingStatistics.woodPercent(lunar));
  }

  public static String getWoodPercentText(Lunar lunar) {
    return WuxingStatistics.woodPercent(lunar);
  }
}
