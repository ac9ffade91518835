/*
 * Serves a Google Mobile Ads mediation native ad request with the MBridge SDK. requestNativeAd
 * runs four steps in a fixed order: it reads the JSON server parameter into the id fields, stores
 * the mediation request, starts the SDK once per process, then builds an MBNativeHandler and
 * loads. Load results reach the mediation listener through a NativeAdAdapter that wraps the
 * listener, the stored request and the handler, so the request must be stored before loadAd runs.
 * The pause, resume and destroy callbacks do nothing.
 */
package com.lannolia.adapter.custom.nativeadapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventNative;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.lannolia.adapter.custom.MBridgeSDKManager;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

import java.util.Map;

import org.json.JSONObject;

import app.ads.adapter.NativeAdAdapter;
import reporting.SdkErrorReporter;

/**
 * <pre>
 * Mediation Adapter for MBridge Native.
 * </pre>
 */
public class MBridgeCustomEventNative implements CustomEventNative {

    // =========================================================================
    // Private Properties
    // =========================================================================

    private static volatile boolean sdkInitialized = false;

    /**
     * These ids start empty and keep that value unless parseServerParameters fills them;
     * placementId changes only when the JSON holds a non-empty placementId.
     */
    private String appId = "";
    private String appKey = "";
    private String unitId = "";
    private String placementId = "";
    private String fallbackValue = "";

    /**
     * Replaced by a new handler on every loadAd call.
     */
    private MBNativeHandler nativeHandler;
    private NativeMediationAdRequest mediationRequest;

    // =========================================================================
    // Override Methods from CustomEventNative
    // =========================================================================

    @Override
    public void requestNativeAd(Context context, CustomEventNativeListener listener, String serverParameter, NativeMediationAdRequest mediationAdRequest,
                                Bundle customEventExtras) {
        // Step - 1. Parse Server Parameter.
        this.parseServerParameters(context, serverParameter);
        // Step - 2. Set Native Mediation Ad Request
        this.setMediationRequest(mediationAdRequest);
        // Step - 3. Initialize SDK
        this.initSdk(context);
        // Step - 4. Load Ad
        this.loadAd(context, listener);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    // =========================================================================
    // Private Methods
    // =========================================================================

    private void initSdk(Context context) {
        // The flag is static, so every instance shares it, and it turns true as soon as the init
        // call is made, before either callback fires; later requests skip init even if this one
        // fails.
        if(!sdkInitialized) {
            MBridgeSDKManager.getInstance().initSdk(context, appKey, appId, false, new MBridgeSDKManager.SdkInitCallback() {
                @Override
                public void onInitSuccess(String successMessage) { }

                @Override
                public void onInitFailure(String errorCode, String errorMsg) {
                    // A failure is only reported here; the listener is not told and init is not
                    // tried again.
                    SdkErrorReporter.report();
                }
            });
            sdkInitialized = true;
        }
    }

    private void loadAd(Context context, CustomEventNativeListener listener) {
        Map<String, Object> properties = MBNativeHandler.getNativeProperties(placementId, unitId);
        // Asks the SDK for a single ad per load.
        properties.put("ad_num", 1);
        nativeHandler = new MBNativeHandler(properties, context);
        nativeHandler.addTemplate(new NativeListener.Template(2, 1));
        // The listener is attached before load() so that load results reach the adapter.
        nativeHandler.setAdListener(new NativeAdAdapter(listener, mediationRequest, nativeHandler, context));
        nativeHandler.load();
    }

    private void setMediationRequest(NativeMediationAdRequest mediationAdRequest) {
        mediationRequest = mediationAdRequest;
    }

    private void parseServerParameters(Context context, String serverString) {
        // An empty or null parameter skips parsing and leaves every id as it was.
        if(!TextUtils.isEmpty(serverString)) {
            try {
                final JSONObject serverObject = new JSONObject(serverString);
                // getString throws when a key is missing, which jumps to the catch; for JSON
                // lacking unitId, appId and appKey are set but unitId keeps its old value.
                appId = serverObject.getString("appId");
                appKey = serverObject.getString("appKey");
                unitId = serverObject.getString("unitId");
                final String placementIdValue = serverObject.optString("placementId");
                if(!TextUtils.isEmpty(placementIdValue)) {
                    placementId = placementIdValue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
