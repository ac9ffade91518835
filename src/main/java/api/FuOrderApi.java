/*
 * A shared instance posts order requests to the service at host through OkGo, tagging each with
 * itself.
 */
package api;

import com.lzy.okgo.OkGo;

import callback.ResponseCallback;

/**
 * Calls of the order service for ling fu orders.
 */
public class FuOrderApi {

    public static final FuOrderApi instance = new FuOrderApi();

    /**
     * Address of the order service; a setting may point it elsewhere.
     */
    public static String host = com.velviria.almanac.base.api.ApiClient.toHttpsUrl("orders.example");

    /**
     * Asks the service to delete the order; content carries the time of the deletion.
     */
    public void deleteOrder(String orderId, String content, ResponseCallback callback) {
        // Tagging with the shared instance lets all its requests be cancelled together by that
        // tag; the order id goes into the path as given, so it must not need escaping.
        OkGo.<String>post(host + "/zxcs/v1/delete_order/" + orderId)
                .tag(this)
                .params("content", content)
                .execute(callback);
    }
}
