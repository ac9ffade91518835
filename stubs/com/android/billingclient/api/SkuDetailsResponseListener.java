// Stand-in for Google Play Billing's SkuDetailsResponseListener: the answer to the older product
// query.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
