package com.netflix.games.messaging.notifications

/**
 * What happened to a notification.
 */
public enum class NotificationEvent {
    RECEIVED,
    PRESENTED,
    ACKNOWLEDGED,
    SCHEDULED,
    DISMISSED,
    IGNORED,
}
