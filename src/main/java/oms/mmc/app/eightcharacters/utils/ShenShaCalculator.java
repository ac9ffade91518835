/*
 * Finds named markers for a chart's four pillars and for the luck cycle, current year and current
 * month by matching stem and branch indices against fixed tables. Each table group i lists [key,
 * target] pairs. When the chart's key (day stem, day branch, month branch or year branch) equals
 * an entry's key and a column's value equals its target, the i-th name from the matching
 * string-array resource is appended, with a trailing comma, to that column's string. The seven
 * strings are then split, de-duplicated and laid out in two fixed grids for the caller.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import oms.mmc.app.eightcharacters.R;
import com.velviria.alg.lunar.Lunar;

/**
 * 计算神煞的类
 */
public class ShenShaCalculator {
	
	/**十天干所要查询的神煞表**/
	private static int[][][] dayStemShenShaTable = {{{0,1},{0,7},{1,0},{1,8},{2,11},{2,9},{3,11},{3,9},{4,1},{4,7},{5,0},{5,8},{6,1},{6,7},{7,2},{8,3},{8,5},{9,3},{9,5}},
									  {{0,5},{1,6},{2,8},{3,9},{4,8},{5,9},{6,11},{7,0},{8,2},{9,3}},
									  {{0,0},{1,5},{2,3},{3,8},{4,3},{5,8},{6,6},{7,11},{8,9},{9,2}},
									  {{0,2},{1,3},{2,5},{3,6},{4,5},{5,6},{6,8},{7,9},{8,11},{9,0}},
									  {{0,3},{1,4},{2,6},{3,7},{4,6},{5,7},{6,9},{7,10},{8,0},{9,1}},
									  {{0,6},{0,8},{1,6},{1,8},{2,2},{3,7},{4,4},{5,4},{6,10},{7,9},{8,0},{9,8}},
									  {{0,4},{1,5},{2,7},{3,8},{4,7},{5,8},{6,10},{7,11},{8,1},{9,2}}};
	
	/**十二地支所要查询的神煞表**/
	private static int[][][] dayBranchShenShaTable = {{{0,2},{1,11},{2,8},{3,5},{4,2},{5,11},{6,8},{7,5},{8,2},{9,11},{10,8},{11,5}},
										{{0,10},{1,1},{2,10},{3,7},{4,10},{5,1},{6,10},{7,7},{8,10},{9,1},{10,10},{11,7}},
										{{0,9},{1,6},{2,3},{3,0},{4,9},{5,6},{6,3},{7,0},{8,9},{9,6},{10,3},{11,0}},
										{{0,5},{1,2},{2,11},{3,8},{4,5},{5,2},{6,11},{7,8},{8,5},{9,2},{10,11},{11,8}},
										{{0,11},{1,8},{2,5},{3,2},{4,11},{5,8},{6,5},{7,2},{8,11},{9,8},{10,5},{11,2}},
										{{0,0},{1,9},{2,6},{3,3},{4,0},{5,9},{6,6},{7,3},{8,0},{9,9},{10,6},{11,3}}};
									  
	
	/**月支对天干所要判断的神煞表**/	
	private static int[][][] monthBranchShenShaTable = {{{1,6},{2,3},{3,8},{4,8},{5,7},{7,0},{8,0},{10,2},{11,1}}};
	
	/**月支对地支所要判断的神煞表**/
	private static int[][][] monthBranchExtraShenShaTable = {{{0,5},{3,8},{6,11},{9,2}}};
	
