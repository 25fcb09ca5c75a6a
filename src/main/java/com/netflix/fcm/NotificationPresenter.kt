/*
 * Turns a push message's data map into a system notification. The map is flattened into one JSON
 * payload, which goes to the notifications API as a RECEIVED event and rides in both the click and
 * the dismiss intent. A notification channel named after the message type is created before the
 * notification is posted. A PRESENTED event is sent just before notify.
 */
package com.netflix.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.netflix.android.org.json.JSONObject
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import kotlin.random.Random

object NotificationPresenter {
    private const val ACTION_CLICKED = "com.netflix.fcm.NOTIFICATION_CLICKED"
    private const val ACTION_DISMISSED = "com.netflix.fcm.NOTIFICATION_DISMISSED"
    private val COLOR_RED = R.color.brand_red
    private const val EXTRA_DATA = "com.netflix.fcm.EXTRA_DATA"
    private const val TAG = "nf_NotificationPresenter"

    fun showNotification(context: Context, data: Map<String, String>) {
        val jsonObject = JSONObject()
        for ((key, value) in data) {
            jsonObject.put(key, value)
        }
        val payload = jsonObject.toString()
        NetflixGames.getInstance().notificationsApi.handleNotificationEvent(NotificationEvent.RECEIVED, payload)
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        Log.d(TAG, "notificationManager $notificationManager")
        // With no title entry, the shown title is the literal text "title:null".
        val title: String? = data["title"] ?: "title:null"
        val asbtract: String? = data["text"] ?: data["body"]
        // The same "type" value becomes both the channel id and its display name. Only the
        // fallbacks differ.
        val id: String = data["type"] ?: "netflix_notifications"
        val name: String = data["type"] ?: "Netflix Notifications"
        val intent: Intent = Intent(context, NotificationClickActivity::class.java).apply {
            action = ACTION_CLICKED
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra(EXTRA_DATA, jsonObject.toString())
        }
        val dismissIntent: Intent = Intent(context, NotificationDismissActionReceiver::class.java).apply {
            action = ACTION_DISMISSED
            putExtra(EXTRA_DATA, payload)
        }
        // Messages with equal collapse_key values hash to the same id, so a later one replaces the
        // earlier one. For example, two messages with collapse_key "x" both use "x".hashCode().
        // Without a collapse_key, a random id gives each message its own notification.
        val num: Int = data["collapse_key"]?.hashCode() ?: Random.nextInt()
        // The notification id is also the request code, so each shown notification keeps its own
        // PendingIntent and FLAG_UPDATE_CURRENT only replaces the extras of the one it replaces.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(context, num, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val dismissPendingIntent: PendingIntent =
            PendingIntent.getBroadcast(context, num, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = Notification.Builder(context, id)
        builder.setTicker(title)
        builder.setAutoCancel(true)
        builder.setContentTitle(title)
        if (asbtract != null) {
            builder.setContentText(asbtract)
        }
        builder.setContentText(asbtract)
        val identifier: Int = context.resources.getIdentifier("ic_netflix_notification", "drawable", context.packageName)
        // getIdentifier returns 0 when the app has no drawable with that name, so the app's own
        // icon is used instead.
        builder.setSmallIcon(if (identifier == 0) context.applicationInfo.icon else identifier)
        builder.setColor(context.resources.getColor(COLOR_RED, context.theme))
        // When a notification replaces one with the same id, it updates silently instead of
        // alerting again.
        builder.setOnlyAlertOnce(true)
        builder.setVisibility(Notification.VISIBILITY_PUBLIC)
        builder.setContentIntent(pendingIntent)
        // Swiping the notification away fires the broadcast to NotificationDismissActionReceiver
        // with the payload.
        builder.setDeleteIntent(dismissPendingIntent)
        // Calling this again with an existing channel id does not create a second channel.
        notificationManager.createNotificationChannel(NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT))
        val notification = builder.build()
        Log.d(TAG, "showing notification now.")
        NetflixGames.getInstance().notificationsApi.handleNotificationEvent(NotificationEvent.PRESENTED, payload)
        notificationManager.notify(num, notification)
    }
}
