package com.netflix.nfgsdk.internal.achievements.notifications.api

import com.netflix.nfgsdk.internal.progression.achievements.notification.AchievementNotificationEvents
import com.netflix.nfgsdk.internal.progression.achievements.notification.AchievementNotificationPresenter

/**
 * The notifications' presenter under the name AchievementNotificationsImpl creates it by: its
 * shown and selected events carry the notification key as their source.
 */
typealias NotificationController = AchievementNotificationPresenter

fun NotificationController(key: NotificationKey) = AchievementNotificationPresenter(AchievementNotificationEvents(key.key().orEmpty()))
