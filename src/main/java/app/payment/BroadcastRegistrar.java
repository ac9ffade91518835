/*
 * Registers a receiver for a single data-change broadcast action, using BroadcastReceiverHelper to
 * do the registration.
 */
package app.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import oms.mmc.util.BroadcastReceiverHelper;

/**
 * 广播注册器
 */
public class BroadcastRegistrar {

    /**
     * DataReceiver
     *
     * @param context  context
     * @param receiver {@link BroadcastReceiver}
     */
    public static void registerDataReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        // The filter matches only this one action string, so the receiver gets no other
        // broadcasts.
        intentFilter.addAction("lingji_change_data_broadcast");
        BroadcastReceiverHelper.registerReceiver(context, receiver, intentFilter);
    }
}
