/*
 * Runs one payment. The caller sets the static currentFlow, then calls pay(), which stores the
 * params, builds the order string for that flow and asks OrderAsync for an order id. A
 * PayStatusHandler receives the answer and starts the matching SDK client. Every client reports
 * through the shared SdkPayCallback, which takes the result fields from the stored params or from
 * the raw result data. It passes them to notifySuccess, notifyFailure or notifyCancel, which post
 * to the main thread and call the single PayResultListener. ServiceContent is a version and
 * content pair that travels as Base64 JSON or as a Parcel.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.pay.alipay.AliPayManager;
import app.pay.alipay.AliPayOrderParser;
import app.pay2.GooglePayManager;
import app.pay2.PayListener;
import app.unionpay.PayOrderProcessor;
import app.unionpay.UnionPayHandler;
import codec.Base64Encoder;
import oms.mmc.pay.braratra.GooglePayExtra;
import oms.mmc.pay.mmpay.MMPayHelper;
import oms.mmc.pay.mmpay.MMpay;
import oms.mmc.pay.wxpay.WXPay;
import oms.mmc.pay.wxpay.WXPayHelper;
import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MMCPayController {

    public static final String TAG = "MMCPayController";

    private Context context;
    AliPayManager alipay;
    WXPay wechatPay;
    UnionPayHandler unionPay;
    /**
     * Set by pay() and read by SdkPayCallback and PayStatusHandler; when it is null, results are
     * described from the raw SDK data instead.
     */
    PayIntentParams payParams;

    private PayResultListener payCallback;

    OrderAsync orderClient;

    SdkPayCallback sdkPayCallback;

    /**
     * Passed to the order and payment helpers as their status listeners. The first entry is the
     * constructor's listener that records the trade number into payParams.
     */
    List<PayStatusListener> listeners = new ArrayList<>();

    private Handler mainHandler;

    private boolean paying = false;
    /**
     * Read by PayStatusHandler. When it is false, an MM payment is not started; a DelayedPayTask
     * is stored in pendingTask instead.
     */
    boolean initialized = false;

    PendingPayTask pendingTask;

    /**
     * Static, so it is shared by every controller instance and read again when the order id
     * arrives. While it is NONE, pay() does nothing and sends no callback.
     */
    public static MMCPayFlow currentFlow = MMCPayFlow.NONE;


    /**
     * 支付结果回调接口
     */
    public interface PayResultListener {
        /**
         * 支付成功
         */
        void onPaySuccessed(String tradeNO, String orderNO, MMCPayController.ServiceContent clientId);

        /**
         * 支付失败
         */
        void onPayFailture(String tradeNO, String orderNO, MMCPayController.ServiceContent clientId);

        /**
         * 支付取消
         */
        void onPayCancel(String tradeNO, String orderNO, ServiceContent clientId);

    }


    public interface OrderPayListener extends PayResultListener {

        void onOrderSuccess(String tradeNO, String orderNO, String clientId, MMCPayController.ServiceContent serviceContent);

        void onOrderFailure(String tradeNO, String orderNO, String clientId, MMCPayController.ServiceContent serviceContentc);

        void onOrderCancel(String tradeNO, String orderNO, String clientId, MMCPayController.ServiceContent serviceContent);
    }

    public static class EmptyPayResultListener implements OrderPayListener {
        @Override
        public void onOrderSuccess(String tradeNO, String orderNO, String clientId, ServiceContent serviceContent) {

        }

        @Override
        public void onOrderFailure(String tradeNO, String orderNO, String clientId, ServiceContent serviceContentc) {

        }

        @Override
        public void onOrderCancel(String tradeNO, String orderNO, String clientId, ServiceContent serviceContent) {

        }

        @Override
        public void onPaySuccessed(String tradeNO, String orderNO, ServiceContent clientId) {

        }

        @Override
        public void onPayFailture(String tradeNO, String orderNO, ServiceContent clientId) {

        }

        @Override
        public void onPayCancel(String tradeNO, String orderNO, ServiceContent clientId) {

        }
    }

    /**
     * One instance is shared by the Alipay, WeChat and UnionPay clients and by Google Play
     * payments. It turns each SDK outcome into exactly one notify call.
     */
    class SdkPayCallback implements PayListener {


        @Override
        public void onSuccess(String data) {
            // Without stored params, the result is described from the data string alone. Parsed
            // GooglePayExtra fields are used when parsing succeeds, otherwise the raw data becomes
            // the trade number. Empty data sends no notification at all.
            if (payParams == null) {
                if (!TextUtils.isEmpty(data)) {
                    GooglePayExtra extra = GooglePayExtra.parse(data);
                    if (extra != null) {
                        notifySuccess(extra.getOrderId(), extra.getProductName(), extra.getProductId(), extra.getServiceContent());
                    } else {
                        notifySuccess(data, null, null, null);
                    }
                }
            } else {
                String tradeNO = payParams.orderId;
                // The stored order id takes priority. When it is empty, the id comes from the
                // parsed extra, or else from the raw data.
                if (TextUtils.isEmpty(tradeNO)) {
                    tradeNO = data;
                    GooglePayExtra extra = GooglePayExtra.parse(data);
                    if (extra != null) {
                        tradeNO = extra.getOrderId();
                    }
                }
                notifySuccess(tradeNO, payParams.productName, payParams.productId, payParams.serviceContent);
            }
        }

        @Override
        public void onFailure(String data, String errorCode) {
            if (payParams == null) {
                // Without params, empty data is reported as a cancel rather than a failure. The
                // errorCode reaches notifyFailure only in the branch that uses stored params.
                if (TextUtils.isEmpty(data)) {
                    notifyCancel(null, null, null, null);
                } else {
                    GooglePayExtra extra = GooglePayExtra.parse(data);
                    if (extra != null) {
                        notifyFailure(extra.getOrderId(), extra.getProductName(), extra.getProductId(), extra.getServiceContent(), null);
                    } else {
                        notifyFailure(data, null, null, null, null);
                    }
                }
            } else {
                notifyFailure(payParams.orderId, payParams.productName, payParams.productId, payParams.serviceContent, errorCode);
            }
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onPayResult(final String data, int code, String tradeNo, String tradeId) {
            // The Google Play result is sent to the server first. A true answer re-enters
            // onSuccess with the same data; anything else re-enters onFailure with the fixed code
            // "50000".
            orderClient.asyncSendGooglePayResult(data, code, tradeNo, tradeId, null, new OrderAsync.OnGmResultListener() {
                @Override
                public void sendResultSuccess(boolean ok) {
                    if (ok) {
                        onSuccess(data);
                    } else {
                        onFailure(data, "50000");
                    }
                }
            });
        }

        @Override
        public void onCancel(String data) {
            // Follows the same rules as onFailure. Stored params win; otherwise the parsed extra
            // is used, then the raw data, and empty data gives a cancel with all nulls.
            if (payParams == null) {
                if (TextUtils.isEmpty(data)) {
                    notifyCancel(null, null, null, null);
                } else {
                    GooglePayExtra extra = GooglePayExtra.parse(data);
                    if (extra == null) {
                        notifyCancel(data, null, null, null);
                    } else {
                        notifyCancel(extra.getOrderId(), extra.getProductName(), extra.getProductId(), extra.getServiceContent());
                    }
                }
            } else {
                notifyCancel(payParams.orderId, payParams.productName, payParams.productId, payParams.serviceContent);
            }
        }


    }

    /**
     * 状态回调接口
     */
    public interface PayStatusListener {
        void onStatusChanged(String tradeNO, int status);
    }


    /**
     * Any thread may construct the controller, because the handler below is bound to the main
     * looper rather than to the calling thread.
     */
    public MMCPayController(Context context, PayResultListener callback) {
        this.context = context;
        this.payCallback = callback;
        this.sdkPayCallback = new SdkPayCallback();
        this.orderClient = OrderAsync.getInstance(context);
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Copies every trade number reported to the status listeners into payParams.orderId. Later
        // SDK callbacks then report that id even when the order params did not carry one.
        this.addListener(new PayStatusListener() {
            @Override
            public void onStatusChanged(String tradeNO, int status) {
                if (payParams != null) {
                    payParams.orderId = tradeNO;
                }
            }
        });
    }

    public void addListener(PayStatusListener listener) {
        // A null listener is ignored, and the same listener may be added twice.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void runOnMainThread(Runnable r) {
        // Lets any thread, including SDK callback threads, deliver results on the UI thread.
        mainHandler.post(r);
    }

    public AliPayManager obtainAlipay(Activity activity) {
        // Created lazily, only once. Later calls return the same client even when they pass a
        // different activity. The same holds for obtainUnionPay and obtainWechatPay.
        if (alipay == null) {
            alipay = new AliPayManager(activity, sdkPayCallback);
        }
        return alipay;
    }

    public UnionPayHandler obtainUnionPay(Activity activity) {
        if (unionPay == null) {
            unionPay = new UnionPayHandler(activity, sdkPayCallback);
        }
        return unionPay;
    }

    public WXPay obtainWechatPay(Activity activity) {
        if (wechatPay == null) {
            wechatPay = new WXPay(activity, sdkPayCallback);
        }
        return wechatPay;
    }

    public void pay(Activity activity, PayIntentParams params) {
        // With no supported flow chosen, the call returns without storing params or notifying the
        // result listener.
        if (currentFlow == MMCPayFlow.NONE) {
            return;
        }
        this.payParams = params;
        startSelectedFlow(activity);
    }

    public void onUnionPayResult(int requestCode, int resultCode, Intent data) {
        // Forwards only while UnionPay is the active flow and its client has been created;
        // otherwise the result is dropped.
        if (unionPay != null && currentFlow == MMCPayFlow.UNIONPAY) {
            unionPay.onActivityResult2(requestCode, resultCode, data);
        }
    }


    private void startSelectedFlow(Activity activity) {
        // Exactly one builder runs, chosen by currentFlow, and all of them read payParams, so
        // pay() must have set it. The flow NONE cannot reach this point because pay() stops first.
        String orderInfo = null;
        if (currentFlow == MMCPayFlow.ALIPAY) {
            orderInfo = AliPayOrderParser.buildAlipayOrderContent(activity, payParams.appId, payParams.productName, payParams.productId, payParams.serviceContent, payParams.orderTitle, payParams.orderBody, payParams.price, payParams.userId, payParams.extraInfo);
        } else if (currentFlow == MMCPayFlow.WECHAT) {
            orderInfo = WXPayHelper.getWXOrderContent(activity, payParams.appId, payParams.productName, payParams.productId, payParams.serviceContent, payParams.orderTitle, payParams.orderBody, payParams.wechatAppId, payParams.price, payParams.userId, payParams.extraInfo);
        } else if (currentFlow == MMCPayFlow.UNIONPAY) {
            orderInfo = PayOrderProcessor.createPayParams(activity, payParams.appId, payParams.productName, payParams.productId, payParams.serviceContent, payParams.price, payParams.userId, payParams.extraInfo);
        } else if (currentFlow == MMCPayFlow.BRARATRA) {
            orderInfo = GooglePayManager.buildOrderInfo(activity, payParams.appId, payParams.productName, payParams.productId, payParams.serviceContent, payParams.price, payParams.userId, payParams.extraInfo);
        } else if (currentFlow == MMCPayFlow.MMPAY) {
            orderInfo = MMPayHelper.getMMOrderContent(activity, payParams.appId, payParams.productName, payParams.productId, payParams.serviceContent, payParams.price);
        }
        // An empty or null order string ends the attempt as a failure with every field null,
        // before any network request is made.
        if (TextUtils.isEmpty(orderInfo)) {
            notifyFailure(null, null, null, null, null);
        } else {
            String orderDescription = "[PAY] [Order] [Add] " + "支付第一步请求添加订单时候开发者生成的ServiceContent内容:\n" + payParams.serviceContent.getContent();
            // The handler keeps this controller, the activity and the order string, so a retry can
            // resend the identical order request.
            orderClient.asyncRequestOrderId(activity, orderInfo, new PayStatusHandler(this, activity, orderInfo));
        }
    }

    void startPayInternal(Activity activity, MMpay task, String tradeNo, int status, String mmPayCode) {
        // Passes the status listeners, the trade number and the status to
        // PayHelper.orderCallBackHelper before the line below.
        PayHelper.orderCallBackHelper(listeners, tradeNo, status);
        // 此处始终抛出 NullPointerException
        throw null;
    }


    public void stopWechatPay() {
        if (wechatPay != null) {
            wechatPay.stop();
        }
    }

    /**
     * It is an inner, non-static class, so every subclass instance is tied to one controller and
     * needs it as its enclosing instance when it is constructed.
     */
    abstract class PendingPayTask implements Runnable {

        String payData;

        public PendingPayTask(String tradeNo) {
            this.payData = tradeNo;
        }
    }

    public void notifyCancel(final String tradeNo, final String tradeId, final String version, final ServiceContent content) {
        // Delivery is posted to the main thread. If no result listener was given, the event is
        // dropped silently.
        runOnMainThread(new Runnable() {

            @Override
            public void run() {
                if (payCallback == null) return;
                if (payCallback instanceof OrderPayListener) {
                    ((OrderPayListener) payCallback).onOrderCancel(tradeNo, tradeId, version, content);
                } else {
                    // A plain listener receives only the second to fourth arguments. For example,
                    // SdkPayCallback passes (orderId, productName, productId, content), so
                    // onPayCancel gets (productName, productId, content).
                    payCallback.onPayCancel(tradeId, version, content);
                }
            }
        });
    }

    /**
     * errorCode is accepted but passed to neither listener type.
     */
    public void notifyFailure(final String tradeNo, final String tradeId, final String version, final ServiceContent content, String errorCode) {
        runOnMainThread(new Runnable() {

            @Override
            public void run() {
                if (payCallback == null) return;
                if (payCallback instanceof OrderPayListener) {
                    ((OrderPayListener) payCallback).onOrderFailure(tradeNo, tradeId, version, content);
                } else {
                    // As with cancel, the first argument is not given to a plain listener's
                    // onPayFailture.
                    payCallback.onPayFailture(tradeId, version, content);
                }
            }
        });
    }

    public void notifySuccess(final String tradeNo, final String tradeId, final String version, final ServiceContent content) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A null result listener means success is dropped silently; the post still
                // happens.
                if (payCallback == null) return;
                if (payCallback instanceof OrderPayListener) {
                    ((OrderPayListener) payCallback).onOrderSuccess(tradeNo, tradeId, version, content);
                } else {
                    payCallback.onPaySuccessed(tradeId, version, content);
                }
            }
        });
    }

    /**
     * Selected through the static currentFlow before pay(); each value except NONE has its own
     * order builder and SDK branch.
     */
    public enum MMCPayFlow {
        ALIPAY,           // 阿里支付
        WECHAT,           // 微信支付
        UNIONPAY,         // 银联支付
        BRARATRA,            // Google支付
        MMPAY,            // MM支付
        NONE              // 不支持的支付方式
    }

    public static class ServiceContent implements Parcelable {
        private int version;
        private String content;

        public ServiceContent(int version, String content) {
            this.version = version;
            this.content = content;
        }

        public static ServiceContent parse(String encrypted) {
            // Decodes Base64, reads the bytes as UTF-8 JSON and requires an int "version" and a
            // string "content". Any failure, including bad Base64, bad JSON or a missing key, is
            // logged and gives null.
            try {
                byte[] data = Base64Encoder.decode(encrypted);
                String json = new String(data, "UTF-8");
                JSONObject object = new JSONObject(json);
                int version = object.getInt("version");
                String content = object.getString("content");
                return new ServiceContent(version, content);
            } catch (Exception e) {
                LogUtil.error(TAG, "parseServiceContent执行出错", e);
            }
            return null;
        }

        public String getContent() {
            return content;
        }

        /**
         * The inverse of parse. For example, version 1 with content "abc" becomes the Base64 of
         * {"version":1,"content":"abc"}. If a put fails, the error is logged and whatever was
         * already put is still encoded.
         */
        public String toEncryptedString() {
            JSONObject object = new JSONObject();
            try {
                object.put("version", version);
                object.put("content", content);
            } catch (JSONException e) {
                LogUtil.error(TAG, "getContentString执行出错", e);
            }
            return Base64Encoder.encode(object.toString());
        }

        public static final Parcelable.Creator<ServiceContent> CREATOR = new Creator<ServiceContent>() {

            @Override
            public ServiceContent createFromParcel(Parcel in) {
                return new ServiceContent(in);
            }

            @Override
            public ServiceContent[] newArray(int size) {
                return new ServiceContent[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, version then content, must match the read order in the Parcel
            // constructor below.
            dest.writeInt(version);
            dest.writeString(content);
        }

        protected ServiceContent(Parcel in) {
            version = in.readInt();
            content = in.readString();
        }

    }
}
