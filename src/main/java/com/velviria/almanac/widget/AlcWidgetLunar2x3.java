/*
 * Builds a single-day widget for the date at build time: a year and month header, the weekday, the
 * day number colored by the holiday flag, the lunar month and day, one festival line and the yi/ji
 * lists. The day's AlmanacData comes from AlmanacDataManager for Calendar.getInstance(), and
 * tapping the layout opens the home screen.
 */
package com.velviria.almanac.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.velviria.alg.lunar.Lunar;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import oms.mmc.util.PendingIntentHelper;
import com.velviria.almanac.util.res.AlmanacTextUtils;
import com.velviria.feast.core.Feast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util3.JiYiUtils;
import app.util4.AppConfig;

import splash.SplashClassProvider;

public class AlcWidgetLunar2x3 extends AlcBaseDayWidget {

	@Override
	public ComponentName getComponentName(Context context) {
		return new ComponentName(context, AlcWidgetLunar2x3.class);
	}

	@Override
	protected String getDisableEventId() {
		return "widget_lunar_2x3_disable";
	}

	@Override
	protected String getEnableEventId() {
		return "widget_lunar_2x3_enable";
	}

	@Override
	public RemoteViews buildRemoteViews(Context context, int appWidgetId) {
		AlmanacData data = AlmanacDataManager.getAlmanacData(context, Calendar.getInstance());

		int languageType = AppConfig.getSavedLanguageType(context);
		boolean isHoliday = data.isHoliday;

		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.alc_wdt_lunar_2x3);

		// Shows solarMonth + 1, so a stored 0 appears as 1.
		views.setTextViewText(R.id.alc_wdt_date_text, getFormattedString(context, R.string.alc_wdt_date, data.solarYear, data.solarMonth + 1));

		String[] weekAry = getStringArray(context, R.array.almanac_week_cn);
		// data.week runs 1..7, so week 1 reads index 0 of the weekday array.
		String weekStr = weekAry[data.week - 1];
		views.setTextViewText(R.id.alc_wdt_week_text, weekStr);
		views.setTextViewText(R.id.alc_wdt_day_text, String.valueOf(data.solarDay));
		// The day number takes the first color on holidays and the second otherwise.
		views.setTextColor(R.id.alc_wdt_day_text, Color.parseColor(isHoliday ? "#B0230F" : "#01832B"));

		views.setTextViewText(R.id.alc_wdt_lunar_text, new StringBuilder()
				.append(Lunar.getLunarMonthString(data.lunarMonth)).append(data.lunarDayStr));

		// A solar term name takes precedence; otherwise the first festival is shown. If there is
		// neither, an empty string is set, so the line is blanked rather than left with old text.
		String jiejiaristr = "";
		if (!TextUtils.isEmpty(data.jieQiStr)) {
			jiejiaristr = data.jieQiStr;
		} else {
			List<Feast> feastList = new ArrayList<>();
			feastList.addAll(data.festivalList);
			if (feastList.size() > 0) {
				jiejiaristr = feastList.get(0).name;
			}
		}
		views.setTextViewText(R.id.alc_wdt_fes_text, jiejiaristr);

		// 宜
		views.setTextViewText(R.id.alc_wdt_yi_title_text, JiYiUtils.getYiText(context, languageType));
		views.setTextViewText(R.id.alc_wdt_ji_title_text, JiYiUtils.getJiText(context, languageType));
		views.setTextViewText(R.id.alc_wdt_yi_content_text, AlmanacTextUtils.replaceHashWithSpace(data.yidata.toString()));
		views.setTextViewText(R.id.alc_wdt_ji_content_text, AlmanacTextUtils.replaceHashWithSpace(data.jidata.toString()));

		// The request code is appWidgetId, so each placed instance gets its own PendingIntent.
		PendingIntent pi = PendingIntentHelper.createActivityPendingIntent(context,
				SplashClassProvider.getHomeClass(), appWidgetId,
				"");
		views.setOnClickPendingIntent(R.id.alc_wdt_layout, pi);
		return views;
	}
}
