/*
 * Fetches product details for a payment. PayIntentParams become a RequestInfo, which becomes a
 * JSON body posted to the goods info URL; the reply is unwrapped by OrderAsync, parsed into a
 * ResponseInfo and handed to an InfoInterface. Requests come in two shapes, a plain list of server
 * ids or an existing online order with its pay point, and paramsToInfo decides which.
 * getServiceContent builds the matching JSON payload for an order from the same params.
 */
package oms.mmc.pay.model;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.base.http.HttpRequest;

import oms.mmc.pay.MMCKeyUtil;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.pay.PayIntentParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.jalvovia.DownloadManager;
import net.jalvovia.HttpCallback;
import net.sydalor.WeatherError;

public class ProductInfo {

    public static class ResponseInfo {
        public String id;
        public String serverid;
        public String productName;
        public String productContent;
        public String priceOriginal;
        public String priceDiscount;
        public String discountContent;
        public String productNum;


        /**
         * The argument is JSON text, not an address. product_name, product_content and
         * price_original are required, so a missing one throws and the method returns null; the
         * other keys default to an empty string when absent.
         */
        public static ResponseInfo jsonToInfo(String url) {
            try {
                JSONObject array = new JSONObject(url);
                ResponseInfo info = new ResponseInfo();
                info.productName = array.getString("product_name");
                info.productContent = array.getString("product_content");
                info.productNum = array.optString("product_num");
                info.priceOriginal = array.getString("price_original");
                info.priceDiscount = array.optString("price_discount");
                info.discountContent = array.optString("discount_content");
                info.serverid = array.optString("server_id");
                info.id = array.optString("id");
                return info;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

    }

    public static class RequestInfo {
        public String appid;
        public String[] serverids;
        public String terminalType;
        public String language;
        public String onlineOrderId;
        public String onlineServerId;
        public String prizeid;

        /**
         * Without an online order id the body lists serverids under server_ids, which must then be
         * non-null, or the exception is caught and null returned; with one it sends order_id plus
         * a one-element pay_point array.
         */
        public static String infoToJson(Context context, RequestInfo info) {
            JSONObject params = new JSONObject();
            try {
                params.put("app_id", info.appid);
                if (TextUtils.isEmpty(info.onlineOrderId)) {
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < info.serverids.length; i++) {
                        array.put(info.serverids[i]);
                    }
                    params.put("server_ids", array);
                } else {
                    params.put("order_id", info.onlineOrderId);
                    JSONArray array = new JSONArray();
                    array.put(info.onlineServerId);
                    params.put("pay_point", array);
                }
                if (!TextUtils.isEmpty(info.prizeid)) {
                    params.put("prize_id", info.prizeid);
                }
                // Terminal type is always sent as "1".
                params.put("terminal_type", "1");
                
                String country = context.getResources().getConfiguration().locale.getCountry();
                String language = context.getResources().getConfiguration().locale.getLanguage();
                // Joined as language-country, so "zh" and "CN" give "zh-CN".
                params.put("language", language + "-" + country);
                return params.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Mirrors the branches of infoToJson: serverids is filled only when there is no online
         * order id. An online order with an empty prize id returns before prizeid is set, leaving
         * it null, which infoToJson then omits.
         */
        public static RequestInfo paramsToInfo(PayIntentParams params) {
            RequestInfo info = new RequestInfo();
            info.appid = params.productId;
            if (!TextUtils.isEmpty(params.onlineOrderId)) {
                info.onlineOrderId = params.onlineOrderId;
                info.onlineServerId = params.onlineServerId;
                if (TextUtils.isEmpty(params.prizeId)) {
                    return info;
                }
            } else {
                info.serverids = new String[]{params.serverId};
            }
            info.prizeid = params.prizeId;
            return info;
        }
    }

    public static void getProductInfo(Context context, String url, String appid, String serverid, String prizeid, final InfoInterface infoInterface) {
        PayIntentParams params = new PayIntentParams();
        // Only serverId, productId and prizeId are set, so these overloads always take the server
        // id path.
        params.serverId = serverid;
        params.productId = appid;
        params.prizeId = prizeid;
        getProductInfo(context, url, params, infoInterface);
    }

    public static void getProductInfo(Context context, String appid, String serverid, String prizeid, final InfoInterface infoInterface) {
        // Uses the URL from MMCKeyUtil.getGoodInfoUrl.
        getProductInfo(context, MMCKeyUtil.getGoodInfoUrl(), appid, serverid, prizeid, infoInterface);
    }

    public static void getProductInfo(Context context, final String url, PayIntentParams params, final InfoInterface infoInterface) {
        // The application context is used for both the locale lookup and the download manager; the
        // caller's context is used for nothing else.
        Context application = context.getApplicationContext();
        RequestInfo info = RequestInfo.paramsToInfo(params);
        String parmas = RequestInfo.infoToJson(application, info);

        HttpRequest request = OrderAsync.getRequest(parmas, url, 7000, 0);
        DownloadManager.getInstance(application).executeStringWithoutTag(request, new HttpCallback<String>() {

            // Written by onSuccess or onError and read in onFinish, so onFinish relies on one of
            // them having run first.
            private OrderAsync.BaseData mResultData;

            @Override
            public void onSuccess(String responseInfo) {
                mResultData = OrderAsync.getBaseData(responseInfo);
            }

            @Override
            public void onError(WeatherError error) {
                mResultData = OrderAsync.getErrorData();
            }

            @Override
            public void onFinish() {
                // With no callback the result is dropped, though the request has still been sent.
                if (infoInterface == null) {
                    return;
                }
                if (mResultData.isSuccess()) {
                    ResponseInfo info = ResponseInfo.jsonToInfo(mResultData.getContent());
                    if (info != null) {
                        infoInterface.onSuccess(info);
                        return;
                    }
                }
                // Server failure, transport error and unparseable content all end here with the
                // same message.
                infoInterface.onError("网络错误，请重试");
            }
        });
    }

    /**
     * The online order fields are added only when onlineOrderId is set; a JSONException leaves the
     * object with whatever keys were already put.
     */
    public static MMCPayController.ServiceContent getServiceContent(PayIntentParams params) {

        JSONObject object = new JSONObject();
        try {
            object.put("serverid", params.serverId);
            object.put("productid", params.productId);
            object.put("productName", params.productName);
            object.put("productContent", params.productContent);
            if (!TextUtils.isEmpty(params.onlineOrderId)) {
                object.put("onLineOrderId", params.onlineOrderId);
                object.put("onLineServerId", params.onlineServerId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MMCPayController.ServiceContent content = new MMCPayController.ServiceContent(1, object.toString());
        return content;
    }

    public interface InfoInterface {

        public void onSuccess(ResponseInfo info);

        public void onError(String msg);
    }
}
