/*
 * Rates each day of the current Monday-to-Sunday week against a given day stem. getWeekCalendars
 * builds seven Calendars around the current instant. getDayScores converts each one to its lunar
 * cyclic day, splits that into a stem and a branch index, and looks both up in the stem's row of
 * DAY_WEIGHT_TABLE. The first group that holds either index picks the score at the same position
 * in DAY_SCORE_TABLE, from 5 for group 0 down to 0 for group 5.
 */
package oms.mmc.app.eightcharacters.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.LunarCalendar;

/**
 * 八字日评辅助类
 *
 */
public class BaZiDayRating {

	/**
	 * 全日评分表
	 * 以日元为下标，每一组的下标对应 DAY_SCORE_TABLE 中的得分
	 */
	private static final int DAY_WEIGHT_TABLE[][][] = {
			{{17,11},{14,10},{15},{ 4},{12,15,18},{-1}},
			{{14,20},{17,11},{ 4},{15},{12,15,18},{-1}},
			{{19},   {18},   { 6},{ 7},{15,20,11},{-1}},
			{{18},   {19},   { 7},{ 8},{15,20,11},{-1}},
			{{21},   {10},   { 9},{ 8},{14,18,11},{-1}},
			{{10},   {21},   { 8},{ 9},{14,18,11},{-1}},
			{{13},   {12},   { 1},{ 0},{14,17, 8},{-1}},
			{{12},   {13},   { 0},{ 1},{14,17, 8},{-1}},
			{{15},   {16},   { 2},{ 3},{12,17,20},{-1}},
			{{16},   {15},   { 3},{ 4},{12,17,20},{-1}},
	};

	/**
	 * 各级对应的日评分
	 */
	private static final int DAY_SCORE_TABLE[] = {
			5,4,3,2,1,0,
	};

	/**
	 * 获取本周的日历
	 * 7天，周一是起始点，23点后算作下一天
	 */
	public static List<Calendar> getWeekCalendars(){
		List<Calendar> calendars = new ArrayList<Calendar>();
		Calendar cal = Calendar.getInstance();
		// From 23:00 the day counts as the next one when the weekday is chosen.
		int hourOfDay = cal.get(Calendar.HOUR_OF_DAY);
		int currentDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
		long currentTimeMillis = cal.getTimeInMillis();
		if(hourOfDay>=23) currentDayOfWeek++;
		// DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so Saturday at 23:30 becomes 8 and
		// wraps to 1, Sunday. Only the weekday shifts; the offsets below still start from the
		// current instant.
		if(currentDayOfWeek>7) currentDayOfWeek = 1;
		
		// Each branch puts the current instant at the weekday's Monday-based position and fills
		// the other slots with day offsets from it, so the list holds seven entries with Monday
		// first; e.g. on a Wednesday the offsets are -2, -1, 0, 1, 2, 3, 4.
		if(currentDayOfWeek==Calendar.MONDAY){
			//星期一
			calendars.add(cal);
			calendars.add(addDays(currentTimeMillis,1));
			calendars.add(addDays(currentTimeMillis,2));
			calendars.add(addDays(currentTimeMillis,3));
			calendars.add(addDays(currentTimeMillis,4));
			calendars.add(addDays(currentTimeMillis,5));
			calendars.add(addDays(currentTimeMillis,6));
			System.out.print("今天是星期一");
		}
		else if (currentDayOfWeek==Calendar.TUESDAY) {
			//星期二
			calendars.add(addDays(currentTimeMillis,-1));
			calendars.add(cal);
			calendars.add(addDays(currentTimeMillis,1));
			calendars.add(addDays(currentTimeMillis,2));
			calendars.add(addDays(currentTimeMillis,3));
			calendars.add(addDays(currentTimeMillis,4));
			calendars.add(addDays(currentTimeMillis,5));
			System.out.print("今天是星期二");
		} 
		else if (currentDayOfWeek==Calendar.WEDNESDAY) {
			//星期三
			calendars.add(addDays(currentTimeMillis,-2));
			calendars.add(addDays(currentTimeMillis,-1));
			calendars.add(cal);
			calendars.add(addDays(currentTimeMillis,1));
			calendars.add(addDays(currentTimeMillis,2));
			calendars.add(addDays(currentTimeMillis,3));
			calendars.add(addDays(currentTimeMillis,4));
			System.out.print("今天是星期三");
		} 
		else if (currentDayOfWeek==Calendar.THURSDAY) {
			//星期四
			calendars.add(addDays(currentTimeMillis,-3));
			calendars.add(addDays(currentTimeMillis,-2));
			calendars.add(addDays(currentTimeMillis,-1));
			calendars.add(cal);
			calendars.add(addDays(currentTimeMillis,1));
			calendars.add(addDays(currentTimeMillis,2));
			calendars.add(addDays(currentTimeMillis,3));
			System.out.print("今天是星期四");
		} 

		else if (currentDayOfWeek==Calendar.FRIDAY) {
			calendars.add(addDays(currentTimeMillis,-4));
			calendars.add(addDays(currentTimeMillis,-3));
			calendars.add(addDays(currentTimeMillis,-2));
			calendars.add(addDays(currentTimeMillis,-1));
			calendars.add(cal);
			calendars.add(addDays(currentTimeMillis,1));
			calendars.add(addDays(currentTimeMillis,2));
			System.out.print("今天是星期五");
		} 

		else if (currentDayOfWeek==Calendar.SATURDAY) {
			calendars.add(addDays(currentTimeMillis,-5));
			calendars.add(addDays(currentTimeMillis,-4));
			calendars.add(addDays(currentTimeMillis,-3));
			calendars.add(addDays(currentTimeMillis,-2));
			calendars.add(addDays(currentTimeMillis,-1));
			calendars.add(cal);
			calendars.add(addDays(currentTimeMillis,1));
			System.out.print("今天是星期六");
		} 

		else if (currentDayOfWeek==Calendar.SUNDAY) {
			calendars.add(addDays(currentTimeMillis,-6));
			calendars.add(addDays(currentTimeMillis,-5));
			calendars.add(addDays(currentTimeMillis,-4));
			calendars.add(addDays(currentTimeMillis,-3));
			calendars.add(addDays(currentTimeMillis,-2));
			calendars.add(addDays(currentTimeMillis,-1));
			calendars.add(cal);
			System.out.print("今天是星期日");
		}
		return calendars;
	}

