/*
 * Bridges a WebView page to native code: through this JsCallJava subclass the page reports payment
 * status, triggers billing and requests navigation. h5PayStatusNotice turns the page's status
 * string into an integer result on the hosting activity and closes it. startPay builds PayParams
 * from the intent parameters and hands them to PaymentClient, showing toasts and logging
 * successful purchases. The two-argument MMCGoto runs the inherited handling first and then adds a
 * person-aware path for two controllers.
 */
package app.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.talvavan.pay.bean.GmProductDetails;
import com.talvavan.pay.model.PayParams;

import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import oms.mmc.app.eightcharacters.utils.BaZiWebParams;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import oms.mmc.util.JsonUtils;
import oms.mmc.web.JsCallJava;
import oms.mmc.web.WebIntentParams;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.PurchaseTracker;
import braratra.GoogleBillingHelper;
import braratra.PayCallback;
import braratra.PaymentClient;

public class H5PayWebHandler extends JsCallJava {

    public H5PayWebHandler(Activity context, Class<?> clazz, WebView webView, WebIntentParams params) {
        super((FragmentActivity) context, clazz, webView, params);
    }

    @Override
    public void MMCGoto(String context) {
        super.MMCGoto(context);
    }
    @JavascriptInterface
    public void h5PayStatusNotice(String params, final String success) {
        Intent it = new Intent();
        JSONObject paramsJson = JsonUtils.toJsonObject(params);
        // Maps paid to 2, created to 4 and any other non-empty value to 3; an empty status leaves
        // no extra, yet the activity still returns RESULT_OK and finishes.
        String pay_status = paramsJson.optString("pay_status"); // paid：支付成功  created：支付订单生成  其他：支付失败
        if (!TextUtils.isEmpty(pay_status)) {
            if ("paid".equals(pay_status)) {
                // 支付成功
                it.putExtra("pay_status", 2);
            } else if ("created".equals(pay_status)) {
                // 支付订单生成
                it.putExtra("pay_status", 4);
            } else {
                // 支付失败
                it.putExtra("pay_status", 3);
            }
        }
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, it);
            activity.finish();
        }
    }

    @Override
    protected void startPay(String orderId, String currency) {
        // The SKU comes from the currency alone, e.g. currency usd gives online_usd.
        String baziMDPoduct = "online_" + currency;
        PayParams payParams = PayParams.genPayParams(
                intentParams.getAppId(),orderId);
        // The user id is copied only when present; otherwise PayParams keeps its own value.
        if (!TextUtils.isEmpty(intentParams.getUserId())) {
            payParams.setUserId(intentParams.getUserId());
        }
        payParams.setOrderId(orderId);
        payParams.setSku(baziMDPoduct);
        PaymentClient.getInstance().pay(activity, payParams, new PayCallback() {
            @Override
            public void onCancel() {
                Toast.makeText(activity,"支付取消",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(String s) {
                Toast.makeText(activity,s,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String orderId, Purchase purchase, GmProductDetails details) {
                Toast.makeText(activity,"支付成功",Toast.LENGTH_SHORT).show();
                Pair<String, Long> priceInfoPair = GoogleBillingHelper.getGmPriceInfo(details);
                // The Long price is divided by 1,000,000 before logging, so 4990000 becomes 4.99.
                PurchaseTracker.logPurchase((priceInfoPair.second / 1000000f), priceInfoPair.first, orderId, purchase.b());
            }
        });
    }

    @Override
    public void MMCGoto(String context, String successCallback) {
        super.MMCGoto(context, successCallback);
        JSONObject json = null;
        try {
            json = new JSONObject(context);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Malformed JSON is only printed; the inherited handler has already run, so only the extra
        // handling is skipped.
        if (json == null) {
            return;
        }

        String controller = json.optString("controller", null);
        // optString with a null fallback returns null when the key is absent, and the
        // literal-first equals checks tolerate that.
        if("dade".equals(controller) || "bazipaipan".equals(controller)) {
            String personId = BaZiPrefs.getDefaultPersonId(activity);
            PersonMap person = PersonMapCodec.getPersonById(activity, personId);
            BaZiWebParams.handleGotoJson(context, activity, person);

            if (successCallback != null && !successCallback.isEmpty()) {
                // The callback is posted to the WebView so loadUrl runs on the view's UI thread,
                // since JavaScript interface calls arrive on another thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:" + successCallback);
                    }
                });
            }

        }
    }
}
