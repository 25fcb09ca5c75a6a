/*
 * Handles a tap on a posted notification by reporting an acknowledged event with the
 * notification's JSON extra, then relaunching the host app's launch activity with the same data.
 * Any other intent action is only logged.
 */
package com.netflix.fcm

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log

class NotificationClickActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = intent.action
        val extraData = intent.getStringExtra(EXTRA_DATA)

        if (action == NOTIFICATION_CLICKED) {
            // A missing extra is reported as an empty JSON object.
            NetflixGames.getInstance().notificationsApi.handleNotificationEvent(
                NotificationEvent.ACKNOWLEDGED,
                extraData ?: "{}",
            )
            Log.verbose(TAG, "Notification clicked: $extraData")
            // If the package has no launch intent, the event is still reported but nothing is
            // started; SINGLE_TOP lets a launch activity already on top receive the data instead
            // of a new copy being created.
            packageManager.getLaunchIntentForPackage(this.packageName)?.let { intent ->
                intent.putExtra("notification_data", extraData)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

                startActivity(intent)
            }
        } else {
            Log.warn(TAG, "Unknown action received: $action")
        }
    }

    companion object {
        private const val TAG = "nf_NotificationActionReceiver"
        private const val EXTRA_DATA = "com.netflix.fcm.EXTRA_DATA"
        private const val NOTIFICATION_CLICKED = "com.netflix.fcm.NOTIFICATION_CLICKED"
    }
}
