/*
 * Draws a month grid for the month of the static currentCalendar, under a header with that day's
 * solar date, weekday and lunar month and day. buildRemoteViews loads the month's AlmanacData
 * list, binds the week titles and the header, then fills rows of seven cells through bindGridItem,
 * which gives each cell a broadcast back to this class. onReceive turns a cell-tap broadcast into
 * a home-screen launch carrying the tapped timestamp. It turns the two update actions into one
 * refresh of all instances per calendar day, tracked through lastDateKey. The static fields are
 * shared by every instance of this provider in the process and outlive single broadcasts.
 */
package com.velviria.almanac.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import oms.mmc.util.PendingIntentHelper;
import com.velviria.almanac.util.res.ResourceUtils;

import java.util.Calendar;
import java.util.List;

import app.calendar.CalendarUtils;
import app.util3.JiYiUtils;
import app.util4.AppConfig;
import oms.mmc.util.StringUtils;

import splash.SplashClassProvider;

public class AlcWidgetCalendar4x4 extends AlcBaseDayWidget {
	/**
	 * Date whose month is drawn and whose cell gets the today highlight; created lazily in
	 * buildRemoteViews and onReceive and replaced with the current time when the day changes.
	 */
	private static Calendar currentCalendar;
	private static Calendar nowCalendar;
	/**
	 * yyyyMMdd key of the last refresh; null until the first update action, so that first action
	 * always refreshes.
	 */
	private static String lastDateKey;

	/**
	 * Counts entries that fall in currentCalendar's month or the month before it, ignoring days of
	 * the following month, and rounds up to whole weeks. Example: 3 leading days plus 31 days
	 * gives 34, and 34 / 7 is 4 remainder 6, so the result is 5 rows.
	 */
	private int weekRowCount(List<AlmanacData> list) {
		int rowCount = 0;
		int preMonthCount = 0;
		int curMonthCount = 0;
		int month = currentCalendar.get(Calendar.MONTH);
		for (HuangLi lunar : list) {
			// Wraps January (0) back to December (11) so leading days from the previous year are
			// counted.
			int preMonth = month == 0 ? 11 : month - 1;
			if (preMonth == lunar.solar.get(Calendar.MONTH)) {
				preMonthCount++;
			} else if (month == lunar.solar.get(Calendar.MONTH)) {
				curMonthCount++;
			}
		}
		int tmp = preMonthCount + curMonthCount;
		// Ceiling division: 35 gives exactly 5, while 36 gives 5 + 1 = 6.
		rowCount = tmp % 7 == 0 ? (tmp / 7) : (tmp / 7 + 1);
		return rowCount;
	}

	/**
	 * Maps column index 0..6 to the week title views, starting with the Sunday view; any other
	 * index yields 0.
	 */
	private int weekViewId(int i) {
		if (i == 0) {
			return R.id.alc_week_sun;
		} else if (i == 1) {
			return R.id.alc_week_mon;
		} else if (i == 2) {
			return R.id.alc_week_tue;
		} else if (i == 3) {
			return R.id.alc_week_wed;
		} else if (i == 4) {
			return R.id.alc_week_thu;
		} else if (i == 5) {
			return R.id.alc_week_fri;
		} else if (i == 6) {
			return R.id.alc_week_sat;
		} else {
			return 0;
		}
	}

	@Override
	public ComponentName getComponentName(Context context) {
		return new ComponentName(context, AlcWidgetCalendar4x4.class);
	}

	@Override
	protected String getDisableEventId() {
		return "widget_solar_4x4_disable";
	}

	@Override
	protected String getEnableEventId() {
		return "widget_solar_4x4_enable";
	}

	/**
	 * The request code is the cell's epoch seconds cut to int, so days 86400 apart get distinct
	 * PendingIntents. With FLAG_UPDATE_CURRENT, rebinding the same day replaces the extras of the
	 * existing intent.
	 */
	private void bindItemClick(Context context, RemoteViews views, int viewId, AlmanacData data) {
		long time = data.solar.getTimeInMillis();
		int requestCode = (int) (time / 1_000L);
		Intent intent = new Intent(context, AlcWidgetCalendar4x4.class);
		intent.setAction("action_click_item");
		intent.putExtra("ext_data", time);
		PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		views.setOnClickPendingIntent(viewId, pi);
	}

