/*
 * Builds up to three short ten-god names for a list of stems relative to day stem rigan, mapping
 * each stem through shiShenIndexTable and taking one-character names from the oms_mmc_shishen_jian
 * array.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.app.eightcharacters.R;

public class ShiShenHelper {

	

	public static String[] getShiShenNames(Context context, int rigan,
			int[] shishen) {
		Resources res = context.getResources();
		return buildShiShenNames(res, rigan, shishen);
	}

	public static String[] buildShiShenNames(Resources res, int rigan,
			int[] shishen) {
		String names = "";
		for (int i = 0; i < shishen.length; i++) {
			int shishenIndex = shishen[i];
			// Example: rigan 2 with stem 0 gives id 9.
			int jianShishenId = shiShenIndexTable[rigan][shishenIndex];
			names += res.getStringArray(R.array.oms_mmc_shishen_jian)[jianShishenId];
		}
		
		String[] shishenArray = new String[3];
		// Assumes one-character names and at most three stems; any other length leaves all three
		// slots null.
		if (names.length() == 3) { // 壬丁己
			shishenArray[0] = names.substring(0, 1);
			shishenArray[1] = names.substring(1, 2);
			shishenArray[2] = names.substring(2, 3);
		} else if (names.length() == 2) { // 壬丁
			shishenArray[0] = names.substring(0, 1);
			shishenArray[1] = names.substring(1, 2);
			shishenArray[2] = "";
		} else if (names.length() == 1) { // 壬
			shishenArray[0] = names.substring(0, 1);
			shishenArray[1] = "";
			shishenArray[2] = "";
		}

		return shishenArray;
	}
	
	static final int[][] shiShenIndexTable = {  { 0, 1, 3, 2, 5, 4, 7, 6, 9, 8}, // 甲表
			{ 1, 0, 2, 3, 4, 5, 6, 7, 8,  9}, // 乙表
			{ 9, 8, 0, 1, 3, 2, 5, 4, 7,  6}, // 丙表
			{ 8, 9, 1, 0, 2, 3, 4, 5, 6,  7}, // 丁表
			{ 7, 6, 9, 8, 0, 1, 3, 2, 5,  4}, // 戌表
			{ 6, 7, 8, 9, 1, 0, 2, 3, 4,  5}, // 己表
			{ 5, 4, 7, 6, 9, 8, 0, 1, 3,  2}, // 庚表
			{ 4, 5, 6, 7, 8, 9, 1, 0, 2,  3}, // 辛表
			{ 3, 2, 5, 4, 7, 6, 9, 8, 0,  1}, // 壬表
			{ 2, 3, 4, 5, 6, 7, 8, 9, 1,  0}  // 癸表
	};
}