	/**只适用年支判断的神煞表**/
	private static int[][][] yearBranchShenShaTable = {{{0,0},{1,9},{2,6},{3,3},{4,0},{5,9},{6,6},{7,3},{8,0},{9,9},{10,6},{11,3}},
									{{0,2},{1,11},{2,8},{3,5},{4,2},{5,11},{6,8},{7,5},{8,2},{9,11},{10,8},{11,5}},
									{{0,10},{1,1},{2,10},{3,7},{4,10},{5,1},{6,10},{7,7},{8,10},{9,1},{10,10},{11,7}},
									{{0,5},{1,2},{2,11},{3,8},{4,5},{5,2},{6,11},{7,8},{8,5},{9,2},{10,11},{11,8}},
									{{0,6},{1,3},{2,0},{3,9},{4,6},{5,3},{6,0},{7,9},{8,6},{9,3},{10,0},{11,9}},
									{{0,9},{1,6},{2,3},{3,0},{4,9},{5,6},{6,3},{7,0},{8,9},{9,6},{10,3},{11,0}},
									{{0,3},{1,2},{2,1},{3,0},{4,11},{5,10},{6,9},{7,8},{8,7},{9,6},{10,5},{11,4}},
									{{0,9},{1,8},{2,7},{3,6},{4,5},{5,4},{6,3},{7,2},{8,1},{9,0},{10,4},{11,5}},
									{{0,2},{1,2},{2,5},{3,5},{4,5},{5,8},{6,8},{7,8},{8,11},{9,11},{10,11},{11,2}},
									{{0,10},{1,10},{2,1},{3,1},{4,1},{5,4},{6,4},{7,4},{8,7},{9,7},{10,7},{11,10}}};

	
	/**
	 * Expects comma-terminated names such as "A,B,A,": the text up to the last comma splits into
	 * [A,B,A], de-duplication leaves A and B, and these go into table[0] and table[1]. A string
	 * with no comma would make substring throw, so the caller passes only non-empty accumulations.
	 */
	public static String[] fillShenShaNames(String[] table , String names) {
		String[] ar = names.substring(0, names.lastIndexOf(",")).split(",");
		ar = removeDuplicates(ar);
		// Only one to six distinct names are copied; seven or more match no branch and leave table
		// as it was. Slots past the copied names keep their old contents, which is null for a
		// fresh array.
		if(ar.length == 1) {
			table[0] = ar[0];
		}else if(ar.length == 2) {
			table[0] = ar[0];
			table[1] = ar[1];
		}else if(ar.length == 3) {
			table[0] = ar[0];
			table[1] = ar[1];
			table[2] = ar[2];
		}else if(ar.length == 4) {
			table[0] = ar[0];
			table[1] = ar[1];
			table[2] = ar[2];
			table[3] = ar[3];
		}else if(ar.length == 5) {
			table[0] = ar[0];
			table[1] = ar[1];
			table[2] = ar[2];
			table[3] = ar[3];
			table[4] = ar[4];
		}else if(ar.length == 6) {
			table[0] = ar[0];
			table[1] = ar[1];
			table[2] = ar[2];
			table[3] = ar[3];
			table[4] = ar[4];
			table[5] = ar[5];
		}
		// Returns the same array it was given, so the caller's array keeps its length.
		return table;
	}
	
	/**
	 * The result follows HashSet iteration order, not input order, so a name's slot in the output
	 * grid cannot be predicted from the order in which it was found.
	 */
	public static String[] removeDuplicates(String[] a) {
        Set<String> s = new HashSet<String>();
        for (int i = 0; i < a.length; i++) {
            s.add(a[i]);
        }
        return s.toArray(new String[s.size()]);
    }

	/**
	 * 转化地支,以0为起始
	 * @return int
	 */
	public static int toBranchIndex(int index) {
		// Reduces a raw branch value into 0–11, e.g. 14 gives 2; a negative input stays negative
		// because Java's % keeps the sign.
		return index % 12;
	}
	
	/**
	 * 转化天干,以0为起始
	 * @return int
	 */
	public static int toStemIndex(int index) {
		// Reduces a raw stem value into 0–9 the same way, e.g. 23 gives 3.
		return index % 10;
	}
	
	
	/**
	 * 找出数组最大的数
	 * @return int
	 */
	public static int maxOf(int[] table)  {
        // Needs a non-empty array, since table[0] throws on an empty one.
        int max = table[0];
        for (int i = 1; i < table.length; ++i) {
            if (table[i] > max) max = table[i];
        }
        return max;
    }
	
