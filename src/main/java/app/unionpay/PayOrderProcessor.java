package app.unionpay;

import android.app.Activity;
import android.text.TextUtils;

import analytics.AnalyticsTracker;

import java.io.IOException;
import java.util.List;

import oms.mmc.pay.Base64Util;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayConfig;
import oms.mmc.pay.PayHelper;
import oms.mmc.pay.PayOrderManager;
import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderProcessor {

    public static final String TAG = "b";

    public static String createPayParams(Activity context, String merchantKey, String merchantId, String productId, MMCPayController.ServiceContent serviceContent, String pricePoint, String priceType, int type) {
        // 渠道信息
        String trackId = AnalyticsTracker.getTrackId(context);
        String ad_id = AnalyticsTracker.getAdId(context);
        String amountType = "1";

        Object payInfo = PayOrderManager.buildPayInfo(amountType,
                merchantId, productId, serviceContent.toEncryptedString(), ad_id, "7", merchantKey, trackId, "CN",
                pricePoint, priceType, type);

        return payInfo.toString();
    }

    /**
     * 处理订单
     */
    public static void processOrder(Activity context, UnionPayHandler activity, String response, int type, List<MMCPayController.PayStatusListener> listeners) throws JSONException, IOException {
        JSONObject jsonObject = new JSONObject(response);
        String content = jsonObject.getString("content");

        String sign = jsonObject.getString("sign");
        boolean verified = PayConfig.verifySign(content, sign);
        if (!verified) {
            LogUtil.log(TAG, "[UnionPay] verify error!" + response);
            return;
        }
        String decContent = new String(Base64Util.decode(content), "UTF-8");
        JSONObject contentJsonObj = new JSONObject(decContent);

        String tn = contentJsonObj.optString("tn");
        String mode = contentJsonObj.optString("mode");
        String orderId = contentJsonObj.optString("orderId");
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        PayHelper.notifyListeners(listeners, orderId, type);
        // 调用支付串进行支付操作
        activity.pay(context, tn, mode, orderId);

    }
}
