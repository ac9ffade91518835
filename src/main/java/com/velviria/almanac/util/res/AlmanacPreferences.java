/*
 * Static accessors over SharedPreferences: the app-wide default store from PreferenceManager, a
 * private file named alc_preference, and other named private files opened through getPreferences,
 * app_fisrt among them for the first-install flag. A key written through one store is only seen by
 * getters that read that same store, so each accessor's store is part of its contract. Many
 * getters take their fallback from the bundled XML resource alc_default_preference, which
 * readDefaultFromXml scans for an item with a matching key; a hard-coded value is used when no
 * item matches. Writes use either commit, which writes to disk before returning, or apply, which
 * updates memory at once and writes later.
 */
package com.velviria.almanac.util.res;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;

import com.velviria.almanac.base.R;

import org.xmlpull.v1.XmlPullParser;

import app.util2.AppContextHolder;
import oms.mmc.util.AppInfoUtils;
import oms.mmc.util.FragmentHost;
import app.user.route.UserServiceFacade;

/**
 * 描述：个人万年历的preferences偏好设置
 *
 */
public class AlmanacPreferences implements FragmentHost {

	/**
	 * Despite its name this is a key, not a value: the alc_preference store keeps the legacy
	 * version int under the text 1.0.
	 */
	private static final String ALMANAC_LEGACY_VERSION = "1.0";
	private static final String ALMANAC_PREFERENCES_NAME = "alc_preference";
	private static final String REGION_KEY = "region";
	/**
	 * Key for the app version code last recorded in alc_preference by setVersionAppVersion and
	 * compared by isVersionUpToDate.
	 */
	private static final String ALMANAC_VERSION_APP_VERSION = "alc_version_app_version";

	/**
	 * The KEY_LOCAL_* keys and KEY_AUTO_UPDATE below are written to alc_preference, and their
	 * getters fall back to the alc_default_preference XML.
	 */
	public static final String KEY_LOCAL_WETH = "enable_show_local_weth";
	public static final String KEY_LOCAL_WETH_TEXT_COLOR = "enable_show_local_weth_text_color";
	public static final String KEY_LOCAL_NOTIFY = "enable_show_local_notify";
	public static final String KEY_LOCAL_PUSH = "enable_show_local_push";
	public static final String KEY_LOCAL_MONTH = "enable_show_local_month";
	private static final String KEY_AUTO_UPDATE = "enable_auto_update";

	private static final String KEY_UPDATE_SUBSCRIBE_STATE = "alc_update_subscribe_state_record";

	private static final String KEY_WETH_BACK = "alc_key_weth_back";

	/**
	 * These three are read from the default store with true as the fallback, so they read as
	 * enabled until something stores false.
	 */
	public static final String KEY_PUSH_INFO_ENABLE = "notify_push_info_enable";
	public static final String KEY_NOTIFY_VOICE_ENABLE = "notify_voice_enable";
	public static final String KEY_TODAY_VOICE_ENABLE = "today_voice_enalbe";

	/****************** 提醒 *************************/
	private static final String KEY_NOTIFY_JIEQI = "notify_jieqi";
	private static final String KEY_NOTIFY_QIANQI = "notify_qianqiu";
	private static final String KEY_NOTIFY_TRADITION = "notify_tradition";
	
	/**
	 * The lite keys live in the default store; the version flag falls back to false, the two shake
	 * flags to true.
	 */
	public static final String KEY_LITE_VERSION_IS_OPEN = "key_lite_version_is_open";
	public static final String KEY_LITE_SHAKE_IS_OPEN = "key_lite_shake_is_open";
	public static final String KEY_LITE_SHAKE_VOICE_ISOPEN = "key_lite_shake_voice_open";

    /** 弹出广告 **/
    private static final String KEY_POP_AD = "home_ad_ishow";
	/**
	 * Holds the epoch milliseconds written by setLastReqDailyTime.
	 */
	private static final String KEY_LAST_REQ_DAILY_TIME = "tag_last_req_daily_time";

	public static boolean isNeedShowPopAD(Context context){
		// False until setNeedShowPopAD stores a value; no XML default is consulted.
		return AlmanacPreferences.getDefaultPreferences(context).getBoolean(KEY_POP_AD, false);
	}
	public static void setNeedShowPopAD(Context context,boolean isOpen){
		AlmanacPreferences.getDefaultPreferences(context).edit().putBoolean(KEY_POP_AD,isOpen).commit();
	}

