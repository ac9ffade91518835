/*
 * Sends analytics events for the order flow: requesting an order and its success or failure,
 * sending a Google Play order with a log text as the value, and recovering an order and its
 * outcome.
 */
package oms.mmc.pay;

import android.content.Context;

import app.sdk.UmengAnalytics;

/**
 * The analytics events of the order flow.
 */
class UmengKey {

    static void reqOrder(Context context) {
        // The request, success and fail events are separate, so each outcome is counted on its
        // own.
        UmengAnalytics.onEvent(context, "pay_req_order");
    }

    static void reqOrderSucc(Context context) {
        UmengAnalytics.onEvent(context, "pay_req_order_succ");
    }

    static void reqOrderFail(Context context) {
        UmengAnalytics.onEvent(context, "pay_req_order_fail");
    }

    static void googlePlaySendOrder(Context context, String log) {
        UmengAnalytics.onEventWithValue(context, "pay_gm_send_order", log);
    }

    static void recoverOrder(Context context) {
        UmengAnalytics.onEvent(context, "pay_recover_order");
    }

    static void recoverOrderSucc(Context context) {
        UmengAnalytics.onEvent(context, "pay_recover_order_succ");
    }

    static void recoverOrderFail(Context context) {
        UmengAnalytics.onEvent(context, "pay_recover_order_fail");
    }
}
