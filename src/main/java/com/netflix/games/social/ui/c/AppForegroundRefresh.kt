package com.netflix.games.social.ui.c

/**
 * Refreshes the social agent with the "appForeground" reason
 */
internal class AppForegroundRefresh(private val collector: SocialUiAgentImpl) {

    /**
     * Suspends until the agent's refresh call returns.
     */
    suspend fun run() {
        collector.refresh("appForeground")
    }
}
