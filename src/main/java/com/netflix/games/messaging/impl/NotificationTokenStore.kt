package com.netflix.games.messaging.impl

/**
 * Keeps the push notification token between runs.
 */
internal interface NotificationTokenStore {
    fun writeNotificationToken(notificationToken: String)

    fun readNotificationToken(): String?

    /** The names the notifications client uses. */
    fun getToken(): String? = readNotificationToken()

    fun saveToken(notificationToken: String) = writeNotificationToken(notificationToken)
}
