/*
 * Builds signed order requests for the payment server and sends them through DownloadManager,
 * mostly asynchronously but synchronously for order recovery. Each JSON reply is turned into a
 * BaseData holding a status and a content string. Requests go through getRequest, which
 * Base64-encodes the JSON body and adds the app key and a signature over that encoding. Replies
 * are parsed by getBaseData, and failed calls are mapped to getErrorData. Recovery replies carry a
 * signed inner payload that orderRecover verifies and decodes, and getOrderRecoverData expands it
 * into OrderRecoverData records. One OrderAsync per process holds the application context, a
 * BraraTraOrderUpload queue for re-sending failed Google Play results, and the error code of the
 * last recovery.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.velviria.base.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.util.LogUtil;
import oms.mmc.util.StartupHelper;

import oms.mmc.R;
import oms.mmc.pay.braratra.GooglePayExtra;
import oms.mmc.pay.service.SaveOrderService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import codec.Base64Encoder;
import net.jalvovia.DownloadManager;
import net.jalvovia.HttpCallback;
import net.sydalor.WeatherError;

/**
 * 异步发起订单ID类
 * *******************************************
 * 订单返回状态说明
 * 1 支持支付
 * 2 支持免费
 * 0 获取订单信息失败
 * *******************************************
 */
public class OrderAsync {

    /**
     * Receives the single result of an async request; the HTTP helpers call it from onFinish, so
     * it is reached on both the success and the error path.
     */
    public static interface OnDataCallBack<T> {
        void onCallBack(T data);
    }

    /**
     * Server reply reduced to a numeric status (1 success, 2 free, 0 error, as in the class
     * comment) and a content string. ERROR_MESSAGE_EMPTY as content marks an error built locally,
     * which orderRecover uses to tell a failed call from a refusal by the server.
     */
    public static class BaseData {
        public static final String ERROR_MESSAGE_EMPTY = "Empty Error!";
        public static final int STATUS_SUCCESS = 1;
        public static final int STATUS_ERROR = 0;
        public static final int STATUS_FREE = 2;
        public static final String CONTENT = "content";
        public static final String STATUS = "status";

        private int status;
        private String content;

        public BaseData() {
        }

        /**
         * Copies status and content; a null source gives the same error state as getErrorData
         * instead of throwing.
         */
        public BaseData(BaseData baseData) {
            if (baseData == null) {
                status = BaseData.STATUS_ERROR;
                content = BaseData.ERROR_MESSAGE_EMPTY;
            } else {
                status = baseData.status;
                content = baseData.content;
            }
        }

        public String getContent() {
            return this.content;
        }

        public int getStatus() {
            return this.status;
        }

        /**
         * Only status 1 counts here, so a free order (status 2) returns false; callers that accept
         * free orders, such as asyncRequestOrderId, check getStatus themselves.
         */
        public boolean isSuccess() {
            return status == BaseData.STATUS_SUCCESS;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "BaseData [status=" + status + ", content=" + content + "]";
        }
    }

    /**
     * One recovered order, filled by getOrderRecoverData from an element of the servicecontents
     * array; the fields are package-private so that parser can set them directly.
     */
    public static final class OrderContentData {
        String id;
        String ordersn;
        String serverid;
        String serviceType;
        String importType;
        long orderTime;
        String productname;
        String productcontent;
        MMCPayController.ServiceContent serviceContent;

        public String getId() {
            return id;
        }

        public String getImportType() {
            return importType;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public String getOrdersn() {
            return ordersn;
        }

        public String getProductcontent() {
            return productcontent;
        }

        public String getProductname() {
            return productname;
        }

        public String getServerid() {
            return serverid;
        }

        public MMCPayController.ServiceContent getServiceContent() {
            return serviceContent;
        }

        public String getServiceType() {
            return serviceType;
        }

        @Override
        public String toString() {
            return "OrderContentData [id=" + id + ", ordersn=" + ordersn + ", serverid=" + serverid + ", serviceType="
                    + serviceType + ", importType=" + importType + ", orderTime=" + orderTime + ", serviceContent="
                    + serviceContent + "]";
        }
    }

    /**
     * Result of an order recovery: the account fields echoed by the server plus one
     * OrderContentData per order. dataMD5 is the MD5 of the decoded reply text, so two recoveries
     * with identical replies give equal values.
     */
    public static final class OrderRecoverData {
        String dataMD5;
        String devicesn;
        String productid;
        String username;
        /**
         * Created eagerly so the list is never null, even when the reply has no servicecontents
         * array.
         */
        List<OrderContentData> orderContentDatas = new ArrayList<OrderAsync.OrderContentData>();

