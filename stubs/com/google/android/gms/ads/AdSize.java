// Stand-in for Google Mobile Ads' AdSize: the size of a banner ad.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
