// Stand-in for Google Mobile Ads' NativeAdOptions: how native ads are to be loaded.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