	/**
	 * View ids are looked up by name with 1-based row and column; for example, row 2 and column 3
	 * give "alc_grid_date_2_3". gridItem and clickView resolve the same name, so the whole cell is
	 * the tap target.
	 */
	private void bindGridItem(Context context, RemoteViews views, AlmanacData data, int row, int col) {
		int day = getIdResource(context, String.format("alc_grid_date_%d_%d", row, col));
		int jieri = getIdResource(context, String.format("alc_grid_jieri_%d_%d", row, col));
		getIdResource(context, String.format("alc_grid_top_%d_%d", row, col));
		int gridItem = getIdResource(context, String.format("alc_widget_calendar_grid_item_%d_%d", row, col));
		int hoilday = getIdResource(context, String.format("alc_grid_fest_%d_%d", row, col));
		int clickView = getIdResource(context, String.format("alc_widget_calendar_grid_item_%d_%d", row, col));
		getIdResource(context, String.format("alc_grid_background_%d_%d", row, col));

		// Both flags compare against currentCalendar, not the system clock, so the highlighted
		// cell follows the stored date.
		boolean inMonth = CalendarUtils.isSameMonth(data.solar, currentCalendar);
		boolean today = CalendarUtils.isSameDay(data.solar, currentCalendar);
		boolean isHoliday = data.isHoliday;
		boolean isHuangliDay = data.isLunarDay;

		int weekendTextColor = context.getResources().getColor(R.color.alc_widget_calendar_weekend_text);
		int weekendTextColor50 = Color.parseColor("#66B0230F");

		int normalTextColor = context.getResources().getColor(R.color.alc_widget_calendar_lunar_text);
		int normalTextColor50 = Color.parseColor("#665A5859");

		int dayTextColor = context.getResources().getColor(R.color.alc_widget_calendar_day_text);
		int dayTextColor50 = Color.parseColor("#66232323");

		int jieriTextColor = context.getResources().getColor(R.color.alc_widget_calendar_jieri_text);

		int lunar50Text = Color.parseColor("#66B0230F");

		int white = context.getResources().getColor(R.color.oms_mmc_gray);
		views.setViewVisibility(gridItem, View.VISIBLE);
		views.setTextViewText(day, String.valueOf(data.solarDay));
		views.setTextViewText(jieri, data.lunarDayStr);
		bindItemClick(context, views, clickView, data);

		if (data.isPublicHoliday) {
			views.setViewVisibility(hoilday, View.VISIBLE);
		} else {
			views.setViewVisibility(hoilday, View.INVISIBLE);
		}

		// The highlighted day gets a red background and white text whatever its holiday or month
		// flags. Every other cell gets a white background and colors chosen by in-month, isHoliday
		// and isLunarDay.
		if (today) {
			views.setInt(gridItem, "setBackgroundResource", R.drawable.widget_bg_red_r4);
			views.setTextColor(day, Color.WHITE);
			views.setTextColor(jieri, Color.WHITE);
		} else {
			views.setInt(gridItem, "setBackgroundColor", Color.WHITE);
			if (inMonth) {
				views.setTextColor(day, isHoliday ? weekendTextColor : dayTextColor);

				// When isLunarDay is false, the second line takes jieriTextColor whatever the
				// holiday flag.
				if (isHuangliDay) {
					views.setTextColor(jieri, isHoliday ? weekendTextColor : normalTextColor);
				} else {
					views.setTextColor(jieri, jieriTextColor);
				}
			} else {
				// days outside the current month use the translucent colors
				views.setTextColor(day, isHoliday ? weekendTextColor50 : dayTextColor50);

				if (isHuangliDay) {
					views.setTextColor(jieri, isHoliday ? weekendTextColor50 : normalTextColor50);
				} else {
					views.setTextColor(jieri, lunar50Text);
				}
			}
		}
	}

	private void bindWeekTitle(RemoteViews views, String text, int week) {
		int weekViewId = weekViewId(week);
		views.setTextViewText(weekViewId, text);

		// Colors by column position rather than by which weekday text lands there: column 0 is
		// always red, and column 6 is red unless AppConfig.cachedLanguage equals 1.
		if (week == 0 || (week == 6 && AppConfig.cachedLanguage != 1)) {
			views.setTextColor(weekViewId, ResourceUtils.getColor2(R.color.alc_base_red_text));
		} else {
			views.setTextColor(weekViewId, ResourceUtils.getColor2(R.color.alc_base_black));
		}
	}

	/**
	 * Rebuilds every placed instance of this provider by passing all of its ids to onUpdate.
	 */
	private void refreshWidgets(Context context) {
		AppWidgetManager mgr = AppWidgetManager.getInstance(context);
		int[] appWidgetIds = mgr.getAppWidgetIds(getComponentName(context));
		onUpdate(context, mgr, appWidgetIds);
	}

