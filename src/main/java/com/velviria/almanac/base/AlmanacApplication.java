/*
 * Sets up the application process. onCreate sets the shared instance, configures logging tags and
 * applies the saved locale. In the main process only, it then starts the image loader, migrates
 * stored settings, ties feature keys to handler classes and listens for a locale-change broadcast.
 * Push and channel setup, the activity counter, the festival database and third-party SDK setup
 * run in every process. applyLocale fills AppConfig.languageSetting before initModules runs, and
 * migrateSettings reads that field, so the call order in onCreate matters; onPostInit runs last as
 * a hook for subclasses.
 */
package com.velviria.almanac.base;

import app.rate.BaseHolder;
import app.rate.FragmentHook;
import app.rate.RateDialogProvider;
import app.rate.UnlockDialogListener;
import app.rate.UnlockRecord;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.velviria.almanac.util.res.AlmanacPreferences;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;

import app.sdk.OnlineParams;

import app.util2.AppContextHolder;
import app.util2.LockPrefs;
import app.util2.SystemUtil;

import app.util4.AppConfig;
import app.util4.ContactsStorage;

import app.router.WeatherService;

import app.push.PushActionHandler;

import data.festival.FestivalDatabase;

import image.loader.ImageLoader2;

import app.tracking2.Logger;
import pushsdk.PushConfig;
import channel.ChannelHelper;

import oms.mmc.app.MMCApplication;
import oms.mmc.util.AppInfoUtils;
import oms.mmc.util.FragmentHost;
import oms.mmc.util.LogUtil;

import pay.core.PayVersionRegistry;

import java.util.Locale;

/**
 * Application
 */
public class AlmanacApplication extends MMCApplication implements FragmentHost {
    /**
     * Assigned in onCreate right after the superclass call, so it is null until the application
     * has been created; getInstance returns it as is.
     */
    public static AlmanacApplication instance;

    /**
     * Number of activities started and not yet stopped, kept by the callbacks from
     * registerActivityTracker; e.g. two starts and one stop give 1, and 0 means none is started.
     */
    private int startedActivities = 0;

    /**
     * 获取根Applicaiton
     *
     * @return AlmanacApplication
     */
    public static AlmanacApplication getInstance() {
        return instance;
    }

