/*
 * Builds birth-chart display values for one person. The constructor gets calendar info for the
 * person's lunar date and gender from the CalendarManager singleton and makes a Numerology from
 * that calendar's Lunar. It then stores the year and hour pillar strings and a 1–12 lunar month
 * number. parseMonth reads monthNames, so the month-name resource array must be loaded before it
 * is called.
 */
package oms.mmc.app.eightcharacters.about_videos;

import android.content.Context;

import kj.CalendarInfo;
import kj.CalendarManager;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.lib_bazi_core.provider.BaziPerson;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.numerology.Numerology;

public class PersonBaziInfo {
    protected Context context;	
	private CalendarInfo calendar;
	protected BaziPerson baziInfo;
	protected Numerology numerology;
	String yearPillar;  // 年柱
	String hourPillar;   // 时柱
	String[] monthNames;
	int monthIndex = -1;	

	public PersonBaziInfo(Context context, BaziPerson baziP) {
		baziInfo = baziP;
		this.context = context;
		CalendarManager calendarManager = CalendarManager.getInstance(context);
		calendar = calendarManager.getCalendarInfo(context, baziInfo.getLunar(), baziInfo.getGender());
		Lunar lunar = calendar.getLunar();
		numerology = new Numerology(lunar);
		monthNames = context.getResources().getStringArray(R.array.video_month_num);

		// 年柱，时柱
		yearPillar = Lunar.getCyclicalString(context, numerology.getCyclicalIndex());
		// The hour pillar index comes from the calendar's Lunar combined with the person's
		// getLunarTime2() value, and not from the numerology object used for the year pillar.
		final int hourIndex = Lunar.getCyclicalTime(lunar, baziInfo.getLunarTime2());
		hourPillar = Lunar.getCyclicalString(context, hourIndex);

		// 月份
		String month = Lunar.getLunarMonthString(context, baziInfo.getLunar());
		// parseMonth already writes monthIndex itself; this assignment stores the same value
		// again.
		monthIndex = parseMonth(month);
		String qnNum = monthIndex + "";
	}

	/**
	 * Checks the first twelve month names in order, and the first one found in the text sets the
	 * month to its index plus one. If none is found, monthIndex keeps its previous value, which is
	 * -1 on the first call from the constructor.
	 */
	public int parseMonth(String month) {
		if(month.contains(monthNames[0])){
			monthIndex = 1;
		}else if(month.contains(monthNames[1])){
			monthIndex = 2;
		}else if(month.contains(monthNames[2])){
			monthIndex = 3;
		}else if(month.contains(monthNames[3])){
			monthIndex = 4;
		}else if(month.contains(monthNames[4])){
			monthIndex = 5;
		}else if(month.contains(monthNames[5])){
			monthIndex = 6;
		}else if(month.contains(monthNames[6])){
			monthIndex = 7;
		}else if(month.contains(monthNames[7])){
			monthIndex = 8;
		}else if(month.contains(monthNames[8])){
			monthIndex = 9;
		}else if(month.contains(monthNames[9])){
			monthIndex = 10;
		}else if(month.contains(monthNames[10])){
			monthIndex = 11;
		}else if(month.contains(monthNames[11])){
			monthIndex = 12;
		}
		// A thirteenth name in the text moves the month forward by one and wraps 12 to 1. A match
		// on monthNames[4] gives 5, and 6 if this name is also present. The array needs at least
		// thirteen entries.
		if(month.contains(monthNames[12])){
			if(monthIndex < 12){
				monthIndex += 1;
			}else if(monthIndex == 12){
				monthIndex = 1;
			}
		}
		return monthIndex;
	}
}
