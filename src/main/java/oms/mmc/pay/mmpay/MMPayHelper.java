/*
 * Builds the order JSON for this payment channel by merging the device's unique id and channel
 * from MMCPayUtil with the caller's order fields and encrypted service content, tagged with
 * MMPAY_FLAG, and returns it as a string.
 */
package oms.mmc.pay.mmpay;

import android.app.Activity;

import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.util.MMCPayUtil;

import org.json.JSONObject;

public class MMPayHelper {

	public static final String MMPAY_FLAG = "3";

	public static String getMMOrderContent(Activity context,
			String orderno, String ordername,
			String description, MMCPayController.ServiceContent service,String amount) {
		String username = MMCPayUtil.getUniqueId(context);
		String pkg = MMCPayUtil.getChannel(context);
		// 获得OrderParams
		JSONObject params = OrderAsync.getOrderContentJsonObject("1",
				ordername, description, service.toEncryptedString(), pkg,
				MMPAY_FLAG, orderno, username, "CN", amount,null,1);
		return params.toString();
	}
}
