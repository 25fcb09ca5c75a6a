/*
 * Fetches a kids billboard image through the discovery UI agent and pairs its URL with tracking
 * fields for the welcome screen.
 */
package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent

class WelcomeRepositoryImpl(
    private val discoveryUiAgent: DiscoveryUiAgent
) : WelcomeRepository {

    override suspend fun fetchKidsImageUrl(): KidsImageUrlData {
        val response = discoveryUiAgent.kidsBillboardQuery().execute()

        val metrics = response.metrics

        val metric = metrics?.metric

        // Stays null when metrics, metric or image is absent, and that null is passed on to the
        // caller.
        val url = metric?.image?.url

        // Missing text fields become empty strings through orEmpty, but a missing count becomes
        // the text "null" through toString.
        val trackingInfo =
            WelcomeBillboardTrackingInfo(
                entityType = "game",
                requestId = "nmLanding",
                label = metric?.image?.label.orEmpty(),
                count = metric?.count.toString(),
                trackingId = metric?.trackingId.orEmpty(),
                trackingToken = response.tracking?.token.orEmpty()
            )

        return KidsImageUrlData(
            url = url,
            trackingInfo = trackingInfo
        )
    }
}
