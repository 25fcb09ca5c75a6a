package com.netflix.games.connectivity

/** Whether the platform's start ended well ([PlatformMetric]). */
interface PlatformStatusCheck {
    suspend fun isStatusSuccessful(): Boolean
}
