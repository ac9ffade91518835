/*
 * Settings screen that loads stored preferences into switches, text rows and pick-lists, saves
 * each change as the user makes it, and on leaving decides whether the app must be relaunched.
 * initView takes a snapshot of the starting values into fields. It wires every switch through
 * setUpSwitch, whose string tag is the key that onCheckedChanged branches on. The five pick-list
 * popups all report to onClick(PopupListMenu, int), which tells them apart by object identity.
 * Both the Back key and the toolbar home button go through onBack, which rereads storage and
 * compares it with the snapshot. If a display-relevant value changed, onBack clears caches and
 * restarts the app, so the snapshot must be taken before any edit, as onCreate does by calling
 * initView first.
 */
package com.velviria.almanac.settings;

import app.rate.AbstractActivityHolder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.billingclient.api.Purchase;
import com.talvavan.pay.bean.GmProductDetails;
import com.velviria.almanac.base.AlmanacApplication;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.dialog.LoadingDialog;
import com.velviria.almanac.base.enum_.Module;
import com.velviria.almanac.base.service.PublicHolidayRemindService;
import com.velviria.almanac.base.util.WelleTor;
import com.velviria.almanac.base.view.AlcSettingSwitchView;
import com.velviria.almanac.expansion.ToastUtils;
import com.velviria.almanac.settings.service.WXService;
import com.velviria.almanac.util.InAppReviewHelper;
import com.velviria.almanac.util.MissionManager;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.umeng.analytics.MobclickAgent;

import callback.NetworkCallback;

import oms.mmc.util.AppInfoUtils;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.util.StringUtils;
import oms.mmc.util.RomUtils;

import net.alvatec.HttpResponse;

import app.util4.AppConfig;
import feature.AppFeatures;

import com.velviria.almanac.util.MmkvStore;

import ui.popup.PopupListMenu;

import storage.CacheManager;

import app.navigation.AppNavigator;
import app.navigation.UserSettingsHelper;

import app.notification.NotificationHelper;

import app.push.ModuleRouter;

import app.router.WeatherService;

import app.note.NoteNavigator;

import app.urls.EventTracker2;

import services.AppServices;

import app.router2.AboutLauncher;

import purchase.AdPurchaseHelper;

import braratra.PayCallback;

import login.LoginUiHelper;

/**
 * Registered with ARouter under this path, so other modules can open the screen by route instead
 * of by a direct class reference.
 */
