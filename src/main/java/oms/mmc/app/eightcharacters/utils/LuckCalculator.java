/*
 * Produces a daily score from a chart's pillars and today's pillars. calculateScore stores both as
 * static stem and branch arrays, then getScoreA, getScoreB and getScoreC each take today's entry
 * from getWeeklyScores, map it through a ten-entry score row and, when addition is 1, shift it
 * with adjustByLunarDay. The three scores are averaged with integer division. The getScore methods
 * read the static arrays, so calculateScore has to run before them.
 */
package oms.mmc.app.eightcharacters.utils;

import java.util.Calendar;

import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.LunarCalendar;

/**
 * 每日运势分数的计算：三个分项取平均，每个分项再按农历日期加分或减分。
 *
 */
public class LuckCalculator {
	/**
	 * Row 0 serves deep of 1 or more and row 1 serves deep 0, through the swap in getScoreC.
	 */
	private final static int scoreTable[][] = { { 55, 50, 80, 85, 95, 90, 75, 70, 65, 60 },
			{ 75, 70, 60, 65, 55, 50, 95, 90, 85, 80 }, };
	private final static int scoreRowOne[] = { 55, 50, 60, 65, 95, 90, 85, 80, 75, 70 };
	private final static int scoreRowTwo[] = { 65, 60, 50, 55, 85, 80, 95, 90, 75, 70 };
	/**
	 * Set by calculateScore and read by getWeeklyScores; row 0 holds stems and row 1 branches,
	 * columns year, month, day, hour.
	 */
	private static int chartPillars[][];
	private static int currentPillars[][];
	/**
	 * The calendar is captured once when the class loads; the weekday is read from a fresh
	 * instance on each call.
	 */
	private static Calendar calendar = Calendar.getInstance();

	
	private static int[] getWeeklyScores() {
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so adding 5 and taking mod 7 gives Monday 0
		// through Sunday 6.
		int dayIdx = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7; //表里面的从星期一开始排列，以下数组以此排列
		// Shifts today's day stem back by the weekday so that i equal to the weekday index lands
		// on today's stem; stem 3 on Wednesday (2) gives 1, and i = 2 yields index 3.
		int horoScopeDayIndex = currentPillars[0][2] - dayIdx;
		int[] results = new int[7];
		for (int i = 0; i < results.length; i++) {
			// The base is at least -6, so adding 10 keeps the sum non-negative before wrapping
			// into 0..9.
			int index = (horoScopeDayIndex + i + 10) % 10;
			// These entries index the ten-entry score rows, so they must be 0..9.
			results[i] = ShiShenNames.tb[chartPillars[0][2]][index];
		}
		return results;
	}

	private static int[][] getCurrentPillars() {
		int pillars[] = new int[4];
		Lunar t = getCurrentLunar();
		pillars[0] = t.getCyclicalYear();
		pillars[1] = t.getCyclicalMonth();
		pillars[2] = t.getCyclicalDay();
		pillars[3] = t.getCyclicalTime();
		int result[][] = new int[2][4];
		for (int i = 0; i < 4; i++) {
			result[0][i] = Lunar.getTianGanIndex(pillars[i]);
			result[1][i] = Lunar.getDiZhiIndex(pillars[i]);
		}
		return result;
	}

	private static Lunar getCurrentLunar() {
		return LunarCalendar.solarToLunar(Calendar.getInstance());
	}

	private static int[][] getPillarsOf(Lunar lunar) {
		int calParam[] = new int[4];
		calParam[0] = lunar.getCyclicalYear();
		calParam[1] = lunar.getCyclicalMonth();
		calParam[2] = lunar.getCyclicalDay();
		// 执行时辰的值，0为子时
		calParam[3] = lunar.getCyclicalTime();
		int pillars[][] = new int[2][4];
		for (int i = 0; i < 4; i++) {
			pillars[0][i] = Lunar.getTianGanIndex(calParam[i]);
			pillars[1][i] = Lunar.getDiZhiIndex(calParam[i]);
		}
		return pillars;
	}

	/** 今天是星期几？*/
	public static int getDayOfWeekIndex() {
		return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7; // 星期一为0
	}
	
	private static int adjustByLunarDay(int score, int part) {
		int lunarDay = Lunar.getInstance().getLunarDay();
		// threshold is 0..4; lunar day 17 gives 2 and is odd, so part 1 adds 2, part 2 subtracts
		// 2, and part 3 (digit 7) subtracts 2, while any other part returns score unchanged.
		int threshold = lunarDay % 5;
		int digit = lunarDay % 10;
		int leftRightFlag;
		if (part == 1) {
			leftRightFlag = lunarDay % 2;
			if (leftRightFlag == 1) {
				score = score + threshold;
			} else {
				score = score - threshold;
			}
		} else if (part == 2) {
			leftRightFlag = lunarDay % 2;
			if (leftRightFlag == 1) {
				score = score - threshold;
			} else {
				score = score + threshold;
			}
		} else if (part == 3) {
			if (digit < 5) {
				score = score + threshold;
			} else {
				score = score - threshold;
			}
		}
		return score;
	}

	/**
	 * 三个分项分数的平均值
	 **/
	public static int calculateScore(Lunar chartSolarTime, int deep) {
		chartPillars = getPillarsOf(chartSolarTime);
		currentPillars = getCurrentPillars();
		// deep above 1 is capped at 1 before getScoreC chooses a table row.
		int secondDeep = deep > 1 ? 1 : deep;
		int b = getScoreB(1);
		int a = getScoreA(1);
		int c = getScoreC(secondDeep,1);
		// Integer division truncates, so 72, 60 and 83 average to 71.
		int result = (a + b + c) / 3;  
		new StringBuilder().append(result).append("");
		
		return result;
	}
	
	/**
	 * 得到100分里面的整分。
	 * 若为1，代表已经加分。
	 */
	public static int getScoreA(int addition) {
		int a = 0; 
		int weeklyEnergyS[] = getWeeklyScores();
		a = scoreRowTwo[weeklyEnergyS[getDayOfWeekIndex()]];
		if (addition == 1) {
			new StringBuilder().append(adjustByLunarDay(a, 3)).append("");// 加分
			return adjustByLunarDay(a, 3);
		} else {
			return a;
		}
	}

	/**
	 * is 1 becomes row 0 and 0 becomes row 1, and values above 1 are clamped to row 1.
	 */
	public static int getScoreC(int is,int addition) {
		// 选择分数表的行
		if(is == 1){
			is = 0;
		}else if(is == 0){
			is = 1;
		}
		is = (is>1)?1:is;//取小
		int c = 0;
		int weeklyEnergyS[] = getWeeklyScores();
		c = scoreTable[is][weeklyEnergyS[getDayOfWeekIndex()]];// 按今天对应的值取分
		if (addition == 1) {
			new StringBuilder().append(adjustByLunarDay(c, 2)).append("");// 加分
			return adjustByLunarDay(c, 2);
		} else {
			return c;
		}
	}

	public static int getScoreB(int addition) {
		int b = 0; // 百分制里面的整分。若为1，代表已经加分。
		int weeklyEnergyS[] = getWeeklyScores();
		b = scoreRowOne[weeklyEnergyS[getDayOfWeekIndex()]];
		if (addition == 1) {
			new StringBuilder().append(adjustByLunarDay(b, 1)).append("");// 加分
			return adjustByLunarDay(b, 1);
		} else {
			return b;
		}
	}
}
