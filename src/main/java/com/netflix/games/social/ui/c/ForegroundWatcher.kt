package com.netflix.games.social.ui.c

import com.netflix.mediaclient.android.app.toFlow
import com.netflix.mediaclient.service.NetflixPlatformProvider

import kotlinx.coroutines.CoroutineScope

/**
 * Watches the app state and refreshes the social agent each time the app comes into the foreground
 */
internal class ForegroundWatcher(
    private val collector: SocialUiAgentImpl
) {

    /**
     * Suspends while the foreground flow keeps emitting. Refresh jobs are launched in the given
     * scope.
     */
    suspend fun watch(scope: CoroutineScope) {
        // Throws a NullPointerException if no platform or app state monitor is available.
        val monitor = NetflixPlatformProvider.netflixPlatformProperty?.platformServices()?.appStateMonitor()
        ForegroundFlow(monitor!!.toFlow())
            .collect(ForegroundCollector(scope, collector))
    }
}
