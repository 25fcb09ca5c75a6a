/*
 * Adapts a flow of stored entry lists into a flow of UI achievements. Nothing runs upstream until
 * collect is called, and each call collects the upstream flow again.
 */
package com.netflix.games.progression.achievements.uiInfra.a

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DiffMapping(
    private val flow: Flow<List<AchievementEntry>>,
    private val repo: AchievementsRepoImpl
) : Flow<List<Achievement>> {

    override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
        flow.collect(DiffMappingCollector(collector, repo))
    }
}
