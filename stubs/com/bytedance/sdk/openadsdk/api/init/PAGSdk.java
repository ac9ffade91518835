// Stand-in for Pangle's PAGSdk: initialising is reported a success on the main looper; no ad
// ever loads from the stand-in SDK.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PAGSdk {

    private PAGSdk() {
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        // Always succeeds, so fail is never called.
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String msg);
    }
}
