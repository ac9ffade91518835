// Stand-in for AppLovin MAX's MaxAd: a loaded ad. No ad loads from the stand-in SDK.
package com.applovin.mediation;

public interface MaxAd {
}
