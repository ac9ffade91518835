// Stand-in for Mintegral's MBridgeSDK, the SDK's set-up: initialising has nothing to set up, so it
// is reported a success on the main looper; no ad ever loads from the stand-in SDK.
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> configuration = new HashMap<>();
        configuration.put("app_id", appId);
        configuration.put("app_key", appKey);
        return configuration;
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitSuccess);
    }

    public void setDoNotTrackStatus(boolean doNotTrack) {
    }
}
