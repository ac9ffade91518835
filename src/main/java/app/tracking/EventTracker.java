/*
 * Builds analytics log records and hands them to LogBatcher. Every public track and info method
 * goes through dispatch, which takes the pending timer for the event id, if any, and queues a
 * LogTask on TaskExecutor. On that worker thread the task adds device and app fields to the
 * caller's properties. It then wraps them in an envelope with sdk, user, type, time and id fields
 * and passes the result to LogBatcher.addLog. The identity fields are read once, in the private
 * constructor. The batcher exists only if AppContext had a Context when getInstance first ran.
 * LogTask.run updates imei, imeiPending and logIndex.
 */
package app.tracking;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.velviria.lamandys.liba_datapick.enums.LogType;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.tracking3.DeviceInfoEvent;
import app.tracking3.UserIdEvent;

import app.analytics.ClickEvent;
import app.analytics.CustomEvent;
import app.analytics.EventPayload;
import app.analytics.LoginEvent;
import app.analytics.LogoutEvent;
import app.analytics.OrderEvent;
import app.analytics.PayEvent;
import app.analytics.RegistEvent;
import app.tracking2.DeviceInfo;
import app.tracking2.ElapsedTimer;
import app.tracking2.Logger;
import channel.ChannelInfo;
import app.core.AppContext;

/**
 * 包含用户属性和事件上的公共属性
 */
public class EventTracker {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile EventTracker instance;
    /**
     * Stays null when there was no Context at construction; setEnabled, stopUpload and
     * uploadFailedLogs then do nothing.
     */
    private LogBatcher batcher;
    private String imei;    // 设备udid
    /**
     * Cleared after the first lookup in LogTask.run, so DeviceInfo.getDeviceKey runs at most once
     * even when it returns an empty value.
     */
    private boolean imeiPending = true;    // 是否尚未尝试获取 imei
    /**
     * Incremented once for each built log and sent as log_time_ms_increment, giving an order for
     * logs created in the same millisecond.
     */
    private int logIndex = 0;    // 当前的日志索引
    /**
     * getSuperProperties returns this map itself, so callers change it in place.
     */
    private Map<String, String> superProperties = new HashMap(); // 超级属性
    /**
     * Keyed by DeviceInfo.describeObject(fragment) and filled by putFragmentName.
     */
    private Map<String, String> fragmentNames = new HashMap();
    private boolean imeiDisabled = false;    // 是否不上报imei
    private boolean paused = false;
    private boolean forceUpload = false; // 强制上传

    private String appId;
    private String productId;
    private String appVersion;
    private String channel;
    private String distinctId;
    private String userAgent;
    private String androidId;
    private String macAddress;

    /**
     * Timers keyed by event id; every access synchronizes on the map, because startTimer runs on
     * the caller's thread while dispatch may run on another.
     */
    private final Map<String, ElapsedTimer> eventTimers = new HashMap<>();

    /**
     * Captures app and device identity once, so later changes to these ChannelInfo or DeviceInfo
     * values are not picked up; distinctId also serves as the fallback user id.
     */
    private EventTracker() {
        appId = ChannelInfo.getInstance().getAppId();
        productId = ChannelInfo.getInstance().getProductId();
        appVersion = DeviceInfo.getAppVersion();
        channel = DeviceInfo.getChannel();
        distinctId = DeviceInfo.getDeviceCode();
        userAgent = DeviceInfo.getUserAgent();
        androidId = DeviceInfo.getDeviceId();
        macAddress = DeviceInfo.getMacAddress();

        Context context = AppContext.getInstance().getContext();
        if (context != null) {
            initBatcher(context);
        }
    }

    private void initBatcher(Context context) {
        batcher = new LogBatcher(context);
    }

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Removes the timer as it reads it, so each timer measures at most one event. The log is built
     * later on the executor thread, and that thread writes common fields into the given properties
     * object, so callers should not reuse it.
     */
    private void dispatch(String eventId, LogType logType, String eventName, JSONObject properties, String methodName) {
        ElapsedTimer timer = null;
        if (eventId != null) {
            synchronized (eventTimers) {
                timer = eventTimers.get(eventId);
                eventTimers.remove(eventId);
            }
        }
        TaskExecutor.getInstance().execute(new LogTask(logType, eventName, properties, methodName, timer));
    }

