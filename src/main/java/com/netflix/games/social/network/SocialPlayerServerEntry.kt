package com.netflix.games.social.network

import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship

/**
 * Social player data as returned by the server
 *
 * @property currentProfileUcid the UCID of the logged in profile viewing this model
 * @property ucid the UCID of the profile this model represents
 * @property socialRelationship the [SocialRelationship] between the current profile and the social profile that this model represents
 * @property handle the handle of the social profile represented by this [SocialPlayerServerEntry]
 * @property avatarUrl the avatar url of the player
 * @property presence the [PresenceStatus] of the social profile that this [SocialPlayerServerEntry] represents
 * @property presenceLatestTimestamp the time that the presence status for the social profile that this [SocialPlayerServerEntry] represents was last updated
 * @property presenceAppTitle the app title that the social profile that this [SocialPlayerServerEntry] represents is currently using
 * @property presenceAppId the appId of the app title that the social profile that this [SocialPlayerServerEntry] represents is currently using
 * @property playerConnectedTimestamp the timestamp of when the currentProfileUcid connected to the player identified by [ucid]
 * @property playerInviteReceivedTimestamp the timestamp of when the currentProfileUcid received an invite from the player identified by [ucid]
 * @property playerBlockedTimestamp the timestamp of when the currentProfileUcid blocked the player identified by [ucid]
 * @property socialEvidences list of relationship evidence between the current profile and this player.
 * @property readAt marks the last time a consumer read this record
 */
data class SocialPlayerServerEntry(
        val currentProfileUcid: String,
        val ucid: String,
        val socialRelationship: SocialRelationship,
        val handle: String? = null,
        val avatarUrl: String? = null,
        val presence: PresenceStatus = PresenceStatus.OFFLINE,
        val presenceLatestTimestamp: Long? = null,
        val presenceAppTitle: String? = null,
        val presenceAppId: Int? = null,
        val playerConnectedTimestamp: Long? = null,
        val playerInviteReceivedTimestamp: Long? = null,
        val playerBlockedTimestamp: Long? = null,
        val socialEvidences: List<SocialEvidence> = emptyList(),
        val readAt: Any? = null
) {
}
