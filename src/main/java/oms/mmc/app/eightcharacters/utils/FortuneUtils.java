/*
 * Turns a selected lunar date into a daily fortune score and a matching text snippet.
 * getDailyFortune asks ElementStrength (through computeScore) for an element index and maps it to
 * a favoured element. It then picks the stem pair of that element, keeping the parity of the
 * selected day's stem. The ten-god relations of that stem and of today's day stem are both taken
 * against the selected day's stem through shiShenTable and scored in fortuneScoreTable.
 * getFortuneText buckets that score with scores to choose a string from the
 * eightcharacters_yunshi_duanping array. Today's date is read from the device clock on each call,
 * so results change from day to day.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.sdk.SpannableTagParser;
import oms.mmc.app.eightcharacters.R;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.LunarCalendar;

/** The utility class for Fortune
 *
 */
public class FortuneUtils {
    
	/**
	 * Descending thresholds; getFortuneText takes the first index whose threshold is at or below
	 * the score and uses that index into the snippet array, e.g. a score of 87 stops at index 2
	 * (85).
	 */
	private static final int[] scores = { 95, 90, 85, 80, 75, 70, 55, 50 }; //大吉 , 以上为吉，以下为中以下为小，以下为凶
	
	/**
	 * Result is fortuneScoreTable[favoured relation][today relation] plus the current lunar day
	 * mod 5, capped at 100.
	 */
	public static int getDailyFortune(Context context, Lunar selectedLunar){
		int d_score=computeScore(context,selectedLunar);//日运势评分
		// 当日盘的日干
		int[][] todayTuples = getCyclicalPillars();
		// Stem index of the current day, read from the device clock, not from selectedLunar.
		int todayDayTGIndex = Lunar.getTianGanIndex(getCurrentLunar().getCyclicalDay());
		// 斗星选择日的日干
		int dayTGIndex = Lunar.getTianGanIndex(selectedLunar.getCyclicalDay());

		// 用神
		int xiyong = 3;
		// Maps element index 0..4 to a favoured element code, e.g. 2 gives 4 and 4 gives 2; any
		// other value falls to 0.
		if (d_score == 0) {
			xiyong = 3;
		}else if (d_score == 1) {
			xiyong = 0;
		}else if (d_score == 2) {
			xiyong = 4;
		}else if (d_score == 3) {
			xiyong = 1;
		}else if (d_score == 4) {
			xiyong = 2;
		}else {
			xiyong = 0;
		}
		new StringBuilder().append("今日运势喜用神：").append(xiyong);
		// 今日日干是斗星选择日的什么神
		int yunshiFenShu;
		// Picks position xiyong*2 or xiyong*2+1 by the parity of the selected day's stem, so it
		// stays in 0..9; e.g. xiyong 1 with day stem 3 gives 3.
		int xiYongGan = xiyong * 2 + (dayTGIndex % 2);
		// Ten-god id of the favoured stem relative to the selected day's stem.
		int userShiShenId = shiShenTable[dayTGIndex][xiYongGan];// 用户的命盘必该日問神
		// Ten-god id of today's day stem relative to the same selected day's stem.
		int todayShiShenId = shiShenTable[dayTGIndex][todayDayTGIndex];// 今天日的日干问神
		// Rows are indexed by the favoured stem's relation, columns by today's; table values run
		// from 50 to 98.
		yunshiFenShu = fortuneScoreTable[userShiShenId][todayShiShenId];
		new StringBuilder().append(" xiYongGan:").append(xiYongGan).append(" userShiShenId ").append(userShiShenId).append(" todayShiShenId").append(todayShiShenId).append(" yunShiFenShu").append(yunshiFenShu);
		int lunarDay = LunarCalendar.solarToLunar(Calendar.getInstance()).getLunarDay();
		// Adds 0..4 by today's lunar day, e.g. day 17 adds 2; with a table maximum of 98 the sum
		// can reach 102, hence the cap at 100.
		yunshiFenShu +=(lunarDay % 5);
		return (yunshiFenShu >100)?100:yunshiFenShu;
	}
	
	public static int getFortuneByIndex(Lunar selectedLunar,int index){
		return LuckCalculator.calculateScore(selectedLunar,index);
	}
	/**
	 * Returns null when the score is below the lowest threshold of 50. Index 7 goes through
	 * SpannableTagParser, index 6 through Html.fromHtml alone, and indices 0..5 are parsed as HTML
	 * and copied into a mutable SpannableStringBuilder.
	 */
	public static Spanned getFortuneText(Context context, Lunar selectedLunar){
	    int fortune=FortuneUtils.getDailyFortune(context, selectedLunar);
	    Spanned spanText = null;
	    // Must hold at least eight entries, one per threshold in scores.
	    String[] duanpings = context.getResources().getStringArray(R.array.eightcharacters_yunshi_duanping);
        for (int i = 0; i < scores.length; i++) {
            if (scores[i] <= fortune) {
                if(i == 7){
                	spanText = new SpannableTagParser(context).buildSpannable(duanpings[i]);
                }else if (i == 6 ) {
                	spanText = Html.fromHtml(duanpings[i]);	
                }else{
                	Spanned boldPText = Html.fromHtml(duanpings[i]);
                	SpannableStringBuilder style = new SpannableStringBuilder();
                	style.append(boldPText);
                	spanText = style;
                }
                break;
            }
        }
        return spanText;
    }
	
