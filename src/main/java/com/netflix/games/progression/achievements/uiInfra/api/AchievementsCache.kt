package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStore
import com.netflix.games.progression.achievements.db.CachedAchievement
import kotlinx.coroutines.flow.Flow

/** The achievements database as [com.netflix.games.progression.achievements.repository.AchievementsRepository] keeps the server's list in it. */
class AchievementsCache internal constructor(private val store: AchievementStore) {
    fun unlockedCount(profileId: String): Flow<Int> = store.observeCountByStatus(profileId)

    fun totalCount(profileId: String): Flow<Int> = store.observeEntryCount(profileId)

    fun observeAchievements(profileId: String, filter: AchievementFilter): Flow<List<AchievementEntry>> = store.observeEntries(profileId, filter)

    suspend fun fetchAchievements(profileId: String): List<CachedAchievement> = store.getProfileEntries(profileId).map(::CachedAchievement)

    /** Nothing is held besides the database, whose observers Room tells of each write. */
    fun invalidate(profileId: String) {}

    /** Stores the server's entries (the manager's deleteEntries inserts). */
    suspend fun saveAchievements(entries: List<AchievementEntry>) = store.deleteEntries(entries)
}
