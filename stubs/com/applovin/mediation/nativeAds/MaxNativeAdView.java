// Stand-in for AppLovin MAX's MaxNativeAdView, the view of a native ad. No native ad loads from
// the stand-in SDK, so none is made.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    private MaxNativeAdView(Context context) {
        super(context);
    }
}
