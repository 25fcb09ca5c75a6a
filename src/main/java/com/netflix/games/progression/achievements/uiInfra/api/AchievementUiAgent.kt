package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.provider.markAsNotified
import kotlinx.coroutines.flow.Flow

/** The query the screens' repository hands its source: the categories to show. */
typealias AchievementQuery = AchievementFilter

/**
 * The achievements the screens show, read from the achievements database for the signed-in
 * profile (AchievementUiAgentImpl): the screens' repository (uiInfra/a) reads it as its source.
 */
interface AchievementUiAgent {
    suspend fun refreshStats(profileGuids: List<String>)

    fun observeAchievements(): Flow<List<AchievementEntry>>

    suspend fun loadAchievements(): List<AchievementEntry>

    fun observeAchievements(filter: AchievementFilter): Flow<List<AchievementEntry>>

    fun observeCount(): Flow<AchievementCount>

    // The same calls under the names the screens' repository gives them.
    suspend fun getAchievements(): List<AchievementEntry> = loadAchievements()

    fun observeAchievementCount(): Flow<AchievementCount> = observeCount()

    fun observeFilteredAchievements(query: AchievementQuery): Flow<List<AchievementEntry>> = observeAchievements(query)

    /** Marks the achievements as shown to the player. */
    suspend fun updateAchievements(list: List<String>) = markAsNotified(list)
}
