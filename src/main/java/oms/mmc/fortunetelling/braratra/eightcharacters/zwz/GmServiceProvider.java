/*
 * Exposes this app's payment and advertising to other modules as an AbstractInitializer registered
 * under a route path. Payment calls go straight to PayManager's static methods. Each ad method
 * builds a view, applies the show key through setUpSettings and starts it. Full-screen ads are the
 * only ones kept: they live in a lazily created map keyed by ad key, where a new ad destroys and
 * replaces the previous one under the same key, and their events are forwarded to the caller's
 * AdCallback.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvavan.pay.model.PayParams;

import java.util.HashMap;
import java.util.Map;

import ad.AdCallback;
import app.init.AbstractInitializer;
import oms.mmc.fortunetelling.braratra.eightcharacters.zwz.pay.PayManager;
import oms.mmc.gmad.base.BaseAdView;
import oms.mmc.gmad.ad.view.card.NativeAdView;
import oms.mmc.gmad.adview.banner.BannerAdView;
import oms.mmc.gmad.adview.fullscreen.FullScreenAdView;
import oms.mmc.gmad.ad.view.base.BaseAdInfo;
import oms.mmc.gmad.utils.GMLog;

/**
 * The route path lets other modules obtain this provider by its path instead of by its class.
 */
@Route(path = "/gm/app/service/main")
public class GmServiceProvider extends AbstractInitializer {
    @Override
    public void syncOrders(Context context) {
        PayManager.syncOrders(context);
    }

    @Override
    public int getAdItemLayout() {
        return R.layout.alc_youmi_item;
    }

    @Override
    public View createNativeAdViewWithListener(Context context, String pageKey, String showKey, Object adViewListener) {
        BaseAdView adView = new NativeAdView(context);
        // The listener is typed Object, so it is attached only when it is a
        // BaseAdView.AdViewListener; otherwise the view starts with no listener.
        if (adViewListener instanceof BaseAdView.AdViewListener) {
            adView.setOnAdViewListener((BaseAdView.AdViewListener) adViewListener);
        }
        // The listener and settings are applied before start(), the same set-up-then-start order
        // that every ad method here uses.
        adView.setUpSettings(showKey);
        adView.start();
        return adView;
    }

    @Override
    public View createNativeAdView(Context context, String pageKey, String showKey) {
        NativeAdView adView = new NativeAdView(context);
        adView.setUpSettings(showKey);
        adView.start();
        return adView;
    }

    @Override
    public void launchPay(Activity activity) {
        PayManager.launchPay(activity);
    }

    @Override
    public void launchPayWithParams(Activity activity, PayParams payParams) {
        PayManager.launchPayWithParams(activity, payParams);
    }

    /**
     * Created on first use by showAutoFullAdView, this map holds the last full-screen ad started
     * for each ad key.
     */
    private Map<String, FullScreenAdView> fullScreenAds;

    /**
     * This key is used when the caller passes a null or empty adKey, so all such calls share one
     * slot.
     */
    private final String defaultAdKey = "DefaultInterstitialAD";

    @Override
    public void showAutoFullAdView(Activity activity, String pageKey, String showKey, String adKey, AdCallback adCallback) {
        GMLog.i("GM_AD_SDK", "showAutoFullAdView:" + showKey);
        // Example: a call with adKey null and a later call with adKey "" both resolve to
        // DefaultInterstitialAD, so the second destroys and replaces the first.
        if (adKey == null || TextUtils.isEmpty(adKey)) {
            adKey = defaultAdKey;
        }
        if (fullScreenAds == null) {
            fullScreenAds = new HashMap<>(10);
        }
        // The previous ad under this key is destroyed before a new one is built. The put below
        // then overwrites the map entry, so only one full-screen ad per key is kept.
        if (fullScreenAds.containsKey(adKey)) {
            fullScreenAds.get(adKey).destroy();
        }
        FullScreenAdView adView = new FullScreenAdView(activity);
        adView.setUpSettings(showKey);
        adView.setIsAutoShow(true);
        // Each event calls the base listener first and then the matching AdCallback method. When
        // adCallback is null, events stop at the base listener.
        adView.setOnAdViewListener(new oms.mmc.gmad.base.BaseAdView.AdViewListener() {
            @Override
            public void onAdFailed(int failNum) {
                super.onAdFailed(failNum);
                if (adCallback != null) {
                    adCallback.onAdFailed();
                }
            }

            @Override
            public void onCloseAd() {
                super.onCloseAd();
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
            }

            @Override
            public void onAdShow(BaseAdInfo baseAdInfo) {
                super.onAdShow(baseAdInfo);
                if (adCallback != null) {
                    adCallback.onAdShown();
                }
            }

            @Override
            public void onFullScreenAdViewStillLoading() {
                super.onFullScreenAdViewStillLoading();
                if (adCallback != null) {
                    adCallback.onStillLoading();
                }
            }
        });
        adView.start();
        // The ad is stored after start(), so the map entry for this key points at the most
        // recently started ad.
        fullScreenAds.put(adKey, adView);
    }

    @Override
    public View createBannerAdView(Context context, String pageKey, String showKey) {
        // Banner views follow the same build, setUpSettings and start sequence, and they are
        // returned without being tracked.
        BannerAdView adView = new BannerAdView(context);
        adView.setUpSettings(showKey);
        adView.start();
        return adView;
    }
}
