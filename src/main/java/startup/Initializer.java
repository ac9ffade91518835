/*
 * Contract the app reaches through AppServices.getGmService. AppStartup calls syncOrders at
 * start-up, and the other methods hand back ad views or start payment and full-screen ad flows
 * keyed by page and show keys.
 */
package startup;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.talvavan.pay.model.PayParams;

import ad.AdCallback;

/**
 * ARouter provider of the GM app: its ad views, full-screen ads and payment.
 */
public interface Initializer extends IProvider {

    void syncOrders(Context context);

    int getAdItemLayout();

    /**
     * The listener is typed as Object, so only the implementation checks its real type.
     */
    View createNativeAdViewWithListener(Context context, String pageKey, String showKey, Object adViewListener);

    View createNativeAdView(Context context, String pageKey, String showKey);

    void launchPay(Activity activity);

    void launchPayWithParams(Activity activity, PayParams payParams);

    void showAutoFullAdView(Activity activity, String pageKey, String showKey, String adKey, AdCallback adCallback);

    View createBannerAdView(Context context, String pageKey, String showKey);
}
