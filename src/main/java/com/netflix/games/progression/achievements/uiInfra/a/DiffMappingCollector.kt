/*
 * Takes each entry list from the upstream flow and converts every entry with the repository's
 * toAchievement. It then forwards the converted list downstream, keeping the original order.
 */
package com.netflix.games.progression.achievements.uiInfra.a

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.flow.FlowCollector

class DiffMappingCollector(
    private val collector: FlowCollector<List<Achievement>>,
    private val repo: AchievementsRepoImpl
) : FlowCollector<List<AchievementEntry>> {

    override suspend fun emit(value: List<AchievementEntry>) {
        // Emit suspends until downstream handling returns, so a slow consumer also slows the
        // upstream flow.
        collector.emit(value.map(repo::toAchievement))
    }
}
