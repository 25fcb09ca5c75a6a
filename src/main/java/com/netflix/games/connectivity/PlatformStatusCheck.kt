package com.netflix.games.connectivity

/** Whether the platform's start ended well ([PlatformStatusChecker]). */
interface PlatformStatusCheck {
    suspend fun isStatusSuccessful(): Boolean
}