        public String getDataMD5() {
            return dataMD5;
        }

        public String getDevicesn() {
            return devicesn;
        }

        public List<OrderContentData> getOrderContentDatas() {
            return orderContentDatas;
        }

        public String getProductid() {
            return productid;
        }

        public String getUsername() {
            return username;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("OrderRecoverData [dataMD5=" + dataMD5 + ", productid="
                    + productid + ", username=" + username + ", devicesn=" + devicesn + ", orderContentDatas=");
            // Each entry is wrapped in braces and followed by a comma, so the last entry leaves a
            // trailing comma before the closing bracket.
            for (OrderContentData orderContentData : orderContentDatas) {
                builder.append("{");
                builder.append(orderContentData.toString());
                builder.append("},");
            }
            builder.append("]");
            return builder.toString();
        }

    }

    /**
     * Bundles the account, device, product, server and service content of one order for upload.
     */
    public static final class OrderUploadData {
        String username;
        String devicesn;
        String productid;
        String serverid;
        MMCPayController.ServiceContent sc;

        public OrderUploadData(String username, String devicesn, String productid, String serverid,
                               MMCPayController.ServiceContent serviceContent) {
            super();
            this.username = username;
            this.devicesn = devicesn;
            this.productid = productid;
            this.serverid = serverid;
            this.sc = serviceContent;
        }

    }

    /**
     * Told whether the server accepted a Google Play purchase result; false also means the same
     * body was queued for a later retry.
     */
    public static interface OnGmResultListener {
        void sendResultSuccess(boolean isSuccess);
    }

    public static final String TAG = "OrderAsync";

    private Context mContext;

    /**
     * Process-wide instance, created lazily by getInstance.
     */
    private static OrderAsync current;

    /**
     * Outcome of the most recent orderRecover, one of the ERROR_ constants; it is shared by every
     * caller of the instance, so it reflects whichever recovery finished last.
     */
    private int errorCode = ERROR_SUCCESS;

    /**
     * In orderRecover, ERROR_NETWORK means no usable reply, ERROR_VERIFY a failed signature check,
     * ERROR_ILLEGALSTATE a payload that could not be decoded, and ERROR_EMPTY any other
     * non-success reply.
     */
    public static final int ERROR_SUCCESS = 0;
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_VERIFY = -2;
    public static final int ERROR_ILLEGALSTATE = -3;
    public static final int ERROR_EMPTY = -4;

    private BraraTraOrderUpload mOrderUpload;

    /**
     * Keeps the application context rather than the caller's, so the long-lived instance does not
     * hold on to an Activity.
     */
    private OrderAsync(Context context) {
        this.mContext = context.getApplicationContext();
        mOrderUpload = new BraraTraOrderUpload(mContext);
    }

    /**
     * Parses a reply of the form {status, content}. An empty body gives status 0 with
     * ERROR_MESSAGE_EMPTY. A body that is not JSON, or lacks either key, gives status 0 with the
     * raw body as content. For example {"status":2,"content":"x"} yields status 2 and content x.
     */
    public static BaseData getBaseData(String body) {
        BaseData data = null;
        try {
            if (TextUtils.isEmpty(body)) {
                LogUtil.log(TAG, "服务器返回内容为空");
                data = new BaseData();
                data.setStatus(BaseData.STATUS_ERROR);
                data.setContent(BaseData.ERROR_MESSAGE_EMPTY);
            } else {
                JSONObject object = new JSONObject(body);
                new StringBuilder().append("服务器返回内容:").append(object.toString());
                data = new BaseData();
                data.setStatus(object.getInt(BaseData.STATUS));
                data.setContent(object.getString(BaseData.CONTENT));
            }
        } catch (JSONException e) {
            LogUtil.logException(TAG, "服务器返回的内容不能转换成Json失败", e);
            data = new BaseData();
            data.setStatus(BaseData.STATUS_ERROR);
            data.setContent(body);
        }

        return data;
    }

    /**
     * Builds a fresh object on each call for the case where no reply was received; callers
     * recognise it by ERROR_MESSAGE_EMPTY.
     */
    public static BaseData getErrorData() {
        BaseData data = new BaseData();
        data.setStatus(BaseData.STATUS_ERROR);
        data.setContent(BaseData.ERROR_MESSAGE_EMPTY);
        return data;
    }

