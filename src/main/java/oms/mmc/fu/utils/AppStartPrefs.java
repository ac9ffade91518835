/*
 * Records app-start state in the default shared preferences. initAppStart turns the marketing flag
 * on, stores the current wall-clock time under the start key, and then notifies BrowserUtil. Both
 * writes use commit, so each is on disk before the next step runs.
 */
package oms.mmc.fu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;

import oms.mmc.util.BrowserUtil;

/**
 * 保存启动的时间
 */
public class AppStartPrefs {

    // 是否要开启营销功能
    private static final String KEY_GO_MARKETING = "key_go_markeying";

    private static final String KEY_START_TIME = "key_start";

    /**
     * 获取默认保存的数据名
     */
    public static SharedPreferences getDefaultPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void initAppStart(Context context) {
        // This is set to true on every call, so a false written through setMarketingFlag lasts
        // only until the next initAppStart.
        AppStartPrefs.setMarketingFlag(context, true); // 每次启动都开启
        AppStartPrefs.saveStartTime(context);
        BrowserUtil.onAppStart(context);
    }

    /**
     * 设置是否开启营销
     */
    public static void setMarketingFlag(Context context, boolean isGo) {
        SharedPreferences prefs = getDefaultPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_GO_MARKETING, isGo);
        editor.commit();
    }

    /**
     * 保存启动时间
     */
    public static void saveStartTime(Context context) {
        SharedPreferences prefs = getDefaultPrefs(context);

        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());

        SharedPreferences.Editor editor = prefs.edit();
        // The value is stored as epoch milliseconds in a long, so readers must use getLong with
        // the same key.
        editor.putLong(KEY_START_TIME, System.currentTimeMillis());
        editor.commit();
    }

}
