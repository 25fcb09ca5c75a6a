package com.netflix.games.common

/** Whether the access check can ask the server, as AccessServiceImpl names it. */
typealias MetricSource = com.netflix.games.config.NfGamesConfig
