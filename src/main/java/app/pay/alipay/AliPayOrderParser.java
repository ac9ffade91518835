/*
 * Handles the server's Alipay order reply and builds the order request body. handlePayResponse
 * checks the signature on the still-encoded content, Base64-decodes it to UTF-8 JSON and reads
 * orderid and alipaycontent. It then notifies the status listeners and starts the payment through
 * AliPayManager.payAsync. buildAlipayOrderContent builds the shared order JSON and adds the two
 * Alipay product fields.
 */
package app.pay.alipay;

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

/**
 * 阿里支付解析回调
 */

public class AliPayOrderParser {

  public static final String TAG = "c";

  public static void handlePayResponse(Activity context, AliPayManager payManager, String content, int pageError,
      List<MMCPayController.PayStatusListener> mPayStatusListeners) throws JSONException, IOException {
    JSONObject jsonObject = new JSONObject(content);
    String jsonContent = jsonObject.getString("content");
    String sign = jsonObject.getString("sign");
    // 验证回复
    if (!MMCKeyUtil.verify(jsonContent, sign)) {
      // A failed signature check only logs and returns, so no listener or payment callback hears
      // about it.
      LogUtil.warn(TAG, "[AliPay] verify error!" + content);
      return;
    }
    // 解密处理
    jsonContent = new String(Base64Encoder.decode(jsonContent), "UTF-8");
    // 调试信息，只拼接不输出
    new StringBuilder().append("[AliPay][Normal] 订单内容 ===> ").append(jsonContent);
    JSONObject orderObj = new JSONObject(jsonContent);
    // Missing keys make getString throw JSONException, which propagates to the caller the same way
    // a malformed reply does.
    String orderid = orderObj.getString("orderid");
    String alipaycontent = orderObj.getString("alipaycontent");
    // An empty order id also ends silently, before any listener is told.
    if (TextUtils.isEmpty(orderid)) {
      return;
    }
    // 记录状态
    PayHelper.orderCallBackHelper(mPayStatusListeners, orderid, pageError);
    payManager.payAsync(context, orderid, alipaycontent);
  }

  public static String buildAlipayOrderContent(Activity context, String payIP, String appkey, String packagename,
      MMCPayController.ServiceContent serviceContent, String productname, String productcontent, String notifyUrl,
      String extraInfo, int platid) {
    String udid = MMCPayUtil.getUniqueId(context);
    String deviceid = MMCPayUtil.getChannel(context);
    JSONObject orderJson = OrderAsync.getOrderContentJsonObject("1", appkey, packagename, serviceContent.toEncryptedString(),
        deviceid, "1", payIP, udid, "CN", notifyUrl, extraInfo, platid);
    // Serialized first, so that if adding the product fields fails the base order JSON is still
    // returned.
    String alipayOrderContent = orderJson.toString();
    try {
      orderJson.put("alipay_productname", productname);
      orderJson.put("alipay_productcontent", productcontent);
      alipayOrderContent = orderJson.toString();
    } catch (JSONException e) {
      LogUtil.error(TAG, "[AliPay] getAlipayOrderContent方法执行出错", e);
    }
    return alipayOrderContent;
  }
}
