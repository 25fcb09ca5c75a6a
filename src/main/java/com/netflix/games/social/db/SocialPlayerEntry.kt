/*
 * Defines the Room row for one social player as seen by one profile; the composite key of
 * profileUcid and ucid lets the same player be stored once per profile. A row is built or
 * refreshed from a server entry through fuseDbAndServerData, or reset through scrubToDefault. Both
 * return new copies rather than changing the entry in place.
 */
package com.netflix.games.social.db

import androidx.room.Entity
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.network.SocialPlayerServerEntry

/**
 * A summary of a social player as stored in the db.
 */
@Entity(tableName = "social_player_table", primaryKeys = ["profile_ucid", "ucid"])
data class SocialPlayerEntry(
        val profileUcid: String,
        val ucid: String,
        val handle: String?,
        val avatarUrl: String?,
        val relationship: SocialRelationship,
        val notificationState: SocialNotificationState,
        val presence: PresenceStatus,
        val presenceLatestTimestamp: Long?,
        val presenceAppTitle: String?,
        val presenceAppId: Int?,
        val playerBlockedTimestamp: Long?,
        val socialEvidences: List<SocialEvidence> = emptyList(),
) {
  /**
   * Returns a copy with the relationship, notification state, presence fields and evidences reset
   * to their none, offline, null or empty values, while the key columns, handle, avatarUrl and
   * playerBlockedTimestamp are carried over unchanged.
   */
  fun scrubToDefault(): SocialPlayerEntry =
          copy(
                  relationship = SocialRelationship.NONE,
                  notificationState = SocialNotificationState.NONE,
                  presence = PresenceStatus.OFFLINE,
                  presenceLatestTimestamp = null,
                  presenceAppTitle = null,
                  presenceAppId = null,
                  socialEvidences = emptyList(),
          )

  companion object {
    /**
     * Merges server data into the existing db entry, keeping the stored social evidences when the
     * server sends none. Without a db entry a new one is built from the server data.
     */
    fun fuseDbAndServerData(
            serverEntry: SocialPlayerServerEntry,
            currentDbEntry: SocialPlayerEntry?,
            newNotificationState: SocialNotificationState
    ): SocialPlayerEntry {
      // With an existing row, every server field replaces the stored one, nulls included, so a
      // null server handle clears the stored handle; the key columns stay as stored. Only
      // socialEvidences falls back: stored [a, b] with server [] keeps [a, b], while server [c]
      // gives [c]. Without a row, the key comes from the server entry's currentProfileUcid and
      // ucid.
      return currentDbEntry?.copy(
              handle = serverEntry.handle,
              avatarUrl = serverEntry.avatarUrl,
              relationship = serverEntry.socialRelationship,
              notificationState = newNotificationState,
              presence = serverEntry.presence,
              presenceLatestTimestamp = serverEntry.presenceLatestTimestamp,
              presenceAppTitle = serverEntry.presenceAppTitle,
              presenceAppId = serverEntry.presenceAppId,
              playerBlockedTimestamp = serverEntry.playerBlockedTimestamp,
              socialEvidences =
                      if (serverEntry.socialEvidences.isEmpty()) currentDbEntry.socialEvidences
                      else serverEntry.socialEvidences,
      )
              ?: SocialPlayerEntry(
                      serverEntry.currentProfileUcid,
                      serverEntry.ucid,
                      serverEntry.handle,
                      serverEntry.avatarUrl,
                      serverEntry.socialRelationship,
                      newNotificationState,
                      serverEntry.presence,
                      serverEntry.presenceLatestTimestamp,
                      serverEntry.presenceAppTitle,
                      serverEntry.presenceAppId,
                      serverEntry.playerBlockedTimestamp,
                      serverEntry.socialEvidences,
              )
    }
  }
}
