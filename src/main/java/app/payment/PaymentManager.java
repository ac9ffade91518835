package app.payment;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.talvavan.pay.ToastUtils;
import com.talvavan.pay.model.PayParams;

import codec.Base64Encoder;

import login.UserSession;
import oms.mmc.fu.AppEnvironment;
import oms.mmc.fu.order.OrderDao;
import oms.mmc.fu.utils.SharedPrefsStore;
import oms.mmc.fu.utils.StringUtils;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.util.LogUtil;

import org.json.JSONObject;

import pay.core.PayVersion;

import callback.PaymentCallback;

import ui.PayKeys;

/**
 * Payment entry point; the static fields hold only the most recent request, so a second call
 * before a result arrives overwrites the first.
 */
public class PaymentManager extends PayVersion implements PaymentCallback {

    /**
     * Set by startPaymentWithOptions just before launchPayment, and left unchanged when
     * pay_point_id is empty.
     */
    private static MMCPayController.ServiceContent pendingContent;
    private static String pendingTag;

    public PaymentManager() {
    }

    public static String prepareParam(String temp) {
        return prepareParamInternal(temp);
    }

    public static final String[][] vipPriceCodes = null;
    public static final String[] serviceCodes = null;

    /**
     * Packs the service fields into a JSON string used as the temporary order number, with service
     * type 2. For example, id "a" and jiachiNumber 3 give a string starting
     * {"id":"a","jiachiNumber":3,...}.
     */
    public static MMCPayController.ServiceContent buildServiceContent(String id, int jiachiNumber, long firstJiachiTime, long firstMineTia, long firstKaiGuang, long lastTime) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("jiachiNumber", jiachiNumber);
            jsonObject.put("firstJiachiTime", firstJiachiTime);
            jsonObject.put("firstMineTia", firstMineTia);
            jsonObject.put("firstKaiGuang", firstKaiGuang);
            jsonObject.put("lastTime", lastTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String tmpOrderNo = jsonObject.toString();
        MMCPayController.ServiceContent serviceContent = new MMCPayController.ServiceContent(2, tmpOrderNo);

        return serviceContent;
    }


    public static final String[][] priceCodes = null;


    public static final String[][] bonusPriceCodes = null;


    static {
        AppEnvironment.getInstance().getConfig();
    }

    /**
     * Base64-encodes the given text; prepareParam delegates here.
     */
    static String prepareParamInternal(String temp) {
        return Base64Encoder.encode(temp);
    }

    public static MMCPayController.ServiceContent getPendingContent() {
        return pendingContent;
    }

    public static String getPendingTag() {
        return pendingTag;
    }

    public static final String[][] extraPriceCodes = null;

    public static void startPayment(FragmentActivity activity,
                                    int payType,
                                    String tag,
                                    String title,
                                    String longDesc,
                                    float money,
                                    String id,
                                    String returnDesc,
                                    int jiachiNumber,
                                    long firstJiachiTime,
                                    long firstMineTia,
                                    long firstKaiGuang,
                                    long lastTime,
                                    String pay_point_id) {
        // Passes null as extraCode; every other argument goes through unchanged.
        startPaymentWithOptions(activity, payType, tag, title, longDesc, money, id, null, returnDesc, jiachiNumber, firstJiachiTime, firstMineTia, firstKaiGuang, lastTime, pay_point_id);
    }

