package com.netflix.nfgsdk.internal.achievements.notification.impl

import com.netflix.nfgsdk.internal.progression.achievements.notification.AchievementNotificationEvents

/** The achievement notifications' shown and selected events, with the game-play session as their source. */
internal fun sessionNotificationEvents(gamePlaySessionId: String?) = AchievementNotificationEvents(gamePlaySessionId.orEmpty())
