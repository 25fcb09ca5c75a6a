package com.netflix.games.social.ui.models

import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship

/**
 * Only id and socialRelationship are required; every other field defaults to null, empty or
 * Availability.NA.
 */
data class SocialPlayer(
        val id: String,
        val handle: String? = null,
        val avatarUrl: String? = null,
        val status: Availability = Availability.NA,
        val socialEvidences: List<SocialEvidence> = emptyList(),
        val socialRelationship: SocialRelationship,
        val presenceAppTitle: String? = null,
        val presenceAppId: Int? = null,
        val blockedTimestamp: Long? = null,
) {
    /* The player under the names the client log's mappers and the player card read. */
    val playerId: String get() = id
    val playerName: String? get() = handle
    val relationship: SocialRelationship get() = socialRelationship
    val presence: Availability get() = status
}

/** The repositories' and the screens' name for a social player. */
typealias SocialPlayerModel = SocialPlayer
typealias PlayerDetails = SocialPlayer
typealias PlayerStatus = Availability
typealias PlayerReport = ReportPlayerData
typealias PlayerModel = SocialPlayer
typealias PlayerPresence = Availability
