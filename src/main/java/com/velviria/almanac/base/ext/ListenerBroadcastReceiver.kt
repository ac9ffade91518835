/*
 * Forwards every received broadcast to the listener lambda, which must be assigned before the
 * receiver is registered, or onReceive throws.
 */
package com.velviria.almanac.base.ext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ListenerBroadcastReceiver : BroadcastReceiver() {

    lateinit var listener: (Context?, Intent?) -> Unit

    override fun onReceive(context: Context?, intent: Intent?) {
        this.listener(context, intent)
    }
}
