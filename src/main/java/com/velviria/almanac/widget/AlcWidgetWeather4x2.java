/*
 * Builds a clock, date, lunar and yi/ji widget synchronously. It then fetches weather for the
 * first saved city and, when the callback succeeds, pushes a second update with the condition
 * text, temperature and icon. Taps on the layout open the home screen; taps on the icon and on the
 * temperature broadcast back to this provider, and onReceive turns them into activity launches or
 * a city save. The first enable and the last disable toggle weather push.
 */
package com.velviria.almanac.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData;
import oms.mmc.util.PendingIntentHelper;
import com.velviria.almanac.util.res.AlmanacTextUtils;
import com.velviria.almanac.util.res.ResourceUtils;

import java.util.Calendar;
import java.util.List;

import app.router.WeatherService;
import net.sydalor.WeatherError;
import splash.SplashClassProvider;
import callback.WeatherCallback2;

public class AlcWidgetWeather4x2 extends AlcBaseWidget {

	@Override
	public ComponentName getComponentName(Context context) {
		return new ComponentName(context, AlcWidgetWeather4x2.class);
	}

	@Override
	protected String getDisableEventId() {
		return "widget_weth_4x2_disable";
	}

	@Override
	protected String getEnableEventId() {
		return "widget_weth_4x2_enable";
	}

	/**
	 * Pads single digits with a leading zero: 7 gives "07" and 12 gives "12".
	 */
	private String twoDigits(int val) {
		if (val <= 9) {
			return "0" + val;
		} else {
			return String.valueOf(val);
		}
	}

	@SuppressLint("StringFormatMatches")
	@Override
	public RemoteViews buildRemoteViews(final Context context, final int appWidgetId) {
		Calendar calendar = Calendar.getInstance();
		final AlmanacData data = AlmanacDataManager.getAlmanacData(context, calendar);
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.alc_wdt_weth_4x2);

