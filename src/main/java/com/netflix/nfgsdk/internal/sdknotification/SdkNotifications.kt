package com.netflix.nfgsdk.internal.sdknotification

/** Whether GameFeaturesAgent started the in-SDK notifications (AchievementUiAgentImpl asks). */
object SdkNotifications {
    @Volatile
    internal var running = false

    fun isNotificationServiceRunning(): Boolean = running
}
