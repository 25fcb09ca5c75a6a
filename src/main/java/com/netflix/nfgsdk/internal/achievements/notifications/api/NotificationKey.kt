package com.netflix.nfgsdk.internal.achievements.notifications.api

/** What the achievement popups of one game-play session are known by. */
interface NotificationKey {
    fun key(): String?
}
