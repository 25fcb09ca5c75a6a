package com.netflix.nfgsdk.internal.achievements.notifications.impl

import com.netflix.nfgsdk.internal.achievements.notifications.api.NotificationKey

/** The key of the game-play session [appKey] (null before a session started). */
internal class NotificationKeyImpl(private val appKey: String?) : NotificationKey {
    override fun key(): String? = appKey
}

/** The name the UI API starts the achievement notifications by. */
internal typealias AchievementNotifier = AchievementNotificationsImpl
