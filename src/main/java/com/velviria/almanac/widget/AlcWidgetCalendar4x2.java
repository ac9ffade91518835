/*
 * Builds a 4x2 widget with a weekday header, today's full date, a lunar line, and one row of seven
 * day cells for the current week, taken from the month's almanac list. A static Calendar is shared
 * by the rebuild and by onReceive: buildRemoteViews moves it to now, and fillDayCell compares each
 * cell's date against it to highlight today. Cell views are looked up by resource name through
 * getIdResource. Each cell gets its own tap intent. onReceive also handles ACTION_CLICK_ITEM,
 * which opens the splash activity with a millisecond timestamp from ext_data.
 */
package com.velviria.almanac.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import oms.mmc.util.PendingIntentHelper;
import com.velviria.almanac.util.res.ResourceUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.util4.AppConfig;

import app.calendar.CalendarUtils;
import app.util3.JiYiUtils;

import splash.SplashClassProvider;

/**
 * 显示日历的4*2 大部件.
 * 
 * 
 */
public class AlcWidgetCalendar4x2 extends AlcBaseWidget {
	/**
	 * Maps header column 0 to 6 to its TextView id, with 0 being the Sunday view; any other index
	 * gives 0.
	 */
	private int getWeekIdByIndex(int weekIndex) {  
		int weekId = 0;
		if (weekIndex == 0) {
			weekId = R.id.alc_week_sun;
		} else if (weekIndex == 1) {
			weekId = R.id.alc_week_mon;
		} else if (weekIndex == 2) {
			weekId = R.id.alc_week_tue;
		} else if (weekIndex == 3) {
			weekId = R.id.alc_week_wed;
		} else if (weekIndex == 4) {
			weekId = R.id.alc_week_thu;
		} else if (weekIndex == 5) {
			weekId = R.id.alc_week_fri;
		} else if (weekIndex == 6) {
			weekId = R.id.alc_week_sat;
		}
		return weekId;
	}  
	
    private void setClickIntent(Context context, RemoteViews rv, int viewId, AlmanacData almanacData) {
       
        // The day's epoch milliseconds become whole seconds cast to int, used as the helper's data
        // value; for example, 86,400,000 ms gives 86400.
        int data = (int) (almanacData.solar.getTimeInMillis()/1000) ;
        PendingIntent pendingIntent = PendingIntentHelper.createPendingIntent(context, SplashClassProvider.getSplashClass(), data, "");
        rv.setOnClickPendingIntent(viewId, pendingIntent);
    }

	private void fillDayCell(Context context, RemoteViews rv, AlmanacData almanacData, int gridLine, int day) {
		// The row and day build the view names, so row 1 and day 3 gives alc_grid_date_1_3; a name
		// that does not exist resolves to id 0.
		String dateTv = String.format(Locale.CHINESE, "alc_grid_date_%d_%d", gridLine, day);
		String jieriTv = String.format(Locale.CHINESE, "alc_grid_jieri_%d_%d", gridLine, day);

		String cellRes = String.format(Locale.CHINESE, "alc_widget_calendar_grid_item_%d_%d", gridLine, day);
		String festView = String.format(Locale.CHINESE, "alc_grid_fest_%d_%d", gridLine, day);
		int dateId = getIdResource(context, dateTv);
		int cellId = getIdResource(context, cellRes);
		int jieriId = getIdResource(context, jieriTv);
		int festId = getIdResource(context, festView);
		CalendarUtils.isSameMonth(almanacData.solar, calendar);
		// The cell is treated as today when its date matches the static calendar, which
		// buildRemoteViews has just set to the current time.
		boolean isSelectedDay = CalendarUtils.isSameDay(almanacData.solar, calendar);
		boolean isHoliday = almanacData.isHoliday;
		boolean isLunarDay = almanacData.isLunarDay;

		final int weekendColor = context.getResources().getColor(R.color.alc_widget_calendar_weekend_text);
		final int jieriColor = context.getResources().getColor(R.color.alc_widget_calendar_lunar_text);
		final int dayOfMonthColor = context.getResources().getColor(R.color.alc_widget_calendar_day_text);
		final int defaultColor = context.getResources().getColor(R.color.alc_widget_calendar_jieri_text);
		rv.setViewVisibility(cellId, View.VISIBLE);

		rv.setTextViewText(dateId, String.valueOf(almanacData.solarDay));


		rv.setTextViewText(jieriId, almanacData.lunarDayStr);


		setClickIntent(context, rv, cellId, almanacData);
		// INVISIBLE rather than GONE keeps the marker's space in the cell either way.
		if(almanacData.isPublicHoliday) {
			rv.setViewVisibility(festId, View.VISIBLE);
		} else {
			rv.setViewVisibility(festId, View.INVISIBLE);
		}



		// Today's cell gets the red rounded background with white text. Other cells clear the
		// background to colour 0. Their date uses weekendColor on holidays. Their lunar text uses
		// weekendColor for a lunar day that is also a holiday, jieriColor for any other lunar day,
		// and defaultColor otherwise.
		if (isSelectedDay) {
			rv.setInt(cellId, "setBackgroundResource", R.drawable.widget_bg_red_r4);
			rv.setTextColor(dateId, Color.WHITE);
			rv.setTextColor(jieriId, Color.WHITE);
		} else {
			rv.setInt(cellId, "setBackgroundColor", 0);
			rv.setTextColor(dateId, isHoliday ? weekendColor : dayOfMonthColor);
			rv.setTextColor(jieriId, isLunarDay ? (isHoliday ? weekendColor : jieriColor) : defaultColor);
		}

	}

