/*
 * Answers questions about the device's notification and sound state. It reads a notification
 * manager compat wrapper and the system audio service, both obtained once from the context at
 * construction. Each property reads the current state on every access rather than caching it.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.netflix.games.logging.Logger
import com.netflix.games.logging.Loggable
import com.netflix.games.messaging.impl.NotificationManager

internal class NotificationManagerImpl(
    context: Context,
    override val logger: Logger,
    override val tag: String = "NotificationManagerImpl"
) : Loggable, NotificationManager {
    
    private val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
    private val audioManager = context.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager
    
    override val systemNotificationsEnabled: Boolean
        get() {
            logDebug("areNotificationsEnabled()")
            return notificationManager.areNotificationsEnabled()
        }
    
    /**
     * This is true only when the channel exists and allows badges. A missing channel makes the
     * safe call yield null, and the comparison with true turns that into false.
     */
    override val badgePermissionGranted: Boolean
        get() = notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID)?.canShowBadge() == true
    
    override val inSilentMode: Boolean
        get() {
            return audioManager.ringerMode == android.media.AudioManager.RINGER_MODE_NORMAL
        }
    
    /**
     * This is true for both the normal and vibrate ringer modes, so only silent mode returns
     * false.
     */
    override val supportsPlaySounds: Boolean
        get() {
            val ringerMode = audioManager.ringerMode
            return ringerMode == android.media.AudioManager.RINGER_MODE_NORMAL ||
                    ringerMode == android.media.AudioManager.RINGER_MODE_VIBRATE
        }
    
    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "netflix_notifications"
    }
}
