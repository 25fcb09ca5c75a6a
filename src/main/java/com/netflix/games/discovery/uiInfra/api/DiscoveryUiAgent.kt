/*
 * Gives access to a user agent that may be null, a metrics object and a data source.
 */
package com.netflix.games.discovery.uiInfra.api

import com.netflix.games.discovery.data.DiscoveryDataSource
import com.netflix.games.discovery.metrics.DiscoveryMetrics
import com.netflix.mediaclient.service.user.UserAgent

interface DiscoveryUiAgent {
    fun userAgent(): UserAgent?

    fun metrics(): DiscoveryMetrics

    fun dataSource(): DiscoveryDataSource
}
