/*
 * Fetches the latest social player data for a given metric name, using a fetcher built from the
 * controller's context, user agent, database manager, network service and friends flag.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.data.LatestDiffFetcher
import com.netflix.games.social.ui.models.SocialPlayerModel
import com.netflix.mediaclient.service.user.UserAgent

class LatestDiffCoroutine(
    private val collector: SocialPlayerController,
    private val metricName: String
) {
    suspend operator fun invoke(agent: UserAgent): NetflixResult<SocialPlayerModel> {
        // A new fetcher is built on every call, so the controller's current values are read each
        // time.
        val fetcher =
            LatestDiffFetcher(
                collector.context,
                collector.userAgent,
                collector.socialDatabaseManager,
                collector.networkService(),
                collector.friendsFlag()
            )

        return fetcher.fetch(metricName)
    }
}
