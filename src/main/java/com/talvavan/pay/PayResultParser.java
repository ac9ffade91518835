package com.talvavan.pay;

import java.util.Map;

/**
 * Reads Alipay's answer to a payment: resultStatus "9000" is paid, "6001" cancelled by the user.
 */
class PayResultParser {

    private final String status;

    PayResultParser(Map<String, String> result) {
        status = result == null ? null : result.get("resultStatus");
    }

    String getStatus() {
        return status;
    }
}
