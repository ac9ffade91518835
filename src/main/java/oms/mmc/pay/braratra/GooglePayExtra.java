/*
 * Reads the JSON order details carried with a Google Play purchase into a read-only object; only
 * parse fills the fields, and the getters expose them.
 */
package oms.mmc.pay.braratra;

import oms.mmc.pay.MMCPayController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The order details carried with a Google Play purchase (its developer payload), as JSON.
 */
public class GooglePayExtra {

    private String orderId;
    private String productName;
    private String productId;
    private MMCPayController.ServiceContent serviceContent;

    /**
     * Returns null when data is not such a JSON object.
     */
    public static GooglePayExtra parse(String data) {
        try {
            JSONObject object = new JSONObject(data);
            GooglePayExtra extra = new GooglePayExtra();
            // The order id is required: without it getString throws, and parse returns null.
            extra.orderId = object.getString("orderid");
            // Optional fields read as empty strings when absent.
            extra.productName = object.optString("productname");
            extra.productId = object.optString("productid");
            // A missing service content is passed on as an empty string.
            extra.serviceContent = MMCPayController.ServiceContent.parse(object.optString("servicecontent"));
            return extra;
        } catch (JSONException e) {
            // Any malformed JSON also ends here, so callers must check for null.
            return null;
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }

    public MMCPayController.ServiceContent getServiceContent() {
        return serviceContent;
    }
}