    /**
     * The context passed on the first call decides the instance; contexts passed later are
     * ignored.
     */
    public static OrderAsync getInstance(Context context) {
        if (current == null) {
            synchronized (OrderAsync.class) {
                if (current == null) {
                    current = new OrderAsync(context);
                }
            }
        }
        return current;
    }

    /**
     * Reads the value stored under last_order_id through StartupHelper, with an empty string as
     * the default.
     */
    public static String getLastOrderId(Context context) {
        return (String) StartupHelper.getValue(context, "last_order_id", "");
    }

    /**
     * Builds the JSON body for an add-order request, with is_new fixed to "1". prizeid is added
     * only when non-empty, and online_id together with order_platform_id only when online_id is
     * non-empty. If building fails, the error is logged and the partly filled object is returned.
     */
    public static JSONObject getOrderContentJsonObject(String terminaltype, String productid, String serverid,
                                                       String servicecontent, String channel, String pay_id, String username2,
                                                       String devicesn, String countrycode, String prizeid, String online_id, int order_platform_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("terminaltype", terminaltype);
            object.put("productid", productid);
            object.put("serverid", serverid);
            object.put("channel", channel);
            object.put("pay_id", pay_id);
            object.put("username", username2);
            object.put("servicecontent", servicecontent);
            object.put("devicesn", devicesn);
            object.put("countrycode", countrycode);
            object.put("system", getSystemString());
            object.put("is_new", "1");
            if (!TextUtils.isEmpty(prizeid)) {
                object.put("prizeid", prizeid);
            }

            if (!TextUtils.isEmpty(online_id)) {
                object.put("online_id", online_id);
                object.put("order_platform_id", order_platform_id);
            }
        } catch (Exception e) {
            LogUtil.logException(TAG, "getOrderContentJsonObject方法执行出错", e);
        }
        return object;
    }

    public static HttpRequest getRequest(String data, String url) {
        // Default variant: timeout 12000 and no retries.
        return getRequest(data, url, 12000, 0);
    }

    /**
     * The body travels as three parameters: appkey; content, the Base64 of the body's bytes in the
     * platform default charset; and sign, which MMCKeyUtil computes over that Base64 text and not
     * over the raw JSON.
     */
    public static HttpRequest getRequest(String data, String url, int timeout, int retryNum) {

        new StringBuilder().append("[Pay] [Req] 请求POST内容 : ").append(data);
        String appKey = MMCKeyUtil.getAppKey();
        String content = Base64Encoder.encode(data.getBytes());
        String sign = MMCKeyUtil.sign(content);


        new StringBuilder().append("[Pay] [Req] 请求URL : ").append(url);
        HttpRequest.Builder builder = new HttpRequest.Builder(url).setRetryPolicy(timeout, retryNum,
                1.0F).setMethod(1);

        HttpRequest request = builder.addParam("appkey", appKey)
                .addParam("content", content)
                .addParam("sign", sign).build();

        if (LogUtil.DEBUG) {
            new StringBuilder().append("[Pay] [Req] 请求参数 appkey : ").append(appKey);
            new StringBuilder().append("[Pay] [Req] 请求参数 content : ").append(content);
            new StringBuilder().append("[Pay] [Req] 请求参数 sign : ").append(sign);
        }
        return request;
    }

    private static String getSystemString() {
        // Joins manufacturer, model, device, SDK level and release with '#', giving five fields in
        // that order.
        return android.os.Build.MANUFACTURER + "#" + android.os.Build.MODEL + "#"
                + android.os.Build.DEVICE + "#" + android.os.Build.VERSION.SDK_INT + "#"
                + android.os.Build.VERSION.RELEASE;
    }

    public boolean addOrderUploadFile(String username, String devicesn, String productid, String serverid, List<OrderUploadData> baseUploadDatas) {
        return true;
    }

