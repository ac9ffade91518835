// Stand-in for Facebook Audience Network's AudienceNetworkAds: initialising does nothing; no ad
// ever loads from the stand-in SDK.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
