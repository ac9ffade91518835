/*
 * A do-nothing broadcast callback, used as the default receive handler for local broadcast
 * registration.
 */
package com.velviria.almanac.ext

import android.content.Intent

internal object EmptyLocalBroadcastCallback : (String, Intent) -> Unit {
    override fun invoke(action: String, intent: Intent) {}
}
