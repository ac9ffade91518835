/*
 * Starts paid orders and reacts to their outcome. Callers pass a service tag and a pay point id
 * taken from paired tables: the same row and column of vipPriceCodes and priceCodes (or
 * bonusPriceCodes and extraPriceCodes) give, for example, "ddfy_0601037" and "601037".
 * startPayment fills in a null extra code and calls startPaymentWithOptions. That method checks
 * the pay point, stores the order's JSON details and tag in static fields, builds the product, and
 * hands everything to launchPayment, which opens MMCPayActivity for a result. Outcomes arrive
 * through payCallback, whose handlers update shared preferences or the order record, notify, and
 * call onPaymentResult.
 */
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
 * The static methods start payments without an instance; an instance is needed only for
 * payCallback and the two result hooks.
 */
public class PaymentManager extends PayVersion implements PaymentCallback {

    /**
     * Holds the service content of the latest startPaymentWithOptions call that passed the pay
     * point check. Because it is static, every instance shares it and each new payment overwrites
     * it. It is null before the first such call, and no method here clears it after the outcome
     * arrives.
     */
    private static MMCPayController.ServiceContent pendingContent;
    /**
     * Holds the tag from that same call; it is set right after pendingContent, so the two describe
     * one order.
     */
    private static String pendingTag;

    public PaymentManager() {
    }

    /**
     * Public entry point that returns Base64Encoder.encode of the given text by way of
     * prepareParamInternal.
     */
    public static String prepareParam(String temp) {
        return prepareParamInternal(temp);
    }

    /** Service ids of ProductCodes.productCodes' rows: "ddfy_" and the code, one a level (请符, 开光, 加持). */
    public static final String[][] vipPriceCodes = new String[][]{
            {"ddfy_0601037", "ddfy_0602037", "ddfy_0603037"},
            {"ddfy_0601001", "ddfy_0602001", "ddfy_0603001"},
            {"ddfy_0601002", "ddfy_0602002", "ddfy_0603002"},
            {"ddfy_0601021", "ddfy_0602021", "ddfy_0603021"},
            {"ddfy_0601022", "ddfy_0602022", "ddfy_0603022"},
            {"ddfy_0601023", "ddfy_0602023", "ddfy_0603023"},
            {"ddfy_0601024", "ddfy_0602024", "ddfy_0603024"},
            {"ddfy_0601003", "ddfy_0602003", "ddfy_0603003"},
            {"ddfy_0601011", "ddfy_0602011", "ddfy_0603011"},
            {"ddfy_0601031", "ddfy_0602031", "ddfy_0603031"},
            {"ddfy_0601007", "ddfy_0602007", "ddfy_0603007"},
            {"ddfy_0601038", "ddfy_0602038", "ddfy_0603038"},
            {"ddfy_0601013", "ddfy_0602013", "ddfy_0603013"},
            {"ddfy_0601026", "ddfy_0602026", "ddfy_0603026"},
            {"ddfy_0601009", "ddfy_0602009", "ddfy_0603009"},
            {"ddfy_0601025", "ddfy_0602025", "ddfy_0603025"},
            {"ddfy_0601014", "ddfy_0602014", "ddfy_0603014"},
            {"ddfy_0601019", "ddfy_0602019", "ddfy_0603019"},
            {"ddfy_0601030", "ddfy_0602030", "ddfy_0603030"},
            {"ddfy_0601034", "ddfy_0602034", "ddfy_0603034"},
            {"ddfy_0601015", "ddfy_0602015", "ddfy_0603015"},
            {"ddfy_0601035", "ddfy_0602035", "ddfy_0603035"},
            {"ddfy_0601028", "ddfy_0602028", "ddfy_0603028"},
            {"ddfy_0601012", "ddfy_0602012", "ddfy_0603012"},
            {"ddfy_0601027", "ddfy_0602027", "ddfy_0603027"},
            {"ddfy_0601033", "ddfy_0602033", "ddfy_0603033"},
            {"ddfy_0601016", "ddfy_0602016", "ddfy_0603016"},
            {"ddfy_0601032", "ddfy_0602032", "ddfy_0603032"},
            {"ddfy_0601008", "ddfy_0602008", "ddfy_0603008"},
            {"ddfy_0601018", "ddfy_0602018", "ddfy_0603018"},
            {"ddfy_0601005", "ddfy_0602005", "ddfy_0603005"},
            {"ddfy_0601006", "ddfy_0602006", "ddfy_0603006"},
            {"ddfy_0601004", "ddfy_0602004", "ddfy_0603004"},
            {"ddfy_0601010", "ddfy_0602010", "ddfy_0603010"},
            {"ddfy_0601017", "ddfy_0602017", "ddfy_0603017"},
            {"ddfy_0601020", "ddfy_0602020", "ddfy_0603020"},
            {"ddfy_0601029", "ddfy_0602029", "ddfy_0603029"},
            {"ddfy_0601036", "ddfy_0602036", "ddfy_0603036"},
            {"ddfy_0601039", "ddfy_0602039", "ddfy_0603039"},
            {"ddfy_0601052", "ddfy_0602052", "ddfy_0603052"},
            {"ddfy_0601053", "ddfy_0602053", "ddfy_0603053"},
            {"ddfy_0601061", "ddfy_0602061", "ddfy_0603061"},
            {"ddfy_0601062", "ddfy_0602062", "ddfy_0603062"},
            {"ddfy_0601063", "ddfy_0602063", "ddfy_0603063"},
            {"ddfy_0601064", "ddfy_0602064", "ddfy_0603064"},
            {"ddfy_0601065", "ddfy_0602065", "ddfy_0603065"},
            {"ddfy_0601066", "ddfy_0602066", "ddfy_0603066"},
            {"ddfy_0601067", "ddfy_0602067", "ddfy_0603067"},
            {"ddfy_0601068", "ddfy_0602068", "ddfy_0603068"},
            {"ddfy_0601069", "ddfy_0602069", "ddfy_0603069"},
            {"ddfy_0601070", "ddfy_0602070", "ddfy_0603070"},
            {"ddfy_0601071", "ddfy_0602071", "ddfy_0603071"},
            {"ddfy_0601072", "ddfy_0602072", "ddfy_0603072"},
            {"ddfy_0601073", "ddfy_0602073", "ddfy_0603073"},
            {"ddfy_0601074", "ddfy_0602074", "ddfy_0603074"},
            {"ddfy_0601075", "ddfy_0602075", "ddfy_0603075"},
            {"ddfy_0601076", "ddfy_0602076", "ddfy_0603076"},
            {"ddfy_0601077", "ddfy_0602077", "ddfy_0603077"},
    };
    /** Service ids of 随喜 8, 18, 28, 38, 50 and 100. */
    public static final String[] serviceCodes = new String[]{"ddfy_0604008", "ddfy_0604018", "ddfy_0604028", "ddfy_0604038", "ddfy_0604050", "ddfy_0604100"};

