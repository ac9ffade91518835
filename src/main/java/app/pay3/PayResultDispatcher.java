/*
 * Static helpers for paid products. fetchPrices saves the raw price list from
 * PayHttpApi.fetchGoods in local storage, and getPrice reads one product's price back from it, so
 * prices appear only after a fetch has succeeded. Two handlers turn a returned result Intent into
 * PayResultListener calls.
 */
package app.pay3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import callback.ResponseCallback;

import com.talvavan.pay.http.PayHttpApi;

import net.alvatec.HttpResponse;

import oms.mmc.util.StartupHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayResultDispatcher {

    public static final String[] productIds = new String[]{"0714001", "0714002", "0714003"};
    public static final String[] productNames = new String[]{"callerel_30", "callerel_90", "callerel_365"};

    public static void fetchPrices(final Context context) {
        PayHttpApi.fetchGoods(context, "price", new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                // Stores the response data as-is; all parsing happens later in getPrice.
                StartupHelper.putValue(context, "lingji_callerel_price_key_sp", response.getData());
            }
        });
    }

    /**
     * Scans the stored JSON array for the entry whose product_id matches and returns its vip field
     * with every ".00" removed. For example, [{"product_id":"0714001","vip":"30.00"}] gives "30".
     * Returns "" when nothing is stored, no entry matches, or the JSON fails to parse.
     */
    public static String getPrice(Context context, String productId) {
        String jsonString = (String) StartupHelper.getValue(context, "lingji_callerel_price_key_sp", "");
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject payInfo = jsonArray.getJSONObject(i);
                    if (productId.equals(payInfo.getString("product_id"))) {
                        return payInfo.getString("vip").replace(".00", "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public static void handlePayResult(int requestCode, int resultCode, Intent data, PayResultListener l) {
        // Results with any other request code, a non-OK result code or null data are dropped
        // without calling the listener.
        if (requestCode == 2345 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int payStatus = data.getIntExtra("pay_status", 0);
                // A missing pay_status extra reads as 0, so it takes the failure branch.
                if (payStatus == 2) {
                    String orderJson = data.getStringExtra("pay_order_data");
                    try {
                        JSONObject jsonObject = new JSONObject(orderJson);
                        if (l != null) {
                            // Passes the order's id field, not the whole JSON. A null, malformed
                            // or id-less payload lands in the catch and reports failure.
                            l.onSuccess(jsonObject.getString("id"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (l != null) {
                            l.onFail();
                        }
                    }
                } else {
                    if (l != null) {
                        l.onFail();
                    }
                }
            }
        }
    }

    public static void handlePayResultStrict(int requestCode, int resultCode, Intent data, PayResultListener l) {
        if (requestCode == 2345 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                int payStatus = data.getIntExtra("pay_status", 0);
                if (payStatus == 2) {
                    String orderJson = data.getStringExtra("pay_order_data");
                    if (l != null) {
                        // Unlike handlePayResult, this hands over the raw pay_order_data string
                        // unparsed, and that string may be null.
                        l.onSuccess(orderJson);
                    }
                } else {
                    if (l != null) {
                        l.onFail();
                    }
                }
            }
        }
    }
}
