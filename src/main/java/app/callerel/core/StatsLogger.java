/*
 * Sends named statistics events to UmengAnalytics. A key containing a full-width colon is first
 * sent whole to EventTracker, and only its part after the colon goes to Umeng.
 */
package app.callerel.core;

import android.content.Context;

import app.sdk.UmengAnalytics;
import app.tracking.EventTracker;
import oms.mmc.util.LogUtil;

public class StatsLogger {
	/**
	 * 统计事件；key 含全角冒号时先上报完整 key，再取冒号后的部分
	 */
	public static void logStatistic(Context context, String key) {
		try {
			if (key.contains("：")) {
				EventTracker.getInstance().track(key, null);
				// "a：b" gives "b". "a：" splits to one element, so [1] throws and the key stays
				// whole. A null key throws too, and is logged and sent as is.
				key = key.split("：")[1];
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.log("日志", "统计:" + key);
		UmengAnalytics.onEvent(context, key);
	}
	/**
	 * 带值的统计事件；key 含全角冒号时先上报完整 key，再取冒号后的部分
	 */
	public static void logStatisticWithValue(Context context, String key, String value) {
		try {
			if (key.contains("：")) {
				EventTracker.getInstance().track(key, null);
				key = key.split("：")[1];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.log("日志", "统计:" + key);
		UmengAnalytics.onEventWithValue(context, key, value);
	}

}
