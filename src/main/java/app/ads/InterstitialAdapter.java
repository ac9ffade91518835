/*
 * Passes an interstitial ad SDK's load-failure callback on to a mediation custom-event listener.
 */
package app.ads;

import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;

public class InterstitialAdapter implements InterstitialListener {
    private CustomEventInterstitialListener listener;

    String tag = this.getClass().getName();


    public InterstitialAdapter(CustomEventInterstitialListener listener) {
        super();
        this.listener = listener;
    }

    public void onInterstitialLoadFail(MBridgeIds mBridgeIds, String errorMsg) {
        new StringBuilder().append("onInterstitialLoadFail errorMsg:").append(errorMsg);
        // The listener receives a fixed error code 0, whatever errorMsg says.
        listener.onAdFailedToLoad(0);
    }

}
