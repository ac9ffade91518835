// Stand-in for Google Mobile Ads' CustomEventNativeListener: where a native mediation adapter
// reports back.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventNativeListener {
}
