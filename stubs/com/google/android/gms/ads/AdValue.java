// Stand-in for Google Mobile Ads' AdValue: what a shown ad earned. No ad is shown, so none is made.
package com.google.android.gms.ads;

public final class AdValue {
    private AdValue() {
    }
}
