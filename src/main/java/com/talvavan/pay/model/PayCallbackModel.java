/*
 * Holder of four references, each set on its own; any that is not set stays null. The setters keep
 * the given objects themselves, not copies, so later changes to those objects show through.
 */
package com.talvavan.pay.model;

/**
 * What the pay page knows of the payment, handed to the PayInfoCallback of its params.
 */
public class PayCallbackModel {

    private PayParams payParams;
    private PayOrderModel payOrderModel;
    private PayPointModel payPointModel;
    private CouponModel couponModel;

    public void setPayParams(PayParams payParams) {
        this.payParams = payParams;
    }

    public void setPayOrderModel(PayOrderModel payOrderModel) {
        this.payOrderModel = payOrderModel;
    }

    public void setPayPointModel(PayPointModel payPointModel) {
        this.payPointModel = payPointModel;
    }

    public void setCouponModel(CouponModel couponModel) {
        this.couponModel = couponModel;
    }
}
