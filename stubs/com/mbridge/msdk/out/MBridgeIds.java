// Stand-in for Mintegral's MBridgeIds: the placement and unit of an ad.
package com.mbridge.msdk.out;

public class MBridgeIds {
}
