/*
 * Starts WeChat and Alipay payments, in-app or through a web page, from order data given as JSON,
 * and turns pay results returned in Intents into listener calls. init passes HTTP settings to
 * PayHttpApi and keeps the customer service handler in a static field. For an in-app Alipay
 * payment, payAli stores the listener on this instance and runs the SDK call on a new thread. The
 * result map is posted to handler, which maps the status code to success, cancel or failure.
 * WeChat and web payments report only failures to their listener here. Static helpers also format
 * durations and dates and check contexts and whether WeChat is installed.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.android.billingclient.api.Purchase;
import com.talvavan.pay.bean.GmProductDetails;
import com.velviria.almanac.util.res.GsonUtils;
import com.talvavan.pay.http.PayHttpApi;
import com.talvavan.pay.model.PayOrderModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.PayConfig;
import braratra.PayCallback;
import wxpay.WXPayManager;
import wxpay.WXPayProvider;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import oms.mmc.app.WebBrowserActivity;
import oms.mmc.util.StartupHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment helper class for initiating and handling payment operations
 */
public class PayHelper {

    /**
     * Set by init and null before it, and shared with every caller through getGlobalCallback.
     */
    private static CustomerServiceHandler globalCallback;

    public static PayConfig getDefaultConfig() {
        // Always returns null; no default config is built here.
        return null;
    }

    /**
     * Initialize payment configuration
     *
     * @param isDebug            Whether in debug mode
     * @param hmacUserName       HMAC username
     * @param hmacSecret         HMAC secret for authentication
     * @param customerServiceHandler Callback for customer service interactions
     */
    public static void init(
            boolean isDebug,
            String hmacUserName,
            String hmacSecret,
            CustomerServiceHandler customerServiceHandler
    ) {
        // isDebug selects sandbox mode in PayHttpApi. The HMAC values are handed over as given.
        PayHttpApi.setSandbox(isDebug);
        PayHttpApi.setHmacUsername(hmacUserName);
        PayHttpApi.setHmacSecret(hmacSecret);
        globalCallback = customerServiceHandler;
    }

    public static CustomerServiceHandler getGlobalCallback() {
        return globalCallback;
    }

    /**
     * Called by the pay pages at each change of their state (a load, a choice, a result). No state
     * of this module follows those changes, so there is nothing to refresh.
     */
    public static void refreshPayState() {
    }