    /**
     * Works like asyncRequestBaseData with timeout 7000, but order_id is added to the parameters
     * after signing, so the signature covers only the encoded body.
     */
    public void asyncGoogleVerifyData(String orderId, final String data, String url, final OnDataCallBack<BaseData> callBack) {
        HttpRequest request = getRequest(data, url, 7000, 0);
        request.getParams().put("order_id", orderId);
        DownloadManager.getInstance(mContext).executeStringWithoutTag(request, new HttpCallback<String>() {

            // Holds the parsed reply between onSuccess or onError and onFinish; callBack receives
            // whatever it holds when onFinish runs.
            private BaseData mResultData;

            @Override
            public void onError(WeatherError error) {
                mResultData = getErrorData();
            }

            @Override
            public void onFinish() {
                callBack.onCallBack(mResultData);
            }

            @Override
            public void onSuccess(String response) {
                mResultData = getBaseData(response);
            }
        });
    }

    /**
     * Runs the blocking orderRecover on an AsyncTask and hands the decoded text, or null, to
     * callBack in onPostExecute; with a null callBack no request is made.
     */
    public void asyncOrderRecover(final String username, final String password, final String devicesn, final String productid, final String channel, final OnDataCallBack<String> callBack) {
        if (callBack == null) {
            return;
        }

        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return orderRecover(username, password, devicesn, productid, channel);
            }