	public static void setLastReqDailyTime(Context context){
		// Stores the current time in epoch milliseconds with apply, so the disk write happens in
		// the background; getLastReqDailyTime returns 0 until this has run once.
		AlmanacPreferences.getDefaultPreferences(context).edit().putLong(KEY_LAST_REQ_DAILY_TIME, System.currentTimeMillis()).apply();
	}

	public static long getLastReqDailyTime(Context context){
		return AlmanacPreferences.getDefaultPreferences(context).getLong(KEY_LAST_REQ_DAILY_TIME, 0);
	}

	public static void setNotifyQianqiu(Context context, boolean isOpen){
		// The three notify setters write to the default store with apply.
		AlmanacPreferences.getDefaultPreferences(context).edit().putBoolean(KEY_NOTIFY_QIANQI, isOpen).apply();
	}

	public static void setNotifyTradition(Context context, boolean isOpen){
		AlmanacPreferences.getDefaultPreferences(context).edit().putBoolean(KEY_NOTIFY_TRADITION, isOpen).apply();
	}

	public static void setNotifyJieqi(Context context, boolean isOpen){
		AlmanacPreferences.getDefaultPreferences(context).edit().putBoolean(KEY_NOTIFY_JIEQI, isOpen).apply();
	}
	
	public static boolean isLiteVersionOpen(Context context){
		return getDefaultPreferences(context).getBoolean(KEY_LITE_VERSION_IS_OPEN, false);
	}
	
	public static void setLiteVersionOpen(Context context, boolean isOpen){
		getDefaultPreferences(context).edit().putBoolean(KEY_LITE_VERSION_IS_OPEN, isOpen).apply();
	}
	
	public static boolean isLiteShakeOpen(Context context){
		return getDefaultPreferences(context).getBoolean(KEY_LITE_SHAKE_IS_OPEN, true);
	}
	
	public static void setLiteShakeOpen(Context context, boolean isOpen){
		getDefaultPreferences(context).edit().putBoolean(KEY_LITE_SHAKE_IS_OPEN, isOpen).apply();
	}
	
	public static boolean isLiteShakeVoiceOpen(Context context){
		return getDefaultPreferences(context).getBoolean(KEY_LITE_SHAKE_VOICE_ISOPEN, true);
	}
	
	public static void setLiteShakeVoiceOpen(Context context, boolean isOpen){
		getDefaultPreferences(context).edit().putBoolean(KEY_LITE_SHAKE_VOICE_ISOPEN, isOpen).apply();
	}

	public static boolean isTodayVoiceEnable(Context context) {
		return getDefaultPreferences(context).getBoolean(KEY_TODAY_VOICE_ENABLE, true);
	}

	/**
	 * 已登录时取当前用户的未确认数量，未登录返回0
	 */
	public static int getUnConfirmCount(Context context) {
		SharedPreferences preferences = getDefaultPreferences(context);
		// Logged-out users get 0 without a user id being read.
		if (!UserServiceFacade.isLoggedIn(context)) {
			return 0;
		}
		// Counts are kept per user under un_confirm_ plus the id, so user id 42 reads
		// un_confirm_42, and an unset count is 0.
		return preferences.getInt("un_confirm_" + UserServiceFacade.getUserId(context), 0);
	}

    public static boolean isNotifyTradition(Context context){
        // Reads alc_preference; when the key is unset, the item in alc_default_preference decides,
        // and false is used if the XML has none.
        return getBooleanWithXmlDefault(context, KEY_NOTIFY_TRADITION);
    }

    public static boolean isNotifyQianqiu(Context context){
        return getBooleanWithXmlDefault(context, KEY_NOTIFY_QIANQI);
    }

    public static boolean isNotifyJieqi(Context context){
        return getBooleanWithXmlDefault(context, KEY_NOTIFY_JIEQI);
    }

	public static void setUpdateNote(Context context, boolean isUpdated) {
		// Written with commit, so the value is on disk when this returns; isUpdateNote reads it
		// back with false as the fallback.
		getDefaultPreferences(context).edit().putBoolean("alc_update_note", isUpdated).commit();
	}

	public static boolean isUpdateNote(Context context) {
		return getDefaultPreferences(context).getBoolean("alc_update_note", false);
	}

	public static void setUpdateSubscribeState(Context context, boolean state) {
		// Stored in the default store via commit.
		getDefaultPreferences(context).edit().putBoolean(KEY_UPDATE_SUBSCRIBE_STATE, state).commit();
	}

