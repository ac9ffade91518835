/*
 * Builds and posts the app's status-bar notifications: an ongoing weather notification with ad
 * slots, a daily almanac notification with the lunar date and yi/ji lists, a month-grid calendar,
 * a week-strip time notification, and one-off weather alarms. Each kind is drawn into RemoteViews
 * from AlmanacDataManager and WeatherService data. It is then built with NotificationCompat, or as
 * a bare Notification when a feature check fails, and posted through notifyId. The ongoing kinds
 * use fixed ids, so a later post replaces the earlier one and the matching cancel method removes
 * it. Entry points such as showWeatherNotifications, refreshWeatherNotification and
 * checkWeatherAlarms gather data first and then call the private builders.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.velviria.alg.huangli.core.HuangLi;
import com.velviria.alg.lunar.Lunar;
import com.velviria.alg.lunar.LunarCalendarUtils;
import com.velviria.almanac.base.R;
import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.base.algorithmic.modul.AlmanacDay;
import com.velviria.almanac.base.service.MonitorService;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherAlarm;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNow;
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData;
import com.velviria.almanac.receiver.weather.WeatherClickReceiver;
import com.velviria.almanac.util.GlideUtil;
import com.velviria.almanac.util.AdUtil;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.util.res.AlmanacTextUtils;
import com.velviria.almanac.util.res.ResourceUtils;
import com.velviria.almanac.util.view.SpanUtil;
import com.velviria.feast.core.Feast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util4.AppConfig;
import feature.AppFeatures;
import net.sydalor.WeatherError;
import app.imageload.ImageLoadCallback;
import app.route.ActivityProvider;
import app.router.WeatherService;
import splash.SplashClassProvider;
import app.calendar.CalendarUtils;
import app.util3.JiYiUtils;
import callback.WeatherCallback2;

import oms.mmc.repository.dto.model.AdContentModel;
import oms.mmc.util.RandomUtil;
import oms.mmc.util.StringUtils;

public class NotificationHelper {

    /**
     * Action target for the wearable "Open on wear" button. addWearOpenAction adds nothing while
     * this is null.
     */
    private static PendingIntent openAppIntent;
    /**
     * Text colours for the spans of the daily notification. The title, yi list and ji list use
     * titleColor, yiColor and jiColor.
     */
    private static final int titleColor        = Color.rgb(0, 0, 0);
    private static final int yiColor           = Color.rgb(0, 0, 0);
    private static final int jiColor           = Color.rgb(0, 0, 0);
    private static final int highlightColor    = Color.rgb(0xe4, 0xc7, 0x9d);
    private static final int subtitleColor     = Color.rgb(0, 0, 0);
    /**
     * The layout resource id doubles as the daily notification's id. showDailyNotification cancels
     * and reposts under this same value, so only one daily notification exists at a time.
     */
    private static final int notifyLayoutId    = R.layout.almanac_notify_layout;

    /**
     * Fixed ids for the ongoing weather, month and time notifications. Posting again under one of
     * these ids replaces what is shown, and each cancel*Notification method removes by the
     * matching id.
     */
    private static final int weather_id = 1031;
    private static final int notify_month_id = 1042;
    private static final int notify_time_id = 1021;

    /**
     * Wraps the action in a WearableExtender so it shows only on a paired wearable. Because this
     * also sets auto-cancel to true, it overrides any setAutoCancel(false) made earlier on the
     * same builder.
     */
    private static void addWearAction(Context context, String title, int icon, PendingIntent intent, NotificationCompat.Builder builder) {
        NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender();
        extender.addAction(new NotificationCompat.Action(icon, title, intent));
        builder.extend(extender);
        builder.setAutoCancel(true);
    }

    /**
     * Posts the weather notification under weather_id from the two prepared RemoteViews:
     * remoteView is the collapsed layout and bigRemoteView the expanded one. Both the end of
     * buildWeatherWidgets and each ad image callback call this, so every call repaints the same
     * notification slot.
     */
    private static void postCustomNotification(Context context, RemoteViews remoteView, RemoteViews bigRemoteView) {
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.alc_weather_code_99);
        // The tap target is WeatherService's receiver class, carrying the current city as
        // "ext_data". Request code 0 with FLAG_UPDATE_CURRENT means each post refreshes that extra
        // on the one shared PendingIntent.
        Intent pi = new Intent(context, WeatherService.getReceiverClass());
        pi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pi.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pi.putExtra("ext_data", WeatherService.getCurrentCity());
        PendingIntent contentIntent2;
        // Android 12 and later require every PendingIntent to declare its mutability, so
        // FLAG_IMMUTABLE is added there. All versions use FLAG_UPDATE_CURRENT so that the
        // extras of an existing intent with the same request code are replaced.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            contentIntent2 = PendingIntent.getActivity(context,0,pi,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else {
            contentIntent2 = PendingIntent.getActivity(context,0,pi,PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // ensureNotificationChannel returns null below Android O. NotificationCompat ignores the
        // channel id on those versions, so the null is not a problem there.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ensureNotificationChannel(context));

        builder.setSmallIcon(R.drawable.alc_weather_code_99);
        builder.setContent(remoteView);
        builder.setCustomBigContentView(bigRemoteView);
        builder.setContentIntent(contentIntent2);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setWhen(System.currentTimeMillis());
        builder.setLargeIcon(largeIcon);
        // Ongoing and not auto-cancel, so the user cannot swipe the weather notification away or
        // clear it by tapping. Only cancelWeatherNotification removes it.
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        builder.setGroupSummary(false);
        // Grouped under "weather", apart from the "month" and "group" groups used by the other
        // ongoing notifications, so the system does not bundle them together.
        builder.setGroup("weather");
        Notification notification = builder.build();
        // The notification is posted first, then the same Notification object and id are handed to
        // MonitorService.startMonitor.
        notifyId(context, notification , weather_id);
        MonitorService.startMonitor(context, notification, weather_id);
    }

    /**
     * Entry used by the weather fetch callbacks. A null now draws the daily notification without
     * temperature or weather icon.
     */
    static void refreshDailyNotification(Context context, final WeatherNow now) {
        showDailyNotification(context, now);
    }

    /**
     * Thin wrapper that lets the anonymous image-load callback in buildWeatherWidgets repost the
     * weather notification.
     */
    static void postWeatherNotification(Context context, RemoteViews remoteView, RemoteViews bigRemoteView) {
        postCustomNotification(context, remoteView, bigRemoteView);
    }

    /**
     * Cancelling an id that is not currently shown does nothing, so the cancel* methods can be
     * called without checking state first.
     */
    private static void cancelNotification(Context context,int id){
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    public static void cancelWeatherNotification( Context context){
        cancelNotification(context, weather_id);
    }

    public static void cancelMonthNotification(Context context){
        cancelNotification(context, notify_month_id);
    }

    public static void cancelTimeNotification(Context context){
        cancelNotification(context, notify_time_id);
    }

    /**
     * Creates or refreshes the "com.oms.almanac" channel on Android O and later and returns its
     * id. Recreating an existing channel keeps the user's settings, and the platform only updates
     * its name and description, so this is called before every builder. The channel is low
     * importance, without lights or vibration.
     */
    public static String ensureNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String channelId = "com.oms.almanac";
            NotificationChannel channel = new NotificationChannel(channelId, "八字算命",
                    NotificationManager.IMPORTANCE_LOW);
            channel.canBypassDnd();
            channel.canShowBadge();
            channel.enableLights(false);
            channel.setBypassDnd(false);
            channel.setDescription("八字算命");
            channel.enableVibration(false);
            // Shows the full content on the lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            return channelId;
        }
        // Below O there are no channels. Every caller passes this null straight into
        // NotificationCompat.Builder, which does not use it there.
        return null;
    }

    /**
     * Builds, but does not post, a dismissible alarm-style notification with title, ticker and
     * text. pushWeatherAlarm posts it after attaching its own tap intent.
     */
    public static Notification buildAlarmNotification(Context context, String title, String description, @DrawableRes int iconId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ensureNotificationChannel(context));
        // This literal must match the channelId created in ensureNotificationChannel. Otherwise,
        // on O and later, the notification would target a channel that does not exist.
        builder.setChannelId("com.oms.almanac");
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.almanac_ic_launcher));
        builder.setSmallIcon(iconId);
        builder.setTicker(description);
        builder.setContentTitle(title);
        builder.setContentText(description);
        builder.setAutoCancel(true);
        // Sound is added only when the user's notify-voice preference is on. Otherwise the builder
        // keeps its default of no defaults.
        if(AlmanacPreferences.isNotifyVoiceEnable(context))builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setWhen(System.currentTimeMillis());
        // Auto-cancel is already true here, so the wear action's own setAutoCancel(true) changes
        // nothing.
        addWearOpenAction(context, builder);
        return builder.build();
    }

    private static String getStringRes(Context context,int resId){
        return context.getString(resId);
    }

    /**
     * Fills the format placeholders of a string resource, e.g. a "%1$s月%2$s" style lunar template
     * with the month and day strings.
     */
    private static String getFormattedString(Context context,int resId, Object... formatArgs){
        return context.getString(resId , formatArgs);
    }

    /**
     * 构造每一个广告块PendingIntent
     */
    private static PendingIntent buildWeatherClickIntent(Context context, String content, int pos){
        // The intent names WeatherClickReceiver through an explicit component instead of relying
        // on the action string to be matched, so only that receiver gets the click.
        Intent intent = new Intent("com.velviria.action.weather.click");

        // 未使用Intent过滤，而是直接指定要跳转的Receiver
        intent.setComponent(new ComponentName(context, WeatherClickReceiver.class));

        // The ad's click extra travels under "Data". FLAG_UPDATE_CURRENT below replaces it
        // whenever an ad with the same position is rebuilt.
        intent.putExtra("Data", content);
        // The same version split applies here as for activity intents. On Android 12 and later,
        // FLAG_IMMUTABLE is combined with FLAG_UPDATE_CURRENT so extras are refreshed on an
        // existing matching PendingIntent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            // pos is the request code, so each ad slot gets its own PendingIntent. With one shared
            // code, all slots would collapse into one intent carrying the last ad's data.
            return PendingIntent.getBroadcast(context, pos,intent,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else {
            return PendingIntent.getBroadcast(context, pos,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * 获取通知栏字体颜色
     */
    public static int getWeatherTextColor( Context context){
        // Maps the stored text-colour choice to a colour: 1 dark grey, 2 white, 3 light red, 4
        // light orange, 5 light green. Any other stored value, including unset, falls through to
        // the theme's text colour.
        int textId = AlmanacPreferences.getLocalWethTextColor(context);
        switch (textId) {
            case 1:
                return Color.parseColor("#464646");// 黑色

            case 2:
                return Color.parseColor("#FFFFFF");// 白色

            case 3:
                return Color.parseColor("#E61E23");// 淡红

            case 4:
                return Color.parseColor("#CC8B38");// 淡橙

            case 5:
                return Color.parseColor("#84A54A");// 淡绿

            default:
                return ThemeColorUtil.getTextColor(context);// 自动
        }
    }

    /**
     * Reports whether the user allows this app's notifications. Android O and later ask the
     * platform manager directly, while older versions go through NotificationManagerCompat.
     */
    public static boolean areNotificationsEnabled2(Context context){
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            return manager.areNotificationsEnabled();
        }else{
            NotificationManagerCompat p = NotificationManagerCompat.from(context);
            return p.areNotificationsEnabled();
        }
    }

    /**
     * All posting in this class except pushWeatherAlarm funnels through here. Notifying again with
     * the same id updates the shown notification in place rather than adding a second one.
     */
    private static void notifyId(Context context, Notification n, int weatherId) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(weatherId,n);
    }

    /**
     * Opens this app's notification settings page. If starting that screen throws, for example
     * because a device lacks the activity, it falls back to the general app details screen for the
     * package.
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            }
            else {
                // Before O there is no public package extra, so the "app_package" and "app_uid"
                // extras are filled in for the settings screens that read them.
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // The fallback reuses the same intent, so the earlier extras remain attached. The
            // package: URI is what selects the app on the details screen.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }

    /**
     * Builds and posts the daily almanac notification for today. The title is the lunar date and
     * zodiac, followed by the yi and ji lists for the day. Optional temperature and a weather icon
     * come from now, which may be null. A collapsed layout is always built. When
     * StringUtils.isFeatureEnabled() holds, an expanded layout is added too; otherwise a bare
     * Notification carries only the collapsed view.
     */
    private static void showDailyNotification(Context context, WeatherNow now) {
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The old daily notification is removed before the new one is built, under the same id it
        // is reposted with below.
        nm.cancel(notifyLayoutId);

        Calendar cal = Calendar.getInstance();
        // A single Calendar for "now" drives all almanac lookups, so the lunar date, yi/ji lists
        // and day-of-month icon all describe the same day.
        HuangLi med = AlmanacDataManager.getAlmanacData(context, cal);

        int day = cal.get(Calendar.DATE);
        // The almanac lists separate entries with '#', which is turned into spaces for display.
        // For example, "祭祀#出行#嫁娶" becomes "祭祀 出行 嫁娶".
        final String yi = med.yidata.toString().replace("#", " ");
        final String ji = med.jidata.toString().replace("#", " ");

        Intent intent = new Intent();
        intent.setClass(context, SplashClassProvider.getSplashClass());

        // When AppFeatures is off, the splash intent built above is discarded and the tap opens
        // the main activity directly.
        if (!AppFeatures.isEnabled(context)) {
            intent = new Intent(context, ActivityProvider.getMainActivityClass());
        }

        intent.putExtra("ext_data_1", false);
        PendingIntent pendingIntent2;
        // Request code 111 keeps this PendingIntent apart from the code-0 intents used by the
        // weather and time notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent2 = PendingIntent.getActivity(context, 111, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent2 = PendingIntent.getActivity(context, 111, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // A fresh Calendar gives the notification timestamp. The day-of-month lookup for the
        // weather icon below also reads from it.
        cal = Calendar.getInstance();
        long when = cal.getTimeInMillis();

        //------------------添加自定义的通知栏----------------
        int days = AppConfig.getYiJiMode(context);
        boolean isShowLocalWeth = AlmanacPreferences.isShowLocalWeth(context);

        RemoteViews mRemoteViews_Simple = new RemoteViews(context.getPackageName() , R.layout.alc_ntfy_daily_default);

        // The collapsed title joins two formatted parts with two spaces: the lunar month and day
        // from alc_ntfy_daily_lunar, then the two animals from alc_ntfy_xc.
        SpannableStringBuilder lunar = new SpannableStringBuilder();
        SpanUtil.append(lunar, getFormattedString(context,R.string.alc_ntfy_daily_lunar, Lunar.getLunarMonthString(med.lunarMonth), Lunar.getLunarDayString(med.lunarDay)), new ForegroundColorSpan(titleColor));
        SpanUtil.append(lunar, "  " + getFormattedString(context,R.string.alc_ntfy_xc, Lunar.getAnimal(med.animal), Lunar.getAnimal(med.animalzc)), new ForegroundColorSpan(titleColor));

        SpannableStringBuilder yisb = new SpannableStringBuilder();
        // The label text depends on the yi/ji mode from AppConfig.getYiJiMode and is drawn 1.2
        // times larger, followed by a full-width colon and the list itself.
        SpanUtil.append(yisb, JiYiUtils.getYiText(context, days) + "：", new RelativeSizeSpan(1.2f));
        SpanUtil.append(yisb, yi);

        SpannableStringBuilder jisb = new SpannableStringBuilder();
        SpanUtil.append(jisb, JiYiUtils.getJiText(context, days) + "：", new RelativeSizeSpan(1.2f));
        SpanUtil.append(jisb, ji);

        /*----------------初始化RemoteViews----------------*/
        // title
        mRemoteViews_Simple.setTextViewText(R.id.alc_ntfy_title, lunar);
        // 宜
        mRemoteViews_Simple.setTextViewText(R.id.alc_ntfy_yi, yisb);

        // 忌
        mRemoteViews_Simple.setTextViewText(R.id.alc_ntfy_ji, jisb);

        // 运势
        mRemoteViews_Simple.setViewVisibility(R.id.alc_ntfy_yunshi, View.GONE);

        // 天气
        int weatherId = 0;
        // Starting value of the icon. It stays 0 when the local-weather preference is off and no
        // weather is given, and the expanded view then keeps its layout's default icon.
        if (isShowLocalWeth) {
            weatherId = ResourceUtils.getSolarDrawableId(context,cal.get(Calendar.DAY_OF_MONTH));
        }
        String temp = null;
        // With current weather, the temperature text is shown only when non-empty. The icon is
        // reset to the generic weather drawable, then replaced by the code-specific one when
        // now.code is present.
        if(now != null){
            temp = WeatherService.getCityCode(now.temperature);
            if (!TextUtils.isEmpty(temp)) {
                mRemoteViews_Simple.setViewVisibility(R.id.alc_ntfy_daily_weth_temp, View.VISIBLE);
                mRemoteViews_Simple.setTextViewText(R.id.alc_ntfy_daily_weth_temp, temp);
            } else {
                mRemoteViews_Simple.setViewVisibility(R.id.alc_ntfy_daily_weth_temp, View.GONE);
            }
            // 天气图标
            weatherId = R.drawable.alc_weather_code_99;
            if(!TextUtils.isEmpty(now.code)){
                weatherId = WeatherService.getCityRank(context,now.code);
                mRemoteViews_Simple.setImageViewResource(R.id.alc_ntfy_icon, weatherId);
            }
        }

        // The feature check chooses between the full NotificationCompat path with an expanded view
        // and the bare legacy Notification below.
        boolean hasjb = StringUtils.isFeatureEnabled();

        Notification n = null;
        if (hasjb) {
            RemoteViews mRemoteViews_Hasjb = new RemoteViews(context.getPackageName(), R.layout.alc_ntfy_daily_hasjb);
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ensureNotificationChannel(context));
            builder.setChannelId("com.oms.almanac");
            // The small icon is looked up by name from the day of month. For example, day 9
            // resolves the drawable "alc_notifi_caledar_day9".
            int resId = ResourceUtils.getDrawableId(context,String.format("alc_notifi_caledar_day%d", day));
            builder.setSmallIcon(resId);
            builder.setContent(mRemoteViews_Simple);
            builder.setContentIntent(pendingIntent2);
            builder.setWhen(when);
            builder.setAutoCancel(false);
            builder.setOngoing(true);
            builder.setGroupSummary(false);
            builder.setGroup("month");
            addWearOpenAction(context, builder);

            n = builder.build();
            // The expanded view is assigned after build() and filled in afterwards. This works
            // because RemoteViews only records actions, and they are read when notifyId runs at
            // the end.
            n.bigContentView = mRemoteViews_Hasjb;

            // The expanded view repeats the temperature logic of the collapsed view, so both agree
            // on whether the temperature is shown.
            if (!TextUtils.isEmpty(temp)) {
                mRemoteViews_Hasjb.setViewVisibility(R.id.alc_ntfy_daily_weth_temp, View.VISIBLE);
                mRemoteViews_Hasjb.setTextViewText(R.id.alc_ntfy_daily_weth_temp, temp);
            } else {
                mRemoteViews_Hasjb.setViewVisibility(R.id.alc_ntfy_daily_weth_temp, View.GONE);
            }

            // 天气图标
            if (weatherId != 0) {
                // The expanded view reuses whichever icon was chosen above, whether day-based,
                // generic or code-specific.
                mRemoteViews_Hasjb.setImageViewResource(R.id.alc_ntfy_icon, weatherId);
            }

            // The expanded title holds only the lunar month and day, enlarged. The zodiac part
            // moves to its own lunar line just below.
            SpannableStringBuilder titlesp = new SpannableStringBuilder();
            SpanUtil.append(titlesp, getFormattedString(context,R.string.alc_ntfy_daily_lunar, Lunar.getLunarMonthString(med.lunarMonth), Lunar.getLunarDayString(med.lunarDay)), new RelativeSizeSpan(1.2f), new ForegroundColorSpan(titleColor));
            // title
            mRemoteViews_Hasjb.setTextViewText(R.id.alc_ntfy_title, titlesp);
            // 农历
            mRemoteViews_Hasjb.setTextViewText(R.id.alc_ntfy_daily_lunar, getFormattedString(context,R.string.alc_ntfy_xc, Lunar.getAnimal(med.animal), Lunar.getAnimal(med.animalzc)));
            // 时辰
            mRemoteViews_Hasjb.setViewVisibility(R.id.alc_ntfy_daily_shichen, View.GONE);

            // In the expanded layout the labels sit in separate views, so only the list text
            // itself gets the colour span.
            SpannableStringBuilder yisb2 = new SpannableStringBuilder();
            SpanUtil.append(yisb2, yi, new ForegroundColorSpan(yiColor));
            // 宜
            mRemoteViews_Hasjb.setTextViewText(R.id.alc_ntfy_yi_label, JiYiUtils.getYiText(context, days) + "：");
            mRemoteViews_Hasjb.setTextViewText(R.id.alc_ntfy_yi, yisb2);


            SpannableStringBuilder jisb2 = new SpannableStringBuilder();
            SpanUtil.append(jisb2, ji, new ForegroundColorSpan(jiColor));

            // 忌
            mRemoteViews_Hasjb.setTextViewText(R.id.alc_ntfy_ji_label, JiYiUtils.getJiText(context, days) + "：");
            mRemoteViews_Hasjb.setTextViewText(R.id.alc_ntfy_ji, jisb2);
        } else {
            // The fallback is a bare Notification with the launcher icon and only the collapsed
            // view. Its FLAG_AUTO_CANCEL makes it disappear when tapped, unlike the ongoing
            // builder path.
            n = new Notification();
            n.icon = R.drawable.almanac_ic_launcher;
            n.contentView = mRemoteViews_Simple;
            n.contentIntent = pendingIntent2;
            n.when = when;
            n.flags |= Notification.FLAG_AUTO_CANCEL;
        }
        //----------------------------------------------
        notifyId(context, n, notifyLayoutId);
        // The monitor receives the same object and id that were just posted. The analytics event
        // below is sent after every post.
        MonitorService.startMonitor(context, n, notifyLayoutId);

        //统计
        MobclickAgent.onEvent(context, "每日提醒", "提醒");
    }

    /**
     * @param cityResult  当前天气
     * @param adListData  广告数据
     */
    private static void buildWeatherWidgets(Context context, String city, WeatherNow cityResult, List<AdContentModel> adListData) throws Exception{
        // Builds the weather notification. The collapsed view holds the date, temperature, weather
        // name and first two ad images. The expanded view adds yi/ji text, a calendar line and all
        // ad images. city and cityResult may both be null when no city is configured. The
        // notification is posted once at the end and again from each ad image that finishes
        // loading.
        RemoteViews mRemoteViews_Simple = new RemoteViews(context.getPackageName() , R.layout.alc_notifaction_weth_stickly2);

        RemoteViews mRemoteViews_Big = new RemoteViews(context.getPackageName() , R.layout.alc_notifaction_weth_stickly);

        // Today's almanac data feeds both views: the date line, the yi/ji text and the lunar month
        // line.
        AlmanacData ht = AlmanacDataManager.getAlmanacData(context, Calendar.getInstance());
        // Solar date line in the form year年month月day日 followed by two spaces and the Chinese
        // weekday.
        mRemoteViews_Simple.setTextViewText(R.id.alc_weth_notify_date, new StringBuffer()
        .append(ht.solarYear).append("年")
        .append(ht.solarMonth + 1).append("月")
        .append(ht.solarDay).append("日")
        .append("  ")
        .append(ht.weekCNStr));
        // 根据默认天气字体颜色进行变换
        int textId = getWeatherTextColor(context);
        // A colour value of -2 is treated as automatic and gets fixed dark greys. Any other value
        // is applied to all four collapsed text views.
        if (textId == -2) {// 自动
            mRemoteViews_Simple.setTextColor(R.id.alc_weth_notify_date, Color.parseColor("#151515"));
            mRemoteViews_Simple.setTextColor(R.id.alc_weth_notify_temp_tv, Color.parseColor("#151515"));
            mRemoteViews_Simple.setTextColor(R.id.alc_weth_notify_temp_tv_du, Color.parseColor("#151515"));
            mRemoteViews_Simple.setTextColor(R.id.alc_weth_notify_wethername, Color.parseColor("#464646"));
        } else {
            mRemoteViews_Simple.setTextColor(R.id.alc_weth_notify_date, textId);
            mRemoteViews_Simple.setTextColor(R.id.alc_weth_notify_temp_tv, textId);
            mRemoteViews_Simple.setTextColor(R.id.alc_weth_notify_temp_tv_du, textId);
            mRemoteViews_Simple.setTextColor(R.id.alc_weth_notify_wethername, textId);
        }
        // city may be null when no city is stored. That empties the city text in both views.
        mRemoteViews_Simple.setTextViewText(R.id.alc_weth_notify_city, city);
        mRemoteViews_Big.setTextViewText(R.id.alc_weth_notify_city, city);

        // The yi/ji text here goes through AlmanacTextUtils.replaceHashWithSpace rather than the
        // inline '#' replacement used by the daily notification.
        mRemoteViews_Big.setTextViewText(R.id.alc_widget_yi_text, AlmanacTextUtils.replaceHashWithSpace(ht.yidata.toString()));
        mRemoteViews_Big.setTextViewText(R.id.alc_widget_ji_text, AlmanacTextUtils.replaceHashWithSpace(ht.jidata.toString()));

        if(cityResult != null){
            //更新天气时间间隔
            WeatherService.setUpdateInterval(context,System.currentTimeMillis());

            // With weather present, the timestamp passed to setUpdateInterval is recorded first.
            // Icon, temperature and weather name are then written to both views. The icon is set
            // only when a weather code exists.
            if(!TextUtils.isEmpty(cityResult.code)){
                mRemoteViews_Simple.setImageViewResource(R.id.alc_weth_image_icon, WeatherService.getCityRank(context,cityResult.code));
                mRemoteViews_Big.setImageViewResource(R.id.alc_weth_image_icon, WeatherService.getCityRank(context,cityResult.code));
            }

            mRemoteViews_Simple.setTextViewText(R.id.alc_weth_notify_temp_tv, cityResult.temperature );
            mRemoteViews_Big.setTextViewText(R.id.alc_weth_notify_temp_tv, cityResult.temperature );

            mRemoteViews_Simple.setTextViewText(R.id.alc_weth_notify_wethername, cityResult.text );
            mRemoteViews_Big.setTextViewText(R.id.alc_weth_notify_wethername, cityResult.text );

            mRemoteViews_Simple.setViewVisibility(R.id.alc_weth_notify_temp_tv, View.VISIBLE);
            mRemoteViews_Big.setViewVisibility(R.id.alc_weth_notify_temp_tv, View.VISIBLE);

            mRemoteViews_Simple.setViewVisibility(R.id.alc_weth_notify_wethername, View.VISIBLE);
            mRemoteViews_Big.setViewVisibility(R.id.alc_weth_notify_wethername, View.VISIBLE);
        }else {
            // Without weather, the temperature and weather name views are hidden in both layouts
            // rather than left with stale text.
            mRemoteViews_Simple.setViewVisibility(R.id.alc_weth_notify_temp_tv, View.GONE);
            mRemoteViews_Big.setViewVisibility(R.id.alc_weth_notify_temp_tv, View.GONE);

            mRemoteViews_Simple.setViewVisibility(R.id.alc_weth_notify_wethername, View.GONE);
            mRemoteViews_Big.setViewVisibility(R.id.alc_weth_notify_wethername, View.GONE);
        }

        //----------------初始化RemoteViews----------------
        mRemoteViews_Big.setTextViewText(R.id.alc_widget_calendar_date, new StringBuffer()
        .append(ht.solar.get(Calendar.YEAR)).append("年")
        .append(ht.solar.get(Calendar.MONTH) + 1).append("月")
        .append(ht.solar.get(Calendar.DATE)).append("日")
        .append("  ")
        .append(ht.weekCNStr));

        // The lunar month length picks the size tag: a 30-day month gives "大" and a 29-day month
        // gives "小". The tag sits between the month name and the lunar day string.
        int month_count = LunarCalendarUtils.getMonthDays(ht.lunarYear, ht.lunarMonth);
        mRemoteViews_Big.setTextViewText(R.id.alc_widget_calendar_lunar,
        getFormattedString(context,R.string.alc_widget_weth_lunar, Lunar.getLunarMonthString(ht.lunarMonth), month_count > 29 ? "大" : "小", ht.lunarDayStr));

        //----------------添加广告----------------
        if(adListData != null){
            // Ad index i maps to the view named "alc_weth_ad_" + (i+1), so the first ad fills
            // alc_weth_ad_1. The same index is the click intent's request code.
            for (int i = 0; i < adListData.size(); i++) {
                final int position = i;
                final AdContentModel adItem = adListData.get(i);
                final int resId = ResourceUtils.getIdId(context,"alc_weth_ad_"+(i+1));
                final PendingIntent pendingIntent = buildWeatherClickIntent(context,adItem.getClickExtra(), position);
                // The click target is set only on the collapsed view.
                mRemoteViews_Simple.setOnClickPendingIntent(resId, pendingIntent);
                // Images load through GlideUtil and arrive in the callback. A failed load leaves
                // that slot unchanged and does not repost.
                GlideUtil.loadImg(context,adItem.getImg(), false ,new ImageLoadCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // The collapsed layout shows only the first two ads, at positions 0 and 1.
                        // Every loaded image goes into the expanded layout.
                        if(position<2){
                            mRemoteViews_Simple.setImageViewBitmap(resId, bitmap);
                        }
                        mRemoteViews_Big.setImageViewBitmap(resId, bitmap);
                        // Each loaded image reposts the whole notification under weather_id with
                        // the shared, mutated RemoteViews. Whatever was posted last is what shows.
                        postWeatherNotification(context, mRemoteViews_Simple, mRemoteViews_Big);
                    }

                    @Override
                    public void onFail() {
                    }
                });

            }
        }
        // This unconditional post shows the notification right away, even when there are no ads or
        // no images have loaded.
        postCustomNotification(context, mRemoteViews_Simple, mRemoteViews_Big);
    }



    /**
     * 填充一周日历数据
     */
    private static void fillWeekDayView(RemoteViews mRemoteViews_Simple,int position,List<AlmanacData> weekDays){
        // Fills slot position (0 to 6) of the seven-day strip. The top text is the solar day of
        // month and the second line is a label. Today gets the highlight drawable and white text,
        // while other days get a transparent background. dayofweek uses Calendar's numbering,
        // where 1 is Sunday and 7 is Saturday.
        int dayofweek = weekDays.get(position).solar.get(Calendar.DAY_OF_WEEK);
        // Each case writes to its own fixed pair of view ids, so positions beyond 6 change
        // nothing. The list is assumed to hold at least position+1 entries.
        switch(position){
            case 0:
            mRemoteViews_Simple.setTextViewText(R.id.alc_day_one_text, weekDays.get(position).solarDay + "");

            if (CalendarUtils.isSameDay(weekDays.get(position).solar,Calendar.getInstance())){
                mRemoteViews_Simple.setInt(R.id.alc_day_one_text,"setBackgroundResource",R.drawable.alc_shape_day);
                mRemoteViews_Simple.setTextColor(R.id.alc_day_one_text, Color.parseColor("#ffffff"));
            }else {
                mRemoteViews_Simple.setInt(R.id.alc_day_one_text,"setBackgroundResource", R.color.transparent);
                // Weekend days, Sunday (1) and Saturday (7), are drawn in red and others in grey,
                // in both the day text and the label line.
                if (dayofweek == 1 || dayofweek ==7) {
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_one_text, Color.parseColor("#E04F4C"));
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_one_second_text, Color.parseColor("#E04F4C"));
                } else {
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_one_text, Color.parseColor("#666666"));
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_one_second_text, Color.parseColor("#666666"));
                }
            }
            // Label precedence is: solar term if non-empty, else the first festival's name, else
            // the lunar day string. For example, a day with no solar term and festivals [A, B]
            // shows A.
            String jieQiStr = weekDays.get(position).jieQiStr;
            if(jieQiStr.isEmpty()){
                List<Feast>  jiejiaris = weekDays.get(position).festivalList;
                if(jiejiaris != null && jiejiaris.size()>0){
                    mRemoteViews_Simple.setTextViewText(R.id.alc_day_one_second_text, jiejiaris.get(0).name);
                }else {
                    mRemoteViews_Simple.setTextViewText(R.id.alc_day_one_second_text, weekDays.get(position).lunarDayStr);
                }
            }else {
                mRemoteViews_Simple.setTextViewText(R.id.alc_day_one_second_text, jieQiStr);
            }
            break;

            case 1:
            mRemoteViews_Simple.setTextViewText(R.id.alc_day_two_text, weekDays.get(position).solarDay + "");

            if (CalendarUtils.isSameDay(weekDays.get(position).solar,Calendar.getInstance())){
                mRemoteViews_Simple.setInt(R.id.alc_day_two_text,"setBackgroundResource",R.drawable.alc_shape_day);
                mRemoteViews_Simple.setTextColor(R.id.alc_day_two_text, Color.parseColor("#ffffff"));
            }else {
                mRemoteViews_Simple.setInt(R.id.alc_day_two_text,"setBackgroundResource", R.color.transparent);
                if (dayofweek == 1 || dayofweek ==7) {
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_two_text, Color.parseColor("#E04F4C"));
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_two_second_text, Color.parseColor("#E04F4C"));
                } else {
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_two_text, Color.parseColor("#666666"));
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_two_second_text, Color.parseColor("#666666"));
                }
            }
            String jieQiStr2 = weekDays.get(position).jieQiStr;
            if(jieQiStr2.isEmpty()){
                List<Feast>  jiejiaris = weekDays.get(position).festivalList;
                if(jiejiaris != null && jiejiaris.size()>0){
                    mRemoteViews_Simple.setTextViewText(R.id.alc_day_two_second_text, jiejiaris.get(0).name);
                }else {
                    mRemoteViews_Simple.setTextViewText(R.id.alc_day_two_second_text, weekDays.get(position).lunarDayStr);
                }
            }else {
                mRemoteViews_Simple.setTextViewText(R.id.alc_day_two_second_text, jieQiStr2);
            }
            break;

            case 2:
            mRemoteViews_Simple.setTextViewText(R.id.alc_day_three_text, weekDays.get(position).solarDay + "");

            if (CalendarUtils.isSameDay(weekDays.get(position).solar,Calendar.getInstance())){
                mRemoteViews_Simple.setInt(R.id.alc_day_three_text,"setBackgroundResource",R.drawable.alc_shape_day);
                mRemoteViews_Simple.setTextColor(R.id.alc_day_three_text, Color.parseColor("#ffffff"));
            }else {
                mRemoteViews_Simple.setInt(R.id.alc_day_three_text,"setBackgroundResource", R.color.transparent);
            }
            String jieQiStr3 = weekDays.get(position).jieQiStr;
            if(jieQiStr3.isEmpty()){
                List<Feast>  jiejiaris = weekDays.get(position).festivalList;
                if(jiejiaris != null && jiejiaris.size()>0){
                    mRemoteViews_Simple.setTextViewText(R.id.alc_day_three_second_text, jiejiaris.get(0).name);
                }else {
                    mRemoteViews_Simple.setTextViewText(R.id.alc_day_three_second_text, weekDays.get(position).lunarDayStr);
                }
            }else {
                mRemoteViews_Simple.setTextViewText(R.id.alc_day_three_second_text, jieQiStr3);
            }
            break;
            case 3:
            mRemoteViews_Simple.setTextViewText(R.id.alc_day_four_text, weekDays.get(position).solarDay + "");
            if (CalendarUtils.isSameDay(weekDays.get(position).solar,Calendar.getInstance())){
                mRemoteViews_Simple.setInt(R.id.alc_day_four_text,"setBackgroundResource",R.drawable.alc_shape_day);
                mRemoteViews_Simple.setTextColor(R.id.alc_day_four_text, Color.parseColor("#ffffff"));
            }else {
                mRemoteViews_Simple.setInt(R.id.alc_day_four_text,"setBackgroundResource", R.color.transparent);
            }
            String jieQiStr4 = weekDays.get(position).jieQiStr;
            if(jieQiStr4.isEmpty()){
                List<Feast>  jiejiaris = weekDays.get(position).festivalList;
                if(jiejiaris != null && jiejiaris.size()>0){
                    mRemoteViews_Simple.setTextViewText(R.id.alc_day_four_second_text, jiejiaris.get(0).name);
                }else {
                    mRemoteViews_Simple.setTextViewText(R.id.alc_day_four_second_text, weekDays.get(position).lunarDayStr);
                }
            }else {
                mRemoteViews_Simple.setTextViewText(R.id.alc_day_four_second_text, jieQiStr4);
            }
            break;
            case 4:
            mRemoteViews_Simple.setTextViewText(R.id.alc_day_five_text, weekDays.get(position).solarDay + "");
            if (CalendarUtils.isSameDay(weekDays.get(position).solar,Calendar.getInstance())){
                mRemoteViews_Simple.setInt(R.id.alc_day_five_text,"setBackgroundResource",R.drawable.alc_shape_day);
                mRemoteViews_Simple.setTextColor(R.id.alc_day_five_text, Color.parseColor("#ffffff"));
            }else {
                mRemoteViews_Simple.setInt(R.id.alc_day_five_text,"setBackgroundResource", R.color.transparent);
            }
            String jieQiStr5 = weekDays.get(position).jieQiStr;
            if(jieQiStr5.isEmpty()){
                List<Feast>  jiejiaris = weekDays.get(position).festivalList;
                if(jiejiaris != null && jiejiaris.size()>0){
                    mRemoteViews_Simple.setTextViewText(R.id.alc_day_five_second_text, jiejiaris.get(0).name);
                }else {
                    mRemoteViews_Simple.setTextViewText(R.id.alc_day_five_second_text, weekDays.get(position).lunarDayStr);
                }
            }else {
                mRemoteViews_Simple.setTextViewText(R.id.alc_day_five_second_text, jieQiStr5);
            }
            break;
            case 5:
            mRemoteViews_Simple.setTextViewText(R.id.alc_day_six_text, weekDays.get(position).solarDay + "");
            if (CalendarUtils.isSameDay(weekDays.get(position).solar,Calendar.getInstance())){
                mRemoteViews_Simple.setInt(R.id.alc_day_six_text,"setBackgroundResource",R.drawable.alc_shape_day);
                mRemoteViews_Simple.setTextColor(R.id.alc_day_six_text, Color.parseColor("#ffffff"));
            }else {
                mRemoteViews_Simple.setInt(R.id.alc_day_six_text,"setBackgroundResource", R.color.transparent);
                if (dayofweek == 1 || dayofweek ==7) {
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_six_text, Color.parseColor("#E04F4C"));
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_six_second_text, Color.parseColor("#E04F4C"));
                } else {
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_six_text, Color.parseColor("#666666"));
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_six_second_text, Color.parseColor("#666666"));
                }
            }
            String jieQiStr6 = weekDays.get(position).jieQiStr;
            if(jieQiStr6.isEmpty()){
                List<Feast>  jiejiaris = weekDays.get(position).festivalList;
                if(jiejiaris != null && jiejiaris.size()>0){
                    mRemoteViews_Simple.setTextViewText(R.id.alc_day_six_second_text, jiejiaris.get(0).name);
                }else {
                    mRemoteViews_Simple.setTextViewText(R.id.alc_day_six_second_text, weekDays.get(position).lunarDayStr);
                }
            }else {
                mRemoteViews_Simple.setTextViewText(R.id.alc_day_six_second_text, jieQiStr6);
            }
            break;
            case 6:
            mRemoteViews_Simple.setTextViewText(R.id.alc_day_seven_text, weekDays.get(position).solarDay + "");
            if (CalendarUtils.isSameDay(weekDays.get(position).solar,Calendar.getInstance())){
                mRemoteViews_Simple.setInt(R.id.alc_day_seven_text,"setBackgroundResource",R.drawable.alc_shape_day);
                mRemoteViews_Simple.setTextColor(R.id.alc_day_seven_text, Color.parseColor("#ffffff"));
            }else {
                mRemoteViews_Simple.setInt(R.id.alc_day_seven_text,"setBackgroundResource", R.color.transparent);
                if (dayofweek == 1 || dayofweek ==7) {
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_seven_text, Color.parseColor("#E04F4C"));
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_seven_second_text, Color.parseColor("#E04F4C"));
                } else {
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_seven_text, Color.parseColor("#666666"));
                    mRemoteViews_Simple.setTextColor(R.id.alc_day_seven_second_text, Color.parseColor("#666666"));
                }
            }
            String jieQiStr7 = weekDays.get(position).jieQiStr;
            if(jieQiStr7.isEmpty()){
                List<Feast>  jiejiaris = weekDays.get(position).festivalList;
                if(jiejiaris != null && jiejiaris.size()>0){
                    mRemoteViews_Simple.setTextViewText(R.id.alc_day_seven_second_text, jiejiaris.get(0).name);
                }else {
                    mRemoteViews_Simple.setTextViewText(R.id.alc_day_seven_second_text, weekDays.get(position).lunarDayStr);
                }
            }else {
                mRemoteViews_Simple.setTextViewText(R.id.alc_day_seven_second_text, jieQiStr7);
            }
            break;
        }
    }

    /**
     * 年月通知栏
     */
    public static void showMonthNotification(Context context){
        // Shows the ongoing month notification if the user turned it on. The collapsed view holds
        // today's date and the seven-day strip. The expanded view holds today's solar and lunar
        // lines, a weekday header matching the user's first weekday, and the month grid. It is
        // posted under notify_month_id.
        boolean isShowLocalMonth = AlmanacPreferences.isShowLocalMonth(context);
        if(!isShowLocalMonth)return;/*本地月历未开启*/

        // weekDays drives the seven-day strip. Its entries are filled by index through
        // fillWeekDayView.
        List<AlmanacData> weekDays = AlmanacDataManager.getAlmanacDataList(context, Calendar.getInstance());
        // The grid is requested for the current year and the zero-based Calendar month, so March
        // is passed as 2.
        AlmanacDay[][] cell = AlmanacDataManager.getMonthGrid(context, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH));

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ensureNotificationChannel(context));
        RemoteViews mRemoteViews_Big_View = new RemoteViews(context.getPackageName(),R.layout.alc_notification_big_view);

        final RemoteViews mRemoteViews_Simple = new RemoteViews(context.getPackageName(),R.layout.alc_notifaction_month_small);

        final AlmanacData ht = AlmanacDataManager.getAlmanacData(context, Calendar.getInstance());

        mRemoteViews_Big_View.setTextViewText(R.id.alc_widget_calendar_date, new StringBuffer()
        .append(ht.solar.get(Calendar.YEAR)).append("年")
        .append(ht.solar.get(Calendar.MONTH) + 1).append("月")
        .append(ht.solar.get(Calendar.DATE)).append("日")
        .append("  ")
        .append(ht.weekCNStr));

        // Same size-tag rule as the weather notification: more than 29 days gives "大", otherwise
        // "小".
        int month_count = LunarCalendarUtils.getMonthDays(ht.lunarYear, ht.lunarMonth);
        mRemoteViews_Big_View.setTextViewText(R.id.alc_widget_calendar_lunar,
        getFormattedString(context,R.string.alc_widget_weth_lunar, Lunar.getLunarMonthString(ht.lunarMonth), month_count > 29 ? "大" : "小", ht.lunarDayStr));

        mRemoteViews_Simple.setTextViewText(R.id.alc_notific_cal, new StringBuffer()
        .append(ht.solar.get(Calendar.YEAR)).append("年")
        .append(ht.solar.get(Calendar.MONTH) + 1).append("月")
        .append(ht.solar.get(Calendar.DATE)).append("日")
        .append("  ")
        .append(ht.weekCNStr));

        int weekHeader = AlmanacPreferences.getWeekHead(context);
        // The header container is cleared before adding the header, so rebuilding does not stack
        // several weekday rows.
        mRemoteViews_Big_View.removeAllViews(R.id.llWeek);

        // Sunday-first header by default. MONDAY and SATURDAY preferences pick the Monday-first
        // and Saturday-first layouts. Any other value keeps the Sunday-first one.
        RemoteViews weekRemoteViews = new RemoteViews(context.getPackageName(), R.layout.alc_base_layout_week7);
        if(weekHeader == Calendar.MONDAY){
            weekRemoteViews = new RemoteViews(context.getPackageName(), R.layout.alc_base_layout_week1);
        }else  if( weekHeader == Calendar.SATURDAY){
            weekRemoteViews = new RemoteViews(context.getPackageName(), R.layout.alc_base_layout_week6);
        }
        mRemoteViews_Big_View.addView(R.id.llWeek, weekRemoteViews);
        for(int i =0;i<weekDays.size();i++) {
            fillWeekDayView(mRemoteViews_Simple, i, weekDays);
        }

        // position counts cells row by row from 1 and selects views named by suffix. With seven
        // columns, cell[1][0] uses nofiDay8, nofiFestival8, nofiHoliday8 and nofiBox8.
        int position = 1;
        for(int i = 0; i < cell.length; i++ ){/*"nofiDay" "nofiHoliday"*/
            // The column count is taken from the first row, so every row is assumed to be that
            // long.
            for(int j= 0; j< cell[0].length; j++){
                AlmanacDay intime = cell[i][j];
                final int nofiDay = ResourceUtils.getIdId(context,"nofiDay"+position);
                final int nofiFestival = ResourceUtils.getIdId(context,"nofiFestival"+position);
                final int nofiHoliday = ResourceUtils.getIdId(context,"nofiHoliday"+position);
                final int nofiBox = ResourceUtils.getIdId(context,"nofiBox"+position);
                position++;

                // A null cell leaves an empty box: day and festival text are blanked and the
                // holiday tag is hidden.
                if(intime != null) {
                    mRemoteViews_Big_View.setTextViewText(nofiDay, String.valueOf(intime.dayOfMonth));
                    mRemoteViews_Big_View.setTextViewText(nofiFestival, intime.festival);

                    // A tagged workday shows "班". For other tagged days the tag view is made
                    // visible but keeps whatever text its layout has.
                    if(intime.hasHolidayTag){

                        if(intime.isWorkday){
                            mRemoteViews_Big_View.setTextViewText(nofiHoliday,"班");
                        }
                        mRemoteViews_Big_View.setViewVisibility(nofiHoliday, View.VISIBLE);
                    }else{
                        mRemoteViews_Big_View.setViewVisibility(nofiHoliday, View.GONE);
                    }

                    // Red days use pink when the cell belongs to an adjacent month (monthOffset
                    // not 0) and red otherwise. Ordinary days use light grey for adjacent months
                    // and dark grey for the current one.
                    if(intime.isRedDay){

                        if(intime.monthOffset != 0){
                            mRemoteViews_Big_View.setTextColor(nofiFestival, ResourceUtils.getColor2(R.color.alc_hl_color_pink_first));
                            mRemoteViews_Big_View.setTextColor(nofiDay, ResourceUtils.getColor2(R.color.alc_hl_color_pink_first));
                        }else{
                            mRemoteViews_Big_View.setTextColor(nofiFestival, ResourceUtils.getColor2(R.color.alc_hl_color_red_first));
                            mRemoteViews_Big_View.setTextColor(nofiDay, ResourceUtils.getColor2(R.color.alc_hl_color_red_first));
                        }
                    }else{
                        if(intime.monthOffset != 0){
                            mRemoteViews_Big_View.setTextColor(nofiFestival, Color.parseColor("#989898"));
                            mRemoteViews_Big_View.setTextColor(nofiDay, Color.parseColor("#989898"));
                        }else {
                            mRemoteViews_Big_View.setTextColor(nofiFestival, Color.parseColor("#555555"));
                            mRemoteViews_Big_View.setTextColor(nofiDay, Color.parseColor("#555555"));
                        }
                    }
                    // The today check comes after the colour choice on purpose: its white text
                    // overrides the colours set just above. Other cells get their box background
                    // cleared to 0.
                    if(CalendarUtils.isSameDay(intime.calendar,Calendar.getInstance())){
                        mRemoteViews_Big_View.setInt(nofiBox, "setBackgroundResource",R.drawable.corner_8dp_e04f4c);
                        mRemoteViews_Big_View.setTextColor(nofiHoliday, Color.WHITE);
                        mRemoteViews_Big_View.setTextColor(nofiFestival, Color.WHITE);
                        mRemoteViews_Big_View.setTextColor(nofiDay, Color.WHITE);
                    }else {
                        mRemoteViews_Big_View.setInt(nofiBox, "setBackgroundColor",0);
                    }
                }else{
                    mRemoteViews_Big_View.setTextViewText(nofiDay, "");
                    mRemoteViews_Big_View.setTextViewText(nofiFestival, "");
                    mRemoteViews_Big_View.setViewVisibility(nofiHoliday, View.GONE);
                }

            }
        }



        // The expanded grid is attached as the big content view. The collapsed strip is the normal
        // content.
        builder.setCustomBigContentView(mRemoteViews_Big_View);
        builder.setContent(mRemoteViews_Simple);
        builder.setContentTitle(getStringRes(context, R.string.almanac_app_name));
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(false);
        builder.setOngoing(true);

        int day = ht.solarDay;
        // Small icon by day of month, e.g. day 23 resolves "alc_notifi_caledar_day23".
        int resId = ResourceUtils.getDrawableId(context,String.format("alc_notifi_caledar_day%d", day));
        builder.setSmallIcon(resId);
        builder.setChannelId("com.oms.almanac");
        builder.setContentText(getStringRes(context, R.string.almanac_app_name));

        Notification mNotification = builder.build();
        // The month notification is not handed to MonitorService, unlike the weather and daily
        // notifications.
        notifyId(context, mNotification, notify_month_id);
    }

    /**
     * Refreshes the daily notification with live weather for the first stored city. With no stored
     * cities it is drawn at once without weather. Otherwise the fetch callback redraws it with the
     * result, or without weather on error.
     */
    public static void refreshWeatherNotification(final Context context) {

        // 城市列表，进行显示
        final List<CityInfo> listCity = WeatherService.getCityList(context);
        if (listCity == null || listCity.isEmpty()) {// 城市列表为空
            showDailyNotification(context, null);

        } else {
            // The first city's name is used with every "市" removed before fetching. For example,
            // "广州市" is queried as "广州".
            WeatherService.fetchWeather(listCity.get(0).city.replace("市", ""), WeatherService.getWeatherInfo(),
                    new WeatherCallback2() {
                        @Override
                        public void onSuccess(WeatherNowData.Results data) {
                            // A successful response with no data returns without redrawing, so the
                            // previous daily notification stays as it was.
                            if (data == null) return;

                            WeatherNow now = data.now;

                            refreshDailyNotification(context, now);
                            return;
                        }

                        @Override
                        public void onError(WeatherError error) {
                            // A fetch error still redraws the daily notification, only without
                            // temperature and weather icon.
                            refreshDailyNotification(context, null);
                            return;
                        }
                    });
            return;
        }
    }

    /**
     * Shows the ongoing time notification with today's solar and lunar lines, the weekday header
     * and the seven-day strip, if the user turned it on. Missing almanac data for today ends the
     * method without posting.
     */
    public static void showTimeNotification( Context context) {
        boolean isShowLocalNotify = AlmanacPreferences.isShowLocalNotify(context);
        if(!isShowLocalNotify)return;

        List<AlmanacData> weekDays = AlmanacDataManager.getAlmanacDataList(context, Calendar.getInstance());

        final RemoteViews mRemoteViews_Simple = new RemoteViews(context.getPackageName() , R.layout.alc_notifaction_time_stickly);

        final AlmanacData ht = AlmanacDataManager.getAlmanacData(context, Calendar.getInstance());
        // A null result or null solar calendar stops here, because every date line below reads
        // ht.solar.
        if(ht == null || ht.solar == null)return;
        mRemoteViews_Simple.setTextViewText(R.id.alc_widget_calendar_date, new StringBuffer()
        .append(ht.solar.get(Calendar.YEAR)).append("年")
        .append(ht.solar.get(Calendar.MONTH) + 1).append("月")
        .append(ht.solar.get(Calendar.DATE)).append("日")
        .append("  ")
        .append(ht.weekCNStr));

        int month_count = LunarCalendarUtils.getMonthDays(ht.lunarYear, ht.lunarMonth);
        mRemoteViews_Simple.setTextViewText(R.id.alc_widget_calendar_lunar,
        getFormattedString(context,R.string.alc_widget_weth_lunar, Lunar.getLunarMonthString(ht.lunarMonth), month_count > 29 ? "大" : "小", ht.lunarDayStr));

        int weekHeader = AlmanacPreferences.getWeekHead(context);
        mRemoteViews_Simple.removeAllViews(R.id.llWeek);

        RemoteViews weekRemoteViews = new RemoteViews(context.getPackageName(), R.layout.alc_base_layout_week7);
        if(weekHeader == Calendar.MONDAY){
            weekRemoteViews = new RemoteViews(context.getPackageName(), R.layout.alc_base_layout_week1);
        }else  if( weekHeader == Calendar.SATURDAY){
            weekRemoteViews = new RemoteViews(context.getPackageName(), R.layout.alc_base_layout_week6);
        }
        mRemoteViews_Simple.addView(R.id.llWeek, weekRemoteViews);
        for(int i =0;i<weekDays.size();i++) {
            fillWeekDayView(mRemoteViews_Simple, i, weekDays);
        }

        // Small icon by today's day of month, e.g. day 5 resolves "alc_notifi_caledar_day5".
        int icon = ResourceUtils.getDrawableId(context,String.format("alc_notifi_caledar_day%d", Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));

        Intent intent = new Intent(context, SplashClassProvider.getSplashClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The string "tag_from_notify" marks the launch as coming from this notification. It is
        // sent under the same "ext_data_1" key that the daily notification sets to false.
        intent.putExtra("ext_data_1", "tag_from_notify");
        PendingIntent pendingIntent2 ;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            // Request code 0 is also used by the weather notification's intent. They still stay
            // separate PendingIntents because they name different components.
            pendingIntent2 = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent2 = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        //----------------------------------------------
        final HuangLi  med = AlmanacDataManager.getAlmanacData(context, Calendar.getInstance());
        // A second almanac lookup for today must also succeed before anything is posted.
        if(med == null || med.solar == null)return;
        Notification n = null;
        // The feature check chooses between the builder path and the bare Notification fallback.
        boolean hasjb = StringUtils.isFeatureOpen();

        if(hasjb){
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, ensureNotificationChannel(context));
            builder.setChannelId("com.oms.almanac");
            builder.setSmallIcon(icon);
            builder.setContent(mRemoteViews_Simple);
            builder.setContentTitle(new StringBuffer()
            .append(ht.solar.get(Calendar.YEAR)).append("年")
            .append(ht.solar.get(Calendar.MONTH) + 1).append("月")
            .append(ht.solar.get(Calendar.DATE)).append("日")
            .append("  ")
            .append(ht.weekCNStr));
            builder.setContentIntent(pendingIntent2);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setGroupSummary(false);
            builder.setGroup("group");
            builder.setOngoing(true);
            n = builder.build();
        }else{
            // The fallback sets only icon, content view and tap intent. It has no ongoing flag and
            // no channel.
            n = new Notification();
            n.icon = icon;
            n.contentView = mRemoteViews_Simple;
            n.contentIntent = pendingIntent2;
        }

        //----------------------------------------------
        notifyId(context, n, notify_time_id);
    }

    /**
     * 下拉通知栏添加项目
     */
    public static void pushWeatherAlarm(Context context, WeatherAlarm alarm){
        // The id is 111990 plus a random offset, so successive alarms may occupy different slots
        // instead of always replacing each other. The same value serves as the PendingIntent
        // request code.
        int id = 111990+ RandomUtil.nextInt(6);

        // Taps go to WeatherService's receiver class with the weather activity class in
        // "ext_data". No CLEAR_TOP flag is added here, unlike postCustomNotification.
        Intent pi = new Intent(context, WeatherService.getReceiverClass());
        pi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        pi.putExtra("ext_data", WeatherService.getActivityClass());
        PendingIntent pending;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            pending = PendingIntent.getActivity(context,id,pi,PendingIntent.FLAG_IMMUTABLE);
        }else {
            pending = PendingIntent.getActivity(context,id,pi,PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Notification n = buildAlarmNotification(context,
        alarm.title,
        alarm.description,
        R.drawable.almanac_ic_launcher);
        // The tap intent and icon are set on the built Notification, overriding what
        // buildAlarmNotification left.
        n.contentIntent = pending;
        n.icon = R.drawable.almanac_ic_launcher;

        NotificationManagerCompat nm = NotificationManagerCompat.from(context);
        nm.notify(id, n);

        // After posting, the alarm's pub_date is passed to updateCity. checkWeatherAlarms skips
        // any alarm for which hasCity reports that pub_date.
        WeatherService.updateCity(context, alarm.pub_date,true);
    }

    /**
     * 推送本地天气预警
     */
    public static void checkWeatherAlarms(Context context) {
        // Checks each valid stored city and pushes at most one alarm per city: the first in its
        // alarm list. An alarm is pushed only when both times resolve (neither is -1), hasCity
        // reports its pub_date as not yet recorded, and the alarm falls on the same day as the
        // city's time.
        final List<CityInfo> listCity = WeatherService.getCityList(context);
        if (listCity != null && listCity.size() > 0) {
            for (int i = 0; i < listCity.size(); i++) {
                CityInfo cityInfo = listCity.get(i);
                if(cityInfo == null)continue;
                if(cityInfo.isValid()){
                    long cityTime = WeatherService.getCityIdByPair(context, cityInfo.city,WeatherService.getTimeZone());
                    // -1 means no time could be obtained for this city, so it is skipped without
                    // asking for alarms.
                    if (cityTime != -1) {
                        List<WeatherAlarm> listAlarm = WeatherService.getAlarms(cityInfo.city);
                        if(listAlarm != null && !listAlarm.isEmpty()){
                            WeatherAlarm alarm = listAlarm.get(0);
                            long alarmCity = WeatherService.getCityIdByName(alarm.pub_date);
                            // Both conditions gate the push: the alarm's own time must resolve,
                            // and hasCity must not already report its pub_date.
                            if(alarmCity != -1 && !WeatherService.hasCity(context, alarm.pub_date) ){
                                // Only an alarm dated the same calendar day as the city's time is
                                // shown.
                                if(CalendarUtils.isSameDayMillis(alarmCity, cityTime)){
                                    pushWeatherAlarm(context, alarm);
                                }
                            }
                        }
                    }
                }
            }
        }
    }



    /**
     * 外部调用方法,重新显示实时通知栏
     */
    public static void refreshAllNotifications(Context context) {
        // Always requests the sticky variant.
        showWeatherNotifications(context, true);
    }


    /**
     * Rebuilds the weather notification if the local-weather preference is on. The first stored
     * city's cached weather is used when present. Without a cached current reading, a background
     * update is started through WeatherService's service class while the notification is drawn
     * without weather for now. Any exception, including those thrown by buildWeatherWidgets, is
     * caught and printed, so callers never see one.
     */
    public static void showWeatherNotifications( final Context context,final boolean isSticky) {

        try {
            boolean isShowLocalWeth = AlmanacPreferences.isShowLocalWeth(context);//是否展开本地天气

            if (!isShowLocalWeth) return;

            // The ad list is fetched once and passed down. Up to two ads are shown collapsed, and
            // every ad in the list gets a slot lookup.
            ArrayList<AdContentModel> adListData = AdUtil.getAdList();

            // 城市列表，进行显示
            final List<CityInfo> listCity = WeatherService.getCityList(context);
            CityInfo mCityInfo = null;
            if (listCity != null && listCity.size() > 0) {
                mCityInfo = listCity.get(0);
            }

            // With no stored city, the notification still shows the date, almanac text and ads,
            // with null city and no weather.
            if (mCityInfo == null) {// 城市列表为空
                buildWeatherWidgets(context,null, null, adListData);
            } else {
                // 获取本地缓存
                final String cityCode = mCityInfo.city;

                // Weather is read from the local cache keyed by the city name. Nothing is fetched
                // over the network here.
                WeatherNowData.Results weatherResults = WeatherService.getWeatherResults(cityCode);
                WeatherNow cityResult = null;
                if(weatherResults != null){
                    cityResult = weatherResults.now;
                }

                Intent serviceIntent = new Intent(context, WeatherService.getServiceClass());
                // The service is started only when the cache lacks current weather, carrying
                // WeatherService's unit in "ext_data".
                if (cityResult == null) {//没有当前天气，发起后台更新事件

                    serviceIntent.putExtra("ext_data", WeatherService.getUnit());
                    context.startService(serviceIntent);
                }
                // The cached result may still be null here. buildWeatherWidgets then hides the
                // temperature and weather name.
                buildWeatherWidgets(context,cityCode, cityResult,adListData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the "Open on wear" action only when AppFeatures is enabled and openAppIntent is set.
     * Otherwise the builder is left untouched, including its auto-cancel setting.
     */
    private static void addWearOpenAction(Context context, NotificationCompat.Builder builder) {
        if (AppFeatures.isEnabled(context) && openAppIntent != null) {
            addWearAction(context, "Open on wear", R.drawable.alc_action_open_wear, openAppIntent, builder);
        }
    }

}
