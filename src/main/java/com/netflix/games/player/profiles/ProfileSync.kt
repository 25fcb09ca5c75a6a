package com.netflix.games.player.profiles

/** A profile sync step (fetching one profile, refreshing them all) and how it ended. */
object ProfileSync {
    enum class Outcome { SUCCESS, INTERRUPT, FAILURE }

    interface Fetch {
        suspend fun fetch(playerId: String?): Outcome
    }

    interface Refresh {
        suspend fun refresh(): Outcome
    }
}