	public static int getLegacyVersion(Context context){
		// Defaults to 0 when no legacy version has been saved.
		return getAlcPreferences(context).getInt(ALMANAC_LEGACY_VERSION, 0);
	}

	public static void setLegacyVersion(Context context, int version){
		getAlcPreferences(context).edit().putInt(ALMANAC_LEGACY_VERSION, version).commit();
	}
	public static boolean isZeriFirst(Context context){
		// True until markZeriNotFirst runs, so callers can detect the first visit.
		return getDefaultPreferences(context).getBoolean("alc_zeri_first", true);
	}
	public static void markZeriNotFirst(Context context){
		getDefaultPreferences(context).edit().putBoolean("alc_zeri_first", false).commit();
	}
	public static void setWethBack(Context context, boolean isBack){
		// Goes through putBooleanPreference, which commits to alc_preference.
		putBooleanPreference(context, KEY_WETH_BACK, isBack);
	}

	public static void setLocalWeth(Context context, boolean use) {
		// isShowLocalWeth reads this back from the same alc_preference store.
		putBooleanPreference(context, KEY_LOCAL_WETH, use);
	}

	public static void setLocalWethTextColor(Context context, int color) {
		// Stored as an int with apply; before any color is set, getLocalWethTextColor returns the
		// XML default, else 0.
		putIntPreference(context, KEY_LOCAL_WETH_TEXT_COLOR, color);
	}

	public static void setShowLocalNotify(Context context, boolean show) {
		putBooleanPreference(context, KEY_LOCAL_NOTIFY, show);
	}

	public static void setShowLocalPush(Context context, boolean show) {
		putBooleanPreference(context, KEY_LOCAL_PUSH, show);
	}

	public static void setShowLocalMonth(Context context, boolean show) {
		putBooleanPreference(context, KEY_LOCAL_MONTH, show);
	}

	public static void setAutoUpdate(Context context, boolean show) {
		// isAutoUpdate reads this key back from alc_preference with the XML fallback.
		putBooleanPreference(context, KEY_AUTO_UPDATE, show);
	}

	public static boolean isAutoUpdate(Context context) {
		return getBooleanWithXmlDefault(context, KEY_AUTO_UPDATE);
	}

	public static boolean isThemeEnabled(Context context) {
		// Uses a fixed false fallback; unlike the getters built on getBooleanWithXmlDefault, the
		// XML is not consulted.
		return getBooleanPreference(context, "enable_huangli_theme", false);
	}

