/*
 * Receives Firebase pushes for the app and hands non-empty data payloads to MessageHandler; new
 * tokens and notification-only messages are only logged.
 */
package com.netflix.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.netflix.mediaclient.Log

class NgpMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.debug(TAG, "Default Firebase app onNewToken received")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val notification = message.notification
        val data = message.data
        Log.debug(TAG, "OnMessageReceived: Notification=$notification Data=$data")

        // A message with only a notification part stops here, because MessageHandler is given just
        // the data map.
        if (message.data.isEmpty()) {
            return
        }

        MessageHandler.handleMessage(this, message.data)
    }

    companion object {
        private const val TAG = "NgpMessagingService"
    }
}
