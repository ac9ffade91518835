// Stand-in for Google Mobile Ads' NativeMediationAdRequest: a native ad request handed to a
// mediation adapter.
package com.google.android.gms.ads.mediation;

public interface NativeMediationAdRequest {
}
