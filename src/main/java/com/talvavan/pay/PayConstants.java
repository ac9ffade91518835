package com.talvavan.pay;

/**
 * 支付相关常规
 */
public final class PayConstants {
}