    /**
     * Puts the order's details into a JSON object under the keys id, jiachiNumber,
     * firstJiachiTime, firstMineTia, firstKaiGuang and lastTime. It then wraps that object's text
     * in a ServiceContent whose first argument is the constant 2. For example, id "a", 3 and four
     * times of 0 give text holding "id":"a", "jiachiNumber":3 and the four time keys at 0. If a
     * put fails, the exception is printed and later keys are skipped, but the content is still
     * built from the keys added so far.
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


    /** Pay point ids of ProductCodes.productCodes' rows: the code as a number. */
    public static final String[][] priceCodes = new String[][]{
            {"601037", "602037", "603037"},
            {"601001", "602001", "603001"},
            {"601002", "602002", "603002"},
            {"601021", "602021", "603021"},
            {"601022", "602022", "603022"},
            {"601023", "602023", "603023"},
            {"601024", "602024", "603024"},
            {"601003", "602003", "603003"},
            {"601011", "602011", "603011"},
            {"601031", "602031", "603031"},
            {"601007", "602007", "603007"},
            {"601038", "602038", "603038"},
            {"601013", "602013", "603013"},
            {"601026", "602026", "603026"},
            {"601009", "602009", "603009"},
            {"601025", "602025", "603025"},
            {"601014", "602014", "603014"},
            {"601019", "602019", "603019"},
            {"601030", "602030", "603030"},
            {"601034", "602034", "603034"},
            {"601015", "602015", "603015"},
            {"601035", "602035", "603035"},
            {"601028", "602028", "603028"},
            {"601012", "602012", "603012"},
            {"601027", "602027", "603027"},
            {"601033", "602033", "603033"},
            {"601016", "602016", "603016"},
            {"601032", "602032", "603032"},
            {"601008", "602008", "603008"},
            {"601018", "602018", "603018"},
            {"601005", "602005", "603005"},
            {"601006", "602006", "603006"},
            {"601004", "602004", "603004"},
            {"601010", "602010", "603010"},
            {"601017", "602017", "603017"},
            {"601020", "602020", "603020"},
            {"601029", "602029", "603029"},
            {"601036", "602036", "603036"},
            {"601039", "602039", "603039"},
            {"601052", "602052", "603052"},
            {"601053", "602053", "603053"},
            {"601061", "602061", "603061"},
            {"601062", "602062", "603062"},
            {"601063", "602063", "603063"},
            {"601064", "602064", "603064"},
            {"601065", "602065", "603065"},
            {"601066", "602066", "603066"},
            {"601067", "602067", "603067"},
            {"601068", "602068", "603068"},
            {"601069", "602069", "603069"},
            {"601070", "602070", "603070"},
            {"601071", "602071", "603071"},
            {"601072", "602072", "603072"},
            {"601073", "602073", "603073"},
            {"601074", "602074", "603074"},
            {"601075", "602075", "603075"},
            {"601076", "602076", "603076"},
            {"601077", "602077", "603077"},
    };


