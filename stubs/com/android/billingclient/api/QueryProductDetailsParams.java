// Stand-in for Google Play Billing's QueryProductDetailsParams under the R8 names the app calls:
// a() = newBuilder(), Builder.b(list) = setProductList(list), Builder.a() = build(); Product.a() = newBuilder(),
// Product.Builder.b(id) = setProductId(id), .c(type) = setProductType(type), .a() = build().
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsParams {

    private QueryProductDetailsParams() {
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setProductList(List<Product> productList) {
            return this;
        }

        public Builder b(List<Product> productList) {
            return setProductList(productList);
        }

        public QueryProductDetailsParams a() {
            return new QueryProductDetailsParams();
        }
    }

    public static final class Product {

        private Product() {
        }

        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            public Builder b(String productId) {
                return this;
            }

            public Builder c(String productType) {
                return this;
            }

            public Product a() {
                return new Product();
            }
        }
    }
}
