package oms.mmc.pay.braratra;

import oms.mmc.pay.OnPayLinstener;

/**
 * Pay listener with a success callback that also carries the purchase token.
 */
public interface OnBraratraListener extends OnPayLinstener {

	/**
	 * BraraTraHelper calls this once for each purchase in an update, with code 0.
	 */
	void onBraraTraSuccessed(String orderId, int code, String purchaseToken, String msg);

}
