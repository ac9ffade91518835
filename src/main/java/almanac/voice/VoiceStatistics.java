/*
 * Thin wrappers that send voice-page analytics events through MobclickAgent, each with a fixed
 * event id. Every method except trackPlay attaches the caller's string as the event value; none
 * keeps state or checks its arguments.
 */
package almanac.voice;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class VoiceStatistics {

	/**
	 * 语音按钮点击
	 */
	public static void trackButtonClick(Context context, String params) {
		MobclickAgent.onEvent(context, "voice_btn_clicked", params);

	}

	/**
	 * 点赞
	 */
	public static void trackLike(Context context, String params2) {
		MobclickAgent.onEvent(context, "voice_like_clicked", params2);

	}

	/**
	 * 老师点击
	 */
	public static void trackMasterClick(Context context, String params3) {
		MobclickAgent.onEvent(context, "voice_master_clicked", params3);

	}

	/**
	 * 播放按钮点击次数
	 */
	public static void trackPlay(Context context) {
		// Sent without an attribute string, so this event records only how often it occurs.
		MobclickAgent.onEvent(context, "voice_play");

	}
	
	
	/**
	 *  语音页点击听过往语音多少次
	 */
	public static void trackListMore(Context context, String params) {
		MobclickAgent.onEvent(context, "voice_list_more", params);
	}

	/**
	 *  语音页点击问老师多少次
	 */
	public static void trackMasterAsk(Context context, String params) {
		MobclickAgent.onEvent(context, "voice_master_ask", params);
	}
}
