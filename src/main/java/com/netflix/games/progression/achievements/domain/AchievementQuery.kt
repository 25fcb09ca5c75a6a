/*
 * Serves a profile's achievements to screens as flows. query syncs from the server when the game
 * config is ready and then passes on the stored entries for the filter. countFlow pairs two stored
 * counts. With no profile, both return a flow of one empty or zero value.
 */
package com.netflix.games.progression.achievements.domain

import com.netflix.games.config.GameConfig
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.syncer.AchievementSyncer
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/** A profile's achievements as a screen shows them: synced from the server first when online, then as stored. */
internal class AchievementQuery(
    private val database: AchievementDatabaseManager,
    private val syncer: AchievementSyncer,
    private val profileGuid: String?,
    private val gameConfig: GameConfig,
) {
    /**
     * The flow is cold, so each collection runs the sync again. The sync finishes before any
     * stored entry is emitted, and if the sync throws, the flow ends with that error.
     */
    fun query(filter: AchievementFilter): Flow<List<AchievementEntry>> = profileGuid?.let { profile ->
        flow {
            if (gameConfig.isReady()) syncer.sync()
            emitAll(database.observeEntries(profile, filter))
        }
    } ?: flowOf(emptyList())

    /** Unlocked and total. */
    fun countFlow(): Flow<AchievementCount> = profileGuid?.let { profile ->
        combine(database.observeCountByStatus(profile), database.observeEntryCount(profile), ::AchievementCount)
    } ?: flowOf(AchievementCount(0, 0))
}
