/*
 * Static helpers around the Umeng analytics, error and push SDKs. Config values are read from app
 * properties, then manifest meta-data, then default to "UNKNOWN". Events and page views are
 * forwarded to MobclickAgent, and Umeng and push are initialized. initErrorReporting points file
 * logging at a directory named after the app key and schedules reportCachedErrors, which uploads
 * each log file in that directory and deletes it.
 */
package app.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import oms.mmc.util.BrowserUtil;
import oms.mmc.util.FragmentHost;
import oms.mmc.util.LogUtil;
import oms.mmc.util.StringUtils;
import com.velviria.talvavan.login.base.ToastHelper;

public class UmengAnalytics {
    /**
     * When true, each event call also shows its name and value as a toast.
     */
    private static boolean debugEnabled = false;

    /**
     * Each getter below follows the same order: app property, then manifest meta-data, then the
     * literal "UNKNOWN". Each step logs a warning when the earlier source was empty.
     */
    public static String getMarketId(Context context) {
        String market = BrowserUtil.getAppProperty(context, "MARKET_ID");
        if (TextUtils.isEmpty(market)) {
            LogUtil.warn("Demo SDK 提醒", "请在app.properties里面配置设备相关的信息");
            market = BrowserUtil.getMetaData(context, "MARKET_ID");
        }
        if (TextUtils.isEmpty(market)) {
            LogUtil.warn("Demo SDK 提醒", "请在manifest里面配置设备相关的信息");
            market = "UNKNOWN";
        }
        return market;
    }

    /**
     * Class objects become their simple name and anything else becomes String.valueOf, so null
     * gives "null".
     */
    public static String describe(Object object) {
        String desc = String.valueOf(object);
        if (object instanceof Class) {
            desc = ((Class<?>) object).getSimpleName();
        }
        return desc;
    }

    public static String getUmengAppKey(Context context) {
        String uappkey = BrowserUtil.getAppProperty(context, "UMENG_APPKEY");
        if (TextUtils.isEmpty(uappkey)) {
            LogUtil.warn("Demo SDK 提醒", "请在app.properties里面配置友盟相关的信息");
            uappkey = BrowserUtil.getMetaData(context, "UMENG_APPKEY");
        }
        if (TextUtils.isEmpty(uappkey)) {
            LogUtil.warn("Demo SDK 提醒", "请在manifest里面配置友盟相关的信息");
            uappkey = "UNKNOWN";
        }
        return uappkey;
    }

    public static String getUmengChannel(Context context) {
        String channel = BrowserUtil.getAppProperty(context, "UMENG_CHANNEL");
        if (TextUtils.isEmpty(channel)) {
            LogUtil.warn("Demo SDK 提醒", "请在app.properties里面配置友盟相关的信息");
            channel = BrowserUtil.getMetaData(context, "UMENG_CHANNEL");
        }
        if (TextUtils.isEmpty(channel)) {
            LogUtil.warn("Demo SDK 提醒", "请在manifest里面配置友盟相关的信息");
            channel = "UNKNOWN";
        }
        return channel;
    }

    public static String getUmengMessageSecret(Context context) {
        String uappMessageSecret = BrowserUtil.getAppProperty(context, "UMENG_MESSAGE_SECRET");
        if (TextUtils.isEmpty(uappMessageSecret)) {
            LogUtil.warn("Demo SDK 提醒", "请在app.properties里面配置友盟相关的信息");
            uappMessageSecret = BrowserUtil.getMetaData(context, "UMENG_MESSAGE_SECRET");
        }
        if (TextUtils.isEmpty(uappMessageSecret)) {
            LogUtil.warn("Demo SDK 提醒", "请在manifest里面配置友盟相关的信息");
            uappMessageSecret = "UNKNOWN";
        }
        return uappMessageSecret;
    }

