// Stand-in for AppLovin's AppLovinSdk: initialising is reported done on the main looper; no ad
// ever loads from the stand-in SDK.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    private boolean initialized;

    private AppLovinSdk() {
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Reports success on every call, and the configuration passed carries no settings.
        new Handler(Looper.getMainLooper()).post(() -> {
            INSTANCE.initialized = true;
            listener.onSdkInitialized(new AppLovinSdkConfiguration() {
            });
        });
    }

    /**
     * Ignored: the provider is not stored anywhere.
     */
    public void setMediationProvider(String mediationProvider) {
    }

    public boolean isInitialized() {
        return initialized;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