	public static final Calendar baseDate = new GregorianCalendar(1901, 0, 1);
	
    private static final int[] monthNums = { 0, 0, 1, 1, 0, 0, 1, 0, 1, 1, 0, 1 };
    private static final int[] days = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
	
	/**
     * 获取当前时间的阴历对象
     */
    private static Lunar getCurrentLunar() {
        Calendar c = Calendar.getInstance();
        return LunarCalendar.solarToLunar(c);
    }
    
    /**
     * 计算命局五行评分
     *
     * @param lunar
     * @return
     */
    private static int computeScore(Context context,Lunar lunar) {
        return new ElementStrength(lunar,context).getElementIndex();
    }
    /**
     * Splits the current year, month, day and hour cyclical values into stem indices (row 0) and
     * branch indices (row 1), columns in that order.
     */
    private static int[][] getCyclicalPillars() {
        int tuple[] = new int[4];

        Lunar lunar = getCurrentLunar();
        tuple[0] = lunar.getCyclicalYear();
        tuple[1] = lunar.getCyclicalMonth();
        tuple[2] = lunar.getCyclicalDay();
        tuple[3] = lunar.getCyclicalTime();
        
        int[][] retv = new int[2][4];
        for (int i = 0; i < 4; i++) {
            retv[0][i] = Lunar.getTianGanIndex(tuple[i]);
            retv[1][i] = Lunar.getDiZhiIndex(tuple[i]);
        }
        
        return retv;
    }
    /**
     * Row is the day stem index, column the other stem index, value the ten-god id; filled by the
     * static block below with the same values as the tables in ShiShenDescriptions and
     * ShiShenHelper.
     */
    static final int[][] shiShenTable = new int[10][10];
    static {
        // 问神table
        // 以甲为准 甲表、乙表、丙表、丁表、戌表、己表、庚表、辛表、壬表、癸表
        final int jia[] = { 0, 1, 3, 2, 5, 4, 7, 6, 9, 8 };
        final int yi[] = { 1, 0, 2, 3, 4, 5, 6, 7, 8, 9 };
        final int bing[] = { 9, 8, 0, 1, 3, 2, 5, 4, 7, 6 };
        final int ding[] = { 8, 9, 1, 0, 2, 3, 4, 5, 6, 7 };
        final int wu[] = { 7, 6, 9, 8, 0, 1, 3, 2, 5, 4 };
        final int ji[] = { 6, 7, 8, 9, 1, 0, 2, 3, 4, 5 };
        final int geng[] = { 5, 4, 7, 6, 9, 8, 0, 1, 3, 2 };
        final int xin[] = { 4, 5, 6, 7, 8, 9, 1, 0, 2, 3 };
        final int ren[] = { 3, 2, 5, 4, 7, 6, 9, 8, 0, 1 };
        final int gui[] = { 2, 3, 4, 5, 6, 7, 8, 9, 1, 0 };
        shiShenTable[0] = jia;
        shiShenTable[1] = yi;
        shiShenTable[2] = bing;
        shiShenTable[3] = ding;
        shiShenTable[4] = wu;
        shiShenTable[5] = ji;
        shiShenTable[6] = geng;
        shiShenTable[7] = xin;
        shiShenTable[8] = ren;
        shiShenTable[9] = gui;
    }
    /**
     * Row is the favoured stem's ten-god id, column today's ten-god id, with rows in the order
     * labelled on each line.
     */
    private static int[][] fortuneScoreTable ={
		    { 85, 50, 85, 95, 85, 55, 75, 50, 95, 50 },//比表
			{ 85, 50, 55, 95, 50, 50, 75, 75, 85, 50 },//劫表
			{ 85, 75, 50, 90, 80, 95, 55, 55, 90, 75 },//食表
			{ 90, 70, 80, 95, 95, 95, 90, 50, 95, 50 },//伤表
			{ 95, 85, 75, 95, 95, 85, 95, 90, 95, 75 },//才表
			{ 85, 50, 90, 95, 90, 95, 80, 85, 95, 55 },//财表
			{ 95, 85, 50, 95, 95, 95, 90, 55, 95, 55 },//杀表
			{ 85, 80, 50, 80, 95, 80, 50, 50, 95, 80 },//官表
			{ 90, 90, 50, 95, 55, 90, 95, 95, 85, 85 },//枭表
			{ 85, 50, 55, 55, 98, 95, 80, 50, 80, 55}//印表
			};
    
    private final static int[][] elementTable = {{1,1,4,4,5,5,3,3,2,2},{3,3,2,2,1,1,5,5,4,4}};
    private final static int[] stemElementsA = { 1, 1, 2, 2, 5, 5, 4, 4, 3, 3 };
    private final static int[] stemElementsB = { 2, 2, 1, 1, 4, 4, 5, 5, 3, 3 };

}
