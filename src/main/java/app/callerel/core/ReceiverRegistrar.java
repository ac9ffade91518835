/*
 * Registers broadcast receivers for two actions, a data-change action and the login module's login
 * action, using the same Android version check for both.
 */
package app.callerel.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public class ReceiverRegistrar {

    public static void registerDataChangeReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("callerel_data_change");
        // From Android O the flags overload registers the receiver as not exported, so other apps
        // cannot deliver to it; older versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 登录成功的广播（登录模块发出的 mmc.talvavan.login.action）
     */
    public static void register(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter("mmc.talvavan.login.action");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
