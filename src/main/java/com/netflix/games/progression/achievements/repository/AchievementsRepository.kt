/*
 * Serves a profile's achievements from a local cache and refreshes that cache from a remote
 * source. The observe methods start a background refresh on an IO coroutine without waiting for
 * it, then return the cache flows at once, so a successful refresh shows up through those flows
 * after it is saved. refreshAchievements checks the profile and connectivity, runs the same
 * refresh, then builds its result from the cache. fetchRefreshResult writes to the cache only when
 * the remote status is OK and it returned achievements.
 */
package com.netflix.games.progression.achievements.repository

import com.netflix.games.network.ConnectivityChecker
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.AchievementsResult
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementEntryMapper
import com.netflix.games.progression.achievements.remote.AchievementsRemoteSource
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsCache
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

public class AchievementsRepository(
    private val cache: AchievementsCache,
    private val remote: AchievementsRemoteSource,
    private val profileId: String?,
    private val connectivity: ConnectivityChecker
) {
    public data class RefreshAchievementsResult(val status: AchievementStatus, val traceId: String? = null)

    public fun observeCounts(): Flow<AchievementCount> {
        return profileId?.let {
            // The launched refresh is not awaited; its outcome reaches the caller only through the
            // cache flow returned below.
            CoroutineScope(Dispatchers.IO).launch {
                fetchRefreshResult()
            }
            // zip pairs each unlocked emission with the matching total emission, so a count
            // appears only once both flows have emitted; unlocked 3 with total 10 gives
            // AchievementCount(3, 10).
            cache.unlockedCount(it)
                .zip(cache.totalCount(it)) { unlocked, total ->
                    AchievementCount(unlocked, total)
                }
        } ?: flowOf(AchievementCount(0, 0))
    }

    public fun observeAchievements(filter: AchievementFilter): Flow<List<AchievementEntry>> =
        profileId?.let {
            CoroutineScope(Dispatchers.IO).launch {
                fetchRefreshResult()
            }
            cache.observeAchievements(it, filter)
        } ?: flowOf(emptyList())

    /**
     * Only the first totalCount emission is read, so this reflects the cache at the moment of the
     * call.
     */
    private suspend fun hasAchievements(profileId: String): Boolean =
        cache.totalCount(profileId).first() > 0

    public suspend fun refreshAchievements(requestId: String?): AchievementsResult {
        val list = mutableListOf<Achievement>()
        val currentProfileId = profileId ?: return AchievementsResult.Error(
            AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED,
            null
        )
        // Offline is only an error when nothing is cached yet
        if (!connectivity.isOnline() && !hasAchievements(currentProfileId)) {
            return AchievementsResult.Error(
                AchievementStatus.ERROR_NETWORK,
                null
            )
        }
        val refreshResult = fetchRefreshResult(requestId)
        // The cache is read after the refresh, so achievements saved by a successful refresh are
        // included in the returned list.
        val entries = cache.fetchAchievements(currentProfileId)
        entries.forEach {
            list.add(Achievement(it.id(), AchievementEntryMapper.toDetails(it.details())))
        }
        cache.invalidate(currentProfileId)
        // Failure is reported only when the refresh failed and the cache is still empty; a failed
        // refresh with cached data returns Success with the cached list and the refresh's traceId.
        return if (refreshResult.status != AchievementStatus.OK && !hasAchievements(
                currentProfileId
            )
        ) {
            AchievementsResult.Error(
                refreshResult.status,
                refreshResult.traceId
            )
        } else {
            AchievementsResult.Success(list, refreshResult.traceId)
        }
    }

    public suspend fun fetchRefreshResult(
        requestId: String? = null
    ): RefreshAchievementsResult {
        return if (connectivity.isOnline()) {
            Log.debug(
                "nf_achievements_operationGet",
                "refreshAchievements"
            )
            // Connectivity is checked before the profile, so being offline with no profile yields
            // ERROR_NETWORK rather than ERROR_USER_PROFILE_NOT_SELECTED.
            val currentProfileId = profileId ?: return RefreshAchievementsResult(
                AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, null
            )
            val refreshResult = remote.refresh(currentProfileId, requestId)
            if (refreshResult.status == AchievementStatus.OK && refreshResult.achievements != null) {
                cache.saveAchievements(refreshResult.achievements)
            }
            RefreshAchievementsResult(refreshResult.status, refreshResult.traceId)
        } else {
            // No remote call was made, so there is no traceId to report.
            RefreshAchievementsResult(AchievementStatus.ERROR_NETWORK)
        }
    }
}
