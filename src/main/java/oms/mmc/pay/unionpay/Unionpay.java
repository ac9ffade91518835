/*
 * Starts a UnionPay payment through the SDK's jar entry point and turns the result that the
 * payment activity sends back into a listener callback. buyAndPay must run before
 * onActivityResult, because it stores the order id that the result is reported under. Every
 * outcome goes through the protected onPay methods, which skip the call when no listener was
 * given.
 */
package oms.mmc.pay.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import oms.mmc.pay.OnPayLinstener;

public class Unionpay {

	public static final String TAG = "Unionpay";
	
	private OnPayLinstener mUnionPayListener;
	
	/**
	 * Set only by buyAndPay, so a result that arrives with no stored id is reported as a failure.
	 */
	private String mPayOrderID; // 当前支付的订单号
	
	public Unionpay(Activity context,OnPayLinstener l){
		mUnionPayListener = l;
	}
	
	
	/**
	 * 调用支付
	 * 
	 * @param activity
	 * @param unionPayTn 银联提供参数 
	 * @param unionPayMode 银联提供参数 
	 * @param orderid 订单ID
	 */
	public void buyAndPay(Activity activity, String unionPayTn, String unionPayMode, String orderid) {
		mPayOrderID = orderid;
		// If the SDK throws while starting, the listener still gets a failure callback for this
		// order rather than no callback at all.
		try {
			UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, unionPayTn, unionPayMode);
		} catch (Exception e) {
			e.printStackTrace();
			onPayFailture(mPayOrderID, null);
		}
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		String payResult = data.getExtras().getString("pay_result");

		if (!TextUtils.isEmpty(mPayOrderID) && !TextUtils.isEmpty(payResult)) {
			if (payResult.equalsIgnoreCase("success")) { // 支付成功
				onPaySuccessed(mPayOrderID);
			} else if (payResult.equalsIgnoreCase("fail")) {// 支付失败
				onPayFailture(mPayOrderID, null);
			} else if (payResult.equalsIgnoreCase("cancel")) { // 支付取消
				onPayCancel(mPayOrderID);
			} else {
				onPayFailture(mPayOrderID, null);
			}
		} else {
			onPayFailture(mPayOrderID, null);
		}
	}
	
	
	
	/**
	 * 银联取消了
	 */
	protected void onPayCancel(String orderid) {
		if(mUnionPayListener != null){
			mUnionPayListener.onPayCancel(orderid);
		}
	}

	/**
	 * 银联支付失败
	 */
	protected void onPayFailture(String orderid,String msg) {
		if(mUnionPayListener != null){
			mUnionPayListener.onPayFailture(orderid, msg);
		}
	}

	/**
	 * 银联支付成功
	 */
	protected void onPaySuccessed(String orderid) {
		if(mUnionPayListener != null){
			mUnionPayListener.onPaySuccessed(orderid);
		}
	}
	
}
