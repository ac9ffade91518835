// Stand-in for Mintegral's BannerAdListener: the events of a banner ad.
package com.mbridge.msdk.out;

public interface BannerAdListener {
}
