package oms.mmc.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

object PendingIntentHelper {

    @JvmStatic
    fun createBroadcastIntent(
        context: Context?,
        requestCode: Int,
        intent: Intent
    ): PendingIntent? {
        // From S on, a PendingIntent must declare its mutability; older releases get
        // FLAG_UPDATE_CURRENT instead, so extras on an existing match are replaced.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

}
