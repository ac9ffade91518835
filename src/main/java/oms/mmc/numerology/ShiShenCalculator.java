/*
 * Names the ten-god relation of a stem to the day stem: ShiShenNames.tb gives an index into a
 * localized string array.
 */
package oms.mmc.numerology;

import android.content.Context;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.utils.ShiShenNames;

/**
 * 十神的全名（比肩、劫财 …… 偏印），按 ShiShenNames 的查表。
 */
public class ShiShenCalculator {

    /** 天干 gan 对日干 dayGan 的十神 */
    public static String getShiShenName(Context context, int dayGan, int gan) {
        return context.getResources().getStringArray(R.array.oms_mmc_shishen)[ShiShenNames.tb[dayGan][gan]];
    }
}
