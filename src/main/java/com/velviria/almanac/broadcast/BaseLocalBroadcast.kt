/*
 * Adapts BroadcastReceiver to a lambda: each non-null intent reaches the callback with its action,
 * or an empty string if none.
 */
package com.velviria.almanac.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BaseLocalBroadcast(private val receiveCallback: (action: String, intent: Intent) -> Unit = { _, _ -> }) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            receiveCallback(intent.action ?: "", intent)
        }
    }
}
