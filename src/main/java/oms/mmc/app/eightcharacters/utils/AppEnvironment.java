/*
 * Static helpers for the app environment: the channel reported by the Umeng analytics config, the
 * current Unix time in seconds, and a cached flag for whether the locale's country is mainland
 * China.
 */
package oms.mmc.app.eightcharacters.utils;

import android.content.Context;

import com.umeng.analytics.AnalyticsConfig;

import oms.mmc.app.eightcharacters.BaseApplication;

public class AppEnvironment {
	/**
	 * 获取当前 Channel
	 * @return channel
	 */
	public static String getChannel(Context context) {
		return AnalyticsConfig.getChannel(context);
	}

	/**
	 * 当前时间的秒数
	 * @return second from 1970.1.1
	 */
	public static long currentTimeSeconds() {
		// Integer division drops the leftover milliseconds, e.g. 1500 ms becomes 1 s.
		return System.currentTimeMillis() / 1000L;
	}

	/**
	 * -1 means not yet computed; the first isOverseas call stores 0 or 1 and later calls reuse it,
	 * so a locale change after that is not seen.
	 */
	private static int sIsOverseas = -1;
	/**
	 * 获取当前设备类型, 0 = 中国, 1 = 海外
	 * @return 0 = 中国, 1 = 海外
	 */
	public static int isOverseas() {
		if (sIsOverseas == -1) {
			final String country = BaseApplication.getInstance().getResources().getConfiguration().locale.getCountry();
			// Only the exact country code CN gives 0; e.g. TW or an empty country gives 1.
			sIsOverseas = country.equals("CN") ? 0 : 1;
		}
		return sIsOverseas;
	}
}
