/*
 * Builds the order request string for a payment, then checks and unpacks the reply before starting
 * the UnionPay payment. processOrder verifies the signature over the Base64 content and then
 * decodes it. It notifies the order listeners with the order id before calling
 * UnionPayHandler.pay, so listeners know the order before the payment activity starts.
 */
package app.unionpay;

import android.app.Activity;
import android.text.TextUtils;

import oms.mmc.pay.util.MMCPayUtil;

import java.io.IOException;
import java.util.List;

import codec.Base64Encoder;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.MMCKeyUtil;
import oms.mmc.pay.PayHelper;
import oms.mmc.pay.OrderAsync;
import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderProcessor {

    public static final String TAG = "b";

    public static String createPayParams(Activity context, String merchantKey, String merchantId, String productId, MMCPayController.ServiceContent serviceContent, String pricePoint, String priceType, int type) {
        // 渠道信息
        String trackId = MMCPayUtil.getUniqueId(context);
        String ad_id = MMCPayUtil.getChannel(context);
        // This and the other literal arguments below go to OrderAsync unchanged, and the result is
        // the string form of the object it returns.
        String amountType = "1";

        Object payInfo = OrderAsync.getOrderContentJsonObject(amountType,
                merchantId, productId, serviceContent.toEncryptedString(), ad_id, "7", merchantKey, trackId, "CN",
                pricePoint, priceType, type);

        return payInfo.toString();
    }

    /**
     * 处理订单
     */
    public static void processOrder(Activity context, UnionPayHandler activity, String response, int type, List<MMCPayController.PayStatusListener> listeners) throws JSONException, IOException {
        JSONObject jsonObject = new JSONObject(response);
        // getString throws JSONException when content or sign is missing, and the exception
        // propagates to the caller.
        String content = jsonObject.getString("content");

        String sign = jsonObject.getString("sign");
        // A failed check is only logged; neither the listeners nor the payment handler are called.
        boolean verified = MMCKeyUtil.verify(content, sign);
        if (!verified) {
            LogUtil.log(TAG, "[UnionPay] verify error!" + response);
            return;
        }
        String decContent = new String(Base64Encoder.decode(content), "UTF-8");
        JSONObject contentJsonObj = new JSONObject(decContent);

        String tn = contentJsonObj.optString("tn");
        String mode = contentJsonObj.optString("mode");
        String orderId = contentJsonObj.optString("orderId");
        // optString yields "" for a missing orderId, so an absent id also ends processing here
        // without any callback.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        PayHelper.orderCallBackHelper(listeners, orderId, type);
        // 调用支付串进行支付操作
        activity.pay(context, tn, mode, orderId);

    }
}
