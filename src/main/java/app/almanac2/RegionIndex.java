/*
 * Maps the country of the current configuration's locale to an index: CN 0, HK 1, TW 2, MY 3, SG
 * 4, ID 5.
 */
package app.almanac2;

import android.content.Context;

public class RegionIndex {

    public static int getRegionIndex(Context context) {
        String region = context.getResources().getConfiguration().locale.getCountry();
        if ("CN".equals(region)) { // 0
            return 0;
        } else if ("HK".equals(region)) { // 1
            return 1;
        } else if ("TW".equals(region)) { // 2
            return 2;
        } else if ("MY".equals(region)) { // 3
            return 3;
        } else if ("SG".equals(region)) { // 4
            return 4;
        } else if ("ID".equals(region)) { // 5
            return 5;
        }

        // Any other country, including an empty one, shares index 2 with TW.
        return 2;
    }
}
