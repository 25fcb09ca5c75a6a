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

    /* The player as the player card reads it. */
    val name: String? get() = handle
    val imageUrl: String? get() = avatarUrl
    val evidence: List<SocialEvidence> get() = socialEvidences
    val currentGameTitle: String? get() = presenceAppTitle
    val blockedAt: Long? get() = blockedTimestamp

    /* The player as a list row reads it. */
    val displayName: String? get() = handle
    val presenceStatus: Availability get() = status
    val currentGameName: String? get() = presenceAppTitle

    /* The player as an invitation's and a suggested friend's rows read it. */
    fun inviteId(): String = id
    fun id(): String = id
    val profileId: String get() = id

    /* The player as the metric avatar and item read it; an item's click carries its id. */
    fun displayName(): String? = handle
    fun avatarUrl(): String? = avatarUrl
    fun relationship(): SocialRelationship = socialRelationship
    fun availability(): Availability = status
    fun trackingInfo(): String = id
}

/** The player a social sheet shows. */
typealias FriendsList = SocialPlayer

/** The repositories' and the screens' name for a social player. */
typealias SocialPlayerModel = SocialPlayer
typealias PlayerDetails = SocialPlayer
typealias PlayerStatus = Availability
typealias PlayerReport = ReportPlayerData
typealias PlayerModel = SocialPlayer
typealias PlayerPresence = Availability

/** The model a sheet's content shows. */
typealias UiModel = SocialPlayer

/** A player as a row shows it. */
typealias PlayerUiModel = SocialPlayer

/* A player as an invitation's and a suggested friend's rows show it. */
typealias InviteModel = SocialPlayer
typealias SuggestedFriend = SocialPlayer
