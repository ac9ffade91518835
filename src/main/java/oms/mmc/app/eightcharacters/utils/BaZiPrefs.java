package oms.mmc.app.eightcharacters.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import oms.mmc.app.eightcharacters.BaseApplication;
import oms.mmc.app.eightcharacters.R;

/**
 * 八字命理保存参数工具类
 */
public class BaZiPrefs {

	/**
	 * incrementWatchTimes
	 * 
	 * @param activity activity
	 */
	public static void incrementWatchTimes(Context activity) {
		// Read, increment and commit are not atomic. Two calls at the same time can lose a count.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
		int times = sp.getInt("watch_times", 0);
		times++;
		SharedPreferences.Editor edit = sp.edit();
		edit.putInt("watch_times", times);
		edit.commit();
	}
	
	/**
	 * 获取默认的人id
	 *
	 * @param activity activity
	 * @return default person id
	 */
	public static String getDefaultPersonId(Context activity) {
		SharedPreferences sp = activity.getSharedPreferences("dade_data", Context.MODE_PRIVATE);
		return sp.getString("default_person_id", "");
	}
	
	
	
	/**
	 * 最后一次登陆的用户名
	 *
	 * @param context context
	 * @return 返回value ，不存在则返回""
	 */
	public static String getLastSampleUsername(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getString("last_sample_username", "");
	}

	/**
	 * 获取最后一次通知的时间
	 * 
	 * @param context 上下文
	 * @return 最后一次的time，不存在则返回-1
	 */
	public static long getLastNotifyTime(Context context) {
		SharedPreferences sp = context.getSharedPreferences("dade_data", Context.MODE_PRIVATE);
		return sp.getLong("last_notify_time", -1);
	}
	
	/**
	 * @param activity activity
	 * @param item item
	 * @return yes or no
	 */
	public static boolean isPushEnabled(Context activity, String item) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
		// Only "caiyun_push", "shiye_push_60" and "hunlian_push" are looked up. Any other item
		// gives true without reading prefs. The repeated branches can never be reached.
		if ("caiyun_push".equals(item)) {
			return sp.getBoolean("caiyun_push", true);
		} else if ("shiye_push_60".equals(item)) {
			return sp.getBoolean("shiye_push_60", true);	
		} else if ("hunlian_push".equals(item)) {
			return sp.getBoolean("hunlian_push", true);
		} else if ("hunlian_push".equals(item)) {
			return sp.getBoolean("hunlian_push", true);
		} else if ("hunlian_push".equals(item)) {
			return sp.getBoolean("hunlian_push", true);
		}
		return true;
	}
	
	/**
	 * @param activity activity
	 * @param item item
	 * @return txt
	 */
	public static String getPushText(Context activity, String item) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
		// An empty stored string counts as unset and falls back to the built-in text. The fallback
		// keys ("caiyun_push_60", etc.) differ from those used by isPushEnabled.
		String msg = sp.getString(item, "");
		if (msg.equals("")) {
			if ("caiyun_push_60".equals(item)) {
				return activity.getString(R.string.bazi_notify_text1);
			} else if ("shiye_push_60".equals(item)) {
				return activity.getString(R.string.bazi_notify_text2);
			} else if ("hunlian_push_60".equals(item)) {
				return activity.getString(R.string.bazi_notify_text3);
			} else if ("hunlian_push_70".equals(item)) {
				return activity.getString(R.string.bazi_notify_text4);
			} else if ("hunlian_push_80".equals(item)) {
				return activity.getString(R.string.bazi_notify_text5);
			}
		}
		// An unknown item with no stored text returns "".
		return msg;
	}
	
	/**
	 * @param activity activity
	 * @return push type
	 */
	public static int getPushType(Context activity) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
		return sp.getInt("push_type", 1);
	}
	
	/**
	 * 获取默认的样本Id
	 *
	 * @param activity activity
	 * @return default sample id
	 */
	public static String getDefaultSampleId(Context activity) {
		SharedPreferences sp = activity.getSharedPreferences("dade_data", Context.MODE_PRIVATE);
		// Unlike the person id, the default here is null, so callers must check for null.
		return sp.getString("default_sample_id", null);
	}

	/**
	 * 是否开启了本地推送
	 *
	 * @param context context
	 * @return yes or no
	 */
	public static boolean isLocalPushEnabled(Context context) {
		// This lives in the "dade_data" file, separate from the default preferences used by the
		// per-item push flags.
		SharedPreferences sp = context.getSharedPreferences("dade_data", Context.MODE_PRIVATE);
		return sp.getBoolean("local_push_enable", true);
	}
	
	/**
	 * isUseOldAlgorithm
	 * 
	 * @return yes or no
	 */
	public static boolean isUseOldAlgorithm() {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
		return sp.getBoolean("is_use_old_suanfa", false);
	}
	
	/**
	 * 设置默认的人id
	 *
	 * @param activity activity
	 * @param personId personId
	 */
	public static void setDefaultPersonId(Context activity, String personId) {
		SharedPreferences sp = activity.getSharedPreferences("dade_data", Context.MODE_PRIVATE);
		sp.edit().putString("default_person_id", personId).commit();
	}
	
	
	/**
	 * 设置关闭/开启本地推送功能
	 * @param context context
	 * @param enable yes or no
	 */
	public static void setLocalPushEnabled(Context context, boolean enable) {
		SharedPreferences sp = context.getSharedPreferences("dade_data", Context.MODE_PRIVATE);
		sp.edit().putBoolean("local_push_enable", enable).commit();
	}
	
	/**
	 * setUseOldAlgorithm
	 * 
	 * @param enable yes or no
	 */
	public static void setUseOldAlgorithm(boolean enable) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
		// apply() writes asynchronously, while most other setters here use a blocking commit().
		sp.edit().putBoolean("is_use_old_suanfa", enable).apply();
	}
	
	/**
	 * 设置最后一次登陆的用户名
	 *
	 * @param context context
	 * @param username username
	 */
	public static void setLastSampleUsername(Context context, String username) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("last_sample_username", username);
		edit.commit();
	}
	
	/**
	 * 保存最后一次的通知时间
	 * 
	 * @param context 上下文
	 * @param time time
	 */
	public static void setLastNotifyTime(Context context, long time) {
		SharedPreferences sp = context.getSharedPreferences("dade_data", Context.MODE_PRIVATE);
		sp.edit().putLong("last_notify_time", time).commit();
	}
	
	/**
	 * @param context context
	 * @param item item
	 * @param enabled yes or no
	 */
	public static void setPushEnabled(Context context, String item, boolean enabled) {
		// Items other than the three listed are ignored without a write, matching isPushEnabled.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		if ("caiyun_push".equals(item)) {
			sp.edit().putBoolean("caiyun_push", enabled).apply();
		} else if ("shiye_push_60".equals(item)) {
			sp.edit().putBoolean("shiye_push_60", enabled).apply();
		} else if ("hunlian_push".equals(item)) {
			sp.edit().putBoolean("hunlian_push", enabled).apply();
		} else if ("hunlian_push".equals(item)) {
			sp.edit().putBoolean("hunlian_push", enabled).apply();
		} else if ("hunlian_push".equals(item)) {
			sp.edit().putBoolean("hunlian_push", enabled).apply();
		}
	}
	

	
	/**
	 * 设置默认的样本Id
	 *
	 * @param activity activity
	 * @param sampleId sample id
	 */
	public static void setDefaultSampleId(Context activity, String sampleId) {
		SharedPreferences sp = activity.getSharedPreferences("dade_data", Context.MODE_PRIVATE);
		sp.edit().putString("default_sample_id", sampleId).commit();
	}
}
