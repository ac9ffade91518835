// Stand-in for Mintegral's MBBannerView, a banner ad view. It stays empty.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.RelativeLayout;

public class MBBannerView extends RelativeLayout {
    public MBBannerView(Context context) {
        super(context);
    }
}
