/*
 * Starts an Alipay payment off the calling thread and routes its result back through
 * AliPayHandler. The constructor creates the handler and reports onStart at once. payAsync then
 * runs the blocking PayTask.pay on a new thread and posts the result string, tagged with the order
 * id under action_id, to that handler.
 */
package app.pay.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import oms.mmc.pay.PayCallback;

/**
 * 支付宝SDK相关处理
 */
public class AliPayManager {
  public static final int SUCCESS_CODE = 0;
  private Handler handler;
  private PayCallback callback;

  public AliPayManager(Activity activity, PayCallback callback) {
    this.callback = callback;
    // AliPayHandler's constructor reaches Handler's no-argument constructor, so the handler binds
    // to the Looper of the thread that builds this object; build it on a thread that has one, such
    // as the main thread.
    handler = new AliPayHandler(activity, callback);
    notifyStarted();
  }

  public void payAsync(final Activity activity, final String orderid, final String orderinfo) {
    Runnable payRunnable = new Runnable() {
      @Override
      public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderinfo, true);
        if (SUCCESS_CODE == 0) {
          // 调试信息，只拼接不输出
          new StringBuilder().append("[AliPay] alipay orderid 订单ID : ").append(orderid);
          new StringBuilder().append("[AliPay] alipay orderinfo 订单信息 : ").append(orderinfo);
        }
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        Bundle data = new Bundle();
        data.putString("action_id", orderid);
        msg.setData(data);
        getHandler(AliPayManager.this).sendMessage(msg);
      }
    };

    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  private static Handler getHandler(AliPayManager payManager) {
    return payManager.handler;
  }

  protected void notifyStarted() {
    if (callback != null) {
      callback.onStart();
    }
  }
}
