/*
 * Looks up the kong wang entry for a stem and branch pair in a 10 by 12 table and returns the
 * matching string from a resource array.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.app.eightcharacters.R;

public class BaZiKongWang {

	/**
	 * 空亡表
	 * 以天干地支为索引返回空亡
	 */
	static final int kongWangTable[][] = new int[][] {
			{0, 6, 5, 6, 4, 6, 3, 6, 2, 6, 1, 6},
			{6, 0, 6, 5, 6, 4, 6, 3, 6, 2, 6, 1},
			{1, 6, 0, 6, 5, 6, 4, 6, 3, 6, 2, 6},
			{6, 1, 6, 0, 6, 5, 6, 4, 6, 3, 6, 2},
			{2, 6, 1, 6, 0, 6, 5, 6, 4, 6, 3, 6},
			{6, 2, 6, 1, 6, 0, 6, 5, 6, 4, 6, 3},
			{3, 6, 2, 6, 1, 6, 0, 6, 5, 6, 4, 6},
			{6, 3, 6, 2, 6, 1, 6, 0, 6, 5, 6, 4},
			{4, 6, 3, 6, 2, 6, 1, 6, 0, 6, 5, 6},
			{6, 4, 6, 3, 6, 2, 6, 1, 6, 0, 6, 5}
	};

	public static String getKongWang(Context context, int tg, int dz) {
		return getKongWangFromResources(context.getResources(), tg, dz);
	}

	public static String getKongWangFromResources(Resources res, int tg, int dz) {
		// tg must be 0 to 9 and dz 0 to 11. Table values run from 0 to 6, so the string array
		// needs seven entries; e.g. tg 0 with dz 2 gives index 5.
		final int kwType = kongWangTable[tg][dz];
		final String[] kongwang = res.getStringArray(R.array.oms_mmc_bazi_kongwang);
		return kongwang[kwType];
	}
}
