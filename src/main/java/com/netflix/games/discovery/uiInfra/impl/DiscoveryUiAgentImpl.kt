/*
 * Keeps the user agent and a single data source, which DefaultDiscoveryRepo reads through the
 * DiscoveryUiAgent interface. Until bind runs, userAgent() returns null, so the repo's fetches
 * throw. bind stores the user agent and initialises the data source. It uses the user agent's
 * GraphQL repository and artwork parameters built from its client context.
 */
package com.netflix.games.discovery.uiInfra.impl

import com.netflix.games.discovery.data.DefaultDiscoveryDataSource
import com.netflix.games.discovery.data.DiscoveryDataSource
import com.netflix.games.discovery.uiInfra.api.DiscoveryUiAgent
import com.netflix.games.discovery.data.initialize
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.LoggerConfigProvider
import com.netflix.nfgsdk.internal.graphql.impl.ArtworkParamsFactory
import com.netflix.nfgsdk.internal.graphql.impl.DeviceCapabilitiesImpl

internal class DiscoveryUiAgentImpl : DiscoveryUiAgent {
    /**
     * dataSource() and metrics() both return this same instance.
     */
    private val metricsDelegate: DiscoveryDataSource = DefaultDiscoveryDataSource()

    private var userAgent: UserAgent? = null

    override fun dataSource(): DiscoveryDataSource = metricsDelegate

    override fun userAgent(): UserAgent? = userAgent

    override fun metrics(): DiscoveryDataSource = metricsDelegate

    fun bind(userAgent: UserAgent) {
        this.userAgent = userAgent
        // This runs after the assignment above. If the logger delegate is null, the !! throws with
        // userAgent already stored and the data source not initialised.
        metricsDelegate.initialize(
            userAgent.graphQLRepository,
            ArtworkParamsFactory(
                DeviceCapabilitiesImpl(LoggerConfigProvider.createDelegate(userAgent.clientContext.context)!!),
                userAgent.clientContext.context
            )
        )
    }
}
