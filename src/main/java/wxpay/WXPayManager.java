package wxpay;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Takes WeChat's answer to a payment for the page that started it; registered with
 * WXPayProvider while the payment runs.
 */
public interface WXPayManager extends IWXAPIEventHandler {
}
