/*
 * On any broadcast it receives, starts the reminder service, but only when FestivalListStore
 * reports a reminder enabled; the intent is not read.
 */
package com.velviria.almanac.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velviria.almanac.service.RemindService
import com.velviria.almanac.util.FestivalListStore

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (FestivalListStore.hasAnyReminderEnabled()) {
            RemindService.startRemindService(context)
        }
    }
}
