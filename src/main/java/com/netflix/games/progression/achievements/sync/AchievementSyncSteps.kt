package com.netflix.games.progression.achievements.sync

import com.netflix.games.events.RawEvent
import com.netflix.games.progression.achievements.data.AchievementDatabase
import com.netflix.games.progression.achievements.db.AchievementEntryMapper
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.CachedAchievement
import com.netflix.games.progression.achievements.model.Achievements
import com.netflix.games.progression.achievements.uiInfra.api.Achievement

/** Logs a delayed delivery when the server has an unlock of the stored achievement that this device does not. */
internal class AchievementEventTask(
    private val achievement: Achievement?,
    private val achievements: Achievements?,
    private val profileId: String,
    private val rawEvent: RawEvent?,
) {
    fun run() {
        val stored = achievement ?: return
        val remote = achievements?.entries?.find { it.name == stored.id() } ?: return
        if (!AchievementEntryMapper.toDetails(stored.details()) && AchievementEntryMapper.toDetails(remote.state)) {
            com.netflix.games.progression.achievements.a.AchievementLogger()
                .delayedDelivery(0, remote.name, listOfNotNull(remote.title), null, rawEvent?.traceId ?: profileId)
        }
    }
}

/** Stores the server's achievements that this device has not unlocked itself (an unlock here wins until sent). */
internal object AchievementCacheUpdater {
    suspend fun update(profileId: String, cached: CachedAchievement?, achievements: Achievements?, db: AchievementDatabase?) {
        val database = db ?: return
        val stored = database.getAchievements(profileId).associateBy { it.name }
        database.insert(profileId, achievements?.entries.orEmpty().filter { stored[it.name]?.state?.let(AchievementState::canUnlock) ?: true })
    }
}

/** Takes the server's state of the achievement named [diffKey] (or the cached one) where it is further on than the stored one. */
internal object AchievementDiffUpdater {
    suspend fun applyDiff(profileId: String, cached: CachedAchievement?, achievements: Achievements?, db: AchievementDatabase?, diffKey: String?) {
        val database = db ?: return
        val id = diffKey ?: cached?.id() ?: return
        val remote = achievements?.entries?.find { it.name == id } ?: return
        val stored = database.getAchievementsByIds(profileId, listOf(id))?.firstOrNull() ?: return
        if (remote.state.code > stored.state.code) database.update(listOf(stored.copy(status = remote.state, unlockedAt = remote.unlockTimestamp)))
    }
}
