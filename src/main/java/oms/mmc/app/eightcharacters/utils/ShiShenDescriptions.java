/*
 * Turns stem indices into ten-god names relative to day stem rigan. Each stem goes through
 * shiShenIndexTableLong to a ten-god id, which picks a name from the oms_mmc_shishen string array,
 * and the names are concatenated. buildShiShenPairs splits the result into up to three
 * two-character slots, and buildShiShenText passes it to BirthdayFormatUtils.toVerticalText. The
 * Context overloads only fetch Resources.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;
import android.content.res.Resources;

import oms.mmc.app.eightcharacters.R;

public class ShiShenDescriptions {

	public static String[] getShiShenPairs(Context context, int rigan,
			int[] shishen) {
		Resources res = context.getResources();
		return buildShiShenPairs(res, rigan, shishen);
	}

	public static String[] buildShiShenPairs(Resources res, int rigan,
			int[] shishen) {
		String names = "";
		for (int i = 0; i < shishen.length; i++) {
			int shishenIndex = shishen[i];
			// Example: rigan 0 with stem 3 gives ten-god id 2.
			int longShishenId = shiShenIndexTableLong[rigan][shishenIndex];
			names += res.getStringArray(R.array.oms_mmc_shishen)[longShishenId];
		}
		
		String[] shishenArray = new String[3];
		// Assumes two-character names; any other total length, including 0 for an empty input,
		// leaves all three slots null.
		if (names.length() == 6) { // 壬丁己
			shishenArray[0] = names.substring(0, 2);
			shishenArray[1] = names.substring(2, 4);
			shishenArray[2] = names.substring(4, 6);
		} else if (names.length() == 4) { // 壬丁
			shishenArray[0] = names.substring(0, 2);
			shishenArray[1] = names.substring(2, 4);
			shishenArray[2] = "";
		} else if (names.length() == 2) { // 壬
			shishenArray[0] = names.substring(0, 2);
			shishenArray[1] = "";
			shishenArray[2] = "";
		}
		
		return shishenArray;
	}
	
	public static String getShiShenText(Context context, int rigan,
			int[] shishen) {
		Resources res = context.getResources();
		return buildShiShenText(res, rigan, shishen);
	}

	public static String buildShiShenText(Resources res, int rigan,
			int[] shishen) {
		String names = "";
		for (int i = 0; i < shishen.length; i++) {
			int shishenIndex = shishen[i];
			int longShishenId = shiShenIndexTableLong[rigan][shishenIndex];
			names += res.getStringArray(R.array.oms_mmc_shishen)[longShishenId];
		}
		return BirthdayFormatUtils.toVerticalText(names);
	}
	
	/**
	 * Row is the day stem, column the other stem, value the ten-god id; identical to the tables in
	 * FortuneUtils and ShiShenHelper.
	 */
	static final int[][] shiShenIndexTableLong = {  { 0, 1, 3, 2, 5, 4, 7, 6, 9, 8}, // 甲表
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
