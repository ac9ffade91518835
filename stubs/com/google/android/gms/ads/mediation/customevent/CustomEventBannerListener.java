// Stand-in for Google Mobile Ads' CustomEventBannerListener: where a banner mediation adapter
// reports back.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventBannerListener {
}