	/**
	 * 计算本周每天的日评分
	 * @return 7天的分数
	 */
	public static int[] getDayScores(int dayPillar){
		// Days with no matching group keep the default score 0.
		int dayScores[] = new int[7];
		// dayPillar must be a stem index from 0 to 9, matching the row count of DAY_WEIGHT_TABLE.
		int dayPillarWeight[][] = DAY_WEIGHT_TABLE[dayPillar];
		List<Calendar> calendars = getWeekCalendars();
		
		Calendar c;
		for (int i = 0; i < calendars.size(); i++) {
			c = calendars.get(i);
			Lunar lunar = LunarCalendar.solarToLunar(c);
			int anotherDayPillarGan = Lunar.getTianGanIndex(lunar.getCyclicalDay());
			// Branches 0 to 11 become 10 to 21 so they cannot be taken for stems 0 to 9 in the
			// weight table.
			int anotherDayPillarDizhi = Lunar.getDiZhiIndex(lunar.getCyclicalDay())+10;
			new StringBuilder().append(i).append("  日元：").append(dayPillar).append(" 日天干：")
					.append(anotherDayPillarGan).append(" 日地支：").append(anotherDayPillarDizhi);
			// The break only leaves the inner loop, so this flag stops later groups from
			// overwriting the first match. Example: dayPillar 0 with day stem 4 and branch 4,
			// stored as 14, misses group 0 {17, 11} and matches group 1 {14, 10}, which gives
			// DAY_SCORE_TABLE[1] = 4.
			boolean over = false;
			for (int j = 0; j < dayPillarWeight.length; j++) {
				int pillarWeight[] = dayPillarWeight[j];
				for (int k = 0; k <pillarWeight.length ; k++) {
					int tgOrdz = pillarWeight[k];
					if (over==false) {
						if (tgOrdz==anotherDayPillarGan||tgOrdz==anotherDayPillarDizhi) {
							dayScores[i] = DAY_SCORE_TABLE[j];
							over = true;
							break;
						}
					}
				}//k 循环
			}//j循环
		}//i 循环
		return dayScores;
	}


	/**
	 * Returns a new Calendar at the same time of day, shifted by whole days; negative values go
	 * back, and month or year boundaries roll over.
	 */
	public static Calendar addDays(long timeMillis, int day){
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timeMillis);
		c.add(Calendar.DAY_OF_MONTH, day);
		return c;
	}
}
