// Stand-in for Google Play Billing's QueryPurchasesParams under the R8 names the app calls:
// a() = newBuilder(); Builder.b(type) = setProductType(type), Builder.a() = build().
package com.android.billingclient.api;

public final class QueryPurchasesParams {

    private QueryPurchasesParams() {
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Ignores the type, so the params carry nothing.
         */
        public Builder b(String productType) {
            return this;
        }

        public QueryPurchasesParams a() {
            return new QueryPurchasesParams();
        }
    }
}
