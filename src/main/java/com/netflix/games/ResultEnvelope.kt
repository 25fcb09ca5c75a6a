package com.netflix.games

/** A result together with the detail text (the server's message) that came with it. */
data class ResultEnvelope<T>(val result: NetflixResult<T>, val details: String?)