    /**
     * The only public entry that passes an event id, so it is the only one that consumes a timer
     * started by startTimer or startEventTimer.
     */
    public void trackAuto(String eventId, String eventName, JSONObject properties) {
        try {
            dispatch(eventId, LogType.TRACK, eventName, properties, "auto_track");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传待上报的日志
     *
     * @param enableService 是否为定时触发
     */
    public void setEnabled(boolean enableService) {
        // true marks a timer-triggered flush; false also makes LogBatcher.sendLogs restart the
        // 60-second schedule.
        if (batcher == null) {
            return;
        }
        batcher.flushLogs(enableService);
    }

    /**
     * 关闭log上传
     */
    public void stopUpload() {
        if (batcher == null) {
            return;
        }
        batcher.stopScheduler();
    }

    public Map<String, String> getSuperProperties() {
        return superProperties;
    }

    /**
     * Sends the given properties as an INFO log with no event name.
     */
    public void info(JSONObject properties) {
        try {
            dispatch(null, LogType.INFO, null, properties, "info");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void infoLink(JSONObject properties) {
        try {
            dispatch(null, LogType.INFOLINK, null, properties, "infoLink");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void infoUpdate(JSONObject properties) {
        try {
            dispatch(null, LogType.INFOUPDATE, null, properties, "infoUpdate");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isForceUpload() {
        return forceUpload;
    }

    public boolean isImeiDisabled() {
        return imeiDisabled;
    }

    @Deprecated
    public void onActivityStart(Activity activity) {
    }

    /**
     * Records a display name for the fragment in fragmentNames.
     */
    public void putFragmentName(Fragment fragment, String fragmentName) {
        fragmentNames.put(DeviceInfo.describeObject(fragment), fragmentName);
    }

    public void track(String eventName, JSONObject properties) {
        try {
            dispatch(null, LogType.TRACK, eventName, properties, "track");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replacing the entry restarts timing, so calling this twice for the same id measures only
     * from the second call.
     */
    public void startTimer(String eventId) {
        synchronized (eventTimers) {
            // 重置计时器
            eventTimers.put(eventId, new ElapsedTimer(TimeUnit.SECONDS));
        }
    }

    public void uploadFailedLogs() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // This call needs the batcher that initBatcher sets up. Without a Context at
                // construction time there is no batcher and nothing is uploaded.
                if (batcher == null) {
                    return;
                }
                batcher.uploadFailedCache();
            }
        });
    }

    /**
     * newCommonInfoBuilder and newInfoUpdateBuilder differ only in the LogType they pass.
     */
    public DeviceInfoEvent.Builder newCommonInfoBuilder() {
        return new DeviceInfoEvent.Builder(LogType.INFO);
    }

    public UserIdEvent.Builder newEventInfoBuilder() {
        return new UserIdEvent.Builder();
    }

    public DeviceInfoEvent.Builder newInfoUpdateBuilder() {
        return new DeviceInfoEvent.Builder(LogType.INFOUPDATE);
    }

    /**
     * Each builder method returns a fresh instance; go by the return type rather than the method
     * name.
     */
    public ClickEvent.ClickBuilder newPageBuilder() {
        return new ClickEvent.ClickBuilder();
    }

    public CustomEvent.CustomBuilder newEventBuilder(String eventId) {
        return new CustomEvent.CustomBuilder(eventId);
    }

    public LoginEvent.LoginBuilder newProfileBuilder() {
        return new LoginEvent.LoginBuilder();
    }

    public LogoutEvent.LogoutBuilder newAliasBuilder() {
        return new LogoutEvent.LogoutBuilder();
    }

    public OrderEvent.OrderBuilder newPushBuilder() {
        return new OrderEvent.OrderBuilder();
    }

    public PayEvent.PayBuilder newBindBuilder() {
        return new PayEvent.PayBuilder();
    }

    public RegistEvent.RegistBuilder newUserPropsBuilder() {
        return new RegistEvent.RegistBuilder();
    }

    public EventPayload newLoginBuilder(String login) {
        return new EventPayload(login);
    }

    public void startEventTimer(String eventId) {
        this.startTimer(eventId);
    }

    /**
     * Same log as trackAuto, but the null id means no timer is consumed.
     */
    public void trackAutoEvent(String eventName, JSONObject properties) {
        try {
            dispatch(null, LogType.TRACK, eventName, properties, "auto_track");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the TaskExecutor thread and turns one dispatch call into a finished envelope for the
     * batcher.
     */
    private class LogTask implements Runnable {
        private LogType logType;
        private String eventName;
        private JSONObject properties;
        private String sdkMethod;
        final ElapsedTimer timer;

        LogTask(LogType logType, String eventName, JSONObject properties, String sdkMethod, ElapsedTimer timer) {
            this.logType = logType;
            this.eventName = eventName;
            this.properties = properties;
            this.sdkMethod = sdkMethod;
            this.timer = timer;
        }

        /**
         * Writes into the attr object, overwriting any caller keys with the same names.
         * timer.format is parsed as a Double, so a non-numeric result throws and the whole log is
         * dropped by run. A result of 2.5 is stored as the string "2.5", while 0 or less adds no
         * $scan_time.
         */
        private void insertCommonParams(JSONObject payload, ElapsedTimer timer) throws Exception {
            if (timer != null) {
                // 计算询盘时间
                Double searchTime = Double.valueOf(timer.format());
                if (searchTime > 0.0) {
                    payload.put("$scan_time", String.valueOf(searchTime));
                }
            }
            payload.put("product_id", productId);
            payload.put("$app_version", appVersion);
            payload.put("$useragent", userAgent);
            payload.put("$sys", "ANDROID");
            payload.put("$sys_version", Build.VERSION.RELEASE);
            payload.put("$network", DeviceInfo.getDeviceModel());
            payload.put("$equipment_brand", Build.BRAND);
            payload.put("$equipment_code", Build.PRODUCT);
            payload.put("$channel", TextUtils.isEmpty(channel) ? "" : channel);
            payload.put("$phone_operator", DeviceInfo.getCarrierName());
            // JSONObject.put with a null value removes the key, so imei is left out while the
            // device key is still unknown.
            if (!getInstance().isImeiDisabled()) {
                payload.put("imei", imei);
            }

            payload.put("android_id", androidId);
            payload.put("mac", macAddress);
            payload.put("$equipment_id", DeviceInfo.getDeviceCode());
            payload.put("$phone", "");
            payload.put("$sku_good_id", "");
        }

        @Override
        public void run() {
            try {
                // Track logs need an event name; the exception is caught at the end of run, so the
                // log is dropped and only a stack trace is printed.
                if (logType.isTrack() && TextUtils.isEmpty(eventName)) {
                    throw new InvalidParameterException("eventName:事件名不能为空");
                }
                if (TextUtils.isEmpty(imei) && imeiPending) {
                    imei = DeviceInfo.getDeviceKey();
                    imeiPending = false;
                }
                if (properties == null) {
                    properties = new JSONObject();
                }
                insertCommonParams(properties, timer);

                JSONObject payload = new JSONObject();

                JSONObject sdk = new JSONObject();

                // User id precedence: a non-empty $app_userid in properties, then the ChannelInfo
                // user id, then distinctId. A supplied $app_userid is written back to ChannelInfo
                // so later logs use it.
                String user_id = ChannelInfo.getInstance().getUserId();
                if (TextUtils.isEmpty(user_id)) {
                    user_id = distinctId;
                }
                String $app_userid = properties.optString("$app_userid", "");
                if (!TextUtils.isEmpty($app_userid)) {
                    user_id = properties.optString("$app_userid", user_id);
                    ChannelInfo.getInstance().setUserId(user_id);
                }

                // With a push token and no brand, the lowercased Build.BRAND is filled in; without
                // a token, $push_brand is blanked even if the caller set one.
                if (logType.isInfo() || logType.isInfo_update()) {//$token_phone推送token   $push_brand   推送到达渠道（厂商通道）
                    String push_token = properties.optString("$token_phone", "");
                    if (!TextUtils.isEmpty(push_token)) {
                        String push_brand = properties.optString("$push_brand", "");
                        if (TextUtils.isEmpty(push_brand)) {
                            properties.put("$push_brand", Build.BRAND.toLowerCase());
                        }
                    } else {
                        properties.put("$push_brand", "");
                    }
                }

                sdk.put("sdk_id", "android");
                sdk.put("sdk_version", "1.3.0");
                sdk.put("sdk_method", sdkMethod);
                payload.put("sdk", sdk);
                payload.put("app_id", appId);
                payload.put("user_center_id", ChannelInfo.getInstance().getUserCenterId());
                // Envelope product_id comes from getAppProductId, while attr's product_id is the
                // productId read by the constructor.
                payload.put("product_id", ChannelInfo.getInstance().getAppProductId());
                payload.put("user_id", user_id);
                payload.put("log_type", logType.getLogType());
                // Seconds as a string here and milliseconds as a number below; the two clock reads
                // are separate and may differ slightly.
                payload.put("log_time", String.valueOf(System.currentTimeMillis() / 1000));
                payload.put("target_type", "$equipment_id");
                payload.put("log_version", "3.0");
                // A random UUID with hyphens stripped, giving 32 hex characters.
                payload.put("log_id", UUID.randomUUID().toString().replaceAll("-", ""));   //log uid
                payload.put("log_time_ms", System.currentTimeMillis());
                payload.put("log_time_ms_increment", logIndex++);
                if (logType.isTrack()) payload.put("event_id", eventName);
                // INFOLINK logs carry no attr, so the properties built above are not sent for
                // them.
                if (logType.isInfo_link()) {
                    payload.put("original_id", distinctId);
                    payload.put("link_type", "equipment_id->phone");
                    payload.put("target_id", "");
                } else {
                    payload.put("attr", properties);
                }
                batcher.addLog(payload);
                Logger.debug("日志收集:" + eventName, payload.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