	private void setWeekHeader(RemoteViews rv, String text, int index) {
		int weekId = getWeekIdByIndex(index);
		rv.setTextViewText(weekId, text);
		// Column 0 is always red. Column 6 is also red unless getWeekStart returns 1, in which
		// case only column 0 is red.
		if (index == 0 || (index == 6 && AppConfig.getWeekStart(AppConfig.INSTANCE.getContext()) != 1)) {
			rv.setTextColor(weekId, ResourceUtils.getColor2(R.color.alc_base_red_text));
		} else {
			rv.setTextColor(weekId, ResourceUtils.getColor2(R.color.alc_base_black));
		}
	}
	
	
	@Override
	public ComponentName getComponentName(Context context) {
		return new ComponentName(context, AlcWidgetCalendar4x2.class);
	}

	@Override
	protected String getEnableEventId() {

		return "widget_solar_4x2_enable";
	}

	@Override
	protected String getDisableEventId() {

		return "widget_solar_4x2_disable";
	}

	
	@Override
	public RemoteViews buildRemoteViews(Context context, int appWidgetId) {
		// The calendar is static and created lazily, and it is moved to the current time on every
		// rebuild in the same process.
		if (null == calendar) {
			calendar = Calendar.getInstance();
		} else {
			calendar.setTimeInMillis(System.currentTimeMillis());
		}
		// Calendar months are zero-based, which is why month + 1 is used in the date line.
		int month = calendar.get(Calendar.MONTH);
		List<AlmanacData> allData = AlmanacDataManager.getMonthAlmanacData(context, calendar);
		RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.alc_wdt_calendar_4x2);
		
		// Labels come in the order of the configured week start, but setWeekHeader colours them by
		// column position, not by weekday.
		String weekDays[] = JiYiUtils.getWeekDays(context, AppConfig.getWeekStartType(context));
		for (int weekIndex = 0; weekIndex < weekDays.length; weekIndex++) {
			setWeekHeader(rv, weekDays[weekIndex], weekIndex);
		}
		
	
	
		// The grid as a whole opens the splash activity using the widget id; each day cell gets
		// its own intent in fillDayCell.
		PendingIntent intent = PendingIntentHelper.createPendingIntent(context,
				SplashClassProvider.getSplashClass(), appWidgetId, "");
		rv.setOnClickPendingIntent(R.id.alc_widget_calendar_grid, intent);

		AlmanacData almanacData = AlmanacDataManager.getAlmanacData(context, calendar);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes the weekday names; for
		// example, Wednesday is 4 and reads index 3.
		String monthOfYear_Str = context.getString(R.string.alc_widget_calendar_date2, almanacData.solarYear, (month + 1), calendar.get(Calendar.DAY_OF_MONTH), ResourceUtils.getStringArray(R.array.almanac_week_cn)[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
		rv.setTextViewText(R.id.alc_widget_calendar_date, monthOfYear_Str);


		int lunarMonthDays = LunarCalendarUtils.getLunarMonthDays(almanacData.lunarYear, almanacData.lunarMonth);

		rv.setTextViewText(R.id.alc_widget_calendar_lunar, getFormattedString(context, R.string.alc_widget_weth_lunar,
				Lunar.getLunarMonthString(almanacData.lunarMonth), (lunarMonthDays > 29 ? "大" : "小"), almanacData.lunarDayStr));

		
		// WEEK_OF_MONTH is 1-based, so the current week starts at (week - 1) * 7 in the month
		// list; week 3 reads entries 14 to 20. This requires allData to be laid out as whole
		// seven-day rows, starting from the month's first grid row.
		int firstDayOfWeekIndex = (calendar.get(Calendar.WEEK_OF_MONTH) - 1);
		for (int day = 0; day < 7; day++) {
			AlmanacData data = allData.get(firstDayOfWeekIndex * 7 + day);
			// The current week is always written to row 1, days 1 to 7.
			fillDayCell(context,rv,data,1,day + 1);
		}

		return rv;
	}

	/**
	 * Shared by every instance in the process; fillDayCell reads it to decide which cell is today.
	 */
	private static Calendar calendar = null;

	protected static final String ACTION_CLICK_ITEM = "action_click_item";

	@Override
	public void onReceive(Context context, Intent intent) {
		// super handles the tap and update actions first; this override then acts only on
		// ACTION_CLICK_ITEM.
		super.onReceive(context, intent);
		String action = intent.getAction();
		if (!TextUtils.isEmpty(action)) {
			
			// Created only if still null and not moved to now, so it keeps the time from its
			// creation or from the last rebuild.
			if (null == calendar) {
				calendar = Calendar.getInstance();
			}
			
			if (ACTION_CLICK_ITEM.equals(action)) {
				
				// ext_data holds a millisecond timestamp; a value of 0, which includes a missing
				// extra, opens nothing.
				long time = intent.getLongExtra("ext_data", 0L);
				if (0L != time) {
					CalendarUtils.formatTimestamp(time);
					
					// The splash activity receives the same timestamp under ext_data, with the
					// same task flags as the base tap path.
					Intent actIntent = new Intent(context, SplashClassProvider.getSplashClass());
					actIntent.putExtra("ext_data", time);
					actIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					actIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(actIntent);
				}
			}
		}
	}

}
