package com.netflix.games.social.e

import com.netflix.games.social.ui.models.SocialPlayer

/**
 * Represents a single Social Notification.
 *
 * @property notificationType See [NotificationType]
 */
public data class SocialNotificationData(
    val socialPlayer: SocialPlayer,
    val notificationType: NotificationType
)
