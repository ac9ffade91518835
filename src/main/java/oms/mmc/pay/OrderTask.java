/*
 * Holds one order-server request, its URL, method and string parameters, which BraraTraOrderUpload
 * stores as JSON for a later try.
 */
package oms.mmc.pay;

import java.util.Map;

/**
 * One request to the order server kept for a later try.
 */
public class OrderTask {

    final String url;
    final String method;
    final Map<String, String> params;

    public OrderTask(String url, String method, Map<String, String> params) {
        this.url = url;
        this.method = method;
        this.params = params;
    }
}
