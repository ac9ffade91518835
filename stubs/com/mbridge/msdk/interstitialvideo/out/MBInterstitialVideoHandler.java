// Stand-in for Mintegral's MBInterstitialVideoHandler, which loads interstitial videos.
package com.mbridge.msdk.interstitialvideo.out;

public class MBInterstitialVideoHandler {
}
