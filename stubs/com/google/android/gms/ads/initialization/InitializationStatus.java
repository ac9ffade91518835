// Stand-in for Google Mobile Ads' InitializationStatus: the SDK's state after initialising.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
