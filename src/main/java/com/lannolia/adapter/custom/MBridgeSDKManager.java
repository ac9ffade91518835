/*
 * Shared helper that starts the MBridge SDK and turns its result into a callback carrying a string
 * code. getInstance creates the instance lazily with double-checked locking on a volatile field,
 * so other threads see it fully built. initSdk checks the key and id, sets the do-not-track flag,
 * and passes a configuration map built from them to the SDK. It then reports success or failure to
 * the caller.
 */
package com.lannolia.adapter.custom;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;

/**
 * Initializes the MBridge SDK for the mediation adapters, with the app id and key from the server
 * parameters.
 */
public class MBridgeSDKManager {

    private static volatile MBridgeSDKManager instance;

    private MBridgeSDKManager() {
    }

    public static MBridgeSDKManager getInstance() {
        if (instance == null) {
            synchronized (MBridgeSDKManager.class) {
                if (instance == null) {
                    instance = new MBridgeSDKManager();
                }
            }
        }
        return instance;
    }

    /**
     * A missing key or id fails at once, without calling the SDK.
     */
    public void initSdk(Context context, String appKey, String appId, boolean doNotTrack, final SdkInitCallback callback) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appId)) {
            // Codes used here: "-1" for a missing key or id, and "-2" for a failure the SDK
            // reports, together with the SDK's own message.
            callback.onInitFailure("-1", "appKey or appId is empty");
            return;
        }
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        sdk.setDoNotTrackStatus(doNotTrack);
        sdk.init(sdk.getMBConfigurationMap(appId, appKey), context, new SDKInitStatusListener() {
            @Override
            public void onInitSuccess() {
                callback.onInitSuccess("MBridge SDK initialized");
            }

            @Override
            public void onInitFail(String errorMsg) {
                callback.onInitFailure("-2", errorMsg);
            }
        });
    }

    public interface SdkInitCallback {
        void onInitSuccess(String successMessage);

        void onInitFailure(String errorCode, String errorMsg);
    }
}
