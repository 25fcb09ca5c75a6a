/*
 * Receives the broadcast sent when a notification is dismissed and forwards a dismissed event with
 * its JSON extra to the notifications API; other actions are only logged.
 */
package com.netflix.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log

class NotificationDismissActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives a null action, which fails the match and is logged as unknown; a
        // missing extra is sent as an empty JSON object.
        val action = intent?.action
        val extraData = intent?.getStringExtra(EXTRA_DATA)
        return if (action == NOTIFICATION_DISMISSED) {
            NetflixGames.getInstance().notificationsApi.handleNotificationEvent(
                NotificationEvent.DISMISSED,
                extraData ?: "{}",
            )
            Log.verbose(TAG, "Notification dismissed: $extraData")
        } else {
            Log.warn(TAG, "Unknown action received: $action")
        }
    }

    companion object {
        private const val TAG = "nf_NotificationDismissActionReceiver"
        private const val EXTRA_DATA = "com.netflix.fcm.EXTRA_DATA"
        private const val NOTIFICATION_DISMISSED = "com.netflix.fcm.NOTIFICATION_DISMISSED"
    }
}
