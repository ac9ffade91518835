/*
 * Builds and sends the pay backend's HTTP calls through OkGo. Each request builder picks a host
 * from the sandbox flag and turns path and host into a URL. It attaches HMAC-signed Host, Date and
 * Authorization headers, then app version, store and device-id headers, and usually merges in
 * common parameters. Many public methods run a builder and reduce the response to a ResultCallback
 * value, skipping the callback when PayHelper.isContextInvalid returns true. Static fields hold
 * the shared state: the sandbox flag, the HMAC username and secret, and a lazily found market id.
 * Set these before any request is built, because every builder reads them at build time.
 */
package com.talvavan.pay.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.bean.GooglePayUploadBean;
import com.talvavan.pay.model.CouponModel;
import com.velviria.almanac.util.res.GsonUtils;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.ResultCallback;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import codec.Base64Encoder;
import com.lzy.okgo.OkGo;
import callback.NetworkCallback;
import callback.ResponseCallback;
import oms.mmc.util.AppInfoUtils;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.util.StartupHelper;
import device.id.DeviceIdentity;
import oms.mmc.util.IdentityHelper;
import app.sdk.UmengAnalytics;
import net.alvatec.HttpResponse;
import support.HostResolver;
import errors.ResponseErrorParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayHttpApi {

    /**
     * 是否为沙盒测试环境
     */
    private static boolean sandbox = false;
    /**
     * Username and key for the Authorization header; buildSignedHeaders throws
     * IllegalArgumentException while either is null or empty, so setHmacUsername and setHmacSecret
     * must both run before the first request is built.
     */
    private static String hmacUsername;
    private static String hmacSecret;
    /**
     * 市场渠道
     */
    private static String marketId;

    /**
     * Two host pairs: the api pair serves the /order_app and /order_oversea calls, the other pair
     * only the adjust-price call; getApiHost and getZxcsHost choose from each pair by the sandbox
     * flag on every call.
     */
    private static String sandboxApiHost = "sandbox-api.pay.example";
    private static String apiHost = "api.pay.example";
    private static String sandboxZxcsHost = "sandbox-shop.pay.example";
    private static String zxcsHost = "shop.pay.example";

    /**
     * Same as fetchGoodsWithCache with caching off, so no cache mode is set on the request.
     */
    public static void fetchGoods(Context context, String tag, ResponseCallback callback) {
        fetchGoodsWithCache(context, tag, callback, false);
    }

    /**
     * Signs GET /order_app/goods and hands the raw response straight to the caller's
     * ResponseCallback; unlike the ResultCallback-based methods there is no context check here.
     */
    public static void fetchGoodsWithCache(Context context, String tag, ResponseCallback callback, boolean useCache) {
        GetRequest request = OkGo.get(buildApiUrl("/order_app/goods"));
        request.tag(tag);
        String method = request.getMethod().toString();
        request.headers(buildSignedHeaders(getApiHost(), method, "/order_app/goods"));
        request.headers(buildCommonHeaders(context));
        // With useCache, OkGo answers from a stored copy when one exists and requests only when
        // none does; the copy is kept for 2 × 60 × 60 × 1000 = 7,200,000 ms, two hours.
        if (useCache) {
            request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
            request.cacheTime(2 * 60 * 60 * 1000L); // 缓存2小时
        }
        request.execute(callback);
    }

    /**
     * Builds but does not run the records query, leaving the callback to the caller. deviceSn,
     * sozi2Code (sent as multiple_device), userId and module are sent only when non-empty;
     * entity_name, page and per_page are always sent, even when entityName is null.
     */
    public static <T> GetRequest<T> buildRecordsRequest(Context context, String tag, String deviceSn, String sozi2Code, String userId, String module, String entityName, int page, int perPage) {
        GetRequest<T> request = OkGo.get(buildApiUrl("/order_app/records"));
        request.tag(tag);
        String method = request.getMethod().toString();
        request.headers(buildSignedHeaders(getApiHost(), method, "/order_app/records"));
        request.headers(buildCommonHeaders(context));
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }
        if (!TextUtils.isEmpty(sozi2Code)) {
            params.put("multiple_device", sozi2Code);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(module)) {
            params.put("module", module);
        }
        params.put("entity_name", entityName);
        params.put("page", page);
        params.put("per_page", perPage);
        // Common parameters are merged into the request's own before they are set; every
        // addCommonParams call in this class passes true.
        request.params(CommonParams.addCommonParams(params, true));
        return request;
    }

    /**
     * Returns the raw HMAC-SHA1 of value's UTF-8 bytes, keyed with the second argument's UTF-8
     * bytes; buildHmacHeader passes the secret in that position, and any failure propagates as
     * Exception.
     */
    public static byte[] hmacSha1(String value, String username) throws Exception {
        byte[] keyBytes = username.getBytes("UTF-8");
        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(value.getBytes("UTF-8"));
        return rawHmac;
    }

    public static boolean isSandbox() {
        return sandbox;
    }

    /**
     * Posts a pay-failure report. The host is read once and used for both URL and signature, so
     * both follow the same sandbox choice; the request gets no tag, so tag-based cancellation does
     * not reach it.
     */
    public static void reportPayFailure(Context context,
                                        String type,
                                        String orderId,
                                        String thirdSn,
                                        ResponseCallback callback) {
        String host = getApiHost();
        PostRequest request = OkGo.post(buildUrl("/order_app/pay/failed/report", host));
        request.headers(buildSignedHeaders(host, request.getMethod().toString(), "/order_app/pay/failed/report"));
        request.headers(buildCommonHeaders(context));
        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params.put("third_sn", thirdSn);
        params.put("type", type);
        request.params(CommonParams.addCommonParams(params, true));
        request.execute(callback);
    }

    /**
     * Creates an order after making sure PayParams carries an installation id. An id the caller
     * already set is used as is; otherwise the cached id from registerInstallation is reused only
     * while the stored version name equals the current one, so after an app update a new
     * installation is registered before the order is posted.
     */
    public static void createOrderWithInstallation(final Context context, String tag, final PayParams params, final ResultCallback<PayOrderModel> callback) {
        if (TextUtils.isEmpty(params.getInstallationId())) {
            String installedId = null;
            // The version saved alongside the cached id decides whether that id still applies; a
            // mismatch leaves installedId null and forces registration.
            String version = (String) StartupHelper.getValue(context, "talvavan_pay_version_id", "");
            if (version.equals(AppInfoUtils.getVersionName(context))) {
                installedId = (String) StartupHelper.getValue(context, "talvavan_pay_installed_id", "");
            }
            if (!TextUtils.isEmpty(installedId)) {
                params.setInstallationId(installedId);
                postOrder(context, tag, params, callback);
            } else {
                registerInstallation(context, tag, new ResultCallback<String>() {
                    @Override
                    public void onResult(String data) {
                        // An empty id means registration failed; no order is posted and the caller
                        // gets null.
                        if (TextUtils.isEmpty(data)) {
                            callback.onResult(null);
                        } else {
                            params.setInstallationId(data);
                            // createOrder only forwards to postOrder, so both the cached-id path
                            // and this path end in the same order request.
                            createOrder(context, tag, params, callback);
                        }
                    }
                });
            }
        } else {
            postOrder(context, tag, params, callback);
        }
    }

    /**
     * Asks the shop host to reprice an order with a coupon and passes the raw response body to the
     * callback, or null on error; when the context is invalid neither the callback nor the error
     * log runs.
     */
    public static void adjustOrderPrice(final Context context, String tag, String orderId, String couponId, final ResultCallback<String> callback) {
        GetRequest request = buildAdjustPriceRequest(context, tag, orderId, couponId);
        request.execute(new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                callback.onResult(null);
                logError(context, request, response);
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                callback.onResult(response.getData());
            }
        });
    }

    /**
     * Requests charge data for an order on a channel; the callback receives the raw response body,
     * or null after a failed request, which is also logged.
     */
    public static void chargeOrder(final Context context, String tag, String orderId, String channelId, String module, final ResultCallback<String> callback) {
        GetRequest request = buildChargeRequest(context, tag, orderId, channelId, module);
        request.execute(new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                callback.onResult(null);
                logError(context, request, response);
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                callback.onResult(response.getData());
            }
        });
    }

    /**
     * Coupon query with no status filter; the empty string keeps status out of the request.
     */
    public static void fetchCouponsBasic(final Context context, String tag, String userId, String appId, String prizeRule, String extend1, String extend2, ResultCallback<List<CouponModel>> callback) {
        fetchCouponsByExtend(context, tag, userId, appId, prizeRule, extend1, extend2, "", callback);
    }

    /**
     * Coupon query without an adhibition id; the empty string keeps adhibition_id out of the
     * query.
     */
    public static void fetchCouponsByExtend(final Context context, String tag, String userId, String appId, String prizeRule, String extend1, String extend2, String status, ResultCallback<List<CouponModel>> callback) {
        fetchCoupons(context, tag, userId, appId, prizeRule, extend1, extend2, "", status, callback);
    }

    /**
     * The TypeToken keeps List<CouponModel> at runtime, since generic types are erased, so the
     * callback can parse the list; a null callback is tolerated, and errors give null without
     * being logged.
     */
    public static void fetchCoupons(final Context context, String tag, String userId, String appId, String prizeRule, String extend1, String extend2, String adhibitionId, String status, final ResultCallback<List<CouponModel>> callback) {
        Type modelType = new TypeToken<List<CouponModel>>() {
        }.getType();
        GetRequest request = buildCouponsRequestFull(context, tag, userId, appId, prizeRule, extend1, extend2, adhibitionId, status);
        request.execute(new HttpCallback<List<CouponModel>>(modelType) {
            @Override
            public void onError(HttpResponse<List<CouponModel>> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onSuccess(HttpResponse<List<CouponModel>> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(response.getData());
                }
            }
        });

    }

    /**
     * Reduces the service-link page response to one URL: the image field of the first element of
     * the body's list array. The same parse runs for network and cached responses, and a missing
     * field or malformed JSON yields null instead of an exception.
     */
    public static void fetchIntroducerImage(final Context context, String tag, final ResultCallback<String> callback) {
        GetRequest request = buildIntroducerRequest(context, tag);
        request.execute(new ResponseCallback() {
            // Checks the context itself because onSuccess and onCacheSuccess call it directly; an
            // empty list leaves url null.
            private void parseImage(String body) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }

                String url = null;
                try {
                    JSONObject object = new JSONObject(body);
                    JSONArray array = object.getJSONArray("list");
                    if (array != null && array.length() > 0) {
                        object = array.getJSONObject(0);
                        url = object.getString("image");
                    }
                } catch (Exception e) {
                }

                if (callback != null) {
                    callback.onResult(url);
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }

                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                parseImage(response.getData());
            }

            @Override
            public void onCacheSuccess(HttpResponse<String> response) {
                parseImage(response.getData());
            }

        });

    }

    /**
     * Registers this device as an installation and returns the server's id. On success the id and
     * the current version name are stored together, which lets createOrderWithInstallation reuse
     * the id until the version changes. A body without an id string throws before anything is
     * stored and gives null.
     */
    public static void registerInstallation(final Context context, String tag, final ResultCallback<String> callback) {
        PostRequest request = buildInstallationRequest(context, tag);
        request.execute(new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.getData());
                    String id = jsonObject.getString("id");
                    StartupHelper.putValue(context, "talvavan_pay_installed_id", id);
                    StartupHelper.putValue(context, "talvavan_pay_version_id", AppInfoUtils.getVersionName(context));
                    if (callback != null) {
                        callback.onResult(id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            }
        });
    }

    /**
     * One-shot order status query; unlike postOrder, the error path passes the error response's
     * data to the callback rather than a fixed null, then logs the failure.
     */
    public static void queryOrder(final Context context, String tag, final String orderId, String userId, final ResultCallback<PayOrderModel> callback) {
        final GetRequest request = buildOrderQueryRequest(context, tag, orderId, userId);
        request.execute(new HttpCallback<PayOrderModel>() {
            @Override
            public void onError(HttpResponse<PayOrderModel> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }

                if (callback != null) {
                    callback.onResult(response.getData());
                }
                logError(context, request, response);
            }

            @Override
            public void onSuccess(HttpResponse<PayOrderModel> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }

                if (callback != null) {
                    callback.onResult(response.getData());
                }
            }

        });
    }

    /**
     * Starts or continues polling: times is the attempt number held by PayOrderPollCallback, which
     * calls this method again through the handler with times + 1 until the order is paid or the
     * attempt exceeds 2. Starting at 0 this means at most four queries (attempts 0, 1, 2, 3), 1.5
     * seconds apart.
     */
    public static void pollOrder(final Context context, String tag, final Handler handler, final String orderId, final String userId,
                                 final int times, final ResultCallback<PayOrderModel> callback) {
        // A fresh request is built for each attempt, so every query carries a new Date header and
        // signature.
        final GetRequest request = buildOrderQueryRequest(context, tag, orderId, userId);
        request.execute(new PayOrderPollCallback(context, times, callback, handler, tag, orderId, userId, request));
    }

    /**
     * Pages through orders filtered by the single module key; errors pass the error response's
     * data and are logged.
     */
    public static void fetchOrders(final Context context, String tag, String deviceSn, String userId, String module, String[] status, String[] productIds, int page, int perPage, final ResultCallback<ResultModel<PayOrderModel>> callback) {
        GetRequest request = buildOrdersByModuleRequest(context, tag, deviceSn, userId, module, status, productIds, page, perPage);
        request.execute(new HttpCallback<ResultModel<PayOrderModel>>() {

            @Override
            public void onError(HttpResponse<ResultModel<PayOrderModel>> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(response.getData());
                }

                logError(context, request, response);
            }

            @Override
            public void onSuccess(HttpResponse<ResultModel<PayOrderModel>> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(response.getData());
                }
            }
        });
    }

    /**
     * Same as fetchOrders but sends the string under the modules key instead of module.
     */
    public static void fetchOrdersByModules(final Context context, String tag, String deviceSn, String userId, String modules, String[] status, String[] productIds, int page, int perPage, final ResultCallback<ResultModel<PayOrderModel>> callback) {
        GetRequest request = buildOrdersByModulesRequest(context, tag, deviceSn, userId, modules, status, productIds, page, perPage);
        request.execute(new HttpCallback<ResultModel<PayOrderModel>>() {

            @Override
            public void onError(HttpResponse<ResultModel<PayOrderModel>> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(response.getData());
                }

                logError(context, request, response);
            }

            @Override
            public void onSuccess(HttpResponse<ResultModel<PayOrderModel>> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(response.getData());
                }
            }

        });
    }

    /**
     * Posts an in-app purchase charge with the raw response going to the caller and no context
     * check. Keys differ from argument names: data is sent as type, message as order_id and
     * providerZkey as channel_id.
     */
    public static void submitIapCharge(Context context, String data, String providerZkey, String message, ResponseCallback callback) {
        String host = PayHttpApi.getApiHost();
        PostRequest request = OkGo.post(PayHttpApi.buildUrl("/order_app/iap/charge", host));
        request.headers(PayHttpApi.buildSignedHeaders(host, request.getMethod().toString(), "/order_app/iap/charge"));
        request.headers(PayHttpApi.buildCommonHeaders(context));
        HttpParams params = new HttpParams();
        params.put("type", data);
        params.put("order_id", message);
        params.put("channel_id", providerZkey);

        request.params(CommonParams.addCommonParams(params, true));
        request.execute(callback);
    }

    /**
     * Lists payment channels; appId becomes the path segment in /order_app/apps/<appId>/channels,
     * and the request carries no query parameters.
     */
    public static void fetchPayChannels(final Context context, String tag, String appId, final ResultCallback<ResultModel<PayChannelModel>> callback) {
        GetRequest request = buildChannelsRequest(context, tag, appId);
        request.execute(new HttpCallback<ResultModel<PayChannelModel>>() {
            @Override
            public void onError(HttpResponse<ResultModel<PayChannelModel>> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(response.getData());
                }

                logError(context, request, response);
            }

            @Override
            public void onSuccess(HttpResponse<ResultModel<PayChannelModel>> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(response.getData());
                }
            }

        });
    }

    /**
     * Reduces the PayPal charge result to the body's boolean paid field. A network error, a
     * missing field or an unparsable body all give false, so the callback never receives null.
     */
    public static void checkPaypalResult(final Context context, String tag, String paymentId, String connectId, String code, final ResultCallback<Boolean> callback) {
        GetRequest request = buildPaypalResultRequest(context, tag, paymentId, connectId, code);
        request.execute(new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                callback.onResult(false);
                logError(context, request, response);
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.getData());
                    boolean bool = jsonObject.getBoolean("paid");
                    callback.onResult(bool);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onResult(false);
                }
            }
        });
    }

    /**
     * Loads price points for the products in the PayParams JSON. Product ids are joined with
     * hyphens into one path segment: ids 12 and 34 give /order_app/products/12-34, and a single id
     * 12 gives /order_app/products/12.
     */
    public static void fetchPayPoints(final Context context, String tag, PayParams payParams, final ResultCallback<PayPointModel> callback) {
        // 请求的商品 json 字符串转集合
        Type lpType = new TypeToken<List<PayParams.Products>>() {
        }.getType();
        List<PayParams.Products> productsSet = (List<PayParams.Products>) GsonUtils.fromJson(payParams.getProductString(), lpType);
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < productsSet.size(); i++) {
            PayParams.Products pro = productsSet.get(i);
            // The hyphen goes before every id except the first, so there is no leading or trailing
            // separator.
            if (i != 0) {
                stringBuilder.append("-");
            }
            stringBuilder.append(pro.getId());
        }
        GetRequest request = buildProductsRequest(context, tag, stringBuilder.toString(), payParams.getPriceProductId(), payParams.getPriceType());
        request.execute(new HttpCallback<PayPointModel>() {

            @Override
            public void onError(HttpResponse<PayPointModel> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(response.getData());
                    // Empty-data logging runs on both paths only when a callback was given, while
                    // the error itself is logged regardless of the callback.
                    logEmptyResponse(context, false, request, response);
                }
                logError(context, request, response);
            }

            @Override
            public void onSuccess(HttpResponse<PayPointModel> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(response.getData());
                    logEmptyResponse(context, true, request, response);
                }
            }
        });
    }

    /**
     * Records query without sozi2Code; the null keeps multiple_device out of the request.
     */
    public static void fetchRecordsByDevice(Context context, String tag, String deviceSn, String userId, String module, String entityName, int page, int perPage, ResultCallback<ResultModel<RecordModel>> callback) {
        fetchRecords(context, tag, deviceSn, null, userId, module, entityName, page, perPage, callback);
    }

    /**
     * Runs buildRecordsRequest; as with the other list queries, errors pass the error response's
     * data and are logged.
     */
    public static void fetchRecords(Context context, String tag, String deviceSn, String sozi2Code, String userId, String module, String entityName, int page, int perPage, ResultCallback<ResultModel<RecordModel>> callback) {
        GetRequest request = buildRecordsRequest(context, tag, deviceSn, sozi2Code, userId, module, entityName, page, perPage);
        request.execute(new HttpCallback<ResultModel<RecordModel>>() {
            @Override
            public void onError(HttpResponse<ResultModel<RecordModel>> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(response.getData());
                }
                logError(context, request, response);
            }

            @Override
            public void onSuccess(HttpResponse<ResultModel<RecordModel>> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(response.getData());
                }
            }
        });
    }

    /**
     * Uploads a Google Play purchase and returns nothing to its caller: the success handler is
     * empty and errors go to NetworkCallback's own onError. Its parameters are set without
     * addCommonParams, and the request has no tag.
     */
    public static void uploadGooglePayOrder(Context context, String type, String classify, String receipt, String providerZkey, String orderId, String paymentId, String outTradeSn, String googleProduct, String subscriptionId, String subscriptionOrderId) {
        String host = PayHttpApi.getApiHost();
        PostRequest request = OkGo.post(PayHttpApi.buildUrl("/order_app/google/order/upload", host));
        request.headers(PayHttpApi.buildSignedHeaders(host, request.getMethod().toString(), "/order_app/google/order/upload"));
        request.headers(PayHttpApi.buildCommonHeaders(context));
        HttpParams params = new HttpParams();
        // Optional values are sent only when non-empty, under these keys: classify as
        // one_time_type, receipt as certificate, paymentId as payment_id, googleProduct as iap,
        // subscriptionId as purchase_token and subscriptionOrderId as subscription_id.
        if (!TextUtils.isEmpty(classify)) {
            params.put("one_time_type", classify);
        }
        if (!TextUtils.isEmpty(receipt)) {
            params.put("certificate", receipt);
        }
        if (!TextUtils.isEmpty(paymentId)) {
            params.put("payment_id", paymentId);
        }
        if (!TextUtils.isEmpty(googleProduct)) {
            params.put("iap", googleProduct);
        }
        if (!TextUtils.isEmpty(subscriptionId)) {
            params.put("purchase_token", subscriptionId);
        }
        if (!TextUtils.isEmpty(subscriptionOrderId)) {
            params.put("subscription_id", subscriptionOrderId);
        }
        params.put("type", type);
        params.put("channel_id", providerZkey);
        params.put("order_id", orderId);
        params.put("out_trade_sn", outTradeSn);
        params.put("package_name", AppInfoUtils.getPackageInfo(context).packageName);
        request.params(params);
        request.execute(new NetworkCallback<GooglePayUploadBean>() {
            @Override
            public void onError(HttpResponse<GooglePayUploadBean> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(HttpResponse<GooglePayUploadBean> response) {

            }

        });
    }

    /**
     * Package-level entry to postOrder with a raw ResultCallback; createOrderWithInstallation uses
     * it once registration has produced an installation id.
     */
    static void createOrder(Context context, String tag, PayParams payParams, ResultCallback callback) {
        PayHttpApi.postOrder(context, tag, payParams, callback);
    }

    /**
     * Posts the order built from PayParams, which must already carry the installation id; the
     * callback gets the created order, or null on error, and errors are logged.
     */
    private static void postOrder(final Context context, String tag, final PayParams params, final ResultCallback<PayOrderModel> callback) {
        final PostRequest request = buildOrderRequest(context, tag, params);
        request.execute(new HttpCallback<PayOrderModel>() {
            @Override
            public void onError(HttpResponse<PayOrderModel> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(null);
                }
                logError(context, request, response);
            }

            @Override
            public void onSuccess(HttpResponse<PayOrderModel> response) {
                if (PayHelper.isContextInvalid(context)) {
                    return;
                }
                if (callback != null) {
                    callback.onResult(response.getData());
                }
            }

        });
    }

    /**
     * Posts a Google Play subscription to the oversea endpoint. Arguments map to keys as follows:
     * data to purchase_token, providerZkey to channel_id, message to subscription_id,
     * googleProduct to order_id, googleOrderId to payment_id and googleSign to out_trade_sn.
     */
    public static void subscribeGoogle(Context context, String data, String providerZkey, String message,
                                       String googleProduct, String googleOrderId, String googleSign, ResponseCallback callback) {
        String host = PayHttpApi.getApiHost();
        PostRequest request = OkGo.post(PayHttpApi.buildUrl("/order_oversea/iap/google/subscribe", host));
        request.headers(PayHttpApi.buildSignedHeaders(host, request.getMethod().toString(), "/order_oversea/iap/google/subscribe"));
        request.headers(PayHttpApi.buildCommonHeaders(context));
        HttpParams params = new HttpParams();
        params.put("purchase_token", data);
        params.put("channel_id", providerZkey);
        params.put("subscription_id", message);
        params.put("order_id", googleProduct);
        params.put("payment_id", googleOrderId);
        params.put("out_trade_sn", googleSign);
        params.put("package_name", AppInfoUtils.getPackageInfo(context).packageName);
        request.params(CommonParams.addCommonParams(params, true));
        request.execute(callback);
    }

    /**
     * Sends an analytics event only when the response data is null; the event text holds the
     * request URL and whether it came from the success or the error path.
     */
    public static void logEmptyResponse(Context context, boolean isSuccess, Request request, HttpResponse response) {
        if (response.getData() == null) {//返回空内容
            UmengAnalytics.onEventWithValue(context, "V3_pay_empty_msg", "接口：" + request.getUrl()
                    + "，isSuccess：" + isSuccess + "，返回空内容，无效数据");
        }
    }

    /**
     * Posts a one-off Google Play purchase with type fixed to normal. data is sent as certificate,
     * message as iap, googleProduct as order_id, googleOrderId as payment_id and outTradeSn as
     * out_trade_sn.
     */
    public static void submitGoogleIap(Context context, String data, String providerZkey, String message, String googleProduct, String googleOrderId, String outTradeSn, ResponseCallback callback) {
        String host = PayHttpApi.getApiHost();
        PostRequest request = OkGo.post(PayHttpApi.buildUrl("/order_oversea/iap/google", host));
        request.headers(PayHttpApi.buildSignedHeaders(host, request.getMethod().toString(), "/order_oversea/iap/google"));
        request.headers(PayHttpApi.buildCommonHeaders(context));
        HttpParams params = new HttpParams();
        params.put("type", "normal");
        params.put("certificate", data);
        params.put("channel_id", providerZkey);
        params.put("iap", message);
        params.put("order_id", googleProduct);
        params.put("payment_id", googleOrderId);
        params.put("out_trade_sn", outTradeSn);
        params.put("package_name", AppInfoUtils.getPackageInfo(context).packageName);
        request.params(CommonParams.addCommonParams(params, true));
        request.execute(callback);
    }

    /**
     * Reports a failed call to analytics with the URL and the message ResponseErrorParser
     * extracts. If extraction throws, the exception's own message is sent instead, so a response
     * the parser cannot read still produces an event.
     */
    public static void logError(Context context, Request request, HttpResponse response) {
        try {
            UmengAnalytics.onEventWithValue(context, "V3_pay_error_msg", "接口：" + request.getUrl()
                    + "，错误信息：" + ResponseErrorParser.parse(response).getMsg());
        } catch (Exception e) {
            UmengAnalytics.onEventWithValue(context, "V3_pay_error_msg", "接口：" + request.getUrl()
                    + "，错误信息：" + e.getMessage());
        }
    }

    public static void setHmacUsername(String name) {
        hmacUsername = name;
    }

    /**
     * Builds the three signed headers for one request. The date is formatted once and that single
     * value is both sent as the Date header and signed in the Authorization header, so the two
     * always match.
     */
    public static HttpHeaders buildSignedHeaders(String host, String method, String path) {
        HttpHeaders headers = new HttpHeaders();
        if (TextUtils.isEmpty(hmacUsername) || TextUtils.isEmpty(hmacSecret)) {
            throw new IllegalArgumentException("请设置hmac的相关信息");
        }
        // The Host header is the resolved form of the host, as is the request URL (buildUrl).
        String hostHeader = HostResolver.getInstance().resolve(host);
        headers.put("Host", hostHeader);
        String dateHeader = currentHttpDate();
        headers.put("Date", dateHeader);
        String authorization = buildAuthorization(method, dateHeader, path);
        headers.put("Authorization", authorization);
        new StringBuilder().append("Header Host===>").append(hostHeader);
        new StringBuilder().append("Header Date===>").append(dateHeader);
        new StringBuilder().append("Header Authorization===>").append(authorization);
        return headers;
    }

    public static void setHmacSecret(String secret) {
        hmacSecret = secret;
    }

    /**
     * Adds app version, market id and device id headers. The market id is looked up once and then
     * kept in the static field. It is read first from BrowserUtil's MARKET_ID meta-data, then as
     * the integer MARKET_ID from the application meta-data with 2 as default, and finally set to
     * the string 2 if both fail.
     */
    public static HttpHeaders buildCommonHeaders(Context context) {
        // 市场渠道 id
        if (TextUtils.isEmpty(marketId)) {
            marketId = BrowserUtil.getMetaData(context, "MARKET_ID");
            if (TextUtils.isEmpty(marketId)) {
                try {
                    PackageManager packageManager = context.getPackageManager();
                    ApplicationInfo info = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    // Missing meta-data surfaces as an exception that is swallowed, leaving
                    // marketId empty so the fallback below applies.
                    marketId = String.valueOf(info.metaData.getInt("MARKET_ID", 2));
                } catch (Exception e) {
                }
                if (TextUtils.isEmpty(marketId)) {
                    marketId = "2";
                }
            }
        }
        HttpHeaders headers = new HttpHeaders();
        headers.put("X-Talvavan-App-Version", AppInfoUtils.getVersionName(context));
        headers.put("X-Talvavan-App-Store", marketId);
        headers.put("X-Talvavan-App-DeviceId", DeviceIdentity.getOrCreateId(context));
        return headers;
    }

    /**
     * Changes every later host and scheme choice; requests already built keep the URL and
     * signature they were made with.
     */
    public static void setSandbox(boolean sandbox) {
        PayHttpApi.sandbox = sandbox;
    }

    /**
     * Shorthand for buildUrl on whichever api host the sandbox flag currently selects.
     */
    public static String buildApiUrl(String path) {
        return buildUrl(path, getApiHost());
    }

    public static String buildUrl(String path, String host) {
        // Sandbox uses plain http, production uses https. The sandbox flag is also read when
        // choosing the host, so it must be set before URLs are built. A host pointed at this machine
        // (HostResolver) is called over plain http.
        String address = HostResolver.getInstance().resolve(host);
        String schema = sandbox || !address.equals(host) ? "http://" : "https://";
        return schema + address + path;
    }

    /**
     * Builds, without running, the order-creation POST. The product JSON from PayParams is
     * reshaped into an array of id and parameters objects. The request then carries either
     * record_id or the entity name and attributes, never both.
     */
    public static <T> PostRequest<T> buildOrderRequest(Context context,
                                                       String tag,
                                                       PayParams params) {
        PostRequest<T> request = OkGo.post(PayHttpApi.buildApiUrl("/order_app/orders"));
        request.tag(tag);
        String method = request.getMethod().toString();
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost(), method, "/order_app/orders"));
        request.headers(PayHttpApi.buildCommonHeaders(context));
        HttpParams hParams = new HttpParams();
        hParams.put("installation_id", params.getInstallationId());
        Type lp = new TypeToken<List<PayParams.Products>>() {
        }.getType();
        List<PayParams.Products> productsSet = (List<PayParams.Products>) GsonUtils.fromJson(params.getProductString(), lp);
        JsonArray jsonArray = new JsonArray();
        // For two products where only the second has parameters the array is
        // [{"id":A},{"id":B,"parameters":"P"}], with P being parameters.toString(); null
        // parameters are left out.
        for (PayParams.Products pro : productsSet) {
            JsonObject json = new JsonObject();
            json.addProperty("id", pro.getId());
            if (pro.getParameters() != null) {
                json.addProperty("parameters", pro.getParameters().toString());
            }
            jsonArray.add(json);
        }
        hParams.put("products", jsonArray.toString());
        if (!TextUtils.isEmpty(params.getRecordId())) {
            hParams.put("record_id", params.getRecordId());
        } else {
            hParams.put("entity_name", params.getEntityName());
            hParams.put("entity_attributes", GsonUtils.toJson(params.getEntityAttributes()));
        }
        hParams.put("module", params.getModule());

        if (!TextUtils.isEmpty(params.getUserId())) {
            hParams.put("user_id", params.getUserId());
        }
        // visitor_id replaces user_id only when no user id is given; product_id and attribution_id
        // from IdentityHelper are added independently whenever they are non-empty.
        if (TextUtils.isEmpty(params.getUserId()) && !TextUtils.isEmpty(IdentityHelper.getInstance().getVisitorId(context))) {
            hParams.put("visitor_id", IdentityHelper.getInstance().getVisitorId(context));
        }
        if (!TextUtils.isEmpty(IdentityHelper.getInstance().getProductId(context))) {
            hParams.put("product_id", IdentityHelper.getInstance().getProductId(context));
        }
        if (!TextUtils.isEmpty(IdentityHelper.getInstance().getAttributionId(context))) {
            hParams.put("attribution_id", IdentityHelper.getInstance().getAttributionId(context));
        }

        if (!TextUtils.isEmpty(params.getSubject())) {
            hParams.put("subject", params.getSubject());
        }
        if (!TextUtils.isEmpty(params.getDescription())) {
            hParams.put("description", params.getDescription());
        }

        if (params.getCustomAmount() != null) {
            // An amount of 0.01 is sent only when LogUtil.debug is on; any other non-null amount
            // is always sent, and null sends nothing. The test is exact float equality with 0.01f.
            if (params.getCustomAmount() == 0.01f && LogUtil.debug) {//如果自定义价格是0.01，并且打开了呼叫到整数else里
                hParams.put("custom_amount", params.getCustomAmount());
            } else if (params.getCustomAmount() != 0.01f) {//如果不等于0.01，等于其他金额添加金额进去
                hParams.put("custom_amount", params.getCustomAmount());
            }
        }

        if (!TextUtils.isEmpty(params.getCouponId())) {
            hParams.put("coupon_id", params.getCouponId());
        }

        if (!TextUtils.isEmpty(params.getExtendInfo())) {
            hParams.put("extend_info", params.getExtendInfo());
        }

        hParams.put("channel", params.getChannel());

        if (!TextUtils.isEmpty(params.getLocation())) {
            hParams.put("location", params.getLocation());
        }

        // The two price keys are sent together or not at all.
        if (!TextUtils.isEmpty(params.getPriceProductId()) && !TextUtils.isEmpty(params.getPriceType())) {
            hParams.put("price_product_id", params.getPriceProductId());
            hParams.put("price_type", params.getPriceType());
        }
        request.params(CommonParams.addCommonParams(hParams, true));
        return request;
    }

    /**
     * Read on every call, so the host follows the current sandbox flag.
     */
    public static String getApiHost() {
        return sandbox ? sandboxApiHost : apiHost;
    }

    /**
     * Signs with the static username and secret and the fixed version string HTTP/1.1; yields null
     * if signing throws.
     */
    public static String buildAuthorization(String method, String date, String path) {
        return buildHmacHeader(hmacUsername, method, path, "HTTP/1.1", hmacSecret, date);
    }

    /**
     * The signed text is the date line and the request line joined by a newline: for GET
     * /order_app/goods it is date: <Date header>, newline, GET /order_app/goods HTTP/1.1. Query
     * parameters are not part of path and so are not signed. The result names the username,
     * hmac-sha1 and the signed header list, plus the Base64 signature; a failure is printed and
     * null returned.
     */
    public static String buildHmacHeader(String username, String method, String path, String version, String secret, String date) {
        String authValue = String.format("date: %1$s\n%2$s %3$s %4$s", date, method, path, version);
        new StringBuilder().append("EncryptHeader===>").append(authValue);
        try {
            byte[] hmacsha1 = PayHttpApi.hmacSha1(authValue, secret);
            return String.format("hmac username=\"%1$s\",algorithm=\"%2$s\",headers=\"%3$s\",signature=\"%4$s\"",
                    username,
                    "hmac-sha1",
                    "date request-line",
                    Base64Encoder.encode(hmacsha1)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the shop host for both URL and signature, unlike the /order_app calls on the api host;
     * couponId is sent as coupon_code.
     */
    public static <T> GetRequest<T> buildAdjustPriceRequest(Context context, String tag, String orderId, String couponId) {
        String host = getZxcsHost();
        GetRequest<T> request = OkGo.get(buildUrl("/api/v1/orders/adjustprice", host));
        request.tag(tag);
        request.headers(buildSignedHeaders(host, request.getMethod().toString(), "/api/v1/orders/adjustprice"));
        request.headers(PayHttpApi.buildCommonHeaders(context));

        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params.put("coupon_code", couponId);

        request.params(CommonParams.addCommonParams(params, true));
        return request;
    }

    /**
     * app_id is always sent as the constant 30, whatever module is passed.
     */
    public static <T> GetRequest<T> buildChargeRequest(Context context, String tag, String orderId, String channelId, String module) {
        String host = getApiHost();
        GetRequest<T> request = OkGo.get(buildUrl("/order_app/pay/charge", host));
        request.tag(tag);
        request.headers(buildSignedHeaders(host, request.getMethod().toString(), "/order_app/pay/charge"));
        request.headers(PayHttpApi.buildCommonHeaders(context));

        HttpParams params = new HttpParams();
        params.put("order_id", orderId);
        params.put("channel_id", channelId);
        params.put("app_id", "30");
        params.put("module", module);

        request.params(CommonParams.addCommonParams(params, true));
        return request;
    }

    /**
     * Coupon request with neither adhibition id nor status filter, both given as empty strings.
     */
    public static <T> GetRequest<T> buildCouponsRequest(Context context, String tag, String userId, String appId, String prizeRule, String extend1, String extend2) {
        return buildCouponsRequestFull(context, tag, userId, appId, prizeRule, extend1, extend2, "", "");
    }

    /**
     * user_id and app_id are always sent, the other filters only when non-empty, and results are
     * requested ordered by expired_at ascending.
     */
    public static <T> GetRequest<T> buildCouponsRequestFull(Context context, String tag, String userId, String appId, String prizeRule, String extend1, String extend2, String adhibitionId, String status) {
        GetRequest<T> request = OkGo.get(buildApiUrl("/order_app/coupons"));
        request.tag(tag);
        String method = request.getMethod().toString();
        request.headers(buildSignedHeaders(getApiHost(), method, "/order_app/coupons"));
        request.headers(buildCommonHeaders(context));

        HttpParams params = new HttpParams();
        params.put("user_id", userId);
        params.put("app_id", appId);
        if (!TextUtils.isEmpty(prizeRule)) {
            params.put("prizerule", prizeRule);
        }
        if (!TextUtils.isEmpty(extend1)) {
            params.put("extend1", extend1);
        }
        if (!TextUtils.isEmpty(extend2)) {
            params.put("extend2", extend2);
        }
        if (!TextUtils.isEmpty(adhibitionId)) {
            params.put("adhibition_id", adhibitionId);
        }
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }
        params.put("order_by", "expired_at");
        params.put("sort", "asc");

        request.params(CommonParams.addCommonParams(params, true));
        return request;
    }

    /**
     * Formats the current time as an HTTP date in GMT: day name, two-digit day, month
     * abbreviation, four-digit year, 24-hour time and the literal GMT. Locale.US keeps day and
     * month names in English whatever the device language. A new formatter on each call means no
     * SimpleDateFormat instance, which is not thread-safe, is shared between threads.
     */
    public static String currentHttpDate() {
        Date date = new Date();
        DateFormat dataFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        dataFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String timeString = dataFormat.format(date);
        return timeString;
    }

    /**
     * Gives the service-link request a fixed cache key so all calls share one cache entry;
     * IF_NONE_CACHE_REQUEST answers from that entry when present and requests otherwise, keeping
     * it for 1 × 1000 = 1000 ms.
     */
    public static <T> GetRequest<T> buildIntroducerRequest(Context context, String tag) {
        GetRequest request = OkGo.get(buildApiUrl("/order_app/apppages"));
        request.tag(tag);
        String method = request.getMethod().toString();
        request.headers(buildSignedHeaders(getApiHost(), method, "/order_app/apppages"));
        request.headers(PayHttpApi.buildCommonHeaders(context));
        HttpParams params = new HttpParams();
        params.put("type", "service_link");

        request.params(CommonParams.addCommonParams(params, true));
        request.cacheKey("talvavan_pay_introducer_img");
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        request.cacheTime(1 * 1000L);
        request.cachePolicy(new IntroducerCachePolicy<>(request));
        return request;
    }

    /**
     * Describes this device for installation registration: OS name and release, brand, model,
     * manufacturer as device_name, and the same device id sent in the X-Talvavan-App-DeviceId
     * header. It also sends the configured locale's country and language and the default time zone
     * id.
     */
    public static <T> PostRequest<T> buildInstallationRequest(Context context, String tag) {
        PostRequest<T> request = OkGo.post(buildApiUrl("/order_app/installations"));
        request.tag(tag);
        String method = request.getMethod().toString();
        request.headers(buildSignedHeaders(getApiHost(), method, "/order_app/installations"));
        request.headers(PayHttpApi.buildCommonHeaders(context));
        HttpParams params = new HttpParams();
        params.put("system", "Android");
        params.put("system_version", Build.VERSION.RELEASE);
        params.put("device_brand", Build.BRAND);
        params.put("device_model", Build.MODEL);
        params.put("device_sn", DeviceIdentity.getOrCreateId(context));
        params.put("device_name", Build.MANUFACTURER);
        Locale locale = context.getResources().getConfiguration().locale;
        params.put("region", locale.getCountry());
        params.put("language", locale.getLanguage());
        params.put("timezone", TimeZone.getDefault().getID());
        request.params(CommonParams.addCommonParams(params, true));
        return request;
    }

    public static String getZxcsHost() {
        return sandbox ? sandboxZxcsHost : zxcsHost;
    }

    /**
     * The order id is part of the path and so of the signed request line; user_id is always sent,
     * even when empty, and visitor_id is added only when the user id is empty.
     */
    public static <T> GetRequest<T> buildOrderQueryRequest(Context context, String tag, String orderId, String userId) {
        String path = "/order_app/orders/" + orderId;
        GetRequest<T> request = OkGo.get(buildApiUrl(path));
        request.tag(tag);
        String method = request.getMethod().toString();
        request.headers(buildSignedHeaders(getApiHost(), method, path));
        request.headers(PayHttpApi.buildCommonHeaders(context));

        HttpParams params = new HttpParams();
        params.put("user_id", userId);
        if (TextUtils.isEmpty(userId) && !TextUtils.isEmpty(IdentityHelper.getInstance().getVisitorId(context))) {
            params.put("visitor_id", IdentityHelper.getInstance().getVisitorId(context));
        }
        if (!TextUtils.isEmpty(IdentityHelper.getInstance().getProductId(context))) {//添加对应id
            params.put("product_id", IdentityHelper.getInstance().getProductId(context));
        }
        if (!TextUtils.isEmpty(IdentityHelper.getInstance().getAttributionId(context))) {//添加对应id
            params.put("attribution_id", IdentityHelper.getInstance().getAttributionId(context));
        }

        request.params(CommonParams.addCommonParams(params, true));
        return request;
    }

    /**
     * Shared builder for order lists; every string filter is sent only when non-empty, while page
     * and per_page always are.
     */
    public static <T> GetRequest<T> buildOrdersRequest(Context context, String tag, String deviceSn,
                                                       String userId, String module, String modules, String moduleIds,
                                                       String[] status, String[] productIds, int page,
                                                       int perPage) {
        GetRequest<T> request = OkGo.get(buildApiUrl("/order_app/orders"));
        request.tag(tag);
        String method = request.getMethod().toString();
        request.headers(buildSignedHeaders(getApiHost(), method, "/order_app/orders"));
        request.headers(PayHttpApi.buildCommonHeaders(context));

        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(deviceSn)) {
            params.put("device_sn", deviceSn);
        }
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        if (!TextUtils.isEmpty(module)) {
            params.put("module", module);
        }
        if (!TextUtils.isEmpty(modules)) {
            params.put("modules", modules);
        }
        if (!TextUtils.isEmpty(moduleIds)) {
            params.put("module_ids", moduleIds);
        }
        // Array filters are joined with commas and the last comma removed, so {A, B} becomes A,B;
        // a null array sends nothing.
        if (status != null) {
            StringBuilder sb = new StringBuilder();
            for (String p : status) {
                sb.append(p).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            params.put("status", sb.toString());
        }
        if (productIds != null) {
            StringBuilder sb = new StringBuilder();
            for (String p : productIds) {
                sb.append(p).append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            params.put("product_id", sb.toString());
        }
        params.put("page", page);
        params.put("per_page", perPage);
        request.params(CommonParams.addCommonParams(params, true));
        return request;
    }

    /**
     * Filters by the module key; modules and module_ids stay unset.
     */
    public static <T> GetRequest<T> buildOrdersByModuleRequest(Context context, String tag, String deviceSn,
                                                               String userId, String module, String[] status,
                                                               String[] productIds, int page,
                                                               int perPage) {
        return buildOrdersRequest(context, tag, deviceSn, userId, module, null, null, status, productIds, page, perPage);
    }

    /**
     * Filters by the modules key; module and module_ids stay unset.
     */
    public static <T> GetRequest<T> buildOrdersByModulesRequest(Context context, String tag, String deviceSn,
                                                                String userId, String modules, String[] status,
                                                                String[] productIds, int page,
                                                                int perPage) {
        return buildOrdersRequest(context, tag, deviceSn, userId, null, modules, null, status, productIds, page, perPage);
    }

    /**
     * The module argument becomes a path segment; no query or common parameters are attached.
     */
    public static <T> GetRequest<T> buildChannelsRequest(Context context, String tag, String module) {
        String path = "/order_app/apps/" + module + "/channels";
        GetRequest<T> request = OkGo.get(buildApiUrl(path));
        request.tag(tag);
        String method = request.getMethod().toString();
        request.headers(buildSignedHeaders(getApiHost(), method, path));
        request.headers(PayHttpApi.buildCommonHeaders(context));

        return request;
    }

    /**
     * paymentId is sent as channel_id, connectId as order_id and code as paypal_order;
     * retryCount(2) lets OkGo repeat the call up to two more times before reporting an error.
     */
    public static <T> GetRequest<T> buildPaypalResultRequest(Context context, String tag, String paymentId, String connectId, String code) {
        String host = getApiHost();
        GetRequest<T> request = OkGo.get(buildUrl("/order_app/pay/paypal/charge/result", host));
        request.tag(tag);
        request.headers(buildSignedHeaders(host, request.getMethod().toString(), "/order_app/pay/paypal/charge/result"));
        request.headers(PayHttpApi.buildCommonHeaders(context));

        HttpParams params = new HttpParams();
        params.put("channel_id", paymentId);
        params.put("order_id", connectId);
        params.put("paypal_order", code);

        request.params(CommonParams.addCommonParams(params, true));
        request.retryCount(2);

        return request;
    }

    /**
     * appId and type are sent as price_product_id and price_type, only as a pair. Parameters are
     * set before the headers here, which does not affect the signature since it covers only the
     * path.
     */
    public static <T> GetRequest<T> buildProductsRequest(Context context, String tag, String productIds, String appId, String type) {
        String path = "/order_app/products/" + productIds;
        GetRequest<T> request = OkGo.get(PayHttpApi.buildApiUrl(path));
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(type)) {//传入了多版本参数
            params.put("price_product_id", appId);
            params.put("price_type", type);
        }
        request.params(CommonParams.addCommonParams(params, true));
        request.tag(tag);
        String method = request.getMethod().toString();
        request.headers(PayHttpApi.buildSignedHeaders(PayHttpApi.getApiHost(), method, path));
        request.headers(PayHttpApi.buildCommonHeaders(context));

        return request;
    }
}