    /** Service ids of ProductCodes.extraProductCodes' rows. */
    public static final String[][] bonusPriceCodes = new String[][]{
            {"ddfy_0601040", "ddfy_0602040", "ddfy_0603040"},
            {"ddfy_0601041", "ddfy_0602041", "ddfy_0603041"},
            {"ddfy_0601042", "ddfy_0602042", "ddfy_0603042"},
            {"ddfy_0601043", "ddfy_0602043", "ddfy_0603043"},
            {"ddfy_0601044", "ddfy_0602044", "ddfy_0603044"},
            {"ddfy_0601045", "ddfy_0602045", "ddfy_0603045"},
            {"ddfy_0601046", "ddfy_0602046", "ddfy_0603046"},
            {"ddfy_0601047", "ddfy_0602047", "ddfy_0603047"},
            {"ddfy_0601048", "ddfy_0602048", "ddfy_0603048"},
            {"ddfy_0601049", "ddfy_0602049", "ddfy_0603049"},
            {"ddfy_0601050", "ddfy_0602050", "ddfy_0603050"},
            {"ddfy_0601051", "ddfy_0602051", "ddfy_0603051"},
    };


    static {
        // Runs once, when the class is first initialized, so the config lookup happens before any
        // static method here runs.
        AppEnvironment.getInstance().getConfig();
    }

    /**
     * Package-private worker behind prepareParam; it returns the encoder's result unchanged.
     */
    static String prepareParamInternal(String temp) {
        return Base64Encoder.encode(temp);
    }

    /**
     * Returns the content stored by the latest startPaymentWithOptions call that passed the pay
     * point check, or null if no call has passed it yet.
     */
    public static MMCPayController.ServiceContent getPendingContent() {
        return pendingContent;
    }

    /**
     * Returns the tag stored together with getPendingContent's value; the same null rule applies.
     */
    public static String getPendingTag() {
        return pendingTag;
    }

    /** Pay point ids of ProductCodes.extraProductCodes' rows. */
    public static final String[][] extraPriceCodes = new String[][]{
            {"601040", "602040", "603040"},
            {"601041", "602041", "603041"},
            {"601042", "602042", "603042"},
            {"601043", "602043", "603043"},
            {"601044", "602044", "603044"},
            {"601045", "602045", "603045"},
            {"601046", "602046", "603046"},
            {"601047", "602047", "603047"},
            {"601048", "602048", "603048"},
            {"601049", "602049", "603049"},
            {"601050", "602050", "603050"},
            {"601051", "602051", "603051"},
    };

