package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus

/**
 * What the NRTS event handler writes into the social db: relationship and presence changes of a
 * player seen by the target (current) profile. Both answer null when the player is not stored.
 */
internal interface SocialDatabaseEventsApi {
    suspend fun updateOnNrtsRelationEvent(
        targetPlayerId: String,
        playerId: String,
        newRelationship: SocialRelationship
    ): SocialPlayerEntry?

    suspend fun updateOnNrtsPresenceEvent(
        targetPlayerId: String,
        playerId: String,
        presenceStatus: PresenceStatus,
        lastPresenceUpdate: Long,
        gameId: Int?
    ): SocialPlayerEntry?
}
