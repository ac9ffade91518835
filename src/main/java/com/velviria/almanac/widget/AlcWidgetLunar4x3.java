/*
 * Builds the same single-day view as the 2x3 widget and adds four direction fields plus a
 * solar-term line. On a term day that line shows the term's time; on other days it counts down to
 * the next term, which findJieQiData locates. All data is computed for the date at build time.
 */
package com.velviria.almanac.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import oms.mmc.util.PendingIntentHelper;
import com.velviria.almanac.util.res.AlmanacTextUtils;

import java.util.Calendar;

import app.calendar.CalendarUtils;
import app.util3.JiYiUtils;
import app.util4.AppConfig;

import splash.SplashClassProvider;

public class AlcWidgetLunar4x3 extends AlcBaseDayWidget {

	/**
	 * Returns the day itself when acceptCurrent is set and the day is a term (jieqi != -1).
	 * Otherwise it returns the month's jie date, then its qi date, whichever still lies ahead
	 * first, and failing both the first term of the next month at index 2 * month. Example: after
	 * both March terms, the calendar moves to April (month 3) and reads term index 6 of that year;
	 * December rolls over to January of the next year with index 0.
	 */
	private AlmanacData findJieQiData(Context context, AlmanacData data, boolean acceptCurrent) {
		if (acceptCurrent && data.jieqi != -1) {
			return data;
		}
		Calendar calendar = Calendar.getInstance();
		// Works on a copy so the month step below leaves data.solar unchanged.
		calendar.setTime(data.solar.getTime());

		// A negative compareDays result is treated as the term not yet reached.
		if (CalendarUtils.compareDays(calendar, data.jieInMonth) < 0) {
			return AlmanacDataManager.getAlmanacData(context, data.jieInMonth);
		}
		if (CalendarUtils.compareDays(calendar, data.qiInMonth) < 0) {
			return AlmanacDataManager.getAlmanacData(context, data.qiInMonth);
		}
		// the next solar term is the first one of the following month
		calendar.add(Calendar.MONTH, 1);
		int month = calendar.get(Calendar.MONTH);
		int index = 2 * month;
		Calendar solarTermCalendar = Lunar.getSolarTermCalendar(calendar.get(Calendar.YEAR), index);
		return AlmanacDataManager.getAlmanacData(context, solarTermCalendar);
	}

	@Override
	public ComponentName getComponentName(Context context) {
		return new ComponentName(context, AlcWidgetLunar4x3.class);
	}

	@Override
	protected String getDisableEventId() {
		return "widget_lunar_4x3_disable";
	}

	@Override
	protected String getEnableEventId() {
		return "widget_lunar_4x3_enable";
	}

	@Override
	public RemoteViews buildRemoteViews(Context context, int appWidgetId) {
		AlmanacData data = AlmanacDataManager.getAlmanacData(context, Calendar.getInstance());

		int languageType = AppConfig.getSavedLanguageType(context);
		boolean isHoliday = data.isHoliday;

		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.alc_wdt_lunar_4x3);

		views.setTextViewText(R.id.alc_wdt_date_text, getFormattedString(context, R.string.alc_wdt_date, data.solarYear, data.solarMonth + 1));

		String[] weekAry = getStringArray(context, R.array.almanac_week_cn);
		String weekStr = weekAry[data.week - 1];
		views.setTextViewText(R.id.alc_wdt_week_text, weekStr);
		views.setTextViewText(R.id.alc_wdt_day_text, String.valueOf(data.solarDay));
		views.setTextColor(R.id.alc_wdt_day_text, Color.parseColor(isHoliday ? "#B0230F" : "#01832B"));

		views.setTextViewText(R.id.alc_wdt_lunar_text, new StringBuilder()
				.append(Lunar.getLunarMonthString(data.lunarMonth)).append(data.lunarDayStr));

		// jieqi of -1 marks a day that is not itself a solar term; only such days show a
		// countdown.
		if (data.jieqi == -1) {
			AlmanacData jieAlm = findJieQiData(context, data, true);
			String jieqiStr = Lunar.getJieQiString(jieAlm.jieqi);
			// dayDiff runs from today to the term and is shown as an absolute value. For a term 5
			// days ahead, the line reads 距, the term name, then 5天.
			int dayDiff = CalendarUtils.getDayDiff(data.solar, jieAlm.solar);
			Calendar solar = (Calendar) data.solar.clone();
			solar.add(Calendar.DAY_OF_MONTH, dayDiff);
			views.setTextViewText(R.id.alc_wdt_fes_text, String.format("距%s%s天", jieqiStr, Math.abs(dayDiff)));
		} else {
			// On a term day, the precomputed term time string is shown instead.
			views.setTextViewText(R.id.alc_wdt_fes_text, data.jieQiTimeStr);
		}

		// 宜
		views.setTextViewText(R.id.alc_wdt_yi_title_text, JiYiUtils.getYiText(context, languageType));
		views.setTextViewText(R.id.alc_wdt_ji_title_text, JiYiUtils.getJiText(context, languageType));
		views.setTextViewText(R.id.alc_wdt_yi_content_text, AlmanacTextUtils.replaceHashWithSpace(data.yidata.toString()));
		views.setTextViewText(R.id.alc_wdt_ji_content_text, AlmanacTextUtils.replaceHashWithSpace(data.jidata.toString()));

		// Fills the four direction fields straight from the day's data without formatting.
		views.setTextViewText(R.id.alc_normal_huangli_jishen_xi_tv, data.xishenfwStr);
		views.setTextViewText(R.id.alc_normal_huangli_jishen_cai_tv, data.caishenfwStr);
		views.setTextViewText(R.id.alc_normal_huangli_jishen_gui_tv, data.guishenfwStr);
		views.setTextViewText(R.id.alc_normal_huangli_jishen_sheng_tv, data.shengmenfwStr);

		PendingIntent pi = PendingIntentHelper.createActivityPendingIntent(context,
				SplashClassProvider.getHomeClass(), appWidgetId,
				"");
		views.setOnClickPendingIntent(R.id.alc_wdt_layout, pi);
		return views;
	}
}
