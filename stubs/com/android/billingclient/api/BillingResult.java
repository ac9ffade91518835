// Stand-in for Google Play Billing's BillingResult under the R8 names the app calls:
// a() = getDebugMessage(), b() = getResponseCode(); Kotlin callers read getResponseCode() itself.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public String a() {
        return debugMessage;
    }

    public int b() {
        return responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
