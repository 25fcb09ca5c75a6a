package com.netflix.games.core

/** What the deep-link parts are built with: the SDK's logger and metrics sink. */
typealias GameSdkContext = com.netflix.games.logging.Logger
