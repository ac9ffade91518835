// Stand-in for Google Play Billing's SkuDetailsParams (the older product query) under the R8
// names the app calls: c() = newBuilder(); Builder.b(skus) = setSkusList(skus),
// Builder.c(type) = setType(type), Builder.a() = build().
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {

    private SkuDetailsParams() {
    }

    public static Builder c() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Both setters ignore their values, so the params carry nothing.
         */
        public Builder b(List<String> skus) {
            return this;
        }

        public Builder c(String type) {
            return this;
        }

        public SkuDetailsParams a() {
            return new SkuDetailsParams();
        }
    }
}
