// Stand-in for Mintegral's MBRewardVideoHandler, which loads rewarded videos.
package com.mbridge.msdk.out;

public class MBRewardVideoHandler {
}
