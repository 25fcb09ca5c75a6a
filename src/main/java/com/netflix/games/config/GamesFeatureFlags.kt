package com.netflix.games.config

/** Whether the achievements sync may talk to the server now. */
fun interface GamesFeatureFlags {
    fun isSyncEnabled(): Boolean
}