	private static SharedPreferences getAlcPreferences(Context context) {
		// No null-context fallback here, unlike getDefaultPreferences and getPreferences, so
		// callers must pass a real context.
		return context.getSharedPreferences(ALMANAC_PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public static void markCurrentVersionShown(Context context){
		// The key is the version code as text, so version code 305 sets the boolean 305 in the
		// default store; each app version gets its own flag.
		String key = String.valueOf(AppInfoUtils.getVersionCode(context));
		getDefaultPreferences(context).edit().putBoolean(key, true).commit();
	}

	public static boolean isVersionFlagged(Context context){
		long time = System.currentTimeMillis();
		String key = String.valueOf(AppInfoUtils.getVersionCode(context));
		new StringBuilder().append("耗时:").append(System.currentTimeMillis() - time);
		// False until markCurrentVersionShown has run under the same version code.
		return getDefaultPreferences(context).getBoolean(key, false);
	}

	public static boolean isVersionUpToDate(Context context){
		// The stored code falls back to the XML item, then 0, so before setVersionAppVersion runs,
		// and with no XML item, this is false for any non-zero version code.
		return getIntOrZero(context, ALMANAC_VERSION_APP_VERSION) == AppInfoUtils.getVersionCode(context);
	}

	public static void setVersionAppVersion(Context context){
		putIntPreference(context, ALMANAC_VERSION_APP_VERSION, AppInfoUtils.getVersionCode(context));
	}

	public static void setBooleanPreference(Context context, String key, boolean value){
		getDefaultPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static void setStringValue(Context context, String key, String value){
		getDefaultPreferences(context).edit().putString(key, value).commit();
	}

	public static String getStringValue(Context context, String key){
		// An unset key gives the empty string, not null.
		return getDefaultPreferences(context).getString(key, "");
	}

	public static boolean getDefaultBoolean(Context context, String key){
		Boolean defaultValue = readDefaultFromXml(context, key, Boolean.class);
		// readDefaultFromXml yields null when no item matches or parsing fails, and that maps to
		// false.
		return defaultValue != null ? defaultValue.booleanValue() : false;
	}

	public static boolean getBooleanPreference(Context context, String key, boolean def){
		// Every boolean read on alc_preference in this class passes through here, with the
		// caller's fallback.
		return getAlcPreferences(context).getBoolean(key, def);
	}

	public static void putBooleanPreference(Context context, String key, boolean value){
		getAlcPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static int getDefaultPreferenceInt(Context context, String key) {
		// An unset key yields 20, not 0.
		return getDefaultPreferences(context).getInt(key, 20);
	}
	public static int getAnimation(Context context) {
		// Stored in alc_preference under the key animation, with the XML fallback, then 0.
		return getIntOrZero(context, "animation");
	}

	public static void setAnimation(Context context, int weekHead) {
		putIntPreference(context, "animation", weekHead);
	}
	public static boolean isTraditionalSetting(Context context){
		// This and the following huangli_setting_* and show_ganzhi pairs all read and write
		// alc_preference, falling back to the XML defaults.
		return getBooleanWithXmlDefault(context, "huangli_setting_traditional");
	}
	public static void setTraditionalSetting(Context context, boolean b){
		putBooleanPreference(context, "huangli_setting_traditional", b);
	}

	/**
	 * 查看或设置黄历弹出道教
	 */
	public static boolean isDaoSetting(Context context){
		return getBooleanWithXmlDefault(context, "huangli_setting_dao");
	}
	public static void setDaoSetting(Context context, boolean b){
		putBooleanPreference(context, "huangli_setting_dao", b);
	}
	/**
	 * 查看或设置黄历弹出佛教
	 */
	public static boolean isFoSetting(Context context){
		return getBooleanWithXmlDefault(context, "huangli_setting_fo");
	}
	public static void setFoSetting(Context context, boolean b){
		putBooleanPreference(context, "huangli_setting_fo", b);
	}
	public static boolean isInternationSetting(Context context){
		return getBooleanWithXmlDefault(context, "huangli_setting_internation");
	}
	public static void setInternationSetting(Context context, boolean b){
		putBooleanPreference(context, "huangli_setting_internation", b);
	}
	/**
	 * 是否使用节气
	 */
	public static boolean isJieqiSetting(Context context){
		return getBooleanWithXmlDefault(context, "huangli_setting_jieqi");
	}
	public static void setJieqiSetting(Context context, boolean b){
		putBooleanPreference(context, "huangli_setting_jieqi", b);
	}

	/**
	 * 是否是节日
	 * @param context
	 * @return
	 */
	public static boolean isNativeSetting(Context context){
		return getBooleanWithXmlDefault(context, "huangli_setting_native");
	}

	public static void setNativeSetting(Context context, boolean b){
		putBooleanPreference(context, "huangli_setting_native", b);
	}


	/**
	 * 显示干支
	 * @param context
	 * @return
     */
	public static boolean isShowGanzhi(Context context){
		return getBooleanWithXmlDefault(context, "show_ganzhi");
	}

	public static void setShowGanzhi(Context context, boolean b){
		putBooleanPreference(context, "show_ganzhi", b);
	}


	public static boolean isShowLocalNotify(Context context) {
		return getBooleanWithXmlDefault(context, KEY_LOCAL_NOTIFY);
	}

	public static boolean isShowLocalPush(Context context) {
		return getBooleanWithXmlDefault(context, KEY_LOCAL_PUSH);
	}

	public static boolean isShowLocalWeth(Context context) {
		return getBooleanWithXmlDefault(context, KEY_LOCAL_WETH);
	}

	public static int getLocalWethTextColor(Context context) {
		return getIntOrZero(context, KEY_LOCAL_WETH_TEXT_COLOR);
	}

	public static boolean isShowLocalMonth(Context context) {
		return getBooleanWithXmlDefault(context, KEY_LOCAL_MONTH);
	}

	public static void setMessageCache(Context context, String messageCache) {
		// Calls PreferenceManager directly, so unlike getDefaultPreferences there is no fallback
		// for a null context; the data lands in the same default store.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Message_cache", messageCache).commit();
	}

	public static String getMessageCache(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("Message_cache", "");
	}
	public static void setMessageCount(Context context, int messageCount) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("Message_count", messageCount).commit();
	}
	public static void setMessageCounter(Context context, String messageCount) {
		// The argument becomes part of the key and the stored value is always 1, so an argument of
		// abc sets message_abc to 1.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("message_" + messageCount, 1).commit();
	}


	public static int getRegion(Context context) {
        // Region id from alc_preference with the XML fallback, then 0.
        return getIntOrZero(context, REGION_KEY);
    }

	public static void setRegion(Context context, int regionId) {
		putIntPreference(context, REGION_KEY, regionId);
	}

	public static void setLanguage(Context context, int language) {
		putIntPreference(context, "language", language);
	}

	/** 存储值为3时按2返回 **/
	public static int getLanguage(Context context) {
		int language = getIntOrZero(context, "language");
		return language == 3 ? 2 : language;
	}

	public static SharedPreferences getPreferences(Context context, String preferences_name) {
		// A null context is replaced by the context held by AppContextHolder.
		Context appContext = context != null ? context : AppContextHolder.getInstance().getContext();
		return appContext.getSharedPreferences(preferences_name, Context.MODE_PRIVATE);
	}

	public static SharedPreferences getDefaultPreferences(Context context) {
		Context appContext = context != null ? context : AppContextHolder.getInstance().getContext();
		return PreferenceManager.getDefaultSharedPreferences(appContext);
	}

	/**
	 * 从Resource中获取默认值
	 * @param context
	 * @param key
	 * @return
	 */
	public static String getStringWithXmlDefault(Context context, String key){
		String defaultValue = readDefaultFromXml(context, key, String.class);
		// An XML miss gives the empty string.
		return defaultValue != null ? defaultValue : "";
	}

	public static boolean getBooleanWithXmlDefault(Context context, String key){
		// Java evaluates the fallback argument first, so the XML resource is parsed on every call,
		// even when alc_preference already holds the key.
		return getBooleanPreference(context, key, getDefaultBoolean(context, key));
	}

	public static int getIntWithXmlDefault(Context context, String key, int priority){
		Integer defaultValue = readDefaultFromXml(context, key, Integer.class);
		// priority is only the last fallback: a matching XML item wins over it even when its value
		// is 0.
		return defaultValue != null ? defaultValue : priority;
	}

	public static long getLongWithDefault(Context context, String key, int defaultValue){
		// The int fallback is widened to long.
		return getAlcPreferences(context).getLong(key, defaultValue);
	}

	/** 周几时作为一周的开头 **/
	private static final String KEY_WEEK_HEAD = "week_head";
	/**
	 * 设置每周哪天作为开头
	 * @param context
	 * @param head
	 */
	public static void setWeekHead(Context context, int head){
		putIntPreference(context, KEY_WEEK_HEAD, head);
	}
	public static int getWeekHead(Context context){
		// Gives 1 when neither alc_preference nor the XML holds week_head.
		return getIntPreference(context, KEY_WEEK_HEAD, 1);
	}
	public static String getString2(Context context, String key){
		// Stored string first, then the XML value attribute, then the empty string; the XML is
		// parsed even when a value is stored.
		return getAlcPreferences(context).getString(key, getStringWithXmlDefault(context, key));
	}

	public static void setLongPreference(Context context, String key, long value){
		getDefaultPreferences(context).edit().putLong(key, value).commit();
	}

	public static void setLongPreferenceAsync(Context context, String key, long value){
		// Writes alc_preference with apply, the store read by getLongWithDefault and getLong2;
		// setLongPreference and getLongPreference use the default store instead.
		getAlcPreferences(context).edit().putLong(key, value).apply();
	}

	public static long getLongPreference(Context context, String key){
		// An unset key yields -1.
		return getDefaultPreferences(context).getLong(key, -1);
	}

	public static long getLong2(Context context, String key){
		return getLongWithDefault(context, key, 0);
	}

	public static void setStringPreference(Context context, String key, String value){
		getDefaultPreferences(context).edit().putString(key, value).commit();
	}

	public static String getStringPreference(Context context, String key){
		return AlmanacPreferences.getDefaultPreferences(context).getString(key, "");
	}

	public static void setIntPreference(Context context, String key, int value){
		getDefaultPreferences(context).edit().putInt(key, value).commit();
	}

	public static int getIntOrZero(Context context, String key){
		return getIntPreference(context, key, 0);
	}

	public static int getIntPreference(Context context, String key, int defaultValue){
		// The stored value wins; otherwise the XML item, otherwise defaultValue. For
		// getLastHomeMode, with nothing stored and no XML item, this returns -1.
		return getAlcPreferences(context).getInt(key, getIntWithXmlDefault(context, key, defaultValue));
	}

	public static boolean isFlagSet(Context context, String key){
		return getDefaultPreferences(context).getBoolean(key, false);
	}

	public static void markFirstInstall(Context context){
		// Kept in its own app_fisrt file, apart from both other stores.
		getFirstInstallPreferences(context).edit().putBoolean("first_install", true).commit();
	}

	public static SharedPreferences getFirstInstallPreferences(Context context) {
		return getPreferences(context, "app_fisrt");
	}

	public static boolean isFirstInstall(Context context){
		// False until markFirstInstall has run.
		return getFirstInstallPreferences(context).getBoolean("first_install", false);
	}
	
	private static final String KEY_WETHER_LIVE_MODE = "home_mode";
	public static void setHomeMode(Context context, int mode) {
		putIntPreference(context, KEY_WETHER_LIVE_MODE, mode);
	}
	
	public static int getHomeMode(Context context) {
		return getIntOrZero(context, KEY_WETHER_LIVE_MODE);
	}

	public static void putIntPreference(Context context, String key, int value) {
		SharedPreferences alcPreferences = getAlcPreferences(context);
		SharedPreferences.Editor editor = alcPreferences.edit();
		editor.putInt(key, value);
		// apply queues the disk write; a read right after still sees the new value in memory.
		editor.apply();
	}
	
	private static final String KEY_WETHER_LIVE_LAST_MODE = "last_home_mode";
	public static void setLastHomeMode(Context context, int mode) {
		putIntPreference(context, KEY_WETHER_LIVE_LAST_MODE, mode);
	}

	public static int getLastHomeMode(Context context) {
		return getIntPreference(context, KEY_WETHER_LIVE_LAST_MODE, -1);
	}

	public static int getJokePage(Context context){
		// Defaults to 0 when unset.
		return getAlcPreferences(context).getInt("alc_joke_page", 0);
	}

	/** 通知信息开关 **/
	public static boolean isNotifyPushInfoEnable(Context context) {
		// True when unset.
		return getDefaultPreferences(context).getBoolean(KEY_PUSH_INFO_ENABLE, true);
	}

	public static void setNotifyPushInfoEnable(Context context, boolean enable) {
		getDefaultPreferences(context).edit().putBoolean(KEY_PUSH_INFO_ENABLE, enable).commit();
	}
	
	/** 通知播报开关 **/
	public static boolean isNotifyVoiceEnable(Context context) {
		return getDefaultPreferences(context).getBoolean(KEY_NOTIFY_VOICE_ENABLE, true);
	}

	public static void setNotifyVoiceEnable(Context context, boolean enable) {
		getDefaultPreferences(context).edit().putBoolean(KEY_NOTIFY_VOICE_ENABLE, enable).commit();
	}

	public static void setAlcPreferenceString(Context context, String key, String value) {
		// Commits to alc_preference; getString reads it back with the empty string as fallback.
		getAlcPreferences(context).edit().putString(key, value).commit();
	}

	public static String getString(Context context, String key) {
		return getAlcPreferences(context).getString(key, "");
	}

	/**
	 * 读取默认值
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static <T> T readDefaultFromXml(Context context, String key, Class<T> clazz) {
		Resources res = context.getResources();
		// The XML resource is opened on every call and closed in the finally block.
		XmlResourceParser parser = res.getXml(R.xml.alc_default_preference);
		T currentItem = null;
		try {
			int eventType;
			eventType = parser.getEventType();
			// Walks pull-parser events until END_DOCUMENT, looking only at item start tags.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					if (parser.getName().equals("item")) {
						// Items are matched by their key attribute; the first item with an equal
						// key ends the scan.
						if (parser.getAttributeValue(null, "key").equals(key)) {
							if (clazz == Boolean.class) {
								// Boolean and Integer read the attribute at index 1, so their
								// value must be the second attribute of the item; attribute order
								// in the XML matters.
								currentItem = (T) Boolean.valueOf(parser.getAttributeBooleanValue(1, false));
							} else if (clazz == Integer.class) {
								currentItem = (T) Integer.valueOf(parser.getAttributeIntValue(1, 0));
							} else if (clazz == String.class) {
								// String reads the attribute named value; if the item has none,
								// String.valueOf turns null into the text null.
								currentItem = (T) String.valueOf(parser.getAttributeValue(null, "value"));
							}
							// This break leaves the while loop, not only the if chain.
							break;
						}
					}
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			// Any exception is printed and swallowed, so the method returns whatever was set
			// before it, usually null.
			e.printStackTrace();
		} finally {
			parser.close();
		}
		// Null when no item matches or when clazz is not Boolean, Integer or String.
		return currentItem;
	}

}