    public static void onEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
        if (debugEnabled) {
            ToastHelper.getInstance().showToastText(context, event);
        }
    }


    public static void onEventWithValue(Context context, String event, String value) {
        MobclickAgent.onEvent(context, event, value);
        if (debugEnabled) {
            ToastHelper.getInstance().showToastText(context, event + "," + value);
        }
    }

    /**
     * In debug mode the toast calls map.toString.
     */
    public static void onEventWithMap(Context context, String event, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, event, map);
        if (debugEnabled) {
            ToastHelper.getInstance().showToastText(context, event + "," + map.toString());
        }
    }

    public static void onPageEnd(String page) {
        MobclickAgent.onPageEnd(page);
    }

    public static void onPageStart(String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void preInit(Context ctx) {

    }

    public static void postInit(Context ctx) {

    }

    /**
     * Log files are written only while the SD card is mounted; otherwise file logging is turned
     * off.
     */
    public static void initErrorReporting(final Context context) {
        final Context appContext = context.getApplicationContext();
        if (StringUtils.isSdCardMounted()) {
            String appKey = getUmengAppKey(appContext);
            if (StringUtils.isEmpty(appKey)) {
                return;
            }
            LogUtil.setWriteToFile(true);
            File file = new File(FragmentHost.BASE_DIR, appKey);
            // The existence check is repeated because mkdirs can fail; in that case the log
            // directory is left unchanged and nothing is uploaded.
            if (!file.exists()) file.mkdirs();
            if (file.exists()) {
                String path = file.getAbsolutePath();
                LogUtil.setLogDir(path);
                // In debug builds logs are still written to file but are never uploaded.
                if (LogUtil.debug) return;
                try {
                    // Reading and uploading log files runs on AsyncTask's thread pool, so the
                    // calling thread is not blocked.
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                        @Override
                        public void run() {
                            reportCachedErrors(appContext);
                        }
                    });
                } catch (Exception ignore) {
                }
            }
        } else {
            LogUtil.setWriteToFile(false);
        }
    }

    public static void initUmeng(Context context) {
        String umengAppKey = UmengAnalytics.getUmengAppKey(context);
        String umengChannel = UmengAnalytics.getUmengChannel(context);
        String umengMessageSecret = UmengAnalytics.getUmengMessageSecret(context);
        if (TextUtils.isEmpty(umengAppKey) || TextUtils.isEmpty(umengChannel)) {
            throw new NullPointerException("友盟id或渠道为空，请检查app.properties文件是否添加");
        }
        // The device type is set to phone, and the message secret is passed along for push.
        UMConfigure.init(context, umengAppKey, umengChannel,
                UMConfigure.DEVICE_TYPE_PHONE, umengMessageSecret);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    private static void startPush(Context context) {
        PushAgent agent = PushAgent.getInstance(context);
        agent.onAppStart();
    }

    /**
     * 初始化友盟推送
     * @param context
     */
    public static void initPushIfPresent(Context context) {
        try {
            // Passing false checks that PushAgent can be loaded without running its static setup.
            // When the class is missing, push is not started.
            Class.forName("com.umeng.message.PushAgent", false, context.getClassLoader());
            startPush(context);
        } catch (ClassNotFoundException e) {
            //ignored
        }
    }

    /**
     * Each file is sent as the shared report header, a newline, then its contents, and is deleted
     * after sending. A file that cannot be read is skipped and kept. For example, if the second of
     * three files fails to read, two reports are sent and that file is left for the next run.
     */
    public static void reportCachedErrors(final Context context) {
        String path = LogUtil.getLogDir();
        File f = new File(path);
        if (!f.exists()) return;
        File[] files = f.listFiles();
        // listFiles gives null when the path is not a directory or cannot be read.
        if (files == null || files.length == 0) return;
        String common = LogUtil.getReportHeader(context);
        final int len = files.length;
        for (int i = 0; i < len; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(common).append("\n");
            try {
                sb.append(StringUtils.readFile(files[i]));
            } catch (IOException ignored) {
                continue;
            }
            MobclickAgent.reportError(context, sb.toString());
            files[i].delete();
        }

    }

}
