/*
 * Receives Firebase Cloud Messaging callbacks for deleted, received and sent messages, new tokens
 * and send errors. Each override first runs the base class behaviour, then writes one info log
 * line under the class's simple name and does nothing more.
 */
package oms.mmc.gmad.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import oms.mmc.gmad.utils.GMLog

class FirebasePushService : FirebaseMessagingService(){

    private val tag=FirebasePushService::class.java.simpleName

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        GMLog.i(tag,"onDeletedMessages")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        GMLog.i(tag,"onMessageReceived")
    }

    override fun onMessageSent(msgId: String) {
        super.onMessageSent(msgId)
        GMLog.i(tag,"onMessageSent")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        GMLog.i(tag,"onNewToken")
    }

    override fun onSendError(msgId: String, exception: Exception) {
        super.onSendError(msgId, exception)
        GMLog.i(tag,"onSendError")
    }
}
