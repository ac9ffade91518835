// Stand-in for Google Play Billing's SkuDetails, the product details of the older query API. The
// stand-in store offers no products, so none is made.
package com.android.billingclient.api;

public class SkuDetails {
    private SkuDetails() {
    }
}
