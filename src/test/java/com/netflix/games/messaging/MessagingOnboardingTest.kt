/*
 * Checks the Firebase onboarding agent, with the manifest's easy mode off. Once the agent is
 * ready, the SDK's messaging service and dismiss receiver are disabled. A push-token request then
 * returns null and logs a failed PushTokenRequested event. Client-log events are collected into a
 * synchronized list before the SDK is reached, so events from the start are captured too.
 */
package com.netflix.games.messaging

import android.content.ComponentName
import android.content.pm.PackageManager
import com.netflix.cl.EventSink
import com.netflix.cl.Logger
import com.netflix.fcm.MessagingOnboardingAgent
import com.netflix.fcm.NgpMessagingService
import com.netflix.fcm.NotificationDismissActionReceiver
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The platform's Firebase onboarding agent, from the app's start, with the manifest's easy mode off. */
@RunWith(AppStartTestRunner::class)
@Config(shadows = [com.netflix.mediaclient.drm.WidevineMediaDrm::class])
class MessagingOnboardingTest {
    @Test
    fun withoutEasyModeTheSdksMessagingIsTurnedOffAndNoTokenIsHandedOut() {
        val events = java.util.Collections.synchronizedList(ArrayList<JSONObject>())
        Logger.start(object : EventSink {
            override fun onEvent(event: JSONObject) { events += event }
            override fun onPriorityEvent(event: JSONObject, path: String) { events += event }
            override fun flush() {}
        })
        NetflixGames.getInstance()
        // Polls the platform's agent repository until the onboarding agent exists and reports
        // ready, so the checks below see the state after onboarding.
        val agent = MessagingTesting.until("the onboarding agent") {
            NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()
                ?.getAgent(MessagingOnboardingAgent::class.java)?.takeIf { it.isReady() }
        }
        // The game registers its own token: the SDK's messaging service and dismiss receiver are off.
        val app = RuntimeEnvironment.getApplication()
        for (component in listOf(NgpMessagingService::class.java, NotificationDismissActionReceiver::class.java)) {
            // Each component must be explicitly disabled; the default enabled state fails this
            // comparison.
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.packageManager.getComponentEnabledSetting(ComponentName(app, component)))
        }

        // Firebase was never set up, so a token request answers none and logs the failure.
        assertNull(runBlocking { agent.requestPushToken() })
        // single throws if the request logged no PushTokenRequested event or logged more than one.
        val logged = synchronized(events) { events.single { it.getString("type") == "PushTokenRequested" } }
        assertEquals(false, logged.getBoolean("success"))
        // The error object's errorString names the Firebase initialization failure.
        assertEquals("NOTIFICATION_FIREBASE_INITIALIZATION_FAILED", logged.getJSONObject("error").getString("errorString"))
    }
}
