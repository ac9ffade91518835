// Stand-in for Mintegral's MBNativeHandler, which loads native ads: each load reports an error
// (no fill) to the listener a network round trip (standin.NetworkLatency) later, on the main
// looper.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import standin.NetworkLatency;

public class MBNativeHandler {
    private NativeListener.NativeAdListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }

    public void addTemplate(NativeListener.Template template) {
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        NetworkLatency.postAdResult(() -> {
            if (listener != null) {
                listener.onAdLoadError("no fill");
            }
        });
    }
}