@Route(path = "/setting/act/main")
public class SettingActivity extends AlcBaseAdActivity implements
        AlcSettingSwitchView.OnSettingSwitchCheckedListener,
        View.OnClickListener,
        PopupListMenu.OnItemSelectListener {

    /**
     * Tag of the calendar ganzhi switch. Besides the generic boolean write in onCheckedChanged,
     * the value is copied into MmkvStore under SETTING_CALENDAR_GANZHI, and that copy is what
     * initView and onBack read.
     */
    private static final String KEY_SHOW_GANZHI = "show_ganzhi";

    // 恶劣天气提醒窗口
    private static final String KEY_NOTIFY_BAD_WEATHER_WINDOW = "notify_bad_weather_window";
    // 节气节日窗口
    private static final String KEY_NOTIFY_FESTIVAL_WINDOW = "notify_festival_window";
    // 记事提醒窗口
    private static final String KEY_NOTIFY_NOTES_WINDOW = "notify_notes_window";

    /**
     * Pick-list popups, created lazily on first tap and then reused. Their object identity is how
     * the shared selection callback knows which setting was picked.
     */
    private PopupListMenu mAnimationPopupWindow;
    private PopupListMenu mLanguagePopupWindow;
    private PopupListMenu mRegionPopupWindow;
    private PopupListMenu mFirstDayPopupWindow;
    private PopupListMenu mWeatherColorPopupWindow;

    /**
     * Rows that show the currently chosen label of each pick-list; the selection callback updates
     * them right after it saves a choice.
     */
    private TextView mAnimationTextView;
    private TextView mLanguageTextView;
    private TextView mRegionTextView;
    private TextView mFirstDayTextView;
    private TextView mWeatherColorTextView;
    /**
     * Label arrays loaded in onCreate. A stored index selects a label directly, so each stored
     * index must stay within its array's bounds.
     */
    private String[] mAnimationArray;
    private String[] mWeatherColor;
    private String[] mLanguageArray;
    private String[] mRegionArray;
    private String[] mFirstDayArray;
    /**
     * Clear-cache row; setCacheText rewrites its text at startup and again after each clear.
     */
    private TextView mClearCacheTextView;
    /**
     * Starting values captured in initView. onBack compares the current stored values against
     * these to find out what changed while the screen was open.
     */
    private boolean enableLocalPush;
    private boolean enableInternationalDay;
    private boolean enableTraditionalDay;
    private boolean enableJieQi;
    private boolean enableFestivalWindow;
    private boolean enableBadWeatherWindow;
    private boolean enableNotesWindow;
    private boolean enableNativeDay;
    private boolean enableFoDay;
    private boolean enableDaoDay;
    private boolean isOpenShakeVoice;
    private boolean isOpenLiteVersion;
    private boolean isShowGanZhi;
    private boolean isCalendar;
    /**
     * Debug-only URL box, shown and given a key listener only when LogUtil.isDebug is true.
     */
    private EditText vEdtWebUrl;

    /**
     * Starting pick-list positions, also compared in onBack. firstDayItem is a list position from
     * 0 to 2, not the stored week-head day number.
     */
    private int languageItem;
    private int regionItem;
    private int firstDayItem;
    private int animationItem;
    private int weatherColorItem;
    /**
     * Version-control holder that this screen requires. onCreate throws if it is missing; later it
     * shows or hides push content and opens the store listing.
     */
    private AbstractActivityHolder mSettingVersion;
    /**
     * Waiting dialog shown while a festival-subscription request is pending; both callbacks of
     * that request dismiss it.
     */
    private LoadingDialog progressWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alc_activity_settting);
        setupTitle(R.string.alc_title_settings);

        // createPayVersion must return a holder for this key. The cast assumes the returned object
        // is an AbstractActivityHolder, and a null result stops the screen with an exception.
        mSettingVersion = (AbstractActivityHolder) getVersionHelper().createPayVersion(this, "alc_key_settings");
        if (mSettingVersion == null) {
            throw new IllegalArgumentException("必须指定KEY为'Version.Key.SETTINGS'的版本控制");
        }

        // The label arrays are loaded before initView, because initView indexes into them to set
        // the initial row texts.
        Resources res = getResources();
        mAnimationArray = res.getStringArray(R.array.almanac_animal_items);
        mLanguageArray = res.getStringArray(R.array.almanac_language_items);
        mRegionArray = res.getStringArray(R.array.almanac_region_items);
        mFirstDayArray = res.getStringArray(R.array.almanac_firstday_items);
        mWeatherColor = res.getStringArray(R.array.setting_notify_weather_txt_color);

        initView();

        // Created after initView. No switch callback can run before it exists, because setUpSwitch
        // sets each switch's state before attaching the listener.
        progressWaitDialog = new LoadingDialog(this);

        // Starts a purchase of the fixed product id. Only success has an effect: a local broadcast
        // of the unlock action for any receiver in the app. Failure and cancel are ignored.
        findViewById(R.id.vTvRemoveAd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdPurchaseHelper.INSTANCE.purchase("102420001", null, com.velviria.almanac.settings.SettingActivity.this, "ad", new PayCallback() {

                    @Override
                    public void onSuccess(String order, Purchase gmProductDetails, GmProductDetails gmProductDetails1) {
                        Intent intent = new Intent("com.velviria.almanac.unlockAd");
                        LocalBroadcastManager.getInstance(com.velviria.almanac.settings.SettingActivity.this).sendBroadcast(intent);
                    }

                    @Override
                    public void onFail(String error) {
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    /**
     * Accessor used inside the network callbacks to reach the waiting dialog.
     */
    private LoadingDialog getProgressDialog() {
        return progressWaitDialog;
    }

    /**
     * Maps a stored week-head day number to a first-day list position: 1→0, 2→1, 7→2. Any other
     * value falls through to weekHead - 1, so 3 gives 2. onBack repeats this mapping inline, and
     * the popup callback applies the reverse.
     */
    private int getWeekHeadPosition(int weekHead) {
        if (weekHead == 1) {
            return 0;
        } else if (weekHead == 2) {
            return 1;
        } else if (weekHead == 7) {
            return 2;
        } else {
            return weekHead - 1;
        }
    }

    /**
     * Reads each stored setting, keeps in fields the ones onBack compares, binds the rows and
     * restores every switch. It must run after the label arrays are loaded.
     */
    private void initView() {
        boolean isShakeOpen = AlmanacPreferences.isLiteShakeOpen(this);
        isOpenShakeVoice = AlmanacPreferences.isLiteShakeVoiceOpen(this);
        isOpenLiteVersion = AlmanacPreferences.isLiteVersionOpen(this);
        enableInternationalDay = AlmanacPreferences.isInternationSetting(this);
        enableTraditionalDay = AlmanacPreferences.isTraditionalSetting(this);
        enableNativeDay = AlmanacPreferences.isNativeSetting(this);
        enableJieQi = AlmanacPreferences.isJieqiSetting(this);
        boolean enablePushInfo = AlmanacPreferences.isNotifyPushInfoEnable(this);
        boolean enableVoice = AlmanacPreferences.isNotifyVoiceEnable(this);
        enableLocalPush = AlmanacPreferences.isShowLocalPush(this);
        boolean enableShowLocalNotify = AlmanacPreferences.isShowLocalNotify(this);
        boolean enableShowLocalWeth = AlmanacPreferences.isShowLocalWeth(this);
        boolean enableAutoUpdate = AlmanacPreferences.isAutoUpdate(this);
        enableDaoDay = AlmanacPreferences.isDaoSetting(this);
        enableFoDay = AlmanacPreferences.isFoSetting(this);
        animationItem = AlmanacPreferences.getAnimation(this);
        // The language position comes from AppConfig.languageSetting, while onBack and the
        // language popup read AlmanacPreferences.getLanguage.
        languageItem = AppConfig.languageSetting;
        regionItem = AlmanacPreferences.getRegion(this);
        enableBadWeatherWindow = AlmanacPreferences.getBooleanPreference(this, KEY_NOTIFY_BAD_WEATHER_WINDOW, true);

        // The festival popup window defaults to off in the GM build and on otherwise. onBack uses
        // the same defaults, so a key that was never written compares equal.
        if (AppFeatures.isGmVersion(this)) {
            enableFestivalWindow = AlmanacPreferences.getBooleanPreference(this, KEY_NOTIFY_FESTIVAL_WINDOW, false);
        } else {
            enableFestivalWindow = AlmanacPreferences.getBooleanPreference(this, KEY_NOTIFY_FESTIVAL_WINDOW, true);
        }
        enableNotesWindow = AlmanacPreferences.getBooleanPreference(this, KEY_NOTIFY_NOTES_WINDOW, true);
        // Converted to a list position so it can index mFirstDayArray and be compared with the
        // position onBack derives.
        firstDayItem = getWeekHeadPosition(AlmanacPreferences.getWeekHead(this));
        mLanguageTextView = findViewById(R.id.setting_language_textview);
        mRegionTextView = findViewById(R.id.setting_region_textview);
        mFirstDayTextView = findViewById(R.id.setting_firstday_textview);
        mAnimationTextView = findViewById(R.id.setting_animation_textview);
        vEdtWebUrl = findViewById(R.id.vEdtWebUrl);

        findViewById(R.id.setting_language_layout).setOnClickListener(this);
        findViewById(R.id.setting_region_layout).setOnClickListener(this);
        findViewById(R.id.setting_firstday_layout).setOnClickListener(this);
        findViewById(R.id.setting_animation_layout).setOnClickListener(this);
        findViewById(R.id.tv_remind_setting).setOnClickListener(this);

        // In the GM build the feedback, rating, order and schedule rows respond to taps. Otherwise
        // feedback and rating are hidden, and the order and schedule rows get no listener.
        if (AppFeatures.isGmVersion(this)) {
            findViewById(R.id.setting_help_feedback_text).setOnClickListener(this);
            findViewById(R.id.setting_help_rate_text).setOnClickListener(this);
            //订单查询
            findViewById(R.id.setting_user_order_text).setOnClickListener(this);
            //日程
            findViewById(R.id.setting_user_renbera_text).setOnClickListener(this);
        } else {
            findViewById(R.id.setting_help_feedback_text).setVisibility(View.GONE);
            findViewById(R.id.setting_help_rate_text).setVisibility(View.GONE);
        }

        findViewById(R.id.setting_help_about_text).setOnClickListener(this);
        findViewById(R.id.setting_version_update_text).setOnClickListener(this);
        findViewById(R.id.setting_weixin_tv).setOnClickListener(this);
        // The GM build hides the official-account, auto-update and two desktop-window rows and
        // never binds those two window switches. Other builds wire the notes and bad-weather
        // window switches here.
        if (AppFeatures.isGmVersion(this)) {
            findViewById(R.id.setting_weixin_tv).setVisibility(View.GONE);
            findViewById(R.id.setting_auto_update_view).setVisibility(View.GONE);
            findViewById(R.id.setting_notify_notes_window_root).setVisibility(View.GONE);
            findViewById(R.id.setting_bad_weather_window_root).setVisibility(View.GONE);
        } else {
            setUpSwitch(R.id.setting_notify_notes_window, R.id.setting_notify_notes_window_tv, enableNotesWindow, KEY_NOTIFY_NOTES_WINDOW, this);
            setUpSwitch(R.id.setting_bad_weather_window, R.id.setting_bad_weather_window_tv, enableBadWeatherWindow, KEY_NOTIFY_BAD_WEATHER_WINDOW, this);
        }

        boolean enableLocalMonth = AlmanacPreferences.isShowLocalMonth(this);
        // Month-notification switch. Its change branch checks notification permission before it
        // shows or cancels anything.
        setUpSwitch(R.id.setting_local_notify_month_checkbox, R.id.setting_local_notify_month_checkbox_tv, enableLocalMonth, "enable_show_local_month", this);

        findViewById(R.id.setting_weacolor_layout).setOnClickListener(this);
        mWeatherColorTextView = findViewById(R.id.setting_weacolor_textview);
        weatherColorItem = AlmanacPreferences.getLocalWethTextColor(this);
        // The stored colour index selects its label directly, so it must lie within the colour
        // label array.
        mWeatherColorTextView.setText(mWeatherColor[weatherColorItem]);

        TextView mUpdateTextView = findViewById(R.id.setting_version_update_text);
        // Builds the check-update label followed by the app version in parentheses. The whole
        // parenthesised part, brackets included, is drawn at 80% size in the version colour.
        String versionName = getString(R.string.alc_version_name, AppInfoUtils.getVersionName(this));
        SpannableString versionImportant = new SpannableString("(" + versionName + ")");
        versionImportant.setSpan(new RelativeSizeSpan(0.8f), 0, versionImportant.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        versionImportant.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.alc_version_color)),
                0, versionImportant.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.almanac_check_update));
        builder.append(versionImportant);

        mUpdateTextView.setText(builder);

        setUpSwitch(R.id.setting_international_checkbox,
                R.id.setting_international_checkbox_tv, enableInternationalDay, "huangli_setting_internation", this);
        setUpSwitch(R.id.setting_traditional_checkbox,
                R.id.setting_traditional_checkbox_tv, enableTraditionalDay, "huangli_setting_traditional", this);
        setUpSwitch(R.id.setting_jieqi_checkbox, R.id.setting_jieqi_checkbox_tv,
                enableJieQi, "huangli_setting_jieqi", this);

        setUpSwitch(R.id.setting_push_info_enable, R.id.setting_push_info_enable_tv,
                enablePushInfo, "notify_push_info_enable", this);
        setUpSwitch(R.id.setting_tradition_enable, R.id.setting_tradition_enable_tv,
                AlmanacPreferences.isNotifyTradition(this), "notify_tradition", this);
        setUpSwitch(R.id.setting_qianqiu_enable, R.id.setting_qianqiu_enable_tv,
                AlmanacPreferences.isNotifyQianqiu(this), "notify_qianqiu", this);
        setUpSwitch(R.id.setting_jieqi_enable, R.id.setting_jieqi_enable_tv,
                AlmanacPreferences.isNotifyJieqi(this), "notify_jieqi", this);
        setUpSwitch(R.id.setting_voice_enable, R.id.setting_voice_enable_tv,
                enableVoice, "notify_voice_enable", this);
        setUpSwitch(R.id.setting_native_checkbox, R.id.setting_native_checkbox_tv,
                enableNativeDay, "huangli_setting_native", this);
        setUpSwitch(R.id.setting_fo_checkbox, R.id.setting_fo_checkbox_tv, enableFoDay,
                "huangli_setting_fo", this);
        setUpSwitch(R.id.setting_dao_checkbox, R.id.setting_dao_checkbox_tv, enableDaoDay,
                "huangli_setting_dao", this);
        setUpSwitch(R.id.setting_local_notify_checkbox, R.id.setting_local_notify_checkbox_tv,
                enableShowLocalNotify, "enable_show_local_notify", this);
        setUpSwitch(R.id.setting_local_notify_weth_checkbox, R.id.setting_local_notify_weth_checkbox_tv,
                enableShowLocalWeth, "enable_show_local_weth", this);

        setUpSwitch(R.id.setting_auto_update_checkbox, R.id.setting_auto_update_checkbox_tv,
                enableAutoUpdate, "enable_auto_update", this);
        // Home mode is stored as an int. Only the value 1 shows the switch as on, and
        // onCheckedChanged writes 1 or 0 back for this tag instead of a boolean.
        isCalendar = (AlmanacPreferences.getHomeMode(this) == 1);
        setUpSwitch(R.id.setting_launch_yueli_checkbox, R.id.setting_launch_yueli_checkbox_tv,
                isCalendar, "home_mode", this);

        // Ganzhi display defaults to on when MmkvStore has no value yet.
        isShowGanZhi = MmkvStore.getBoolean("SETTING_CALENDAR_GANZHI", true);
        setUpSwitch(R.id.setting_show_ganzhi_checkbox, R.id.setting_show_ganzhi_checkbox_tv, isShowGanZhi, KEY_SHOW_GANZHI, this);

        // These two switches take their default from the preference XML rather than from a value
        // in code.
        setUpSwitch(R.id.setting_local_holiday_checkbox, R.id.setting_local_holiday_checkbox_tv, AlmanacPreferences.getBooleanWithXmlDefault(this, "notify_jeiri_jieqi"), "notify_jeiri_jieqi", this);
        setUpSwitch(R.id.setting_local_notify_1_15_checkbox, R.id.setting_local_notify_1_15_checkbox_tv, AlmanacPreferences.getBooleanWithXmlDefault(this, "notify_lunar_1_15"), "notify_lunar_1_15", this);

        // The tag is the same string as KEY_NOTIFY_FESTIVAL_WINDOW, so changes reach the
        // festival-window branch of onCheckedChanged.
        setUpSwitch(R.id.setting_local_holiday_window, R.id.setting_local_holiday_window_tv, enableFestivalWindow, "notify_festival_window", this);

        // The animation index is capped at 2 for the label, so a stored 3 or higher shows the
        // third entry. The other three indices are used without a cap.
        mAnimationTextView.setText(mAnimationArray[Math.min(animationItem, 2)]);
        mLanguageTextView.setText(mLanguageArray[languageItem]);
        mRegionTextView.setText(mRegionArray[regionItem]);
        mFirstDayTextView.setText(mFirstDayArray[firstDayItem]);

        // Lite-mode and shake switches. A change to lite mode is one of the values onBack treats
        // as needing a restart.
        setUpSwitch(R.id.setting_user_lite_checkbox, R.id.setting_user_lite_checkbox_tv, isOpenLiteVersion, "key_lite_version_is_open", this);
        setUpSwitch(R.id.setting_open_shake_checkbox, R.id.setting_open_shake_checkbox_tv, isShakeOpen, "key_lite_shake_is_open", this);
        setUpSwitch(R.id.setting_shake_voice_checkbox, R.id.setting_shake_voice_checkbox_tv, isOpenShakeVoice, "key_lite_shake_voice_open", this);
        mClearCacheTextView = (TextView) findViewById(R.id.setting_clear_cache_text);
        setCacheText();
        mClearCacheTextView.setOnClickListener(this);

        TextView vTvToken = findViewById(R.id.setting_token);
        String token = LoginUiHelper.getPushToken(this);
        // Debug builds show the push token and a URL box for opening any page; release builds hide
        // both views.
        if (LogUtil.isDebug) {
            vTvToken.setText("友盟token值:\n" + token);

            vEdtWebUrl.setVisibility(View.VISIBLE);
            vEdtWebUrl.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View editView, int keyCode, KeyEvent event) {
                    // 66 is the value of KeyEvent.KEYCODE_ENTER. The listener hides the keyboard
                    // if the input method is active, opens the trimmed URL with newlines removed,
                    // and writes that cleaned text back into the box. Returning false lets the key
                    // event go on to default handling.
                    if (keyCode == 66) {

                        if(((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).isActive())
                        {
                            InputMethodManager manager = ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE));
                            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        }
                        AppNavigator.openWebUrl(vEdtWebUrl.getText().toString().trim().replace("\n",""));
                        vEdtWebUrl.setText(vEdtWebUrl.getText().toString().trim().replace("\n",""));
                    }
                    return false;
                }
            });

        } else {
            vTvToken.setVisibility(View.GONE);
            vEdtWebUrl.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the cache size to the clear-cache label, but leaves it off when the size text
     * contains "0.0": "0.0KB" gives the bare label, "3.5MB" gives the label plus "3.5MB". An
     * exception while measuring also leaves the size off instead of failing.
     */
    private void setCacheText() {
        String cache = "";
        try {
            String size = CacheManager.getCacheSize(getActivity());
            if(!size.contains("0.0")) {
                cache = size;
            }
        } catch (Exception e) {
        }
        mClearCacheTextView.setText(getString(R.string.alc_setting_content_cache_clear) + cache);
    }

    /**
     * Binds one switch and its description text. The text's tag holds the switch, so onClick can
     * forward a tap on the text. The switch's tag holds the preference key, which onCheckedChanged
     * casts to String; every call site passes a string.
     */
    private void setUpSwitch(int switchViewId, int valueTV, boolean isOn, Object tag, AlcSettingSwitchView.OnSettingSwitchCheckedListener valueBack) {
        AlcSettingSwitchView switchButton = (AlcSettingSwitchView) findViewById(switchViewId);
        TextView desText = (TextView) findViewById(valueTV);
        desText.setTag(switchButton);
        desText.setOnClickListener(this);
        // The saved state is applied before the listener is attached, so restoring it does not
        // reach this screen's onCheckedChanged.
        switchButton.setChecked(isOn);
        switchButton.setTag(tag);
        switchButton.setOnSettingSwitchCheckedListener(valueBack);
    }

    private void showAnimationPopupWindow() {
        if (mAnimationPopupWindow == null) {
            mAnimationPopupWindow = new PopupListMenu(this, mAnimationArray, this);
        }
        // Each show method highlights the currently stored value, not the starting field, so
        // reopening after a pick shows the latest choice.
        int position = AlmanacPreferences.getAnimation(this);
        mAnimationPopupWindow.showAt(getWindow().getDecorView(), position);
    }

    private void showFirstDayPopupWindow() {
        if (null == mFirstDayPopupWindow) {
            mFirstDayPopupWindow = new PopupListMenu(this, mFirstDayArray, this);
        }
        // The stored day number is converted back to a list position (7→2) before it is used as
        // the highlighted item.
        int position = getWeekHeadPosition(AlmanacPreferences.getWeekHead(this));
        mFirstDayPopupWindow.showAt(getWindow().getDecorView(), position);
    }

    private void showLanguagePopupWindow() {
        if (mLanguagePopupWindow == null) {
            mLanguagePopupWindow = new PopupListMenu(this, mLanguageArray, this);
        }
        int position = AlmanacPreferences.getLanguage(this);
        mLanguagePopupWindow.showAt(getWindow().getDecorView(), position);
    }

    private void showRegionPopupWindow() {
        if (mRegionPopupWindow == null) {
            mRegionPopupWindow = new PopupListMenu(this, mRegionArray, this);
        }
        int position = AlmanacPreferences.getRegion(this);
        mRegionPopupWindow.showAt(getWindow().getDecorView(), position);
    }

    private void showWeatherColorPopupWindow() {
        if (mWeatherColorPopupWindow == null) {
            mWeatherColorPopupWindow = new PopupListMenu(this, mWeatherColor, this);
        }
        int position = AlmanacPreferences.getLocalWethTextColor(this);
        mWeatherColorPopupWindow.showAt(getWindow().getDecorView(), position);
    }

    /**
     * Starts the public-holiday reminder service: as a foreground service on Android 8.0 and
     * later, where background service starts are restricted, and with plain startService on older
     * versions. Any exception is caught and dropped.
     */
    private void startHolidayRemindService() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent holidayIntent = new Intent(SettingActivity.this, PublicHolidayRemindService.class);
                startForegroundService(holidayIntent);
            } else {
                Intent holidayIntent = new Intent(SettingActivity.this, PublicHolidayRemindService.class);
                startService(holidayIntent);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Called for both the Back key and toolbar home. Rereads the stored values and compares them
     * with the snapshot from initView. Changes to language, region, home mode, ganzhi, first day,
     * animation, festival types, lite mode or solar terms mark the settings as changed. A language
     * change also reapplies the locale, and a region change restarts holiday reminders. Changes to
     * the popup windows and local push only log analytics and never cause a restart.
     */
    public void onBack() {
        boolean isInternationalDay = AlmanacPreferences.isInternationSetting(this);
        boolean isTraditionalDay = AlmanacPreferences.isTraditionalSetting(this);
        boolean isJieQi = AlmanacPreferences.isJieqiSetting(this);
        boolean isLocalPush = AlmanacPreferences.isShowLocalPush(this);
        boolean isNativeDay = AlmanacPreferences.isNativeSetting(this);
        boolean isFoDay = AlmanacPreferences.isFoSetting(this);
        boolean isDaoDay = AlmanacPreferences.isDaoSetting(this);
        boolean isCalendar = (AlmanacPreferences.getHomeMode(this) == 1);
        boolean isShowGanzhi = MmkvStore.getBoolean("SETTING_CALENDAR_GANZHI", true);

        boolean festivalWindow = false;
        if (AppFeatures.isGmVersion(this)) {
            festivalWindow = AlmanacPreferences.getBooleanPreference(this, KEY_NOTIFY_FESTIVAL_WINDOW, false);
        } else {
            festivalWindow = AlmanacPreferences.getBooleanPreference(this, KEY_NOTIFY_FESTIVAL_WINDOW, true);
        }
        boolean notesWindow = AlmanacPreferences.getBooleanPreference(this, KEY_NOTIFY_NOTES_WINDOW, true);
        boolean badWeatherWindow = AlmanacPreferences.getBooleanPreference(this, KEY_NOTIFY_BAD_WEATHER_WINDOW, true);
        boolean openLiteVersion = AlmanacPreferences.isLiteVersionOpen(this);
        int languageID = AlmanacPreferences.getLanguage(this);
        int regionID = AlmanacPreferences.getRegion(this);
        int animalID = AlmanacPreferences.getAnimation(this);
        int weekHead = AlmanacPreferences.getWeekHead(this);
        // Same mapping as getWeekHeadPosition: 7 gives 2, anything else gives weekHead - 1, so 1
        // gives 0 and 2 gives 1.
        int firstDayID = weekHead == 7 ? 2 : weekHead - 1;

        boolean isSettingChange = false;
        if (languageID != languageItem) {
            AppConfig.applyLanguage(this, AppConfig.getLanguageSetting(this));
            isSettingChange = true;
        }
        if (regionID != regionItem) {
            //判断下是否修改了地区
            startHolidayRemindService();
            isSettingChange = true;
        }
        if (isCalendar != this.isCalendar) {
            isSettingChange = true;
        }
        if (isShowGanzhi != this.isShowGanZhi) {
            isSettingChange = true;
        }
        if (firstDayID != firstDayItem) {
            isSettingChange = true;
        }
        if (animalID != animationItem) {
            MobclickAgent.onEvent(SettingActivity.this, "animation_type", String.valueOf(animalID));
            isSettingChange = true;
        }

        if (isNativeDay != enableNativeDay) {
            MobclickAgent.onEvent(SettingActivity.this, "festival_setting", "本地节日:" + isNativeDay);
            isSettingChange = true;
        }
        if (isFoDay != enableFoDay) {
            MobclickAgent.onEvent(SettingActivity.this, "festival_setting", "佛教节日:" + isFoDay);
            isSettingChange = true;
        }
        if (isDaoDay != enableDaoDay) {
            MobclickAgent.onEvent(SettingActivity.this, "festival_setting", "道教节日:" + isDaoDay);
            isSettingChange = true;
        }
        if (isInternationalDay != enableInternationalDay) {
            MobclickAgent.onEvent(SettingActivity.this, "festival_setting", "国际节日:" + isInternationalDay);
            isSettingChange = true;
        }
        if (isTraditionalDay != enableTraditionalDay) {
            MobclickAgent.onEvent(SettingActivity.this, "festival_setting", "传统节日:" + isTraditionalDay);
            isSettingChange = true;
        }

        if (openLiteVersion != isOpenLiteVersion) {
            isSettingChange = true;
            if (LogUtil.isDebug) {
                Toast.makeText(this, "简专业版切换", Toast.LENGTH_SHORT).show();
            }
        }

        if (isJieQi != enableJieQi) {
            MobclickAgent.onEvent(SettingActivity.this, "festival_setting", "节气节日:" + isJieQi);
            isSettingChange = true;
        }

        if (festivalWindow != enableFestivalWindow) {
            // The event label gets a "GM_" prefix in the GM build, so both builds can be told
            // apart in analytics.
            MobclickAgent.onEvent(SettingActivity.this, "desktop_notify_setting", ((AppFeatures.isGmVersion(this)) ? "GM_" : "") + "节气节日弹窗:" + (festivalWindow ? "开" : "关"));
        }

        if (notesWindow != enableNotesWindow) {
            MobclickAgent.onEvent(SettingActivity.this, "desktop_notify_setting", "记事提醒弹窗:" + (notesWindow ? "开" : "关"));
        }
        if (badWeatherWindow != enableBadWeatherWindow) {
            MobclickAgent.onEvent(SettingActivity.this, "desktop_notify_setting", "恶劣天气提醒弹窗:" + (!badWeatherWindow ? "关" : "开"));
        }
        if (isLocalPush != enableLocalPush) {
            MobclickAgent.onEvent(SettingActivity.this, "local_push_settings", String.valueOf(isLocalPush));
        }

        // On any relevant change, broadcasts the locale-changed action and clears both caches so
        // data is rebuilt under the new settings. It then finishes this screen and starts the app
        // again from its launch intent.
        if (isSettingChange) {
            sendBroadcast(new Intent("oms.mmc.almanac.ACTION_LOCALE_CHANGED"));
            app.cache.CacheManager.getInstance().clearCache();
            AlmanacDataManager.resetCache(getApplicationContext());
            finish();
            // The launch intent for the app's own package is used without a null check.
            Intent intent = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            // On custom ROMs the task is cleared and restarted with task flags. Otherwise a
            // restart broadcast is sent first and the launch intent is started without those
            // flags.
            if (RomUtils.isCustomRom()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Intent killApp = new Intent("oms.mmc.action_restart_application");
                sendBroadcast(killApp);
                startActivity(intent);
            }
        } else {
            finish();
        }
    }

    /**
     * Intercepts Back so that leaving always goes through onBack. onBack finishes the screen
     * itself, so the event is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button takes the same restart-checking path as the Back key.
        if (id == android.R.id.home) {
            onBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every tag except home_mode is first saved as a boolean under the tag itself. The branches
     * below then add side effects, some of which write again through a dedicated setter. The
     * branches are exclusive by tag, so one change runs at most one of them.
     */
    @Override
    public void onCheckedChanged(AlcSettingSwitchView view, boolean isChecked) {
        String tag = (String) view.getTag();
        if ("home_mode".equals(tag)) {
            AlmanacPreferences.setHomeMode(this, isChecked ? 1 : 0);
            onEvent("默认启动万年历", isChecked ? "是" : "否");
        } else {
            AlmanacPreferences.putBooleanPreference(this, tag, isChecked);
        }
        // Shows or cancels the ongoing time notification to match the switch right away.
        if ("enable_show_local_notify".equals(tag)) {
            MobclickAgent.onEvent(this, "local_notify_settings", String.valueOf(isChecked));
            if (isChecked) {
                NotificationHelper.showTimeNotification(this);
            } else {
                NotificationHelper.cancelTimeNotification(this);
            }
        } else if ("enable_show_local_weth".equals(tag)) {
            MobclickAgent.onEvent(this, "local_ntfy_weth_settings", String.valueOf(isChecked));

            // Turning weather on re-posts the notification and refreshes location and cache.
            // Turning it off cancels it. The dedicated setter stores the flag either way.
            if (isChecked) {
                showWeaNotify();
            } else {
                NotificationHelper.cancelWeatherNotification(this);
            }
            AlmanacPreferences.setLocalWeth(this, isChecked);
        } else if ("notify_jeiri_jieqi".equals(tag)) {
            // Any change to this switch restarts the holiday reminder service so it picks up the
            // new setting.
            startHolidayRemindService();
        } else if (KEY_SHOW_GANZHI.equals(tag)) {
            // Keeps the MmkvStore copy in sync, because that copy is what initView and onBack
            // read.
            MmkvStore.putBoolean("SETTING_CALENDAR_GANZHI", isChecked);
        } else if ("notify_lunar_1_15".equals(tag)) {
            UserSettingsHelper.refreshSession(this);
        } else if ("notify_push_info_enable".equals(tag)) {
            // Push-info changes are logged, then passed to the version holder's onShow or onHide
            // before the dedicated setter stores the flag.
            onEvent("isPushClosed", isChecked ? "打开" : "关闭");
            if (isChecked) {
                mSettingVersion.onShow();
                AlmanacPreferences.setNotifyPushInfoEnable(this, true);
            } else {
                mSettingVersion.onHide();
                AlmanacPreferences.setNotifyPushInfoEnable(this, false);
            }
        } else if ("notify_voice_enable".equals(tag)) {
            AlmanacPreferences.setNotifyVoiceEnable(this, isChecked);
        } else if ("enable_auto_update".equals(tag)) {
            AlmanacPreferences.setAutoUpdate(this, isChecked);
        } else if (KEY_NOTIFY_FESTIVAL_WINDOW.equals(tag)) {
            AlmanacPreferences.putBooleanPreference(this, KEY_NOTIFY_FESTIVAL_WINDOW, isChecked);
        } else if (KEY_NOTIFY_BAD_WEATHER_WINDOW.equals(tag)) {
            AlmanacPreferences.putBooleanPreference(this, KEY_NOTIFY_BAD_WEATHER_WINDOW, isChecked);
        } else if (KEY_NOTIFY_NOTES_WINDOW.equals(tag)) {
            AlmanacPreferences.putBooleanPreference(this, KEY_NOTIFY_NOTES_WINDOW, isChecked);
        } else if ("key_lite_version_is_open".equals(tag)) {
            AlmanacPreferences.setLiteVersionOpen(this, isChecked);
        } else if ("key_lite_shake_is_open".equals(tag)) {
            AlmanacPreferences.setLiteShakeOpen(this, isChecked);
            EventTracker2.setShakeEnabled(this, isChecked);
        } else if ("key_lite_shake_voice_open".equals(tag)) {
            AlmanacPreferences.setLiteShakeVoiceOpen(this, isChecked);
        } else if ("notify_qianqiu".equals(tag)) {
            // For this festival kind the server subscription is updated first, and the dedicated
            // setter runs only on success. The waiting dialog is dismissed on success and on
            // error. The generic boolean write above has already stored the new value before the
            // request starts.
            if (null != progressWaitDialog) {
                progressWaitDialog.show();
            }
            // The first argument is a fixed kind code; the second is 1 when the switch is turned
            // on and 0 when it is turned off.
            WelleTor.INSTANCE.cancelFestivalOrder(3, isChecked ? 1 : 0, new NetworkCallback<Object>() {
                @Override
                public void onError(HttpResponse<Object> response) {
                    super.onError(response);

                    if (null != getProgressDialog()) {
                        getProgressDialog().dismiss();
                    }

                }

                @Override
                public void onSuccess(HttpResponse<Object> response) {
                    if (null != getProgressDialog()) {
                        getProgressDialog().dismiss();
                    }
                    AlmanacPreferences.setNotifyQianqiu(SettingActivity.this, isChecked);
                }
            });
        } else if ("notify_jieqi".equals(tag)) {
            AlmanacPreferences.setNotifyJieqi(this, isChecked);
        } else if ("notify_tradition".equals(tag)) {
            if (null != progressWaitDialog) {
                progressWaitDialog.show();
            }
            // Same request as the branch above with the other kind code. Here the setter runs
            // before the dialog is dismissed on success.
            WelleTor.INSTANCE.cancelFestivalOrder(2, isChecked ? 1 : 0, new NetworkCallback<Object>() {
                @Override
                public void onError(HttpResponse<Object> response) {
                    super.onError(response);

                    if (null != getProgressDialog()) {
                        getProgressDialog().dismiss();
                    }
                }

                @Override
                public void onSuccess(HttpResponse<Object> response) {
                    AlmanacPreferences.setNotifyTradition(SettingActivity.this, isChecked);
                    if (null != getProgressDialog()) {
                        getProgressDialog().dismiss();
                    }

                }
            });
        } else if ("enable_show_local_month".equals(tag)) {
            // Without notification permission, shows the permission tip and returns before posting
            // or cancelling anything and before the dedicated setter. The generic write above has
            // already stored the value.
            if (!NotificationHelper.areNotificationsEnabled2(this)) {//没有打开通知权限
                showPermissionTips();
                return;
            }
            if (isChecked) {
                NotificationHelper.showMonthNotification(this);
            } else {
                NotificationHelper.cancelMonthNotification(this);
            }
            AlmanacPreferences.setShowLocalMonth(this, isChecked);
        }
    }

    /**
     * Routes taps by view id. Any other TextView whose tag holds a switch is a switch's
     * description text, and the tap is forwarded to that switch so the text toggles it.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_remind_setting) {
            AppServices.getInstance().getMainService().openNotifySetting(this, 0);
        } else if (R.id.setting_animation_layout == vId) {
            showAnimationPopupWindow();
        } else if (R.id.setting_user_order_text == vId) {
            AppServices.getInstance().getUserService().initPlugin(getActivity());
        } else if (R.id.setting_user_renbera_text == vId) {
            NoteNavigator.openNoteMain(getActivity(), 2);
        } else if (R.id.setting_firstday_layout == vId) {
            showFirstDayPopupWindow();
        } else if (R.id.setting_region_layout == vId) {
            showRegionPopupWindow();
        } else if (R.id.setting_language_layout == vId) {
            showLanguagePopupWindow();
        } else if (R.id.setting_weacolor_layout == vId) {
            showWeatherColorPopupWindow();
        } else if (R.id.setting_help_feedback_text == vId) {
            ModuleRouter.openByModule(getActivity(), Module.ServiceConsultation);
        } else if (R.id.setting_help_rate_text == vId) {
            // After the in-app review flow, tries to finish the rating mission. If finishing
            // reports false, a completed toast is shown and the store is not opened; otherwise the
            // store listing opens.
            InAppReviewHelper.requestReview(this, () -> {
                MissionManager missionManager = MissionManager.INSTANCE;
                boolean isFinish = missionManager.finishMission(missionManager.findMission("hpgl"));
                if(!isFinish) {
                    ToastUtils.showToast("好评鼓励 已完成");
                    return null;
                }
                mSettingVersion.openMarket();
                return null;
            });
        } else if (R.id.setting_version_update_text == vId) {
            // A visible progress bar means an update check is already running, so the tap is
            // ignored; otherwise only an analytics event is logged.
            ProgressBar updateProgressBar = (ProgressBar) findViewById(R.id.setting_version_update_progress);
            if (updateProgressBar.getVisibility() == View.VISIBLE) {
                return;
            }
            MobclickAgent.onEvent(this, "update_click");
        } else if (R.id.setting_help_about_text == vId) {
            AboutLauncher.openAbout();
        } else if (R.id.setting_weixin_tv == vId) {
            MobclickAgent.onEvent(getActivity(), "setting_onclick", "go_weixin");
            // Launches the chat app when it is available. After a 500 ms delay it logs the event
            // and starts WXService with the account id. If there is no launch intent,
            // BrowserUtil.handleWeChatMissing is called; if the app is unavailable, an error toast
            // is shown.
            if (BrowserUtil.isWeChatAvailable(this)) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                if (intent != null) {
                    startActivity(intent);
                    postDelay(new Runnable() {
                        @Override
                        public void run() {
                            onEvent("social_fans", "微信");
                            WXService.start(SettingActivity.this, "sample_official_account");
                        }
                    }, 500);
                } else {
                    BrowserUtil.handleWeChatMissing(getActivity());
                }
            } else {
                Toast.makeText(this, R.string.alc_about_joinwx_err, Toast.LENGTH_LONG).show();
            }
        } else if (R.id.setting_clear_cache_text == vId) {
            // Clears the cache, then re-measures it so the label shows the new size or drops it.
            CacheManager.clearCache(getActivity());
            setCacheText();
        } else if (v instanceof TextView) {
            Object obj = v.getTag();
            if (obj != null && obj instanceof AlcSettingSwitchView) {
                AlcSettingSwitchView view = (AlcSettingSwitchView) obj;
                view.onClick(view);
            }
        }
    }

    /**
     * Shared popup callback. It identifies the popup by reference, saves the chosen position,
     * updates that row's label and, for language and region, logs the chosen label.
     */
    @Override
    public void onClick(PopupListMenu popup, int position) {
        if (popup == mLanguagePopupWindow) {
            AlmanacPreferences.setLanguage(this, position);
            String language = mLanguageArray[position];
            mLanguageTextView.setText(language);
            onEvent("语言设置", language);
        } else if (popup == mRegionPopupWindow) {
            AlmanacPreferences.setRegion(this, position);
            String region = mRegionArray[position];
            mRegionTextView.setText(region);
            onEvent("地区设置", region);
        } else if (popup == mFirstDayPopupWindow) {
            // Reverse of getWeekHeadPosition: position 0 stores 1, 1 stores 2, 2 stores 7. Any
            // other position keeps the default of 1.
            int firstDay = 1;
            switch (position) {
                case 0:
                    firstDay = 1;
                    break;
                case 1:
                    firstDay = 2;
                    break;
                case 2:
                    firstDay = 7;
                    break;
            }
            AlmanacPreferences.setWeekHead(this, firstDay);
            mFirstDayTextView.setText(mFirstDayArray[position]);
        } else if (popup == mAnimationPopupWindow) {
            AlmanacPreferences.setAnimation(this, position);
            mAnimationTextView.setText(mAnimationArray[position]);
        } else if (popup == mWeatherColorPopupWindow) {
            AlmanacPreferences.setLocalWethTextColor(this, position);
            mWeatherColorTextView.setText(mWeatherColor[position]);
            // If the weather notification is on, it is re-posted so the newly chosen text colour
            // shows at once.
            if (AlmanacPreferences.isShowLocalWeth(this)) {
                showWeaNotify();
            }
        }
    }

    /**
     * Posts the weather notification, switches weather to automatic location and clears its cached
     * data so the next fetch is fresh.
     */
    private void showWeaNotify() {
        NotificationHelper.showWeatherNotifications(this, true);
        WeatherService.setAutoLocation(this, true);
        WeatherService.clearCache(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showWeaNotify();
        NotificationHelper.showTimeNotification(this);
        NotificationHelper.showMonthNotification(this);
    }

    /**
     * Asks the user to grant notification permission. Confirm opens the system notification
     * settings and cancel just closes the dialog; either way the switch state stays as the generic
     * write left it.
     */
    protected void showPermissionTips() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.alc_city_dialog_title))
                .setMessage(getString(R.string.alc_notification_permission))
                .setPositiveButton(getString(R.string.base_dialog_confirm), (dialog, which) -> {
                    NotificationHelper.openNotificationSettings(this);
                    dialog.dismiss();
                })
                .setNegativeButton(getString(R.string.base_dialog_cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }

}
