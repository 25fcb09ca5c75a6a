package com.netflix.games.attribution

/** Whether the server's SDK config allows player attribution. */
fun interface PlayerAttributionConfig {
    fun isAttributionAllowed(): Boolean
}

/** Whether a player is there to attribute events to (signed in). */
interface AttributionChecker {
    suspend fun isAttributionGranted(): Boolean
}
