/*
 * Every method ends in one of three Umeng MobclickAgent.onEvent calls: by id, by id and label, or
 * by id and parameter map. The many names are aliases that pass their arguments on unchanged, and
 * the methods without a Context take it from Utils.getApp.
 */
package app.urls;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.velviria.almanac.utils.Utils;

import java.util.Map;

/**
 * 友盟事件统计：事件 id 加可选的标签。没有 Context 的调用用 Application。
 */
public class EventTracker {

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        // A null label sends the plain event instead of a labeled one, so callers may pass null.
        if (label == null) {
            MobclickAgent.onEvent(context, eventId);
        } else {
            MobclickAgent.onEvent(context, eventId, label);
        }
    }

    /**
     * For callers with no Context at hand; the label may be null here as well.
     */
    public static void onEvent(String eventId, String label) {
        onEvent(Utils.getApp(), eventId, label);
    }

    /**
     * track, trackEvent, trackClick, trackPage and logEvent all reduce to this same id-only event.
     */
    public static void track(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void track(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void track(String eventId, String label) {
        onEvent(eventId, label);
    }

    public static void trackEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void trackEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void trackEvent(String eventId, String label) {
        onEvent(eventId, label);
    }

    /**
     * 带参数的事件；没有参数时按标签上报
     */
    public static void trackEventWithParams(String eventId, Map<String, String> params, String label) {
        // With a map, the label is not sent; the map alone describes the event.
        if (params == null) {
            onEvent(eventId, label);
        } else {
            MobclickAgent.onEvent(Utils.getApp(), eventId, params);
        }
    }

    public static void trackClick(Context context, String trackPoint) {
        onEvent(context, trackPoint);
    }

    public static void trackPage(Context context, String pageId) {
        onEvent(context, pageId);
    }

    public static void logEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    public static void logEventWithLabel(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    public static void trackEventWithLabel(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    /**
     * The value goes as the label, exactly as in the label methods.
     */
    public static void trackEventValue(Context context, String eventId, String value) {
        onEvent(context, eventId, value);
    }

    public static void onEventWithValue(Context context, String eventId, String value) {
        onEvent(context, eventId, value);
    }

    /**
     * Nothing here sets VIP events apart; they go out as ordinary labeled events.
     */
    public static void onVipEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label);
    }

    /**
     * 从通知栏打开应用
     */
    public static void onOpenFromNotify(Context context) {
        onEvent(context, "open_from_notify");
    }

    /**
     * 接口请求结果，标签为请求的 key
     */
    public static void onRequestSuccess(Context context, String requestKey) {
        // Success and failure are two fixed event ids, and the request key tells which request it
        // was.
        onEvent(context, "request_success", requestKey);
    }

    public static void onRequestFail(Context context, String requestKey) {
        onEvent(context, "request_fail", requestKey);
    }
}
