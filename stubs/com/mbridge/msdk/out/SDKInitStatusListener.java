// Stand-in for Mintegral's SDKInitStatusListener: where the SDK reports how its initialising ended.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String errorMsg);
}
