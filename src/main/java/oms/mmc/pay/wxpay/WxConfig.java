/*
 * Holds the keys used to look up WeChat Pay settings in app configuration, request URL templates
 * with %s placeholders, and the result codes named success, cancel and fail.
 */
package oms.mmc.pay.wxpay;

public class WxConfig {

	/** 微信支付 业务appid */
	public final static String WX_PROPERTIES_APP_ID = "WX_PAY_ID";
	/** 微信支付 业务partnerid */
	public final static String WX_PROPERTIES_PARTNER_ID = "WX_PARTNER_ID";
	/** 微信支付 业务api key */
	public final static String WX_PROPERTIES_API_KEY = "WX_API_KEY";
	
	/**
	 * The first placeholder takes the app id and the second the secret.
	 */
	public final static String URL_ACCESS_TOKEN = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=%s&secret=%s";
	public final static String URL_PAY_ID = "https://api.weixin.qq.com/pay/genprepay?access_token=%s";
	
	public final static int PAY_CODE_SUCCESS = 0;
	public final static int PAY_CODE_CANCAL = -2;
	public final static int PAY_CODE_FAIL = -1;

}
