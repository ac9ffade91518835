// Stand-in for Umeng's UMConfigure: nothing is started; the channel given here is what
// AnalyticsConfig.getChannel answers.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String channel;

    /**
     * Keeps only the channel; the key and secret are dropped.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.channel = channel;
    }

    /** The channel given to init, or null before init. */
    public static String getChannel() {
        return channel;
    }
}