		// The clock text is fixed at build time, so it shows the time of the last rebuild.
		String timeStr = context.getString(R.string.alc_widget_weth_time,
				twoDigits(calendar.get(Calendar.HOUR_OF_DAY)),
				twoDigits(calendar.get(Calendar.MINUTE)));
		String dateStr = ResourceUtils.getFormattedString(R.string.alc_widget_weth_date,
				calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));
		String dayStr = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		String weekAry = ResourceUtils.getStringArray4(R.array.almanac_week_cn)[calendar.get(Calendar.DAY_OF_WEEK) - 1];

		views.setTextViewText(R.id.alc_widget_weth_time_text, timeStr);
		views.setTextViewText(R.id.alc_widget_weth_date_text, dateStr);
		views.setTextViewText(R.id.alc_widget_weth_week_text, weekAry);
		views.setTextViewText(R.id.alc_widget_weth_date_day, dayStr);

		// A 30-day lunar month selects the first size label and a 29-day month the second.
		final int maxDay = LunarCalendarUtils.getLunarMonthDays(data.lunarYear, data.lunarMonth);
		String monthSize = maxDay > 29 ? "大" : "小";

		views.setTextViewText(R.id.alc_widget_weth_lunar_text,
				getFormattedString(context, R.string.alc_widget_weth_lunar,
						Lunar.getLunarMonthString(data.lunarMonth), monthSize, data.lunarDayStr));
		views.setTextViewText(R.id.alc_widget_weth_yi_text, AlmanacTextUtils.replaceHashWithSpace(data.yidata.toString()));
		views.setTextViewText(R.id.alc_widget_weth_ji_text, AlmanacTextUtils.replaceHashWithSpace(data.jidata.toString()));

		// Only the first saved city is used; with no cities, neither the city text nor the weather
		// fetch happens.
		List<CityInfo> cityInfo = WeatherService.getCityList(context);
		if (cityInfo != null && !cityInfo.isEmpty()) {
			CityInfo info = cityInfo.get(0);
			SpannableStringBuilder nameStringBuilder = new SpannableStringBuilder();
			nameStringBuilder.append(info.city);

			// The callback runs after this method has returned. It writes into the same views
			// object and pushes it again through updateAppWidget for this appWidgetId, click
			// handlers included. A failure leaves the weather fields unchanged.
			WeatherService.fetchWeather(info.city, WeatherService.getCityAlias(), new WeatherCallback2() {
				@Override
				public void onFailure(WeatherError code) {
				}

				@Override
				public void onSuccess(WeatherNowData.Results results) {
					if (results == null) {
						return;
					}
					if (results.now == null) {
						return;
					}

					// Needs a condition text before anything is applied; the temperature gets a
					// degree sign appended.
					if (results.now != null && results.now.text != null) {
						views.setTextViewText(R.id.alc_widget_weth_wethname_text, results.now.text);
						views.setTextViewText(R.id.alc_widget_weth_temp_text, results.now.temperature + "°");

						// getCityRank's result is used directly as the drawable resource for the
						// icon.
						int cityRank = WeatherService.getCityRank(context, results.now.code);
						views.setImageViewResource(R.id.alc_widget_weth_icon_image, cityRank);

						AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
					}
				}
			});

			// The city name is set now, before the weather result arrives.
			views.setTextViewText(R.id.alc_widget_weth_city_text, nameStringBuilder);
		}

		applyExtras(context, views);

		PendingIntent pi = PendingIntentHelper.createActivityPendingIntent(context,
				SplashClassProvider.getHomeClass(), appWidgetId,
				"");
		views.setOnClickPendingIntent(R.id.alc_widget_weth_layout, pi);

		// 天气部分
		Intent intent = new Intent("action_weth");
		// The explicit component makes the broadcast reach this provider.
		intent.setComponent(getComponentName(context));

		PendingIntent detailPi;
		// Request codes 1301 and 1302 keep the two broadcasts from replacing each other; being
		// fixed, they are shared by every instance of the widget.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			detailPi = PendingIntent.getBroadcast(context, 1_301, intent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			detailPi = PendingIntent.getBroadcast(context, 1_301, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}

		views.setOnClickPendingIntent(R.id.alc_widget_weth_icon_image, detailPi);
		views.setOnClickPendingIntent(R.id.alc_widget_weth_temp_text, detailPi);

		Intent updateIntent = new Intent("action_weth_update");
		updateIntent.setComponent(getComponentName(context));
		PendingIntent updatePi;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			updatePi = PendingIntent.getBroadcast(context, 1_302, updateIntent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			updatePi = PendingIntent.getBroadcast(context, 1_302, updateIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		// A view keeps only its last click PendingIntent, so the temperature text ends up sending
		// action_weth_update while the icon keeps action_weth.
		views.setOnClickPendingIntent(R.id.alc_widget_weth_temp_text, updatePi);

		return views;
	}

	private void applyExtras(Context context, RemoteViews views) {
	}

	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
		// onDisabled runs when the last instance is removed and onEnabled when the first is
		// placed, so weather push tracks whether any instance exists.
		WeatherService.setWeatherPushEnabled(context, false);
	}

	@Override
	public void onEnabled(Context context) {
		super.onEnabled(context);
		WeatherService.setWeatherPushEnabled(context, true);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		String action = intent.getAction();
		if (!TextUtils.isEmpty(action)) {
			if ("action_home".equals(action)) {
				Intent homeIntent = new Intent(context, SplashClassProvider.getHomeClass());
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(homeIntent);
			} else if ("action_weth".equals(action)) {
				// Opens the weather receiver class with the current city name under "ext_data";
				// NEW_TASK is required when starting from a receiver.
				Intent weatherIntent = new Intent(context, WeatherService.getReceiverClass());
				weatherIntent.putExtra("ext_data", WeatherService.getCityName());
				weatherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				weatherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(weatherIntent);
			} else if ("action_weth_update".equals(action)) {
				List<CityInfo> cityList = WeatherService.getCityList(context);
				// With no saved city, the city picker opens; otherwise a toast appears and the
				// list's first city is saved.
				if (cityList.isEmpty()) {
					// 没有可切换的城市，打开城市选择界面
					Intent intentCity = new Intent(context, WeatherService.getActivityClass());
					intentCity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intentCity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intentCity);
				} else {

					Toast.makeText(context, R.string.alc_weth_update_ing, Toast.LENGTH_SHORT).show();

					CityInfo nextCity = cityList.get(0);
					WeatherService.saveCity(context, nextCity);
				}
			}
		}
	}

}
