package com.netflix.games.discovery.metrics

/** The discovery agent's data source, as its interface names it. */
typealias DiscoveryMetrics = com.netflix.games.discovery.data.DiscoveryDataSource
