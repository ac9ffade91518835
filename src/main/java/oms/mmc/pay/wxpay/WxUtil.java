/*
 * Resolves the WeChat app id and partner id. It prefers values stored in static fields at startup
 * and otherwise reads them through MMCPayUtil.getAppProperties. The API key has no static field
 * and is always read from that configuration.
 */
package oms.mmc.pay.wxpay;

import android.content.Context;
import android.text.TextUtils;

import oms.mmc.pay.util.MMCPayUtil;

public class WxUtil {

	/**
	 * Set during app init; when empty the getters fall back to app.properties.
	 */
	public static String APP_ID;
	public static String PARTNER_ID;

	public static void setAppId(String appId) {
		APP_ID = appId;
	}

	public static void setPartnerId(String partnerId) {
		PARTNER_ID = partnerId;
	}

	/**
	 * Returns the raw static value with no fallback; getWXAppId adds the configuration lookup.
	 */
	public static String getAppId() {
		return APP_ID;
	}

	public static String getPartnerId() {
		return PARTNER_ID;
	}

	public static String getWXApiKey(Context context) {
		String apikey = MMCPayUtil.getAppProperties(context, WxConfig.WX_PROPERTIES_API_KEY);
		return apikey;
	}

	public static String getWXAppId(Context context) {
		String appId = getAppId();
		// A null or empty static id triggers a configuration read on every call. The value read is
		// not stored back into APP_ID.
		if (TextUtils.isEmpty(appId)) {
			// 如果应用初始化的时候，没有初始化APP ID
			appId = MMCPayUtil.getAppProperties(context, WxConfig.WX_PROPERTIES_APP_ID);
		}
		return appId;
	}

	public static String getWXPartnerId(Context context) {
		String partnerId = getPartnerId();
		if (TextUtils.isEmpty(partnerId)) {
			// 如果应用初始化的时候，没有初始化partner ID
			partnerId = MMCPayUtil.getAppProperties(context, WxConfig.WX_PROPERTIES_PARTNER_ID);
		}
		return partnerId;
	}

}
