/*
 * Declares a notification listener service whose two callbacks only pass each posted or removed
 * notification on to the base class.
 */
package com.velviria.almanac.service

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

/**
 * 使用NotificationListenerService来实现进程保活
 */
class KeepAliveService : NotificationListenerService() {

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
    }

}
