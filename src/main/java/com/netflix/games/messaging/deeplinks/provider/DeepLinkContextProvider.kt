/*
 * Fetches the deep link context for a link id on behalf of the current profile by delegating to
 * the repository. When no profile guid is present, it returns an error result with a null value
 * and never calls the repository.
 */
package com.netflix.games.messaging.deeplinks.provider

import com.netflix.games.NetflixResult
import com.netflix.games.ValueResult
import com.netflix.games.messaging.deeplinks.DeepLinkContext
import com.netflix.games.messaging.deeplinks.data.DeepLinksRepository
import com.netflix.mediaclient.service.user.UserAgent
import java.util.UUID

internal class DeepLinkContextProvider(
    private val userAgent: UserAgent,
    private val metrics: DeepLinksRepository
) {
    suspend fun getContext(deepLinkId: String): ValueResult<DeepLinkContext> {
        val currentProfileGuid = userAgent.currentProfileGuid
        return if (currentProfileGuid != null) {
            // A new random id is made on each call, so two lookups of the same link never share
            // one.
            val metricId = UUID.randomUUID().toString()
            metrics.getDeepLinkContext(currentProfileGuid, metricId, deepLinkId)
        } else {
            ValueResult(
                NetflixResult.withError(
                    -3,
                    "Profile cuid not found. Getting the deep link context requires a player to be present."
                ),
                null
            )
        }
    }
}
