// Stand-in for Huawei IAP's OrderStatusCode constants.
package com.huawei.hms.iap.entity;

public final class OrderStatusCode {
    public static final int ORDER_HWID_NOT_LOGIN = 60050;

    private OrderStatusCode() {
    }
}