    /**
     * Same as startPaymentWithOptions with a null extra code; every other argument is passed
     * through in the same order.
     */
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
        startPaymentWithOptions(activity, payType, tag, title, longDesc, money, id, null, returnDesc, jiachiNumber, firstJiachiTime, firstMineTia, firstKaiGuang, lastTime, pay_point_id);
    }

    /**
     * Preconditions: pay_point_id must be a non-empty decimal int string such as "601037", and tag
     * must be non-null, because replaceAll is called on it before the product is built.
     */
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
        // A null or empty pay point only shows a toast and returns before any static state
        // changes, so the pending getters still report the previous order.
        if (StringUtils.isNullOrEmpty(pay_point_id)) {
            ToastUtils.showToast(activity, "付费点为空！");
            return;
        }
        // These fields are stored before Integer.parseInt runs below. If the pay point is not
        // numeric, parseInt throws after they already hold this order, and no payment activity
        // starts.
        pendingContent = buildServiceContent(id, jiachiNumber, firstJiachiTime, firstMineTia, firstKaiGuang, lastTime);
        pendingTag = tag;

        //制作支付的商品信息
        String product_id = tag.replaceAll("ddfy_", "");
        // The product's id is the pay point id, not the tag; launchPayment copies it into
        // productId and puts the tag into serverId.
        PayParams.Products products = new PayParams.Products();
        products.setId(pay_point_id);

        // Gson copy of the same six fields that buildServiceContent puts into its org.json object,
        // attached to the product as its parameters.
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("id", id);
        jsonObject.addProperty("jiachiNumber", jiachiNumber);
        jsonObject.addProperty("firstJiachiTime", firstJiachiTime);
        jsonObject.addProperty("firstMineTia", firstMineTia);
        jsonObject.addProperty("firstKaiGuang", firstKaiGuang);
        jsonObject.addProperty("lastTime", lastTime);
        // Added as a number, not text, so "601037" becomes 601037. A value with non-digit
        // characters beyond a leading sign, or outside the int range, throws NumberFormatException
        // out of this method.
        jsonObject.addProperty("pay_point_id", Integer.parseInt(pay_point_id));

        products.setParameters(jsonObject);

        AppEnvironment.getInstance().getConfig();
        // Passes the pendingContent just stored, so the launched payment and getPendingContent
        // refer to the same object.
        launchPayment(activity, tag, pendingContent, products);
    }

    /**
     * Can also be called directly with content and a product built elsewhere; it neither reads nor
     * writes pendingContent or pendingTag.
     */
    public static void launchPayment(FragmentActivity activity, String tag, MMCPayController.ServiceContent serviceContent, PayParams.Products product) {
        AppEnvironment.getInstance().getConfig();
        PayIntentParams params = new PayIntentParams();
        params.productId = product.getId();
        params.serverId = tag;
        params.serviceContent = serviceContent;
        // The user id is read at launch time, so it belongs to whichever user is signed in when
        // the payment starts.
        params.userId = UserSession.getInstance().getUserId2();
        params.payModes = true;
        Intent intent = new Intent(activity, MMCPayActivity.class);
        intent.putExtra("com_velviria_pay_intent_params", params);
        // Request code 1023 identifies this launch when the result returns to the calling
        // activity's onActivityResult.
        activity.startActivityForResult(intent, 1023);
    }

    /**
     * Listener for the three order outcomes; each handler receives the order id, product tag and
     * service content. Success calls onPaymentResult before its notify call, while failure and
     * cancel call their notify method first and onPaymentResult last.
     */
    protected MMCPayController.EmptyPayResultListener payCallback = new MMCPayController.EmptyPayResultListener() {

        @Override
        public void onOrderSuccess(String orderId, String tmpOrderNo, String productTag, MMCPayController.ServiceContent serviceContent) {
            String msg = "支付成功";

            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
            if (LogUtil.debug) {
                new StringBuilder().append("Ashby --->支付成功:").append(serviceContent);
                new StringBuilder().append("--->支付成功:").append(orderId);
            }

            onPaymentResult(orderId, productTag, serviceContent);

            // Marks the stored order with status 1 through OrderDao, using the application context
            // rather than getActivity().
            OrderDao.updateStatus(AppEnvironment.getInstance().getApplication(), orderId, 1);

            // The success notification comes last, after the order record is updated.
            notifyPaySuccess(productTag);
        }

        @Override
        public void onOrderFailure(String orderId, String errorMsg, String productTag, MMCPayController.ServiceContent serviceContent) {
            // Failure and cancel both store -1 under PAY_STATE in shared preferences before
            // notifying; the success handler writes nothing there.
            SharedPrefsStore.putValue(getActivity(), PayKeys.PAY_STATE, -1);

            notifyPayFailure();
            // Here the result hook runs after the notification, the reverse of the success order.
            onPaymentResult(orderId, productTag, serviceContent);
        }

        @Override
        public void onOrderCancel(String orderId, String errorMsg, String productTag, MMCPayController.ServiceContent serviceContent) {
            SharedPrefsStore.putValue(getActivity(), PayKeys.PAY_STATE, -1);

            notifyPayCancel();
            onPaymentResult(orderId, productTag, serviceContent);
        }

    };

    /**
     * Result hook that each payCallback outcome calls with the listener's own arguments; as a
     * public non-final method, a subclass can override it to react.
     */
    public void onPaymentResult(String orderId, String productTag, MMCPayController.ServiceContent serviceContent) {
        System.currentTimeMillis();
        AppEnvironment.getInstance().getConfig();
    }

    /**
     * Takes the same three values as onPaymentResult plus a device id and one more string; it is
     * public and non-final, so a subclass can supply the behavior.
     */
    public void reportPaymentResult(String orderId, String productTag, MMCPayController.ServiceContent serviceContent, String deviceId, String fax) {
        System.currentTimeMillis();
        AppEnvironment.getInstance().getConfig();
    }
}
