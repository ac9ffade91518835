/*
 * Turns two arrays of cyclic values into stem and branch index pairs through Lunar. It then scores
 * the birth pairs with FiveElementBalance and keeps the result in score. All of the work happens
 * in the constructor, and the static tables are fixed lookup data held by the class.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;

import java.util.Calendar;

import com.velviria.alg.lunar.Lunar;

public class BaZiCalculator {
	public class Pillar {

	}
	private Calendar cal = Calendar.getInstance();
	private Context ctx;
	/**
	 * 分析结果得分
	 */
	private static final int scoreTable[] = {95,90,85,80,75,70,55,50};

	private static final int yinYangPattern[] = {0, 0, 1, 1, 0, 0, 1, 0, 1, 1, 0, 1};
	private int dateGanZhi[][], birthGanZhi[][];

	/**
	 * 天干评分表
	 */
	private static final int feiKongTable[][] = {
			{85,50,85,95,85,55,75,50,95,50},
			{85,50,55,95,50,50,75,75,85,50},
			{85,75,50,90,80,95,55,55,90,75},
			{90,70,80,95,95,95,90,50,95,50},
			{95,85,75,95,95,85,95,90,95,75},
			{85,50,90,95,90,95,80,85,95,55},
			{95,85,50,95,95,95,90,55,95,55},
			{85,80,50,80,95,80,50,50,95,80},
			{90,90,50,95,55,90,95,95,85,85},
			{85,50,55,55,98,95,80,50,80,55},
	};

	/**
	 * 地支合化表
	 */
	private static final int DIZHI_WUHE[][] = {
			{5,2,4,4,2,3,3,2,1,1,2,5},
			{1,3,5,5,3,4,4,3,2,2,3,1},
			{2,4,1,1,4,5,5,4,3,3,4,2},
			{3,5,2,2,5,1,1,5,4,4,5,3},
			{4,1,3,3,1,2,2,1,5,5,1,4},
	};

	private static final int CANGGAN_WUHE[][] = {
			{1,1,4,4,5,5,3,3,2,2},
			{3,3,2,2,1,1,5,5,4,4},
	};

	/**
	 * 天干五合表
	 */
	private static final int TIANGAN_WU_HE[] = {
			1,1,2,2,5,5,4,4,3,3,
	};

	/**
	 * 地支六合表
	 */
	private static final int DIZHI_LIU_HE[] = {
			2,2,1,1,4,4,5,5,3,3,
	};

	/**
	 * 天干对地支的评分表
	 */
	private static final int DIFFER_YANG_YIN[][] = {
			{55,50,80,85,95,90,75,70,65,60},
			{75,70,60,65,55,50,95,90,85,80},
	};

	/**
	 * 年龄评分表
	 */
	private static final int AGE_EVALUATION[] = {
			55,50,60,65,95,90,85,80,75,70,
	};

	/**
	 * 职业评分表
	 */
	private static final int CAREER_EVALUATION[] = {
			65,60,50,55,85,80,95,90,75,70,
	};

	/**
	 * 总分
	 */
	private int score;

	public BaZiCalculator(Context context, int[] dates, int[] birthTime) {
		this.ctx = context;

		// Row 0 holds stem indices and row 1 holds branch indices, with one column per input
		// value.
		this.dateGanZhi = new int[2][dates.length];
		this.birthGanZhi = new int[2][birthTime.length];
		// The loop is bounded by dates.length but also indexes birthTime, so birthTime must be at
		// least as long as dates; any extra birthTime columns stay 0.
		for (int i = 0; i < dates.length; i++) {
			dateGanZhi[0][i] = Lunar.getTianGanIndex(dates[i]);
			dateGanZhi[1][i] = Lunar.getDiZhiIndex(dates[i]);
			birthGanZhi[0][i] = Lunar.getTianGanIndex(birthTime[i]);
			birthGanZhi[1][i] = Lunar.getDiZhiIndex(birthTime[i]);
		}
		// Only the birth matrix is handed to the scorer.
		FiveElementBalance scorer = new FiveElementBalance(birthGanZhi);

		// score holds whatever findWeakestElement returns for the birth pairs.
		score = scorer.findWeakestElement();
	}
}