	/**
	 * 计算神煞
	 */
	public static String[][][] getShenShaTable(Context activity,Lunar lunar,Calendar time) {
		// The raw values from the formatter are reduced to table indices with toStemIndex and
		// toBranchIndex below.
		int NianGan = LunarTimeFormatter.getYearGan(lunar);
		int NianZhi = LunarTimeFormatter.getYearZhi(lunar);
		int MonthGan = LunarTimeFormatter.getMonthGan(lunar);
		int MonthZhi = LunarTimeFormatter.getMonthZhi(lunar);
		int DayGan = LunarTimeFormatter.getDayGan(lunar);
		int DayZhi = LunarTimeFormatter.getDayZhi(lunar);
		int HourGan = LunarTimeFormatter.getTimeGan(lunar);
		int HourZhi = LunarTimeFormatter.getTimeZhi(lunar);
		
		//大运、流年、流月的干支，[0]为天干，[1]为地支
		int[] DaYun = DaYunUtils.getGanZhi(activity, lunar);
		int[] LiuNian = LiuNianUtils.getGanZhi(activity, time);
		int[] LiuYue = LiuYueUtils.getGanZhi(activity, time);
		
		int yearStem = toStemIndex(NianGan);
		int monthStem = toStemIndex(MonthGan);
		int dayStem = toStemIndex(DayGan);
		int hourStem = toStemIndex(HourGan);
		// The luck cycle, current-year and current-month values are used without reduction, so [0]
		// must already be 0–9 and [1] must be 0–11 to match any table entry.
		int daYunStem = DaYun[0];
		int liuNianStem = LiuNian[0];
		int liuYueStem = LiuYue[0];
		
		int yearBranch = toBranchIndex(NianZhi);
		int monthBranch = toBranchIndex(MonthZhi);
		int dayBranch = toBranchIndex(DayZhi);
		int hourBranch = toBranchIndex(HourZhi);
		int daYunBranch = DaYun[1];
		int liuNianBranch = LiuNian[1];
		int liuYueBranch = LiuYue[1];
		
		// Each string collects comma-terminated names for one column: layName1 to layName4 are
		// year, month, day and hour, and the other three are luck cycle, current year and current
		// month. An empty string means no hit.
		String layNameDaYun = "";
		String layName1 = "";
		String layName2 = "";
		String layName3 = "";
		String layName4 = "";
		String layNameLiuNian = "";
		String layNameLiuYue = "";
		
		//以日干查找
		for(int i = 0 ; i < dayStemShenShaTable.length;i++ ) {
			for(int j = 0 ; j < dayStemShenShaTable[i].length;j++ ) {
				
				if(dayStem == dayStemShenShaTable[i][j][0] && yearBranch == dayStemShenShaTable[i][j][1]) {
					// i picks the name, so the resource array must hold at least as many names as
					// this table has groups, which is seven here.
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_rigan_shensha);
					layName1 = layName1 + shensha[i] +",";
				}
				
				if(dayStem == dayStemShenShaTable[i][j][0] && monthBranch == dayStemShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_rigan_shensha);
					layName2 = layName2 + shensha[i] +",";
				}

				// The day pillar is tested here by its branch, e.g. day stem 2 with day branch 11
				// hits {2,11} in group 0.
				if(dayStem == dayStemShenShaTable[i][j][0] && dayBranch == dayStemShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_rigan_shensha);
					layName3 = layName3 + shensha[i] +",";
				}

