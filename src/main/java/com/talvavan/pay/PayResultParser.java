/*
 * Pulls resultStatus out of a payment answer, given either as a map or as text. getStatus returns
 * null when the status is missing or the input is null.
 */
package com.talvavan.pay;

import java.util.Map;

/**
 * Reads Alipay's answer to a payment: resultStatus "9000" is paid, "6001" cancelled by the user.
 */
public class PayResultParser {

    private final String status;

    PayResultParser(Map<String, String> result) {
        status = result == null ? null : result.get("resultStatus");
    }

    /**
     * The answer as text: resultStatus={9000};memo={...};result={...}.
     */
    public PayResultParser(String result) {
        String found = null;
        if (result != null) {
            // Every ';'-separated part is checked, and the last matching one wins.
            // "resultStatus={6001};memo={}" gives "6001", and "resultStatus={}" gives "".
            for (String part : result.split(";")) {
                if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                    found = part.substring("resultStatus={".length(), part.length() - 1);
                }
            }
        }
        status = found;
    }

    public String getStatus() {
        return status;
    }
}
