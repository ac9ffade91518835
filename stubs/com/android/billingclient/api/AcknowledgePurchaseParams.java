// Stand-in for Google Play Billing's AcknowledgePurchaseParams under the R8 names the app calls:
// b() = newBuilder(); Builder.b(token) = setPurchaseToken(token), Builder.a() = build().
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgePurchaseParams a() {
            // Builds even without a token, where Play Billing's build() throws
            // IllegalArgumentException.
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
