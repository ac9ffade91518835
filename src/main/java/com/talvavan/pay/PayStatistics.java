/*
 * Static helpers that report payment-module events to the tracking SDK. Each method builds one
 * event through EventTracker, sets its properties and reports it inside a try block. The catch
 * ignores any exception, so a tracking failure never reaches the payment flow. Every method except
 * trackCouponEmploy first checks isDisabled, which always returns false, so these checks never
 * stop a report.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talvavan.pay.model.CouponModel;

import app.sdk.UmengAnalytics;
import app.tracking.EventTracker;
import analytics.AnalyticsTracker;

public class PayStatistics {

    /**
     * Sent as a user-property event under the payment module category, with eventId as the key and
     * eventValue as its value.
     */
    public static void trackEvent(String eventId, String eventValue) {
        if (isDisabled()) {
            return;
        }
        try {
            EventTracker.getInstance().newUserPropsBuilder().setCategory("支付模块")
                    .addProperty(eventId, eventValue)
                    .build().report();
        } catch (Exception ignored) {}
    }

    public static void bindActivity(Activity activity) {
        if (isDisabled()) {
            return;
        }
        try {
            EventTracker.getInstance().onActivityStart(activity);
        } catch (Exception ignored) {}
    }

    public static void onPageStart() {
        if (isDisabled()) {
            return;
        }
        try {
            EventTracker.getInstance().newLoginBuilder("支付页");
        } catch (Exception ignored) {}
    }

    public static void onPageEnd() {
        if (isDisabled()) {
            return;
        }
        try {
            EventTracker.getInstance().startEventTimer("支付页");
        } catch (Exception ignored) {}
    }

    /**
     * 优惠券使用
     */
    public static void trackCouponUse(String initiateUserId,
            String initiateIdentityType, String flow,
            String productId, CouponModel model, String couponAmount) {
        if (isDisabled()) {
            return;
        }
        try {
            // The coupon id is the module code of the model's first module scope. A null model
            // sends an empty id, but an empty scope list throws, the exception is swallowed, and
            // nothing is reported. A null or empty couponAmount is sent as an empty string.
            EventTracker.getInstance().newPushBuilder()
                    .setUserId(initiateUserId)
                    .setIdentityType(initiateIdentityType)
                    .setFlow(flow)
                    .setSource(AnalyticsTracker.sourceTag)
                    .addProperty("$module", productId)
                    .addProperty("$coupon_amount", TextUtils.isEmpty(couponAmount) ? "" : couponAmount)
                    .addProperty("$coupon_id", model != null ? model.getModuleScopes()
                            .get(0).getModuleCode() : "")
                    .build().report();
        } catch (Exception ignored) {}
    }

    /**
     * 优惠券下单
     */
    public static void trackCouponOrder(String initiateUserId, String initiateIdentityType,
            String flow, String promptIdentity, boolean isSelf,
            String productId, CouponModel model, String couponAmount) {
        if (isDisabled()) {
            return;
        }
        try {
            // Uses the same module, amount and coupon id rules as trackCouponUse, and adds
            // promptIdentity and the isSelf flag.
            EventTracker.getInstance().newBindBuilder()
                    .setUserId(initiateUserId)
                    .setIdentityType(initiateIdentityType)
                    .setFlow(flow)
                    .setPromptIdentity(promptIdentity)
                    .setChannelSource(AnalyticsTracker.sourceTag)
                    .setSelf(isSelf)
                    .addProperty("$module", productId)
                    .addProperty("$coupon_amount", TextUtils.isEmpty(couponAmount) ? "" : couponAmount)
                    .addProperty("$coupon_id", model != null ? model.getModuleScopes()
                            .get(0).getModuleCode() : "")
                    .build().report();
        } catch (Exception ignored) {}
    }

    /**
     * 优惠券实际使用
     */
    public static void trackCouponEmploy(
            Context context, CouponModel model, String couponAmount) {
        // There is no isDisabled check here, and a null model is not guarded: a null model or a
        // null type throws inside the try, and the event is dropped.
        try {
            // coupon_type gets the discount label only when the type equals "discount" exactly;
            // any other type gets the other label. coupon_source is always a fixed value.
            EventTracker.getInstance().newEventBuilder("CouponEmploy")
                    .addProperty("coupon_id", model.getModuleScopes().get(0).getModuleCode())
                    .addProperty("coupon_name", model.getName())
                    .addProperty("coupon_type", model.getType().equals("discount") ? "折扣券" : "满减券")
                    .addProperty("coupon_amount", couponAmount)
                    .addProperty("coupon_channel", UmengAnalytics.getUmengChannel(context))
                    .addProperty("coupon_source", "新手优惠券")
                    .build().report();
        } catch (Exception ignored) {}
    }

    /**
     * Single switch for all the guarded methods; returning true would make them return before
     * touching EventTracker.
     */
    private static boolean isDisabled() {
        return false;
    }

}
