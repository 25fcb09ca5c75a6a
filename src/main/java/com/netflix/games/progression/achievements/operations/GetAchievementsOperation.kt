/*
 * Builds the player's achievement list in a fixed order. With no profile it fails at once.
 * Otherwise it sends queued unlocks, syncs reads and fetches the list. The answer is then read
 * from the data source rather than taken from the fetch response.
 */
package com.netflix.games.progression.achievements.operations

import com.netflix.games.common.ProfileProvider
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.AchievementsResult
import com.netflix.games.progression.achievements.client.AchievementsClient
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementStore
import com.netflix.games.progression.achievements.logging.UnlockEventLogger
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsDataSource
import com.netflix.games.progression.achievements.unlock.AchievementUnlocker
import com.netflix.games.progression.achievements.unlock.AchievementsFetcher
import com.netflix.games.settings.SdkSettings

/**
 * The player's achievements, unlocked or locked: the unlocks waiting for the server are sent, then the list is
 * fetched into the database and read from it.
 */
internal class GetAchievementsOperation(
    private val dataSource: AchievementsDataSource,
    private val client: AchievementsClient,
    private val profileGuid: String?,
    private val settings: SdkSettings,
) {
    suspend fun execute(requestId: String): AchievementsResult {
        // With no profile nothing is sent, synced or fetched, and the failure carries the caller's
        // request id.
        val profile = profileGuid ?: return AchievementsResult.Failure(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, requestId)
        // This requires the data source to also be an AchievementStore; otherwise the cast throws
        // ClassCastException.
        AchievementUnlocker.sendUnlockEvents(profile, dataSource as AchievementStore, client, UnlockEventLogger())
        client.syncReads(profile, dataSource, requestId)
        // The lambda runs when the fetcher calls it, not here. So a switch of the client's profile
        // after this point is seen as "not selected".
        val fetched = AchievementsFetcher(dataSource, client, profile, ProfileProvider { client.profileGuid() == profile }).fetch(requestId)
        // Any status other than OK becomes a failure with that same status, and the stored list is
        // not read.
        if (fetched.status != AchievementStatus.OK) return AchievementsResult.Failure(fetched.status, requestId)
        // Rows are read back from the store, so unlocks stored by the earlier steps show up. For
        // example, a row whose state isLocked accepts becomes Achievement(name, false).
        val achievements = dataSource.getProfileEntries(profile).map { Achievement(it.name, !AchievementState.isLocked(it.state)) }
        return AchievementsResult.Success(achievements, requestId)
    }
}
