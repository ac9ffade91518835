/*
 * Static helpers that forward named analytics events to the Firebase uploader singleton, either
 * bare or with a category attached.
 */
package com.velviria.almanac.util;

import android.content.Context;
import android.os.Bundle;

import oms.mmc.gmad.event.FireBaseEventUpload;

/**
 * Firebase事件工具类
 */
public class AnalyticsEventUtils {
    public static void uploadEvent(Context context, String eventName) {
        FireBaseEventUpload.INSTANCE.uploadEvent(context, eventName);
    }

    public static void uploadEventWithCategory(Context context, String eventName, String category) {
        // The category travels in a fresh Bundle under the item_category key, sent along with the
        // event name.
        Bundle params = new Bundle();
        params.putString("item_category", category);
        FireBaseEventUpload.INSTANCE.uploadEvent(context, eventName, params);
    }
}
