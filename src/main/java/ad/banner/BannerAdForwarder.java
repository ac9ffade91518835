/*
 * Keeps a mediation banner listener and the MBBannerView it reports on, both given at
 * construction, behind the BannerAdListener type; TAG is the class's simple name.
 */
package ad.banner;

import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;

/**
 * 横幅广告监听器
 */
public class BannerAdForwarder implements BannerAdListener {

    private final String TAG = BannerAdForwarder.class.getSimpleName();
    private CustomEventBannerListener listener;
    private MBBannerView bannerView;

    public BannerAdForwarder(CustomEventBannerListener listener, MBBannerView bannerView) {
        this.listener = listener;
        this.bannerView = bannerView;
    }
}
