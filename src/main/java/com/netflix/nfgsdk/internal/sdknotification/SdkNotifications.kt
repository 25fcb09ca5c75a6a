package com.netflix.nfgsdk.internal.sdknotification

/** The SDK's in-game notifications of achievement unlocks, as the achievements UI agent asks whether they run. */
object SdkNotifications {
    /** Set once the achievement notifications are shown on the current activity (AchievementNotificationsImpl). */
    @Volatile
    internal var running = false

    fun isNotificationServiceRunning(): Boolean = running
}
