/*
 * Handles incoming Firebase Cloud Messaging messages. It logs the sender, any notification body
 * and the data map, then forwards the data payload's "action" and "actionContent" strings to
 * PushActionHandler.dispatch, with this service as context.
 */
package com.velviria.almanac.base.push

import android.text.TextUtils

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import app.tracking2.Logger

import app.push.PushActionHandler

class AlcFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.log("FireBaseToken", "From: " + remoteMessage.from)

        remoteMessage.notification?.let {
            Logger.log("FireBaseToken", "Notification Message Body: ${it.body}")
        }

        Logger.log("FireBaseToken", "Notification Message Body: ${remoteMessage.data}")
        if (remoteMessage.data.isNotEmpty()) {
            // A missing key ends handling here, and the isEmpty check below also drops an empty
            // value, so dispatch needs both keys present and non-empty.
            val action = remoteMessage.data["action"] ?: return

            if (TextUtils.isEmpty(action)) {
                return
            }
            Logger.log("FireBaseToken", "action: $action")

            val actionContent = remoteMessage.data["actionContent"] ?: return


            if (TextUtils.isEmpty(actionContent)) {
                return
            }

            Logger.log("FireBaseToken", "actionContent:$actionContent")

            PushActionHandler.dispatch(this, action, actionContent)
        }
    }

    override fun onNewToken(token: String) {
        "Refreshed token: $token"
    }
}
