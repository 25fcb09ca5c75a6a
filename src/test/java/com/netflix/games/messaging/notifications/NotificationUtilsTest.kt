/*
 * Checks NotificationUtils against a NotificationManagerImpl on the Robolectric application.
 * getNotificationTypes follows the AudioManager ringer mode and the shadowed notifications-enabled
 * switch. getErrorDetails maps a successful Outcome to null and each RemoteError failure to an
 * error string, plus a code where the error has one.
 */
package com.netflix.games.messaging.notifications

import android.app.Application
import android.content.Context
import android.media.AudioManager
import org.robolectric.RuntimeEnvironment
import com.netflix.cl.model.PushNotificationType
import com.netflix.games.AppStartTestRunner
import com.netflix.games.Outcome
import com.netflix.games.LogcatLogger
import com.netflix.games.messaging.impl.NotificationsRemote
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Notification types and error details as the messaging part reports them. */
@RunWith(AppStartTestRunner::class)
class NotificationUtilsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Built anew for each check, after the settings it reads have been changed.
     */
    private fun manager() = NotificationManagerImpl(app, LogcatLogger())

    @Test
    fun notificationTypesFollowTheDeviceSettings() {
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.ringerMode = AudioManager.RINGER_MODE_NORMAL
        // With a normal ringer and notifications not switched off, the expected types are sound
        // then alert, in that order.
        assertArrayEquals(
            arrayOf(PushNotificationType.sound, PushNotificationType.alert),
            NotificationUtils.getNotificationTypes(manager()),
        )

        // The silent ringer and the disabled notifications are set together, so this shows only
        // that the pair gives an empty array, not which setting removes which type.
        audio.ringerMode = AudioManager.RINGER_MODE_SILENT
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
            .setNotificationsEnabled(false)
        assertEquals(0, NotificationUtils.getNotificationTypes(manager()).size)
    }

    @Test
    fun errorDetailsNameTheStatus() {
        assertNull(NotificationUtils.getErrorDetails(Outcome.Success(Unit)))

        // ServerFailure's numeric code comes back as a string: -7 gives "-7" and NETWORK_ERROR.
        val server = NotificationUtils.getErrorDetails(Outcome.Failure(NotificationsRemote.RemoteError.ServerFailure(-7, null)))!!
        assertEquals("NETWORK_ERROR", server.errorString)
        assertEquals("-7", server.errorCode)

        // Timeout carries no code; only its errorString is checked.
        val timeout = NotificationUtils.getErrorDetails(Outcome.Failure(NotificationsRemote.RemoteError.Timeout))!!
        assertEquals("INIT_SERVICE_TIMEOUT", timeout.errorString)
    }
}
