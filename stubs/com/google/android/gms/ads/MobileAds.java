// Stand-in for Google Mobile Ads' MobileAds: initialises the SDK (reported done on the main
// looper, with no mediation adapters). No ad ever loads from the stand-in SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /**
     * Ignored here, whereas the SDK applies the configuration, such as test device ids, to later
     * requests.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
