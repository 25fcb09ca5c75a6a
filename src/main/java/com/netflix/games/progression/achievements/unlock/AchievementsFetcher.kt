/*
 * Asks the unlock service for the profile's achievements and returns its answer whatever happens,
 * but stores the entries only when some came back and a profile is still selected.
 */
package com.netflix.games.progression.achievements.unlock

import com.netflix.games.common.ProfileProvider
import com.netflix.games.progression.achievements.remote.UnlockService
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsDataSource

/** Fetches the player's achievements from the server into the database, while the player stays selected. */
internal class AchievementsFetcher(
    private val dataSource: AchievementsDataSource,
    private val service: UnlockService,
    private val profileId: String,
    private val profileProvider: ProfileProvider,
) {
    suspend fun fetch(traceId: String?): UnlockService.Fetched {
        val fetched = service.fetch(profileId, traceId)
        val entries = fetched.entries
        // Selection is checked after the fetch, so a profile deselected meanwhile skips the write.
        if (entries != null && profileProvider.isProfileSelected()) dataSource.syncEntries(entries)
        return fetched
    }
}
