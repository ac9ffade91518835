/*
 * Static helpers for handling the add-order reply: checking its signed payload to pull out the
 * order id, passing a status to every listener, completing a free order, and offering a retry
 * dialog after a failed request. The payload is the JSON of content and sign also checked in
 * OrderAsync.orderRecover: sign must verify over the Base64 content, whose UTF-8 decoding is JSON
 * holding orderid.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.List;

import codec.Base64Encoder;

import oms.mmc.util.LogUtil;

import oms.mmc.R;

import org.json.JSONObject;

public class PayHelper {
    public static final String TAG = "PayHelper";


    /**
     * Returns null both when the signature check fails and when anything fails to parse, so
     * callers cannot tell the two apart.
     */
    public static String getOrderIdFromResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String rs = object.getString("content");
            String sign = object.getString("sign");
            boolean isSecurity = MMCKeyUtil.verify(rs, sign);
            if (!isSecurity) {
                LogUtil.log(TAG, "[Pay] verify error!" + result);
                return null;
            }
            String temp = new String(Base64Encoder.decode(rs), "UTF-8");
            new StringBuilder().append("[Pay] 订单内容 ===> ").append(temp);

            JSONObject orderObject = new JSONObject(temp);

            return orderObject.getString("orderid");
        } catch (Exception e) {
            LogUtil.logException(TAG, "[Pay] getOrderIdFromResult方法执行出错", e);

            return null;
        }
    }

    /**
     * Calls each listener in list order with the same result and status; mCallBacks must not be
     * null.
     */
    public static void orderCallBackHelper(List<MMCPayController.PayStatusListener> mCallBacks, String result, int msg) {
        if (mCallBacks.size() > 0) {
            for (MMCPayController.PayStatusListener callBack : mCallBacks) {
                callBack.onStatusChanged(result, msg);
            }
        }
    }

    /**
     * Checks and decodes result as getOrderIdFromResult does, then notifies the listeners and
     * calls notifySuccess. A failed check or an empty order id returns with no notification at
     * all, while an exception calls notifyFailure with a null order id.
     */
    public static void payFree(String result, int status, String productid, String serverid, MMCPayController.ServiceContent defServiceContent, List<MMCPayController.PayStatusListener> mCallBacks, MMCPayController controller) {
        try {
            JSONObject object = new JSONObject(result);
            String rs = object.getString("content");
            String sign = object.getString("sign");
            boolean isSecurity = MMCKeyUtil.verify(rs, sign);
            if (!isSecurity) {
                LogUtil.log(TAG, "[Pay][Free] verify error!" + result);
                return;
            }
            String temp = new String(Base64Encoder.decode(rs), "UTF-8");
            new StringBuilder().append("[Pay][Free] 订单内容 ===> ").append(temp);

            JSONObject orderObject = new JSONObject(temp);

            String orderId = orderObject.getString("orderid");
            if (TextUtils.isEmpty(orderId)) {
                return;
            }
            PayHelper.orderCallBackHelper(mCallBacks, orderId, status);
            controller.notifySuccess(orderId, productid, serverid, defServiceContent);
        } catch (Exception e) {
            LogUtil.logException(TAG, "[Pay][Free] payFree方法执行出错", e);
            controller.notifyFailure(null, productid, serverid, defServiceContent, null);
        }
    }

    /**
     * The dialog cannot be cancelled: confirm repeats asyncRequestOrderId with the same content
     * and listener, and cancel calls notifyCancel with all-null arguments.
     */
    public static void showRetryAddOrderDialog(final Activity activity, final String content, final MMCPayController.PayStatusListener callBack, final OrderAsync orderAsync, final MMCPayController controller) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.com_velviria_pay_retry_message);
        builder.setPositiveButton(R.string.com_velviria_pay_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                orderAsync.asyncRequestOrderId(activity, content, callBack);
            }
        });
        builder.setNegativeButton(R.string.com_velviria_pay_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                controller.notifyCancel(null, null, null, null);
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }
}