    /**
     * Check if the context is invalid for operations
     *
     * @param context The context to check
     * @return true if context is invalid (null or finishing/destroyed Activity)
     */
    public static boolean isContextInvalid(Context context) {
        if (context == null) {
            return true;
        }
        // Only an Activity can be finishing or destroyed. Any other non-null context, such as the
        // application context, counts as valid.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return true;
            }
            if (activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if WeChat app is installed on the device
     *
     * @param context The context to use for package manager access
     * @return true if WeChat is installed, false otherwise
     */
    public static boolean isWeChatInstalled(Context context) {
        try {
            if (context == null) {
                return false;
            }
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            // getPackageInfo throws when the package is absent. The catch turns that, and any
            // other error, into false.
            return packageManager.getPackageInfo("com.tencent.mm", 0) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 微信支付
     *
     * @param activity 上下文
     * @param data 支付数据
     * @param listener 支付回调
     */
    public void payWx(Activity activity, String data, PayBaseListener listener) {
        try {
            // Empty data fails at once, and listeners that also implement PayFailureCallback get a
            // message.
            if (TextUtils.isEmpty(data)) {
                if (listener != null) {
                    listener.onPayFailture();
                    if (listener instanceof PayFailureCallback) {
                        ((PayFailureCallback) listener).onPayFailure("wx pay payString is empty");
                    }
                }
                return;
            }
            // The "parameters" field holds JSON text, so the data is parsed twice. A missing field
            // throws and ends in the catch.
            JSONObject jsonObject = new JSONObject(data);
            String parametersjson = jsonObject.getString("parameters");
            JSONObject parameters = new JSONObject(parametersjson);
            // buildPayReq returns null when any of the seven keys is missing.
            PayReq req = buildPayReq(activity, parameters);
            if (req == null) {
                if (listener != null) {
                    listener.onPayFailture();
                    if (listener instanceof PayFailureCallback) {
                        ((PayFailureCallback) listener).onPayFailure("wx pay req is null");
                    }
                }
                return;
            }
            // The app id is stored under a fixed key before the request is sent.
            StartupHelper.putValue(activity, "talvavan_pay_wx_app_id", req.appId);
            // Creates the API with app registration turned on before sendReq is called.
            IWXAPI weiXinApi = createWxApi(activity, req.appId, false, true);
            // Registers an empty WXPayManager with the provider; dismissPayDialog unregisters it.
            WXPayProvider.getInstance().register(activity, new WXPayManager() {});
            // After this the listener is never called again from this method. The WeChat payment
            // result doesn't come back through it.
            weiXinApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception reports only onPayFailture, with no PayFailureCallback message.
            if (listener != null) {
                listener.onPayFailture();
            }
        }
    }

    /**
     * 微信H5支付
     *
     * @param activity 上下文
     * @param data 支付数据
     * @param listener 支付回调
     */
    public void payWxH5(Activity activity, String data, PayBaseListener listener) {
        try {
            if (TextUtils.isEmpty(data)) {
                if (listener != null) {
                    listener.onPayFailture();
                    if (listener instanceof PayFailureCallback) {
                        ((PayFailureCallback) listener).onPayFailure("wx h5 pay payString is empty");
                    }
                }
                return;
            }
            JSONObject jsonObject = new JSONObject(data);
            // If no app can open this URL, startActivity throws and the catch reports failure. The
            // listener never hears of success here.
            String url = jsonObject.getString("charge_url");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onPayFailture();
                if (listener instanceof PayFailureCallback) {
                    ((PayFailureCallback) listener).onPayFailure("wx h5 pay exception");
                }
            }
        }
    }

    public void dismissPayDialog() {
        WXPayProvider.getInstance().unregister();
    }

    private PayBaseListener listener;

    /**
     * 支付宝app支付
     *
     * @param activity 上下文
     * @param data 支付数据
     * @param listener 支付回调
     */
    public void payAli(final Activity activity, String data, PayBaseListener listener) {
        // Stored before any check, so a second payAli call replaces the listener and only the
        // latest listener receives the result from handler.
        this.listener = listener;
        if (TextUtils.isEmpty(data)) {
            if (listener != null) {
                listener.onPayFailture();
                if (listener instanceof PayFailureCallback) {
                    ((PayFailureCallback) listener).onPayFailure("ali pay payString is empty");
                }
            }
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            String parameters = jsonObject.getString("parameters");
            JSONObject jsonObject2 = new JSONObject(parameters);
            String payStr = jsonObject2.getString("string");

            // payV2 blocks until the Alipay flow ends, so it runs on its own thread and the result
            // map goes back through handler.
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    Map<String, String> result = alipay.payV2(payStr, true);
                    result.toString();

                    Message msg = new Message();
                    // handler acts only on what == 1.
                    msg.what = 1;
                    msg.obj = result;
                    getHandler(PayHelper.this).sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (JSONException e1) {
            e1.printStackTrace();
            if (listener != null) {
                listener.onPayFailture();
                if (listener instanceof PayFailureCallback) {
                    ((PayFailureCallback) listener).onPayFailure("ali pay json exception");
                }
            }
        }
    }

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates
     * this PayHelper. Creating a PayHelper on a thread without a Looper throws.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResultParser payResult = new PayResultParser((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (getListener(PayHelper.this) != null) {
                            getListener(PayHelper.this).onPaySuccess();
                        }
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            // 用户取消支付
                            if (getListener(PayHelper.this) != null) {
                                getListener(PayHelper.this).onPayCancel();
                            }
                        } else {
                            // 其他值判断为支付失败
                            if (getListener(PayHelper.this) != null) {
                                // Reached for every status other than 9000 and 6001, null
                                // included. No PayFailureCallback message is sent on this path.
                                getListener(PayHelper.this).onPayFailture();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝H5支付
     *
     * @param activity 上下文
     * @param data 支付数据
     * @param listener 支付回调
     */
    public void payAliH5(Activity activity, String data, PayBaseListener listener) {
        try {
            if (TextUtils.isEmpty(data)) {
                if (listener != null) {
                    listener.onPayFailture();
                    if (listener instanceof PayFailureCallback) {
                        ((PayFailureCallback) listener).onPayFailure("ali h5 pay payString is empty");
                    }
                }
                return;
            }
            JSONObject jsonObject = new JSONObject(data);
            String url = jsonObject.getString("charge_url");
            // Opens charge_url through WebBrowserActivity. As in payWxH5, the listener hears only
            // failures.
            WebBrowserActivity.goBrowser(activity, url, "", "支付订单");
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onPayFailture();
                if (listener instanceof PayFailureCallback) {
                    ((PayFailureCallback) listener).onPayFailure("ali h5 pay exception");
                }
            }
        }
    }

    /**
     * 处理支付宝支付结果的 Handler
     *
     * @return Handler
     */
    static Handler getHandler(PayHelper payHelper) {
        // These static accessors let the Runnable and the handler reach this instance's handler
        // and listener fields.
        return payHelper.handler;
    }

    /**
     * 支付宝app支付的回调
     *
     * @return 支付回调
     */
    static PayBaseListener getListener(PayHelper payHelper) {
        return payHelper.listener;
    }

    /**
     * 时间格式化   hh:mm:ss
     *
     * @param millis 毫秒
     * @return String
     */
    public static String formatDuration(long millis) {
        // Leftover milliseconds are dropped and hours don't wrap at 24. For example, 3,725,000 ms
        // gives 1 h, 2 min, 5 s as "01:02:05", and 90,000,000 ms gives "25:00:00".
        long seconds = millis / 1000;
        long hours = seconds / (60 * 60);
        long minutes = ( seconds / 60) % 60;
        long second = seconds % 60;

        String dHours = String.format("%02d", hours);
        String dMinutes = String.format("%02d", minutes);
        String dSeconds = String.format("%02d", second);

        return dHours + ":" + dMinutes + ":" + dSeconds;
    }

    /**
     * 毫秒计算,  分钟:秒
     *
     * @param millis 毫秒
     * @return 分钟:秒
     */
    public static String formatMinutesSeconds(long millis) {
        long seconds = millis / 1000;
        // Whole hours are dropped, so 3,725,000 ms gives "02:05".
        long minutes = (seconds / 60) % 60;
        long second = seconds % 60;


        String dMinutes = String.format("%02d", minutes);
        String dSeconds = String.format("%02d", second);

        return dMinutes + ":" + dSeconds;
    }

    /**
     * 解析日期字符串为时间戳, 解析失败时返回当前时间
     *
     * @param format 时间格式
     * @return 时间戳
     */
    public static long parseDateToMillis(String format, String date) {
        // An invalid pattern throws from this constructor, which is outside the try.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        long millis = 0;
        try {
            // A null or unparsable date lands in the catch and returns the current time.
            millis = simpleDateFormat.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            millis = System.currentTimeMillis();
        }

        return millis;
    }

    /**
     * 获取当前时间到此日期之间的小时数
     *
     * @param dateMillis 时间戳
     * @return 小时数
     */
    public static long hoursUntil(long dateMillis) {
        long currentTime = System.currentTimeMillis();
        // Integer division truncates toward zero. A date 90 minutes ahead gives 1, one 30 minutes
        // ago gives 0, and one 2 hours ago gives -2.
        long mill = dateMillis - currentTime;
        long second = mill / 1000;
        long hours = second / 3600;
        return hours;
    }

    public static String formatTimestamp(long t) {
        // Produces 14 digits, from year down to second, in the default time zone.
        return formatDate("yyyyMMddHHmmss", t);
    }

    public static String formatDate(String format, long t) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(t));
    }

    /**
     * 获取系统时区偏移值
     */
    public static int getTimeZoneOffsetHours() {
        final TimeZone timeZone = TimeZone.getDefault();
        // The raw offset leaves out daylight saving, and integer division truncates, so +5:30
        // gives 5 and -3:30 gives -3.
        return timeZone.getRawOffset() / (1000 * 60 * 60);
    }

    /**
     * Returns null when any of the keys is missing, which payWx treats as a failure.
     */
    private PayReq buildPayReq(Context ctx, JSONObject json) {
        try {
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            return req;
        } catch (Exception e) {
            return null;
        }
    }

    public static int getPayStatus(int resultCode, Intent data) {
        // -1 means no result: a non-OK result code, no Intent, or no pay_status extra.
        if (resultCode == Activity.RESULT_OK && data != null) {
            return data.getIntExtra("pay_status", -1);
        }
        return -1;
    }

    public static IWXAPI createWxApi(Context context, String appId, boolean isDebug, boolean registerApp) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appId, isDebug);
        // With registerApp false the API is only created, not registered.
        if (registerApp) {
            wxApi.registerApp(appId);
        }
        return wxApi;
    }

    public static void handlePayResult(int resultCode, Intent data, PayResultListener resultListener) {
        // Non-OK results and a missing Intent are dropped without calling the listener.
        if (resultCode == Activity.RESULT_OK && data != null) {
            dispatchPayOrderResult(data, resultListener);
        }
    }

    public static void handlePurchaseResult(int resultCode, Intent data, PayCallback purchaseCallback) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            dispatchPurchaseResult(data, purchaseCallback);
        }
    }

    @Deprecated
    public static void handleLegacyResult(int requestCode, int resultCode, Intent data, PayResultListener resultListener) {
        // Acts only on request code 567; other request codes are ignored.
        if (requestCode == 567 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                dispatchPayOrderResult(data, resultListener);
            }
        }
    }

    /**
     * 分发支付结果
     * @param data
     * @param resultListener
     */
    private static void dispatchPayOrderResult(Intent data, PayResultListener resultListener) {
        // Status 2 means success. Any other value, including a missing extra read as 0, calls
        // onPayFail with null.
        if (data.getIntExtra("pay_status", 0) == 2) {
            String orderData = data.getStringExtra("pay_order_data");
            if (resultListener != null) {
                // The order JSON is parsed only when a listener exists.
                PayOrderModel payOrder = GsonUtils.fromJson(orderData, PayOrderModel.class);
                resultListener.onPaySuccess(payOrder);
            }
        } else {
            if (resultListener != null) {
                resultListener.onPayFail(null);
            }
        }
    }

    private static void dispatchPurchaseResult(Intent data, PayCallback purchaseCallback) {
        int status = data.getIntExtra("pay_status", 0);
        // 2 means success and 4 means cancel. Anything else, a missing extra included, fails with
        // an empty message.
        if (status == 2) {
            String orderData = data.getStringExtra("pay_order_data");
            String skuData = data.getStringExtra("pay_sku_data");
            String purchaseData = data.getStringExtra("pay_purchase_data");
            if (purchaseCallback != null) {
                PayOrderModel order = GsonUtils.fromJson(orderData, PayOrderModel.class);
                // An order that is absent or fails to parse gives an empty order id. Purchase and
                // sku are passed on as parsed.
                String orderId = order != null ? order.getOrderId() : "";
                Purchase purchase = GsonUtils.fromJson(purchaseData, Purchase.class);
                GmProductDetails sku = GsonUtils.fromJson(skuData, GmProductDetails.class);
                purchaseCallback.onSuccess(orderId, purchase, sku);
            }
        } else if (status == 4) {
            if (purchaseCallback != null) {
                purchaseCallback.onCancel();
            }
        } else {
            if (purchaseCallback != null) {
                purchaseCallback.onFail("");
            }
        }
    }

}
