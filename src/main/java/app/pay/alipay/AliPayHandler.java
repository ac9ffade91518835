/*
 * Turns the Alipay result message sent from AliPayManager's payment thread into PayCallback
 * events. handleMessage reads the raw result string from msg.obj and the order id from the bundle,
 * then gets the status through PayResultParser. It maps 9000 to success, 8000 to cancel plus an
 * alert dialog, 6001 to cancel, and any other status to failure carrying the status text.
 */
package app.pay.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talvavan.pay.PayResultParser;

import oms.mmc.R;
import oms.mmc.pay.PayCallback;
import oms.mmc.util.LogUtil;

/**
 * 支付宝回调处理
 */
public class AliPayHandler extends Handler {

  private final static String TAG = "b";

  private Activity activity;
  private PayCallback callback;

  public AliPayHandler(Activity activity, PayCallback callback) {
    this.callback = callback;
    this.activity = activity;

  }

  protected void onPayCanceled(String orderid) {
    if (callback != null) {
      callback.onCancel(orderid);
    }
  }

  protected void notifyError(String orderid, String error) {
    if (callback != null) {
      callback.onFailure(orderid, error);
    }
  }

  protected void notifySuccess(String orderid) {
    if (callback != null) {
      callback.onSuccess(orderid);
    }
  }

  public void showDialog(Activity mContext, String title, String content, int icon) {
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
    builder.setIcon(icon);
    builder.setTitle(title);
    builder.setMessage(content);
    builder.setPositiveButton(R.string.com_velviria_pay_confirm, null);
    builder.show();
  }

  @Override
  public void handleMessage(Message msg) {
    try {
      // 支付宝 需要处理回调方法
      String result = (String) msg.obj;
      // Stays empty when the message has no bundle; if the bundle lacks action_id, getString
      // yields null instead.
      String orderid = "";
      Bundle data = msg.getData();
      if (data != null) {
        orderid = data.getString("action_id");
      }
      PayResultParser resultParser = null;
      if (AliPayManager.SUCCESS_CODE == 0) {
        // 调试信息，只拼接不输出
        new StringBuilder().append("[AliPay] alipay result 支付宝返回结果 = ").append(result);
      }
      resultParser = new PayResultParser(result);
      String resultStatus = resultParser.getStatus();
      boolean isPaySuccess;
      if (TextUtils.equals(resultStatus, "9000")) {
        isPaySuccess = true;
      } else {
        isPaySuccess = false;
      }
      // AliPayManager always sends what = 1; any other code is reported as a cancel without
      // looking at the status.
      if (msg.what == 1) {
        if (isPaySuccess) {
          // 发送通知
          notifySuccess(orderid);
        } else {
          if (TextUtils.equals(resultStatus, "8000")) {
            // 支付结果确认中
            onPayCanceled(orderid);
            showDialog(activity, activity.getString(R.string.com_velviria_pay_tips),
                activity.getString(R.string.com_velviria_pay_alipay_error_msg_confirm), android.R.drawable.ic_dialog_alert);
          } else if (TextUtils.equals(resultStatus, "6001")) {// 用户取消支付 6001
            onPayCanceled(orderid);
          } else {
            // An unrecognized status, including a null one, is passed through unchanged as the
            // error text.
            notifyError(orderid, resultStatus);
          }
        }
      } else {
        onPayCanceled(orderid);
      }
    } catch (Exception e) {
      // An exception during parsing or dispatch, such as msg.obj not being a String, ends as a
      // failure with a null order id and a null error.
      LogUtil.error(TAG, "支付宝回调出错", e);
      notifyError(null, null);
    }
  }
}
