// Stand-in for Google Play Billing's Purchase, read from its JSON, under the R8 names the app
// calls: a() = getAccountIdentifiers(), b() = getOrderId(), c() = getOriginalJson(),
// d() = getPurchaseState() (1 = purchased), e() = getPurchaseToken(), f() = getSignature(),
// g() = isAcknowledged(). The stand-in store hands out none unless a test sets them
// (BillingClient.setPurchasesForTest).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String json;
    private final String signature;
    private final JSONObject parsed;

    /**
     * Returns the stored value as it is, whereas Play Billing maps a stored 4 to pending (2) and
     * any other value to purchased (1).
     */
    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.json = jsonPurchaseInfo;
        this.signature = signature;
        this.parsed = new JSONObject(jsonPurchaseInfo);
    }

    public AccountIdentifiers a() {
        String accountId = parsed.optString("obfuscatedAccountId", null);
        String profileId = parsed.optString("obfuscatedProfileId", null);
        return accountId == null && profileId == null ? null : new AccountIdentifiers(accountId, profileId);
    }

    public String b() {
        return parsed.optString("orderId", null);
    }

    public String c() {
        return json;
    }

    public int d() {
        return parsed.optInt("purchaseState", 1);
    }

    public String e() {
        return parsed.optString("purchaseToken", null);
    }

    public String f() {
        return signature;
    }

    public boolean g() {
        return parsed.optBoolean("acknowledged", false);
    }
}
