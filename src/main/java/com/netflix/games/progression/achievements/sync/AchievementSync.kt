/*
 * Runs one achievement sync in a fixed order: first an event task for the cached entry, then a
 * cache update, then a diff step, all keyed by the cached id.
 */
package com.netflix.games.progression.achievements.sync

import com.netflix.games.events.RawEvent
import com.netflix.games.progression.achievements.data.AchievementDatabase
import com.netflix.games.progression.achievements.db.CachedAchievement
import com.netflix.games.progression.achievements.model.Achievements
import com.netflix.games.progression.achievements.uiInfra.api.Achievement

class AchievementSync {
    companion object {

        suspend fun sync(
            cachedId: String?,
            cached: CachedAchievement?,
            achievements: Achievements?,
            db: AchievementDatabase?,
            diffKey: String?,
            rawEvent: RawEvent?,
        ) {
            // If the cached id is null, none of the three steps run.
            cachedId ?: return
            AchievementEventTask(cached as Achievement?, achievements, cachedId, rawEvent)
                .run()
            // Called only after run() returns, and the diff step below runs only after this cache
            // update.
            AchievementCacheUpdater.update(cachedId, cached, achievements, db)
            AchievementDiffUpdater.applyDiff(cachedId, cached, achievements, db, diffKey)
        }
    }
}
