/*
 * Presents a flow of stored entry lists as a flow of UI achievement lists. Collection is deferred
 * to collect, and every call starts a new collection of the upstream flow.
 */
package com.netflix.games.progression.achievements.uiInfra.a

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class Mapping(
    private val flow: Flow<List<AchievementEntry>>,
    private val repo: AchievementsRepoImpl
) : Flow<List<Achievement>> {

    override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
        flow.collect(MappingCollector(collector, repo))
    }
}
