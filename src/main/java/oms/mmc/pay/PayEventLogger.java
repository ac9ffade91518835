/*
 * Sends one analytics event named "pay_way" per payment, whose value names the channel chosen:
 * WeChat, Alipay, UnionPay or Google Play. Only code in this package can call it.
 */
package oms.mmc.pay;

import android.content.Context;

import app.sdk.UmengAnalytics;

/**
 * The analytics events of the way a payment is made.
 */
class PayEventLogger {

    static void logWechatWay(Context context) {
        UmengAnalytics.onEventWithValue(context, "pay_way", "wechat");
    }

    static void logAlipayWay(Context context) {
        UmengAnalytics.onEventWithValue(context, "pay_way", "alipay");
    }

    static void logUnionPayWay(Context context) {
        UmengAnalytics.onEventWithValue(context, "pay_way", "unionpay");
    }

    static void logGooglePlayWay(Context context) {
        UmengAnalytics.onEventWithValue(context, "pay_way", "googleplay");
    }
}
