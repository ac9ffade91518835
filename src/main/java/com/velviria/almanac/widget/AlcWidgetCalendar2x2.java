/*
 * Builds a 2x2 widget that shows today's solar year and month, the day number and a lunar line,
 * and makes the whole layout open the splash activity when tapped. Updates follow the
 * AlcBaseDayWidget path. Both event ids are empty, so no analytics events are sent.
 */
package com.velviria.almanac.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import oms.mmc.util.PendingIntentHelper;

import java.util.Calendar;

import splash.SplashClassProvider;

/**
 * 仅显示公历和农历2*2小部件.
 * 
 * 
 */
public class AlcWidgetCalendar2x2 extends AlcBaseDayWidget {


	@Override
	public ComponentName getComponentName(Context context) {
		return new ComponentName(context, AlcWidgetCalendar2x2.class);
	}

	@Override
	protected String getEnableEventId() {

		return "";
	}

	@Override
	protected String getDisableEventId() {

		return "";
	}

	@Override
	public RemoteViews buildRemoteViews(Context context, int appWidgetId) {
		AlmanacData almanacData =  AlmanacDataManager.getAlmanacData(context, Calendar.getInstance());
		RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.alc_wdt_calendar_2x2);

		// The month is shown plus one, so a stored solarMonth of 0 displays as 1月.
		String dateStr = almanacData.solarYear + "年" +( almanacData.solarMonth + 1) + "月";

		rv.setTextViewText(R.id.alc_wdt_date_text, dateStr);
		rv.setTextViewText(R.id.alc_wdt_day_text, almanacData.solarDay+"");
		// A lunar month with more than 29 days is labelled 大, otherwise 小; for example, 30 days
		// gives 大 and 29 gives 小.
		int lunarMonthDays = LunarCalendarUtils.getLunarMonthDays(almanacData.lunarYear, almanacData.lunarMonth);

		rv.setTextViewText(R.id.alc_wdt_lunar_text, getFormattedString(context, R.string.alc_widget_weth_lunar,
				Lunar.getLunarMonthString(almanacData.lunarMonth), (lunarMonthDays > 29 ? "大" : "小"), almanacData.lunarDayStr));

		// The widget id and the splash class go to the helper, and the resulting intent is
		// attached to the outer layout.
		PendingIntent intent = PendingIntentHelper.createPendingIntent(context,
				SplashClassProvider.getSplashClass(), appWidgetId, "");
		rv.setOnClickPendingIntent(R.id.alc_wdt_layout, intent);

		return rv;
	}



}