    private void registerActivityTracker() {
        // Only the start and stop callbacks do work, so each activity adds one on
        // onActivityStarted and takes it back on onActivityStopped.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(Activity activity) { startedActivities++; }

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) { startedActivities--; }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}
        });
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    public void onBaseInit() {}

    /**
     * 获取已启动的Activity数量
     */
    public int getActivityCount() {
        // Returns the live counter, which reads 0 before registerActivityTracker runs in onCreate
        // and whenever every started activity has been stopped.
        return startedActivities;
    }

    public String getAppChannel() {
        return ChannelHelper.getChannel(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other setup steps so code reached from them can already use getInstance.
        instance = this;

        Logger.setTag("ALC");
        Logger.setDebug(LogUtil.debug);
        LogUtil.setTag("almanac");
        // Runs before initModules so that AppConfig.languageSetting is filled when migrateSettings
        // reads it.
        applyLocale();
        // 只在主进程中执行
        if (SystemUtil.isMainProcess(this)) {
            // 设置自己的Context
            AppContextHolder.getInstance().setContext(this);
            // Only the main process runs the settings migration, registers the feature keys and
            // installs the locale receiver; other processes skip all of them.
            initModules(getApplicationContext());
        }
        // Runs in every process, after the main-process block.
        initPayment();
        // track started Activity count
        registerActivityTracker();
        FestivalDatabase.init(this);
        MobSDK.init(this);
        MobSDK.submitPolicyGrantResult(true,null);
        OnlineParams.getInstance().setAppId("2030");
        // Hook for subclasses, called after all setup above; empty here.
        onPostInit();
    }

    /**
     * 初始化支付
     */
    protected void initPayment() {
        // Registers a push action handler, initializes the push configuration with this
        // application and a fixed package string, then initializes the channel helper with the
        // debug flag.
        PushConfig config = PushConfig.getInstance();
        config.addHandler(new PushActionHandler());
        config.init(this, "oms.mmc.fortunetelling.braratra.eightcharacters.zwz");
        ChannelHelper.init(this.getApplicationContext(), LogUtil.debug);
    }

    /**
     * 设置语言
     */
    protected void applyLocale() {
        // Both static settings are re-read from stored preferences on each call, so a rerun from
        // the locale receiver picks up a changed language.
        AppConfig.languageSetting = AlmanacPreferences.getLanguage(this);
        AppConfig.cachedLanguage = AlmanacPreferences.getRegion(this);
        Locale l = AppConfig.getAppLocale(this);
        new StringBuilder().append("[application] locale:").append(l.toString());
        Configuration config = new Configuration();
        config.locale = l;
        // Switches both the process default locale and the application resources; null display
        // metrics in updateConfiguration keep the current metrics.
        Locale.setDefault(l);
        getResources().updateConfiguration(config, null);
        // Sends an analytics event whose value has the form setting_country_language, built from
        // the stored language setting and the resolved locale.
        MobclickAgent.onEvent(this, "alc_local_code", AppConfig.languageSetting + "_" + l.getCountry() + "_" + l.getLanguage());
    }

    /**
     * 初始化阶段。
     */
    protected void initModules(Context context) {
        ImageLoader2.getInstance().init(this);
        // The settings migration runs before the feature keys are registered.
        migrateSettings(context);

        //解锁
        PayVersionRegistry payVersion = getVersionHelper();
        // Each registerPayVersion call ties a string key to a handler class; one class can serve
        // several keys, as BaseHolder does for three.
        payVersion.registerPayVersion("alc_key_unlock", UnlockDialogListener.class);
        //评论
        payVersion.registerPayVersion("alc_key_pinglun_unlock", UnlockRecord.class);
        payVersion.registerPayVersion("alc_key_ad", RateDialogProvider.class);
        payVersion.registerPayVersion("version_key_baidu", BaseHolder.class);
        payVersion.registerPayVersion("version_key_gdt", BaseHolder.class);
        payVersion.registerPayVersion("version_key_inmobi", BaseHolder.class);
        payVersion.registerPayVersion("version_key_gm_card", RateDialogProvider.class);
        payVersion.registerPayVersion("alc_key_indexing", FragmentHook.class);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("oms.mmc.almanac.ACTION_LOCALE_CHANGED");
        // The flags overload of registerReceiver exists from Android O, so only there is
        // RECEIVER_NOT_EXPORTED passed to keep other apps' broadcasts out; earlier versions use
        // the two-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            registerReceiver(new LocaleChangeReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(new LocaleChangeReceiver(), intentFilter);
        }
    }

    public void onAppInit() {}

    /**
     * Advances the stored schema by at most one step per call: version 0 copies old
     * default-preference values and stores 1, and version 1 stores 2 and shifts the language code.
     * A stored 0 therefore reaches 2 only on the second launch. Any other version skips both
     * branches, while the weather refresh, lock-preference migration and contacts check below run
     * every time.
     */
    protected void migrateSettings(Context context) {
        final SharedPreferences oldPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        int version = AlmanacPreferences.getLegacyVersion(context);

        if (version == 0) {
            // 第一次启动，转换已有数据
            AlmanacPreferences.setLegacyVersion(context, 1);
            AlmanacPreferences.setLanguage(context, oldPrefs.getInt("language", 0));
            AlmanacPreferences.setAnimation(context, oldPrefs.getInt("animation", 0));
            AlmanacPreferences.setShowLocalPush(context, oldPrefs.getBoolean("enable_show_local_push", true));

            // The notify flag is copied only when the old value is true; otherwise the new store
            // keeps what it already had.
            if (oldPrefs.getBoolean("enable_show_local_notify", false)) {
                AlmanacPreferences.setShowLocalNotify(context,
                        oldPrefs.getBoolean("enable_show_local_notify", false));
            }

            // Same rule as the notify flag: only a true old value is written.
            if (oldPrefs.getBoolean("enable_show_local_weth", false)) {
                AlmanacPreferences.setLocalWeth(context,
                        oldPrefs.getBoolean("enable_show_local_weth", false));
            }

            AlmanacPreferences.setAutoUpdate(context, oldPrefs.getBoolean("enable_auto_update", true));
            AlmanacPreferences.setInternationSetting(context,
                    oldPrefs.getBoolean("huangli_setting_internation", true));
            AlmanacPreferences.setNativeSetting(context,
                    oldPrefs.getBoolean("huangli_setting_native", true));
            AlmanacPreferences.setTraditionalSetting(context,
                    oldPrefs.getBoolean("huangli_setting_traditional", true));
            AlmanacPreferences.setJieqiSetting(context, oldPrefs.getBoolean("huangli_setting_jieqi", true));
            AlmanacPreferences.setFoSetting(context, oldPrefs.getBoolean("huangli_setting_fo",
                    true));
            AlmanacPreferences.setDaoSetting(context, oldPrefs.getBoolean("huangli_setting_dao",
                    true));
        } else if (1 == version) {
            AlmanacPreferences.setLegacyVersion(context, 2);
            // Read from AppConfig, filled by applyLocale earlier in onCreate, not from oldPrefs.
            int lang = AppConfig.languageSetting;
            // Codes 0 to 2 stay; higher codes drop by one, e.g. 3 becomes 2 and 5 becomes 4.
            if (lang > 2) {
                // shift the language code down by one
                AlmanacPreferences.setLanguage(context, lang - 1);
            }
        }
        WeatherService.refreshWeather(this);
        LockPrefs.migrateLockPrefs(context);
        // 记录更新版本号
        if (ContactsStorage.getStoredVersion(this) < 510) {
            ContactsStorage.clear(this);
            ContactsStorage.setStoredVersion(this, AppInfoUtils.getAppVersion(this));
        }
    }

    public void onPostInit() {}

    /**
     * Registered only in the main process by initModules; on the app-defined locale-change action
     * it reruns applyLocale, which re-reads the stored language and updates the default locale and
     * resources.
     */
    private class LocaleChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("oms.mmc.almanac.ACTION_LOCALE_CHANGED".equals(intent.getAction())) {
                applyLocale();
            }
        }
    }
}