				if(dayStem == dayStemShenShaTable[i][j][0] && hourBranch == dayStemShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_rigan_shensha);
					layName4 = layName4 + shensha[i] +",";
				}
				
				// The luck cycle, current year and current month are matched by branch, like the
				// pillars, in every table except the month-stem one.
				if(dayStem == dayStemShenShaTable[i][j][0] && daYunBranch == dayStemShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_rigan_shensha);
					layNameDaYun = layNameDaYun + shensha[i] +",";
				}
				
				if(dayStem == dayStemShenShaTable[i][j][0] && liuNianBranch == dayStemShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_rigan_shensha);
					layNameLiuNian = layNameLiuNian + shensha[i] +",";
				}
				
				if(dayStem == dayStemShenShaTable[i][j][0] && liuYueBranch == dayStemShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_rigan_shensha);
					layNameLiuYue = layNameLiuYue + shensha[i] +",";
				}
			}
		}

		//以日支查找
		for(int i = 0 ; i < dayBranchShenShaTable.length;i++ ) {
			for(int j = 0 ; j < dayBranchShenShaTable[i].length;j++ ) {
				
				if(dayBranch == dayBranchShenShaTable[i][j][0] && yearBranch == dayBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_rizhi_shensha);
					layName1 = layName1 + shensha[i] +",";
				}
				
				if(dayBranch == dayBranchShenShaTable[i][j][0] && monthBranch == dayBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_rizhi_shensha);
					layName2 = layName2 + shensha[i] +",";
				}
				
				if(dayBranch == dayBranchShenShaTable[i][j][0] && hourBranch == dayBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_rizhi_shensha);
					layName4 = layName4 + shensha[i] +",";
				}
				
				if(dayBranch == dayBranchShenShaTable[i][j][0] && daYunBranch == dayBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_rizhi_shensha);
					layNameDaYun = layNameDaYun + shensha[i] +",";
				}
				
				if(dayBranch == dayBranchShenShaTable[i][j][0] && liuNianBranch == dayBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_rizhi_shensha);
					layNameLiuNian = layNameLiuNian + shensha[i] +",";
				}
				
				if(dayBranch == dayBranchShenShaTable[i][j][0] && liuYueBranch == dayBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_rizhi_shensha);
					layNameLiuYue = layNameLiuYue + shensha[i] +",";
				}
			}
		}
		
		//以月支对天干查找
		for(int i = 0 ; i < monthBranchShenShaTable.length;i++ ) {
			for(int j = 0 ; j < monthBranchShenShaTable[i].length;j++ ) {
				
				if(monthBranch == monthBranchShenShaTable[i][j][0] && yearStem == monthBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_yuezhi_shensha);
					layName1 = layName1 + shensha[i] +",";
				}
				
				if(monthBranch == monthBranchShenShaTable[i][j][0] && monthStem == monthBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_yuezhi_shensha);
					layName2 = layName2 + shensha[i] +",";
				}
				
				if(monthBranch == monthBranchShenShaTable[i][j][0] && dayStem == monthBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_yuezhi_shensha);
					layName3 = layName3 + shensha[i] +",";
				}
				
				if(monthBranch == monthBranchShenShaTable[i][j][0] && hourStem == monthBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_yuezhi_shensha);
					layName4 = layName4 + shensha[i] +",";
				}
				
				if(monthBranch == monthBranchShenShaTable[i][j][0] && daYunStem == monthBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_yuezhi_shensha);
					layNameDaYun = layNameDaYun + shensha[i] +",";
				}
				
				if(monthBranch == monthBranchShenShaTable[i][j][0] && liuNianStem == monthBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_yuezhi_shensha);
					layNameLiuNian = layNameLiuNian + shensha[i] +",";
				}
				
				if(monthBranch == monthBranchShenShaTable[i][j][0] && liuYueStem == monthBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_yuezhi_shensha);
					layNameLiuYue = layNameLiuYue + shensha[i] +",";
				}
			}
		}
		
		//以月支对地支查找
		for(int i = 0 ; i < monthBranchExtraShenShaTable.length;i++ ) {
			for(int j = 0 ; j < monthBranchExtraShenShaTable[i].length;j++ ) {
				
				if(monthBranch == monthBranchExtraShenShaTable[i][j][0] && yearBranch == monthBranchExtraShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_yuezhi_shensha);
					layName1 = layName1 + shensha[i] +",";
				}
				
				if(monthBranch == monthBranchExtraShenShaTable[i][j][0] && dayBranch == monthBranchExtraShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_yuezhi_shensha);
					layName3 = layName3 + shensha[i] +",";
				}
				
				if(monthBranch == monthBranchExtraShenShaTable[i][j][0] && hourBranch == monthBranchExtraShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_yuezhi_shensha);
					layName4 = layName4 + shensha[i] +",";
				}
				
				if(monthBranch == monthBranchExtraShenShaTable[i][j][0] && daYunBranch == monthBranchExtraShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_yuezhi_shensha);
					layNameDaYun = layNameDaYun + shensha[i] +",";
				}
				
				if(monthBranch == monthBranchExtraShenShaTable[i][j][0] && liuNianBranch == monthBranchExtraShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_yuezhi_shensha);
					layNameLiuNian = layNameLiuNian + shensha[i] +",";
				}
				
				if(monthBranch == monthBranchExtraShenShaTable[i][j][0] && liuYueBranch == monthBranchExtraShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_yuezhi_shensha);
					layNameLiuYue = layNameLiuYue + shensha[i] +",";
				}
			}
		}
		
		//以下只能按年支来查找
		for(int i = 0 ; i < yearBranchShenShaTable.length;i++ ) {
			for(int j = 0 ; j < yearBranchShenShaTable[i].length;j++ ) {
				
				if(yearBranch == yearBranchShenShaTable[i][j][0] && monthBranch == yearBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_nianzhi_shensha);
					layName2 = layName2 + shensha[i] +",";
				}
				
				if(yearBranch == yearBranchShenShaTable[i][j][0] && dayBranch == yearBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_nianzhi_shensha);
					layName3 = layName3 + shensha[i] +",";
				}
				
				if(yearBranch == yearBranchShenShaTable[i][j][0] && hourBranch == yearBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_nianzhi_shensha);
					layName4 = layName4 + shensha[i] +",";
				}
				
				if(yearBranch == yearBranchShenShaTable[i][j][0] && daYunBranch == yearBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_nianzhi_shensha);
					layNameDaYun = layNameDaYun + shensha[i] +",";
				}
				
				if(yearBranch == yearBranchShenShaTable[i][j][0] && liuNianBranch == yearBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_nianzhi_shensha);
					layNameLiuNian = layNameLiuNian + shensha[i] +",";
				}
				
				if(yearBranch == yearBranchShenShaTable[i][j][0] && liuYueBranch == yearBranchShenShaTable[i][j][1]) {
					String[] shensha 		= activity.getResources().getStringArray(R.array.oms_mmc_nianzhi_shensha);
					layNameLiuYue = layNameLiuYue + shensha[i] +",";
				}
			}
		}
		
		
		// Each column starts as six null slots and is filled only when its string holds at least
		// one name, so a column with no hits stays all null.
		String[] ar0 = new String[6];
		if(!TextUtils.isEmpty(layName1) && !layName1.equals("")) {
			ar0 = fillShenShaNames(ar0, layName1);
		}
		String[] ar1 = new String[6];
		if(!TextUtils.isEmpty(layName2) && !layName2.equals("")) {
			ar1 = fillShenShaNames(ar1, layName2);
		}
		String[] ar2 = new String[6];
		if(!TextUtils.isEmpty(layName3) && !layName3.equals("")) {
			ar2 = fillShenShaNames(ar2, layName3);
		}
		String[] ar3 = new String[6];
		if(!TextUtils.isEmpty(layName4) && !layName4.equals("")) {
			ar3 = fillShenShaNames(ar3, layName4);
		}
		
		String[] ar4 = new String[6];
		if(!TextUtils.isEmpty(layNameDaYun) && !layNameDaYun.equals("")) {
			ar4 = fillShenShaNames(ar4, layNameDaYun);
		}
		
		String[] ar5 = new String[6];
		if(!TextUtils.isEmpty(layNameLiuNian) && !layNameLiuNian.equals("")) {
			ar5 = fillShenShaNames(ar5, layNameLiuNian);
		}
		
		String[] ar6 = new String[6];
		if(!TextUtils.isEmpty(layNameLiuYue) && !layNameLiuYue.equals("")) {
			ar6 = fillShenShaNames(ar6, layNameLiuYue);
		}
		
        // fillShenShaNames returns the array it is given, so every length here is 6 and arrMax
        // works out to 6; rows past a column's distinct names hold null.
        int len0 = ar0.length;
        int len1 = ar1.length;
        int len3 = ar3.length;
        int len4 = ar4.length;
        int len5 = ar5.length;
        int len6 = ar6.length;
        
        int arrMax = maxOf(new int[] {len0,len1,6,len3,len4,len5,len6});
		//年、月、日、时
		String[][] results = new String[arrMax][4];
		for(int i = 0 ; i < arrMax; i++) {
				if(len0 != 0) { 
					results[i][0] = ar0[i];
				}
				if(len1 != 0) { 
					results[i][1] = ar1[i];
				}
				results[i][2] = ar2[i];
				if(len3 != 0) { 
					results[i][3] = ar3[i];
				}
		}
		//大运、流年、流月
		String[][] results2 = new String[arrMax][3];
		for(int i = 0 ; i < arrMax; i++) {
				if(len4 != 0) { 
					results2[i][0] = ar4[i];
				}
				if(len5 != 0) { 
					results2[i][1] = ar5[i];
				}
				if(len6 != 0) { 
					results2[i][2] = ar6[i];
				}
		}

		
		// Both grids have arrMax rows, so a caller can walk them with one row index.
		return new String[][][] {results,results2};
	}

}
