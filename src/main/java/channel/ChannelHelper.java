/*
 * Holds the app's publishing channel in a static field, read through the analytics helper.
 * getChannel reads it on first use if init has not run; a debug init also logs it.
 */
package channel;

import android.content.Context;

import app.sdk.UmengAnalytics;
import oms.mmc.util.LogUtil;

/**
 * The channel that the app was published on: UMENG_CHANNEL from app.properties or the manifest, read at
 * start-up.
 */
public final class ChannelHelper {

    private static String channel;

    private ChannelHelper() {
    }

    public static void init(Context context, boolean debug) {
        channel = UmengAnalytics.getUmengChannel(context);
        if (debug) {
            LogUtil.d("channel", channel);
        }
    }

    public static String getChannel(Context context) {
        // If init left channel null, the helper is asked again on every call.
        if (channel == null) {
            init(context, false);
        }
        return channel;
    }
}
