/*
 * Builds a social list loader from the agent's user agent, database manager, context and network
 * service, then returns whatever result that loader produces.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.data.SocialListLoader
import com.netflix.games.social.ui.models.SocialPlayer as SocialListItem
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Loads the social list items; the given user agent is not used
 */
internal class SocialListFetcher(private val collector: SocialUiAgentImpl) {
    
    suspend fun fetch(agent: UserAgent): NetflixResult<List<SocialListItem>> {
        // A new loader is built on every call and not kept, and networkService() is called again
        // each time.
        val loader = SocialListLoader(
            collector.userAgent,
            collector.socialDatabaseManager,
            collector.context,
            collector.networkService(),
        )
        return loader.load()
    }
}
