package com.netflix.games.messaging.impl

/**
 * What the device allows for notifications: system switch, badges and sounds.
 */
internal interface NotificationManager {
    val systemNotificationsEnabled: Boolean
    val badgePermissionGranted: Boolean
    val inSilentMode: Boolean
    val supportsPlaySounds: Boolean

    /** Whether notifications are shown at all (the system switch). */
    fun isEnabled(): Boolean = systemNotificationsEnabled
}
