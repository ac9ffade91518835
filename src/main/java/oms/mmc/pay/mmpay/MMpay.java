/*
 * Wraps the purchase SDK's singleton Purchase: the constructor sets app info and starts init, and
 * buyAndPay and query start SDK calls. Each call gets its own MyMMpayListener, which forwards SDK
 * callbacks to an OnMMpayListener. Billing results are reduced to success or failure for the pay
 * code that listener was built with. initApp is static and separate from construction. A failed
 * setup is only logged, so later calls run against whatever purchase holds.
 */
package oms.mmc.pay.mmpay;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.secneo.mmb.Helper;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import oms.mmc.util.LogUtil;
import util.StringUtil;

public class MMpay {

	/**
	 * Used only to show the SDK's result description as a toast in onBillingFinish.
	 */
	private Context mContext;
	/**
	 * Gets the failure callback when buyAndPay throws, even when a different listener was passed
	 * to that call.
	 */
	private OnMMpayListener mOnMMpayListener;
	private Purchase purchase;

	public MMpay(Context context, String appid, String appkey,
			OnMMpayListener listener) {
		this.mContext = context;
		this.mOnMMpayListener = listener;
		try {
			purchase = Purchase.getInstance();
			purchase.setAppInfo(appid, appkey);
			// Init carries no pay code, so the action code of its listener is null.
			purchase.init(context, new MyMMpayListener(null, listener));
		} catch (Exception e) {
			LogUtil.logError(e.getMessage(), e);
		}
	}

	public static void initApp(Application app) {
		Helper.install(app);
	}

	public void buyAndPay(Context context, String paycode, String cpTransData,
			OnMMpayListener listener) {
		try {
			purchase.order(context, cpTransData, 1, paycode, false,
					new MyMMpayListener(paycode, listener));
		} catch (Exception e) {
			LogUtil.logError(e.getMessage(), e);
			// If the constructor failed, purchase is null and the resulting exception also lands
			// here; the pay code is reported with a null message.
			mOnMMpayListener.onPayFailture(paycode, null);
		}
	}

	public Purchase getPurchase() {
		return purchase;
	}
	
	public void query(Context context,String payCode,OnMMpayListener orderListener){
		try {
			purchase.query(context, payCode, new MyMMpayListener(payCode,orderListener));
		} catch (Exception e) {
			LogUtil.logError(e.getMessage(), e);
		}
		
	}

	/**
	 * Each instance binds one pay code to one listener, and every callback is skipped when that
	 * listener is null.
	 */
	private class MyMMpayListener implements OnPurchaseListener {

		private String mActionCode;
		private OnMMpayListener mListener;

		public MyMMpayListener(String actionCode, OnMMpayListener listener) {
			mActionCode = actionCode;
			this.mListener = listener;
		}

		@Override
		public void onAfterApply() {
			if (null != mListener) {
				mListener.onAfterApply();
			}
		}

		@Override
		public void onAfterDownload() {
			if (null != mListener) {
				mListener.onAfterDownload();
			}
		}

		@Override
		public void onBeforeApply() {
			if (null != mListener) {
				mListener.onBeforeApply();
			}
		}

		@Override
		public void onBeforeDownload() {
			if (null != mListener) {
				mListener.onBeforeDownload();
			}
		}

		@Override
		public void onBillingFinish(String code, HashMap arg1) {
			try {
				// The description lookup and toast are guarded on their own, so a failure there
				// still lets the listener get the result below.
				String mLogMessage = purchase.getDescription(code);
				if (StringUtil.isNotEmpty(mLogMessage)) {
					Toast.makeText(mContext, mLogMessage, Toast.LENGTH_SHORT)
							.show();
				}
			} catch (Exception e) {
				LogUtil.logError(e.getMessage(), e);
			}

			if (null != mListener) {
				mListener.onBillingFinish(code, arg1);

				// Only these two result codes count as success; every other code becomes
				// onPayFailture with a message built from Purchase.getReason.
				if ("1030000".equalsIgnoreCase(code)
						|| "1020000".equalsIgnoreCase(code)) {
					mListener.onPaySuccessed(mActionCode);
				} else {
					String message = "订购结果："
							+ Purchase.getReason(code);
					mListener.onPayFailture(mActionCode, message);
				}
			}
		}

		@Override
		public void onInitFinish(String code) {
			if (null != mListener) {
				// Both init callbacks fire, the one with the code first, so a listener may
				// override either.
				mListener.onInitFinish(code);
				mListener.onInitFinished();
			}
		}

		@Override
		public void onQueryFinish(String code, HashMap arg1) {
			if (null != mListener) {
				mListener.onQueryFinish(code, arg1);
			}
		}

		@Override
		public void onUnsubscribeFinish(String code) {
			if (null != mListener) {
				mListener.onUnsubscribeFinish(code);
			}
		}

	}

	/**
	 * No-op implementation, so callers override only the callbacks they need.
	 */
	public static class SimpleMMpayListener implements OnMMpayListener {

		@Override
		public void onAfterApply() {

		}

		@Override
		public void onAfterDownload() {

		}

		@Override
		public void onBeforeApply() {

		}

		@Override
		public void onBeforeDownload() {

		}

		@Override
		public void onBillingFinish(String arg0, HashMap arg1) {

		}

		@Override
		public void onInitFinish(String arg0) {

		}

		@Override
		public void onInitFinished() {

		}

		@Override
		public void onQueryFinish(String arg0, HashMap arg1) {

		}

		@Override
		public void onUnsubscribeFinish(String arg0) {

		}

		@Override
		public void onPayCancel(String code) {

		}

		@Override
		public void onPayFailture(String code, String message) {

		}

		@Override
		public void onPaySuccessed(String code) {

		}

	}
}
