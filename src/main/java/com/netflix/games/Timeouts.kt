package com.netflix.games

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** How long the SDK waits for a server call before it reports a timeout. */
internal object Timeouts {
    val defaultTimeout: Duration = 30.seconds
}