	@Override
	public RemoteViews buildRemoteViews(Context context, int appWidgetId) {
		if (currentCalendar == null) {
			currentCalendar = Calendar.getInstance();
		}
		int month = currentCalendar.get(Calendar.MONTH);

		// The grid loop reads this list row by row, seven per row from the first cell, so its
		// order must match the layout.
		List<AlmanacData> list = AlmanacDataManager.getMonthAlmanacData(context, currentCalendar);

		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.alc_wdt_calendar_4x4);

		int languageType = AppConfig.getSavedLanguageType(context);
		// Title order follows the saved week-start setting, while colors stay tied to column
		// index.
		String[] weeks = JiYiUtils.getWeekDays(context, AppConfig.getWeekStart(context));
		for (int i = 0; i < weeks.length; i++) {
			bindWeekTitle(views, weeks[i], i);
		}

		// Tapping the grid background opens the home screen; cells carry their own broadcast
		// intents, set in bindGridItem.
		PendingIntent clickIntent = PendingIntentHelper.createActivityPendingIntent(context,
				SplashClassProvider.getHomeClass(), appWidgetId,
				"");
		views.setOnClickPendingIntent(R.id.alc_widget_calendar_grid, clickIntent);


		AlmanacData data = AlmanacDataManager.getAlmanacData(context, currentCalendar);
		int dayOfWeek = currentCalendar.get(Calendar.DAY_OF_WEEK);
		String[] weekAry = ResourceUtils.getStringArray4(R.array.almanac_week_cn);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes the array from Sunday.
		String week = weekAry[dayOfWeek - 1];
		views.setTextViewText(R.id.alc_widget_calendar_date,
				context.getString(R.string.alc_widget_calendar_date1,
						data.solarYear, month + 1, currentCalendar.get(Calendar.DAY_OF_MONTH),
						week));

		// A 30-day lunar month selects the first size label and a 29-day month the second.
		int maxDay = LunarCalendarUtils.getLunarMonthDays(data.lunarYear, data.lunarMonth);
		String monthSize = maxDay > 29 ? "大" : "小";
		views.setTextViewText(R.id.alc_widget_calendar_lunar,
				getFormattedString(context, R.string.alc_widget_weth_lunar,
						Lunar.getLunarMonthString(data.lunarMonth), monthSize, data.lunarDayStr));

		int rowCount = weekRowCount(list);
		// Reads rowCount * 7 entries, so the list must hold at least that many or get throws; row
		// and column are passed 1-based to match the view names.
		for (int i = 0; i < rowCount; i++) {
			for (int j = 0; j < 7; j++) {
				AlmanacData data1 = list.get(i * 7 + j);
				bindGridItem(context, views, data1, i + 1, j + 1);
			}
		}

		return views;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

		String action = intent.getAction();
		//提醒，当调用intent.setAction("aaa")的时候，这里才会收到通知
		if (!TextUtils.isEmpty(action)) {
			if (currentCalendar == null) {
				currentCalendar = Calendar.getInstance();
			}
			// Refreshed on every broadcast that has an action; it supplies the date key below.
			nowCalendar = Calendar.getInstance();

			if ("action_click_item".equals(action)) {
				// A missing extra reads as 0, and that tap is ignored.
				long ts = intent.getLongExtra("ext_data", 0L);
				if (0L != ts) {
					CalendarUtils.formatTimestamp(ts);
					// The home screen receives the timestamp under "ext_data"; NEW_TASK is needed
					// because a receiver context has no activity task.
					Intent homeIntent = new Intent(context, SplashClassProvider.getHomeClass());
					homeIntent.putExtra("ext_data", ts);
					homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(homeIntent);
				}
			} else if ("com.velviria.action.ACTION_UPDATE_IN_TIMES".equals(action) || "oms.mmc.almanac.ACTION_WETH_UPDATE".equals(action)) {
				String sdf = StringUtils.formatDate("yyyyMMdd", nowCalendar.getTimeInMillis());
				// Refreshes at most once per calendar day; repeated update broadcasts on the same
				// day change nothing. A refresh also moves currentCalendar back to the current
				// time.
				if (lastDateKey == null || !lastDateKey.equals(sdf)) {
					lastDateKey = sdf;
					currentCalendar = Calendar.getInstance();
					refreshWidgets(context);
				}
			}
		}
	}

	/**
	 * Delegates to the base class; refreshWidgets routes through this override.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}
}
