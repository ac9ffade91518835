/*
 * Builds the UnionPay order request body and, once the server answers, verifies and unpacks that
 * answer to start the payment. getUnionOrderContent fills the shared order JSON with the device
 * id, the channel and the encrypted service content. unipay checks the signature on the Base64
 * content and decodes it. It then records the callback listeners under the order id and hands tn
 * and mode to Unionpay.buyAndPay.
 */
package oms.mmc.pay.unionpay;

import android.app.Activity;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import oms.mmc.util.LogUtil;

import oms.mmc.pay.MMCKeyUtil;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import codec.Base64Encoder;
import oms.mmc.pay.PayHelper;
import oms.mmc.pay.util.MMCPayUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UnionpayHelper {
	public static final String TAG = UnionpayHelper.class.getSimpleName();
	
	/**
	 * Payment-type value placed in the order JSON; the WeChat helper sends different values for
	 * its orders.
	 */
	private static final String UNIOPAY_FLAG = "7";

	/**
	 * 获得订单的字符串
	 */
	public static String getUnionOrderContent(Activity activity, String wxBeforePrice, String productName, String productDesc, MMCPayController.ServiceContent serviceContent, String data1, String data2,int versionCode) {
		String provide = serviceContent.toEncryptedString();
		String userId = MMCPayUtil.getUniqueId(activity);
		String channel = MMCPayUtil.getChannel(activity);
		return OrderAsync.getOrderContentJsonObject("1", productName, productDesc, provide, channel, UNIOPAY_FLAG, wxBeforePrice, userId, "CN", data1, data2, versionCode).toString();
	}

	/**
	 * 银联支付回调到服务器，callback到客户端
	 * 
	 * @param result
	 * @throws JSONException
	 */
	public static void unipay(Activity activity,Unionpay unionPay,String result,int paylogType,List<MMCPayController.PayStatusListener> callbackList) throws IOException, JSONException {
		JSONObject payJson = new JSONObject(result);
		String encodeOrderContent = payJson.getString("content");
		String sign = payJson.getString("sign");
		// A failed signature check only logs and returns, so no listener callback fires for this
		// reply.
		if (!MMCKeyUtil.verify(encodeOrderContent, sign)) {
			LogUtil.log(TAG, "[UnionPay] verify error!" + result);
			return;
		}
		String orderContent = new String(Base64Encoder.decode(encodeOrderContent), "UTF-8");
		JSONObject orderJson = new JSONObject(orderContent);
		String tn = orderJson.optString("tn"); // 银联TN
		String mode = orderJson.optString("mode");

		String orderId = orderJson.optString("orderId");// 订单号
		
		// tn and mode are read with optString, so if missing they become empty instead of
		// throwing. Only an empty order id stops the flow here, again without any callback.
		if (TextUtils.isEmpty(orderId)) {
			return;
		}
		
		// Registers the listeners under this order id before the payment activity is launched.
		PayHelper.orderCallBackHelper(callbackList, orderId, paylogType);// 保存回调地址
		unionPay.buyAndPay(activity, tn, mode, orderId);
	}
}
