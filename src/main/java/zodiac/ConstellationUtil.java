/*
 * Maps a month and day to a zodiac index, and an index to a drawable resource id.
 */
package zodiac;

import android.content.Context;

import com.velviria.almanac.liteversion.R;

public class ConstellationUtil {

  /**
   * Month is 1-based. Index 0 starts at (3, 21) and each later range adds one, e.g. (3, 25) → 0,
   * (1, 5) → 9, (2, 19) → 11. Every day of months 1 to 12 falls in some range, so only other
   * months reach the final else and get 0.
   */
  public static int getZodiacIndex(int month, int day) {
    int index = 10;
    if ((month == 1 && day >= 20) || (month == 2 && day <= 18)) {
      index = 10;
    } else if ((month == 2 && day >= 19) || (month == 3 && day <= 20)) {
      index = 11;
    } else if ((month == 3 && day >= 21) || (month == 4 && day <= 19)) {
      index = 0;
    } else if ((month == 4 && day >= 20) || (month == 5 && day <= 20)) {
      index = 1;
    } else if ((month == 5 && day >= 21) || (month == 6 && day <= 21)) {
      index = 2;
    } else if ((month == 6 && day >= 22) || (month == 7 && day <= 22)) {
      index = 3;
    } else if ((month == 7 && day >= 23) || (month == 8 && day <= 22)) {
      index = 4;
    } else if ((month == 8 && day >= 23) || (month == 9 && day <= 22)) {
      index = 5;
    } else if ((month == 9 && day >= 23) || (month == 10 && day <= 23)) {
      index = 6;
    } else if ((month == 10 && day >= 24) || (month == 11 && day <= 22)) {
      index = 7;
    } else if ((month == 11 && day >= 23) || (month == 12 && day <= 21)) {
      index = 8;
    } else if ((month == 12 && day >= 22) || (month == 1 && day <= 19)) {
      index = 9;
    } else {
      index = 0;
    }
    return index;
  }

  public static int getConstellationIcon(Context context, int index){
    try {
      // getIdentifier returns 0 rather than throwing when no drawable has that name; the catch
      // covers other failures.
      int id = context.getResources().getIdentifier("alc_liteversion_constellation_" + index, "drawable", context.getPackageName());
      return id;
    } catch (Exception e) {
      return R.drawable.alc_liteversion_constellation_0;
    }
  }
}
