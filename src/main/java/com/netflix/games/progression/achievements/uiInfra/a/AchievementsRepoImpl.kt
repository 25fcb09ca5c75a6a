/*
 * Serves achievement data to the UI by wrapping an optional data source and turning its stored
 * entries into UI models. Observed and filtered streams are wrapped in Mapping and DiffMapping,
 * which call back into toAchievement for each emitted list, so all conversion rules live in this
 * class. When the source is null, every read returns an empty list or a zero count and metric
 * updates do nothing.
 */
package com.netflix.games.progression.achievements.uiInfra.a

import com.netflix.games.progression.achievements.ProgressMapper
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStates
import com.netflix.games.progression.achievements.uiInfra.api.AchievementQuery
import com.netflix.games.progression.achievements.uiInfra.api.AchievementUiAgent as AchievementsDataSource
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AchievementsRepoImpl(
    private val source: AchievementsDataSource?
) : AchievementsRepo {

    override fun observeAchievements(): Flow<List<Achievement>> {
        // Conversion is lazy: entries are mapped only when someone collects the returned flow,
        // once per list the source emits.
        return source?.observeAchievements()
            ?.let { flow -> Mapping(flow, this) }
            ?: flowOf(emptyList())
    }

    override suspend fun fetchAchievements(): List<Achievement> {
        return source?.getAchievements()?.map(::toAchievement) ?: emptyList()
    }

    override fun observeCount(): Flow<AchievementCount> {
        // Counts pass straight through from the source with no mapping.
        return source?.observeAchievementCount()
            ?: flowOf(AchievementCount(0, 0))
    }

    override fun filter(query: AchievementQuery): Flow<List<Achievement>> {
        return source?.observeFilteredAchievements(query)
            ?.let { flow -> DiffMapping(flow, this) }
            ?: flowOf(emptyList())
    }

    override suspend fun updateMetrics(list: List<String>) {
        source?.updateAchievements(list)
    }

    /**
     * Whether the state counts as unlocked, checked through AchievementStates.isUnlocked, picks
     * the image, the description and the status; missing titles and descriptions become empty
     * strings rather than null.
     */
    fun toAchievement(entry: AchievementEntry): Achievement {
        return Achievement(
            entry.id,
            entry.title.orEmpty(),
            description(entry),
            if (AchievementStates.isUnlocked(entry.state)) {
                entry.unlockedImageUrl
            } else {
                entry.lockedImageUrl
            },
            status(entry)
        )
    }

    private fun description(entry: AchievementEntry): String {
        return if (AchievementStates.isUnlocked(entry.state)) {
            entry.unlockedDescription.orEmpty()
        } else {
            entry.lockedDescription.orEmpty()
        }
    }

    private fun status(entry: AchievementEntry): AchievementStatus {
        return if (AchievementStates.isUnlocked(entry.state)) {
            // Unlocked entries carry their unlock date.
            AchievementStatus.Unlocked(
                entry.unlockTimestamp?.let(::Date),
                AchievementStates.unlockedDetail(entry.state)
            )
        } else {
            // Progress is widened to Long before ProgressMapper converts it, and a null progress
            // gives a Locked status whose progress is null.
            AchievementStatus.Locked(
                entry.progress?.let { ProgressMapper.toProgress(it.toLong()) },
                AchievementStates.lockedDetail(entry.state)
            )
        }
    }
}
