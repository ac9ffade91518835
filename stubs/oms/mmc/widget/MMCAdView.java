// Stand-in for the MMC SDK's banner ad view (oms.mmc.widget.MMCAdView); ads are not rebuilt, so
// the area the page frame keeps for a banner stays empty and its lifecycle calls do nothing.
package oms.mmc.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class MMCAdView extends FrameLayout {

    public MMCAdView(Context context) {
        super(context);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
