/*
 * Holds the four objects one mediated native ad request needs: the ad network's native handler,
 * the mediation request, the listener that reports back to the mediation layer, and a context. The
 * constructor only stores them in fields, and the class registers as the network's native ad
 * listener.
 */
package app.ads.adapter;

import android.content.Context;

import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

public class NativeAdAdapter implements NativeListener.NativeAdListener {

    private CustomEventNativeListener customEventListener;
    private NativeMediationAdRequest mediationRequest;

    private MBNativeHandler nativeHandler;
    private Context context;

    public NativeAdAdapter(CustomEventNativeListener customEventListener,
                           NativeMediationAdRequest mediationRequest,
                           MBNativeHandler nativeHandler,
                           Context context) {
        this.customEventListener = customEventListener;
        this.mediationRequest = mediationRequest;
        this.nativeHandler = nativeHandler;
        this.context = context;
    }

}
