// Stand-in for Google Mobile Ads' AdapterResponseInfo: which mediation adapter served an ad.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private AdapterResponseInfo() {
    }
}
