/*
 * Folds leap-month values above 12 back to their ordinary month number.
 */
package oms.mmc.app.eightcharacters.utils;

import com.velviria.alg.lunar.Lunar;

public class LunarUtils {

	public static int normalizeLunarMonth(Lunar lunar){
		int month = lunar.getLunarMonth();
		// 闰月以大于12的值表示，减去12得到对应月份
		if (month > 12){
			month = month - 12;
		} 
		return month;
	}
}
