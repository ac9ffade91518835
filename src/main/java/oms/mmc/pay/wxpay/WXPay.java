/*
 * Turns the order server's WeChat pay JSON into a PayReq and sends it to the WeChat app. It
 * reports onStart first, and onFailure at once if the JSON lacks a field or WeChat refuses the
 * request; orderId marks the order being awaited until stop clears it.
 */
package oms.mmc.pay.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import oms.mmc.pay.PayCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands one WeChat order to the WeChat app; a payment WeChat does not take fails at once.
 */
public class WXPay {

    private final PayCallback callback;
    private String orderId; // 当前支付的订单号

    public WXPay(Activity activity, PayCallback callback) {
        this.callback = callback;
    }

    /**
     * wxcontent is the order server's WeChat pay request as JSON.
     */
    public void buyAndPay(Activity activity, String orderid, String wxcontent, boolean isNew) {
        orderId = orderid;
        callback.onStart();
        try {
            JSONObject object = new JSONObject(wxcontent);
            PayReq req = new PayReq();
            // Each key is required; a missing one throws and ends in onFailure below.
            req.appId = object.getString("appid");
            req.partnerId = object.getString("partnerid");
            req.prepayId = object.getString("prepayid");
            req.nonceStr = object.getString("noncestr");
            req.timeStamp = object.getString("timestamp");
            req.packageValue = object.getString("package");
            req.sign = object.getString("sign");
            IWXAPI api = WXPayHelper.getWxApi(activity, req.appId);
            // A sent request returns with orderId still set; the outcome is not reported from this
            // method.
            if (api.sendReq(req)) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        stop();
        // The error code is null for these local failures.
        callback.onFailure(orderid, null);
    }

    /**
     * Stops waiting for WeChat's answer to the current order.
     */
    public void stop() {
        orderId = null;
    }
}
