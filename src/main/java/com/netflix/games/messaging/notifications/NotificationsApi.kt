/*
 * Declares the game's notification entry points: handing over a push token, and reporting a
 * notification event with its JSON data.
 */
package com.netflix.games.messaging.notifications

/**
 * Push and local notifications.
 */
public interface NotificationsApi {
    public fun registerNotificationToken(notificationToken: String)

    public fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String)
}
