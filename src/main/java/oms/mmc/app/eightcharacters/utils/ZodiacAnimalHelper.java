/*
 * Resolves the three animals that share a group with the lunar year's animal, as names and as icon
 * resources. Both methods look up the same row of animalTrineIndexes by lunar.getAnimal(), which
 * must be 0 to 11, and keep that row's order, with the person's own animal first.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;

import oms.mmc.app.eightcharacters.R;
import com.velviria.alg.lunar.Lunar;

public class ZodiacAnimalHelper {
  /**
   * Drawable ids indexed by animal number 0 to 11, matching the numbers in animalTrineIndexes.
   */
  static int[] animalIcons = new int[] { R.drawable.eightcharacters_shu, R.drawable.eightcharacters_niu,
      R.drawable.eightcharacters_hu, R.drawable.eightcharacters_tu, R.drawable.eightcharacters_long,
      R.drawable.eightcharacters_she, R.drawable.eightcharacters_ma, R.drawable.eightcharacters_yang,
      R.drawable.eightcharacters_hou, R.drawable.eightcharacters_ji, R.drawable.eightcharacters_gou,
      R.drawable.eightcharacters_zhu };

  /**
   * Row i starts with i and then lists the other two members of its group, whose numbers differ by
   * 4. For example, row 5 is {5, 1, 9}.
   */
  static int[][] animalTrineIndexes = new int[][] { { 0, 4, 8 }, { 1, 5, 9 }, { 2, 6, 10 }, { 3, 7, 11 },
      { 4, 0, 8 }, { 5, 1, 9 }, { 6, 2, 10 }, { 7, 3, 11 }, { 8, 0, 4 }, { 9, 1, 5 }, { 10, 2, 6 },
      { 11, 3, 7 } };

  public static String[] getTrineAnimalNames(Context mContext, Lunar lunar) {
    String[] animals = new String[3];
    int zodiac = lunar.getAnimal();
    int[] indexs = animalTrineIndexes[zodiac];
    for (int i = 0; i < indexs.length; i++) {
      String temp = Lunar.getAnimal(mContext, indexs[i]);
      // Only the person's own animal is wrapped in the formatted string resource; the other two
      // are plain names.
      if (i == 0) {
        animals[i] = String.format(mContext.getString(R.string.eightcharacters_nide_shengxiao), temp);
      } else {
        animals[i] = temp;
      }
    }
    return animals;
  }

  public static int[] getTrineAnimalIcons(Context mContext, Lunar lunar) {
    int[] icons = new int[3];
    int zodiac = lunar.getAnimal();
    int[] indexs = animalTrineIndexes[zodiac];
    for (int i = 0; i < indexs.length; i++) {
      icons[i] = animalIcons[indexs[i]];
    }
    return icons;
  }
}
