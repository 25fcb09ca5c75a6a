package com.netflix.nfgsdk.internal.achievements.notification.impl

import com.netflix.nfgsdk.internal.achievements.notification.popup.AchievementNotificationManager
import com.netflix.nfgsdk.internal.progression.achievements.notification.AchievementNotificationEvents

/** The achievement notifications' source, as the in-SDK notification agent adds it. */
internal typealias SessionMetricsAdapter = AchievementNotificationManager

/** The achievement notifications' shown and selected events, with the game-play session as their source. */
internal fun GamePlaySessionMetrics(gamePlaySessionId: String?) = AchievementNotificationEvents(gamePlaySessionId.orEmpty())
