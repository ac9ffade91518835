// Stand-in for Google Play Billing's QueryProductDetailsParams under the R8 names the app calls:
// a() = newBuilder(), Builder.b(list) = setProductList(list), Builder.a() = build(); Product.a() = newBuilder(),
// Product.Builder.b(id) = setProductId(id), .c(type) = setProductType(type), .a() = build().
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private List<Product> productList = new ArrayList<>();

        public Builder setProductList(List<Product> productList) {
            this.productList = productList;
            return this;
        }

        public Builder b(List<Product> productList) {
            return setProductList(productList);
        }

        /**
         * Builds even from an empty list or one with mixed product types, whereas Play Billing's
         * build() throws IllegalArgumentException for both.
         */
        public QueryProductDetailsParams a() {
            return new QueryProductDetailsParams(productList);
        }
    }

    public static final class Product {
        final String productId;
        final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder b(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder c(String productType) {
                this.productType = productType;
                return this;
            }

            /**
             * Accepts a null id or type, whereas Play Billing's build() throws for either.
             */
            public Product a() {
                return new Product(productId, productType);
            }
        }
    }
}
