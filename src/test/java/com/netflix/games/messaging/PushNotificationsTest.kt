/*
 * Covers push tokens and push messages from the app start. The notifications API registers a token
 * with the Messaging object, registers again when the token changes, and revokes consent once
 * notifications are turned off. NgpMessagingService turns data messages into notifications, and
 * their click and dismiss are logged with the message's tracking GUID. Before each test,
 * client-log events are collected into a synchronized list. eventTypes and registrationsOf read
 * that list, or the server's registrations, under their own locks while the tests poll through
 * MessagingTesting.until.
 */
package com.netflix.games.messaging

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.netflix.cl.EventSink
import com.netflix.cl.Logger
import com.netflix.fcm.NgpMessagingService
import com.netflix.fcm.NotificationClickActivity
import com.netflix.fcm.NotificationDismissActionReceiver
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import gameserver.Messaging
import ie.velnozo.puzzlegods.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push tokens and push messages through the SDK's API and its Firebase messaging service, from the app's start. */
@RunWith(AppStartTestRunner::class)
@Config(shadows = [com.netflix.mediaclient.drm.WidevineMediaDrm::class])
class PushNotificationsTest {
    private val events = java.util.Collections.synchronizedList(ArrayList<JSONObject>())
    /**
     * Getters, so each use reads the current application instead of one captured when the test
     * object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notificationManager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun logEvents() = Logger.start(object : EventSink {
        override fun onEvent(event: JSONObject) { events += event }
        override fun onPriorityEvent(event: JSONObject, path: String) { events += event }
        override fun flush() {}
    })

    private fun eventTypes() = synchronized(events) { events.map { it.getString("type") } }

    private fun registrationsOf(token: String) = synchronized(Messaging.pushRegistrations) {
        // The closing quote makes the match exact, so push-token-1 would not count a registration
        // of push-token-10.
        Messaging.pushRegistrations.count { it.contains("\"pushDeviceToken\":\"$token\"") }
    }

    @Test
    fun aTokenIsRegisteredAgainOnChangeAndRevokedWithoutConsent() {
        MessagingTesting.signIn()
        val api = NetflixGames.getInstance().notificationsApi
        // The API hears of the signed-in user from the user agent's ready callback on the main thread.
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }

        api.registerNotificationToken("push-token-1")
        // Waits for exactly one registration per token; a duplicate registration of the same token
        // makes the wait time out.
        MessagingTesting.until("the first registration") { registrationsOf("push-token-1").takeIf { it == 1 } }
        api.registerNotificationToken("push-token-2")
        MessagingTesting.until("the changed token's registration") { registrationsOf("push-token-2").takeIf { it == 1 } }
        // Consent is kept per current profile GUID and is true after registering with
        // notifications enabled.
        assertEquals(true, Messaging.pushConsent[gameserver.Accounts.currentProfileGuid])

        // The player turns notifications off: the token's consent is revoked.
        shadowOf(notificationManager).setNotificationsEnabled(false)
        // The same token, registered again with notifications disabled, makes the consent flip to
        // false.
        api.registerNotificationToken("push-token-2")
        MessagingTesting.until("the revoke") { Messaging.pushConsent[gameserver.Accounts.currentProfileGuid]?.takeIf { !it } }
        shadowOf(notificationManager).setNotificationsEnabled(true)
        // Three registerNotificationToken calls were made, so at least three
        // RegisterForPushNotifications events are expected.
        MessagingTesting.until("the registration session") { eventTypes().count { it == "RegisterForPushNotifications" }.takeIf { it >= 3 } }
    }

    @Test
    fun aPushMessageIsShownAndItsClickAndDismissAreLogged() {
        NetflixGames.getInstance()
        // The service is built through Robolectric and its onMessageReceived is called directly
        // with hand-made messages.
        val service = Robolectric.buildService(NgpMessagingService::class.java).get()
        // A message without data (a notification-only message) shows nothing.
        service.onMessageReceived(RemoteMessage(Bundle()))
        assertEquals(0, shadowOf(notificationManager).allNotifications.size)

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Your move")
            putString("text", "Mira played a tile")
            // localTrackingGuid reappears as messageGuid in the trackingInfo of the logged
            // acknowledge and dismiss events.
            putString("localTrackingGuid", "guid-7")
        }))
        // single requires that exactly one notification was posted for the two messages so far.
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Your move", shadowOf(notification).contentTitle)
        // Polled, because these events may reach the list after onMessageReceived has returned.
        MessagingTesting.until("received and presented") {
            eventTypes().takeIf { it.containsAll(listOf("PushNotificationReceived", "PushNotificationPresented")) }
        }

        // The click opens the click activity, which logs it and hands the data to the game's launcher activity.
        val click = shadowOf(notification.contentIntent).savedIntent
        // Building the click activity with the PendingIntent's saved intent and calling create
        // replays the tap.
        val clickActivity = Robolectric.buildActivity(NotificationClickActivity::class.java, click).create().get()
        val started = shadowOf(clickActivity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // The launcher activity receives the message data as a string under notification_data,
        // which includes the title.
        assertTrue(started.getStringExtra("notification_data")!!.contains("Your move"))

        val dismiss = shadowOf(notification.deleteIntent).savedIntent
        // The receiver is called directly with the delete intent, as it would be on dismissal.
        NotificationDismissActionReceiver().onReceive(app, dismiss)
        // Waits for exactly two events: the acknowledgement from the click and the dismissal.
        val logged = MessagingTesting.until("acknowledged and dismissed") {
            synchronized(events) { events.filter { it.getString("type") in setOf("PushNotificationAcknowledged", "PushNotificationDismissed") } }
                .takeIf { it.size == 2 }
        }
        logged.forEach { assertEquals("guid-7", it.getJSONObject("trackingInfo").getString("messageGuid")) }
    }

    @Test
    fun twoMessagesWithoutCollapseKeyKeepTheirOwnPayloads() {
        NetflixGames.getInstance()
        val service = Robolectric.buildService(NgpMessagingService::class.java).get()
        // Neither message has a collapse key, so each must get its own notification and content
        // PendingIntent.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "First") }))
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "Second") }))
        val shown = shadowOf(notificationManager).allNotifications
        // Two notifications are expected, so the second message did not replace the first.
        assertEquals(2, shown.size)
        val first = shown.single { shadowOf(it).contentTitle == "First" }
        val second = shown.single { shadowOf(it).contentTitle == "Second" }

        // Tapping the older notification still hands over the older message's data.
        val data = shadowOf(first.contentIntent).savedIntent.getStringExtra("com.netflix.fcm.EXTRA_DATA")!!
        // If the two notifications shared one PendingIntent whose extras were updated in place,
        // the older one would carry the second message's data and this check would fail.
        assertTrue(data, data.contains("First"))
        // The two content intents must be different PendingIntents.
        assertNotEquals(first.contentIntent, second.contentIntent)
    }
}
