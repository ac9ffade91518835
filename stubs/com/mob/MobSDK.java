// Stand-in for MobTech's MobSDK (the base of ShareSDK): initialising does nothing.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }

    public static void init(Context context, String appKey, String appSecret) {
    }

    /**
     * The callback is never called in this stub, unlike MobSDK, which reports the outcome of the
     * submission to it.
     */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
    }
}