    public static void startPaymentWithOptions(
            FragmentActivity activity,
            int payType,
            String tag,
            String title,
            String longDesc,
            float money,
            String id,
            String extraCode,
            String returnDesc,
            int jiachiNumber,
            long firstJiachiTime,
            long firstMineTia,
            long firstKaiGuang,
            long lastTime,
            String pay_point_id) {
        // Stops before any static state changes, so an empty pay point leaves the previous pending
        // content and tag in place.
        if (StringUtils.isNullOrEmpty(pay_point_id)) {
            ToastUtils.showToast(activity, "付费点为空！");
            return;
        }
        // The pending content and tag are stored before product building, so they are already set
        // even if a later step throws.
        pendingContent = buildServiceContent(id, jiachiNumber, firstJiachiTime, firstMineTia, firstKaiGuang, lastTime);
        pendingTag = tag;

        //制作支付的商品信息
        String product_id = tag.replaceAll("ddfy_", "");
        PayParams.Products products = new PayParams.Products();
        products.setId(pay_point_id);

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("id", id);
        jsonObject.addProperty("jiachiNumber", jiachiNumber);
        jsonObject.addProperty("firstJiachiTime", firstJiachiTime);
        jsonObject.addProperty("firstMineTia", firstMineTia);
        jsonObject.addProperty("firstKaiGuang", firstKaiGuang);
        jsonObject.addProperty("lastTime", lastTime);
        // pay_point_id must be a decimal int; anything else throws NumberFormatException after the
        // pending state is already set.
        jsonObject.addProperty("pay_point_id", Integer.parseInt(pay_point_id));

        products.setParameters(jsonObject);

        AppEnvironment.getInstance().getConfig();
        // Receives the same content object that was just stored in pendingContent.
        launchPayment(activity, tag, pendingContent, products);
    }

    public static void launchPayment(FragmentActivity activity, String tag, MMCPayController.ServiceContent serviceContent, PayParams.Products product) {
        AppEnvironment.getInstance().getConfig();
        PayIntentParams params = new PayIntentParams();
        params.productId = product.getId();
        params.serverId = tag;
        params.serviceContent = serviceContent;
        params.userId = UserSession.getInstance().getUserId2();
        params.payModes = true;
        Intent intent = new Intent(activity, MMCPayActivity.class);
        intent.putExtra("com_velviria_pay_intent_params", params);
        activity.startActivityForResult(intent, 1023);
    }

    protected MMCPayController.EmptyPayResultListener payCallback = new MMCPayController.EmptyPayResultListener() {

        @Override
        public void onOrderSuccess(String orderId, String tmpOrderNo, String productTag, MMCPayController.ServiceContent serviceContent) {
            String msg = "支付成功";

            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
            if (LogUtil.debug) {
                // These builders are never logged, so a debug build produces no output here.
                new StringBuilder().append("Ashby --->支付成功:").append(serviceContent);
                new StringBuilder().append("--->支付成功:").append(orderId);
            }

            onPaymentResult(orderId, productTag, serviceContent);

            OrderDao.updateStatus(AppEnvironment.getInstance().getApplication(), orderId, 1);

            notifyPaySuccess(productTag);
        }

        @Override
        public void onOrderFailure(String orderId, String errorMsg, String productTag, MMCPayController.ServiceContent serviceContent) {
            // Failure and cancel both store -1 under PAY_STATE; success does not touch that key.
            SharedPrefsStore.putValue(getActivity(), PayKeys.PAY_STATE, -1);

            notifyPayFailure();
            // Unlike success, the result hook runs after notification here.
            onPaymentResult(orderId, productTag, serviceContent);
        }

        @Override
        public void onOrderCancel(String orderId, String errorMsg, String productTag, MMCPayController.ServiceContent serviceContent) {
            SharedPrefsStore.putValue(getActivity(), PayKeys.PAY_STATE, -1);

            notifyPayCancel();
            onPaymentResult(orderId, productTag, serviceContent);
        }

    };

    public void onPaymentResult(String orderId, String productTag, MMCPayController.ServiceContent serviceContent) {
        System.currentTimeMillis();
        AppEnvironment.getInstance().getConfig();
    }

    public void reportPaymentResult(String orderId, String productTag, MMCPayController.ServiceContent serviceContent, String deviceId, String fax) {
        System.currentTimeMillis();
        AppEnvironment.getInstance().getConfig();
    }
}
