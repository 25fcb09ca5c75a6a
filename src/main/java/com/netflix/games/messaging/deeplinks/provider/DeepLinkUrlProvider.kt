/*
 * Generates a deep link URL for the current profile through the repository. When no profile guid
 * is available, it returns an error result with a null URL, so the repository is only reached with
 * a profile.
 */
package com.netflix.games.messaging.deeplinks.provider

import com.netflix.games.NetflixResult
import com.netflix.games.ValueResult
import com.netflix.games.messaging.deeplinks.data.DeepLinksRepository
import com.netflix.mediaclient.service.user.UserAgent
import java.net.URL
import java.util.UUID

internal class DeepLinkUrlProvider(
    private val userAgent: UserAgent,
    private val metrics: DeepLinksRepository
) {
    /**
     * The link id may be null and is passed to the repository unchanged.
     */
    suspend fun getUrl(deepLinkId: String?): ValueResult<URL> {
        val currentProfileGuid = userAgent.currentProfileGuid
        return if (currentProfileGuid != null) {
            // A fresh random id is created on each call.
            val metricId = UUID.randomUUID().toString()
            metrics.generateDeepLink(currentProfileGuid, metricId, deepLinkId)
        } else {
            ValueResult(
                NetflixResult.withError(
                    -3,
                    "Profile cuid not found. Generating a deep link requires a player to be present."
                ),
                null
            )
        }
    }
}
