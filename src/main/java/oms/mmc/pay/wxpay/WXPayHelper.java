/*
 * Prepares WeChat Pay orders and starts them after the server replies. getWXOrderContent builds
 * the shared order JSON with a flag chosen by isNew and adds two WeChat display fields. getWxApi
 * creates the SDK handle and by default registers the app id. wxpay verifies the signed server
 * reply, decodes its Base64 content and shows a toast. It then records the listeners under the
 * order id and passes wxcontent to WXPay.buyAndPay with the same isNew flag.
 */
package oms.mmc.pay.wxpay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.List;

import oms.mmc.util.LogUtil;

import oms.mmc.R;
import oms.mmc.pay.MMCKeyUtil;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import codec.Base64Encoder;
import oms.mmc.pay.PayHelper;
import oms.mmc.pay.util.MMCPayUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付
 */
public class WXPayHelper {
	public static final String TAG = WXPayHelper.class.getSimpleName();

	/**
	 * Sent as the payment-type value when isNew is true; otherwise WXPAY_FLAG is used.
	 */
	private static final String WXPAY_NEW_FLAG = "8";
	private static final String WXPAY_FLAG = "6";
	

	/**
	 * 获得订单的字符串
	 */
	public static String getWXOrderContent(Activity activity, String wxBeforePrice, String productName, String productDesc, MMCPayController.ServiceContent serviceContent, String wxProductName, String wxProductContent, boolean isNew,
			String data1, String data2,int versionCode) {
		String provide = serviceContent.toEncryptedString();
		String userId = MMCPayUtil.getUniqueId(activity);

		JSONObject orderJsonObject = OrderAsync.getOrderContentJsonObject("1", productName, productDesc, provide, MMCPayUtil.getChannel(activity), isNew ? WXPAY_NEW_FLAG : WXPAY_FLAG, wxBeforePrice, userId, "CN", data1, data2, versionCode);
		try {
			// The WeChat fields are added after the shared ones. If a put fails, the error is
			// logged and the body is returned without the remaining fields.
			orderJsonObject.put("wx_productname", wxProductName);
			orderJsonObject.put("wx_productcontent", wxProductContent);
		} catch (JSONException e) {
			LogUtil.logError(TAG, "[WXPay] getWXOrderContent方法执行出错", e);
		}

		return orderJsonObject.toString();
	}

	/**
	 * 实例化WxAPI
	 * 
	 * @param strAppId
	 * @return
	 */
	public static IWXAPI getWxApi(Context context, String strAppId) {
		// Defaults: timeline support off, and the app id registered with the client immediately.
		return getWxApi(context, strAppId, false, true);
	}

	/**
	 * 实例化WxAPI
	 * 
	 * @param strAppId
	 * @return
	 */
	public static IWXAPI getWxApi(Context context, String strAppId, boolean isTimelineSupported, boolean registerApp) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, strAppId, isTimelineSupported);
		// When registerApp is false, the handle is returned without being registered to the app
		// id.
		if (registerApp) {
			api.registerApp(strAppId);
		}
		return api;
	}

	/**
	 * 微信支付回调到服务器，callback到客户端
	 * 
	 * @param activity
	 * @param wxpay 微信支付
	 * @param result 服务器返回信息
	 * @param paylogType 支付类型
	 * @param callbackList 回调地址集合
	 * @throws IOException
	 * @throws JSONException
	 */
	public static void wxpay(Activity activity, WXPay wxpay, String result, int paylogType, boolean isNew, List<MMCPayController.PayStatusListener> callbackList) throws IOException, JSONException {
		JSONObject payJson = new JSONObject(result);
		String encodeOrderContent = payJson.getString("content");
		String sign = payJson.getString("sign");
		if (!MMCKeyUtil.verify(encodeOrderContent, sign)) {
			LogUtil.log(TAG, "[WXPay] verify error!" + result);
			return;
		}
		String orderContent = new String(Base64Encoder.decode(encodeOrderContent), "UTF-8");
		JSONObject orderJson = new JSONObject(orderContent);
		// Unlike the UnionPay flow, these use getString, so a missing orderid or wxcontent throws
		// JSONException to the caller. The check below only catches an empty orderid.
		String orderid = orderJson.getString("orderid");
		String wxcontent = orderJson.getString("wxcontent");
		if (TextUtils.isEmpty(orderid)) {
			return;
		}

		// The toast appears only after the signature and order id checks pass, just before the
		// listeners are stored and payment starts.
		Toast.makeText(activity, R.string.com_velviria_pay_order_get_successed, Toast.LENGTH_SHORT).show();
		PayHelper.orderCallBackHelper(callbackList, orderid, paylogType);// 保存回调地址
		wxpay.buyAndPay(activity, orderid, wxcontent, isNew);
	}
}
