// Stand-in for AppLovin MAX's MaxAdViewAdListener: the events of a banner or MREC ad view.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
