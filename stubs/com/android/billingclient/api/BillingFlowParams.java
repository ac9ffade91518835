// Stand-in for Google Play Billing's BillingFlowParams under the R8 names the app calls:
// a() = newBuilder(); Builder.b(id) = setObfuscatedAccountId(id),
// Builder.c(id) = setObfuscatedProfileId(id), Builder.d(list) = setProductDetailsParamsList(list),
// Builder.a() = build(); ProductDetailsParams.a() = newBuilder(), its Builder.b(token) =
// setOfferToken(token), .a() = build(); SubscriptionUpdateParams.a() = newBuilder(), its
// Builder.b(token) = setOldPurchaseToken(token), .d(mode) and .e(mode) =
// setReplaceProrationMode(mode), .a() = build().
package com.android.billingclient.api;

import java.util.List;

public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Every setter here drops its argument and build() checks nothing, whereas Play Billing
         * keeps them for the flow and rejects a build with no product details.
         */
        public Builder b(String obfuscatedAccountId) {
            return this;
        }

        public Builder c(String obfuscatedProfileId) {
            return this;
        }

        public Builder d(List<ProductDetailsParams> productDetailsParamsList) {
            return setProductDetailsParamsList(productDetailsParamsList);
        }

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> productDetailsParamsList) {
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams subscriptionUpdateParams) {
            return this;
        }

        public BillingFlowParams a() {
            return new BillingFlowParams();
        }
    }

    public static final class ProductDetailsParams {

        private ProductDetailsParams() {
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * Keeps nothing, and a() builds without it, where Play Billing requires the product
             * details.
             */
            public Builder setProductDetails(ProductDetails productDetails) {
                return this;
            }

            public Builder b(String offerToken) {
                return this;
            }

            public ProductDetailsParams a() {
                return new ProductDetailsParams();
            }
        }
    }

    public static final class SubscriptionUpdateParams {

        private SubscriptionUpdateParams() {
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            public Builder b(String oldPurchaseToken) {
                return this;
            }

            public Builder d(int replaceProrationMode) {
                return setReplaceProrationMode(replaceProrationMode);
            }

            public Builder e(int replaceProrationMode) {
                return setReplaceProrationMode(replaceProrationMode);
            }

            public Builder setReplaceProrationMode(int replaceProrationMode) {
                return this;
            }

            public SubscriptionUpdateParams a() {
                return new SubscriptionUpdateParams();
            }
        }
    }
}
