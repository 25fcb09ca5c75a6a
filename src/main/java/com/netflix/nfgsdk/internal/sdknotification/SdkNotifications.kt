package com.netflix.nfgsdk.internal.sdknotification

/** Whether the in-game notifications run, as the achievements UI agent asks before it starts them. */
object SdkNotifications {
    /** Set when GameFeaturesAgent starts the notification agent, or the achievement notifications are shown (AchievementNotificationsImpl). */
    @Volatile
    internal var running = false

    fun isNotificationServiceRunning(): Boolean = running
}
