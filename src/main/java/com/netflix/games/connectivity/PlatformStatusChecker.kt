/*
 * Suspends while the platform fetches its status; returns true only when that result reports
 * success.
 */
package com.netflix.games.connectivity

import com.netflix.mediaclient.service.NetflixPlatform

class PlatformStatusChecker(
    private val platform: NetflixPlatform,
) : PlatformStatusCheck {
    override suspend fun isStatusSuccessful(): Boolean {
        val result = platform.fetchStatus()
        return result.isSuccess()
    }
}
