package com.talvavan.pay.paypal;

/**
 * <p>PayPal支付 - 支付信息回调</p>
 */

public interface PayPalCallback {
    /**
     * <p>方法描述：外部调用支付失败回调</p>
     * <p>方法名：onFail</p>
     * <p>类名：PayPalCallback</p>
     * @param msg
     */
    void onFail(String msg);

    /**
     * <p>方法描述：获取到链接回调</p>
     * <p>方法名：onPayUrl</p>
     * <p>类名：PayPalCallback</p>
     * @param msg
     */
    void onPayUrl(String msg);
}
