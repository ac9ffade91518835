/*
 * Sets up MobSDK with a fixed key and secret, then ShareSdkHelper, all from one static call that
 * takes a Context.
 */
package app.sdk2;

import android.content.Context;

import com.mob.MobSDK;

import share.ShareData;
import sharesdk.ShareSdkHelper;

/**
 * SDK的初始化
 *
 */
public class SdkInitializer implements ShareData {

    public static void init(Context context) {
        MobSDK.init(context, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        ShareSdkHelper.init(context);
    }
}
