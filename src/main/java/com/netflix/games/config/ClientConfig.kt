package com.netflix.games.config

/** The SDK client's metrics reporting, handed to the services the SDK creates. */
typealias ClientConfig = com.netflix.games.metrics.MetricsReporter
