/*
 * Returns a new Handler bound to the main looper on each call, for posting work to the UI thread.
 */
package com.velviria.almanac.perpetualcalendar

import android.os.Handler
import android.os.Looper

internal class MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

}