            @Override
            protected void onPostExecute(String result) {
                callBack.onCallBack(result);
            }
        }.execute();
    }

    /**
     * Same as asyncOrderRecover, but delivers the parsed OrderRecoverData, which is null when
     * recovery failed.
     */
    public void asyncOrderRecoverData(final String username, final String password, final String devicesn, final String productid, final String channel, final OnDataCallBack<OrderRecoverData> callBack) {
        if (callBack == null) {
            return;
        }

        new AsyncTask<Void, Void, OrderRecoverData>() {
            @Override
            protected OrderRecoverData doInBackground(Void... params) {
                return getOrderRecoverData(username, password, devicesn, productid, channel);
            }

            @Override
            protected void onPostExecute(OrderRecoverData result) {
                callBack.onCallBack(result);
            }
        }.execute();
    }

    /**
     * callBack must be non-null, since onFinish calls it unconditionally with the parsed reply or
     * getErrorData.
     */
    public void asyncRequestBaseData(String data, String url, final OnDataCallBack<BaseData> callBack) {
        HttpRequest request = getRequest(data, url, 7000, 0);

        DownloadManager.getInstance(mContext).executeStringWithoutTag(request, new HttpCallback<String>() {

            private BaseData mResultData;

            @Override
            public void onError(WeatherError error) {
                mResultData = getErrorData();
            }

            @Override
            public void onFinish() {
                callBack.onCallBack(mResultData);
            }

            @Override
            public void onSuccess(String response) {
                mResultData = getBaseData(response);
            }
        });
    }

    /**
     * 异步请求OrderId
     */
    public void asyncRequestOrderId(final Activity activity, final String content, final MMCPayController.PayStatusListener callBack) {
        // Records the request event, then shows a progress dialog that cannot be cancelled; it is
        // dismissed only in the reply callback below.
        UmengKey.reqOrder(activity);

        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.com_velviria_pay_order_request));
        dialog.setCancelable(false);
        dialog.show();
        asyncRequestBaseData(content, MMCKeyUtil.getAddOrderUrl(), new OnDataCallBack<BaseData>() {
            @Override
            public void onCallBack(BaseData data) {
                dialog.dismiss();
                int status = data.getStatus();
                String result = data.getContent();
                // The content is passed on only for status 1 or 2; any other status gives the
                // listener a null result together with the raw status.
                if (status == BaseData.STATUS_SUCCESS || status == BaseData.STATUS_FREE) {
                } else {
                    result = null;
                }

                // Only status 0 is recorded as a failed request, so another status such as 3 is
                // recorded as a success even though the listener gets a null result.
                if (status == BaseData.STATUS_ERROR) {
                    UmengKey.reqOrderFail(activity);
                } else {
                    UmengKey.reqOrderSucc(activity);
                }

                if (callBack != null) {
                    callBack.onStatusChanged(result, data.getStatus());
                }
            }
        });
    }

    /**
     * The prize query sends its fields as plain parameters, with no Base64 content and no
     * signature. callBack is required: it gets the parsed content and status, or status 0 with
     * ERROR_MESSAGE_EMPTY on error.
     */
    public void asyncRequestPrize(String userid, String productid, String prizeruleid, int page, String channel, String appid, final MMCPayController.PayStatusListener callBack) {
        final HttpRequest createRequest = new HttpRequest.Builder(MMCKeyUtil.getPrizeInfoUrl())
                .setMethod(1)
                .addParam("appkey", MMCKeyUtil.getAppKey())
                .addParam("userid", userid)
                .addParam("productid", productid)
                .addParam("prizeruleid", prizeruleid)
                .addParam("apptype", "1")
                .addParam("page", page + "")
                .addParam("channel", channel)
                .addParam("appid", appid)
                .build();

        DownloadManager.getInstance(mContext).executeStringWithoutTag(createRequest, new HttpCallback<String>() {
            private BaseData mResultData;

            @Override
            public void onError(WeatherError error) {
                mResultData = getErrorData();
            }

            @Override
            public void onFinish() {
                callBack.onStatusChanged(mResultData.getContent(), mResultData.getStatus());
            }

            @Override
            public void onSuccess(String response) {
                mResultData = getBaseData(response);
            }
        });


    }

    /**
     * Reports a finished Google Play purchase to the server. The body holds the Base64 purchase
     * JSON, the signature, the response code and the promo code if there is one. If the server
     * does not confirm it, the same signed body is queued as an OrderTask on mOrderUpload and
     * SaveOrderService is started to send it again.
     */
    public void asyncSendGooglePayResult(final String orderId, final int responseCode, String result, String sign, String promokey, final OnGmResultListener resultListener) {
        final StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("支付成功，开始发送Google订单到后台===>");

        try {
            JSONObject jsonObject = new JSONObject(result);

            // When developerPayload parses as a GooglePayExtra, it is replaced by that extra's
            // order id before encoding; a purchase string that is not JSON is only printed and
            // then sent unchanged.
            GooglePayExtra data = GooglePayExtra.parse(jsonObject.getString("developerPayload"));
            if (data != null) {
                jsonObject.put("developerPayload", data.getOrderId());
                result = jsonObject.toString();
            }

            // The log text records the order id after any rewrite.
            logBuilder.append("===>订单号:" + jsonObject.getString("developerPayload"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new StringBuilder().append("GooglePay async send data to server:").append(result);

        JSONObject object = new JSONObject();

        try {
            object.put("INAPP_PURCHASE_DATA", Base64Encoder.encode(result.getBytes()));
            object.put("INAPP_DATA_SIGNATURE", sign);
            object.put("RESPONSE_CODE", responseCode);
            if (!TextUtils.isEmpty(promokey)) {
                object.put("promocode", promokey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String data = object.toString();

        asyncGoogleVerifyData(orderId, data, MMCKeyUtil.getGooglePlayUrl(), new OnDataCallBack<OrderAsync.BaseData>() {

            @Override
            public void onCallBack(BaseData resultData) {
                if (resultData.isSuccess()) {
                    logBuilder.append("===>改变订单状态成功");
                    UmengKey.googlePlaySendOrder(mContext, logBuilder.toString());
                    if (resultListener != null) {
                        resultListener.sendResultSuccess(true);
                    }

                } else {
                    logBuilder.append("===>改变订单状态失败");
                    UmengKey.googlePlaySendOrder(mContext, logBuilder.toString());
                    if (resultListener != null) {
                        resultListener.sendResultSuccess(false);
                    }

                    // 发送失败时保存为任务，交给后台服务重新上传
                    HashMap<String, String> datas = new HashMap<String, String>();
                    datas.put("appkey", MMCKeyUtil.getAppKey());
                    // Encodes and signs the body the same way getRequest does, so the queued task
                    // carries the same appkey, content, sign and order_id as the first attempt.
                    String content = Base64Encoder.encode(data.getBytes());
                    String sign = MMCKeyUtil.sign(content);

                    datas.put("content", content);
                    datas.put("sign", sign);
                    datas.put("order_id", orderId);
                    OrderTask task = new OrderTask(MMCKeyUtil.getGooglePlayUrl(), "post", datas);
                    mOrderUpload.addTask(task);
                    SaveOrderService.start(mContext);

                }
            }
        });

    }

    /**
     * Meaningful only after orderRecover, called directly or through getOrderRecoverData; before
     * any call it is ERROR_SUCCESS.
     */
    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Blocks on orderRecover, which is why the async wrapper runs it on an AsyncTask. It returns
     * null when recovery failed (see getErrorCode). Otherwise keys missing from the decoded JSON
     * become empty strings through optString, and a parse error partway through keeps the entries
     * read so far.
     */
    public OrderRecoverData getOrderRecoverData(String username, String password, String devicesn, String productid, String channel) {
        String result = orderRecover(username, password, devicesn, productid, channel);
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        OrderRecoverData data = new OrderRecoverData();
        data.dataMD5 = PayMD5.getMD5Str(result);
        try {
            JSONObject object = new JSONObject(result);
            data.devicesn = object.optString("devicesn");
            data.productid = object.optString("productid");
            data.username = object.optString("username");
            // Without a servicecontents array the result has an empty order list.
            JSONArray array = object.optJSONArray("servicecontents");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject orderContentObject = array.getJSONObject(i);
                    OrderContentData orderContentData = new OrderContentData();
                    orderContentData.id = orderContentObject.optString("id");
                    orderContentData.serverid = orderContentObject.optString("serverid");
                    orderContentData.serviceType = orderContentObject.optString("servicetype");
                    orderContentData.importType = orderContentObject.optString("importtype");
                    // ordertime is scaled by 1000, so 1500 becomes 1500000, and a missing value
                    // stays 0.
                    orderContentData.orderTime = orderContentObject.optLong("ordertime") * 1000;
                    orderContentData.ordersn = orderContentObject.optString("ordersn");
                    orderContentData.productname = orderContentObject.optString("productname");
                    orderContentData.productcontent = orderContentObject.optString("productcontent");
                    orderContentData.serviceContent = MMCPayController.ServiceContent.parse(orderContentObject.optString("servicecontent"));
                    data.orderContentDatas.add(orderContentData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    /**
     * Sends a recovery request and returns the decoded order text, or null, storing the outcome in
     * errorCode. username and password are sent only when non-empty, and terminaltype is fixed to
     * "1".
     */
    public String orderRecover(String username, String password, String devicesn, String productid, String channel) {
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(username)) {
                object.put("username", username);
            }

            if (!TextUtils.isEmpty(password)) {
                object.put("password", password);
            }
            object.put("devicesn", devicesn);
            object.put("productid", productid);
            object.put("terminaltype", "1");
            object.put("channel", channel);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        UmengKey.recoverOrder(mContext);

        HttpRequest request = getRequest(object.toString(), MMCKeyUtil.getOrderBackUrl());

        // Synchronous call on the calling thread; an empty response is treated like a failed call
        // and becomes getErrorData.
        String response = DownloadManager.getInstance(mContext).executeSync(request, null);
        BaseData data = null;
        if (TextUtils.isEmpty(response)) {
            data = getErrorData();
        } else {
            data = getBaseData(response);
        }

        int error = ERROR_SUCCESS;
        String result = null;

        if (data.isSuccess()) {
            UmengKey.recoverOrderSucc(mContext);

            try {
                // On success the content is itself JSON with content and sign; sign must verify
                // over the Base64 content before it is decoded as UTF-8.
                JSONObject resultObject = new JSONObject(data.getContent());
                String rs = resultObject.getString("content");
                String sign = resultObject.getString("sign");
                boolean isSecurity = MMCKeyUtil.verify(rs, sign);
                if (!isSecurity) {
                    LogUtil.log(TAG, "[Pay] verify error!" + data.getContent());
                    setErrorCode(ERROR_VERIFY);
                    // Returns early, but ERROR_VERIFY has already been stored, so skipping the
                    // final setErrorCode loses nothing.
                    return null;
                }

                String temp = new String(Base64Encoder.decode(rs), "UTF-8");
                result = temp;
                new StringBuilder().append("[OrderRecover] 订单内容 ===> ").append(temp);
                error = ERROR_SUCCESS;
            } catch (Exception e) {
                String msg = "解析服务器返回的订单信息失败";
                LogUtil.logException(TAG, msg, e);
                error = ERROR_ILLEGALSTATE;
                result = null;
            }
        } else {
            UmengKey.recoverOrderFail(mContext);
            // The ERROR_MESSAGE_EMPTY marker means no usable reply arrived and is reported as
            // ERROR_NETWORK; any other failed reply becomes ERROR_EMPTY.
            if (BaseData.ERROR_MESSAGE_EMPTY.equals(data.getContent())) {
                error = OrderAsync.ERROR_NETWORK;
            } else {
                error = OrderAsync.ERROR_EMPTY;
            }
            result = null;
        }
        this.setErrorCode(error);
        return result;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Starts SaveOrderService, which asyncSendGooglePayResult also starts after queuing a failed
     * upload.
     */
    public void startAsync() {
        SaveOrderService.start(mContext);
    }

}
