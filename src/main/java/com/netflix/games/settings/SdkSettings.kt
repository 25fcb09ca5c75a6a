package com.netflix.games.settings

/** The SDK's settings that its services read: whether the SDK shows its own in-game notifications. */
class SdkSettings(private val notificationsEnabled: Boolean = true) {
    fun areNotificationsEnabled(): Boolean = notificationsEnabled
}
