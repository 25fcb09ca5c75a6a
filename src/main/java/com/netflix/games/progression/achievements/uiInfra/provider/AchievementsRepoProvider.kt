package com.netflix.games.progression.achievements.uiInfra.provider

import com.netflix.games.AppContext
import com.netflix.games.progression.achievements.refreshAchievements
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.api.models.Category
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The achievements the screens show (the achievements list, the menu's count): the current
 * profile's entries in the achievements database, refreshed from the server when first observed.
 */
object AchievementsRepoProvider {
    fun repository(): AchievementsRepo = DatabaseAchievementsRepo()

    fun achievementsRepo(): AchievementsRepo = repository()

    fun getAchievementsRepo(): AchievementsRepo = repository()

    fun repo(): AchievementsRepo = repository()
}

private class DatabaseAchievementsRepo : AchievementsRepo {
    private val context = AppContext.app
    private val store = AchievementDatabaseManager.shared(context)
    private val everything = AchievementFilter(listOf(Category.Special, Category.Regular))

    private fun profile(): String? =
        NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()
            ?.getAgent(UserAgent::class.java)?.getCurrentProfileGuid()

    override fun observeAchievements(): Flow<List<Achievement>> = filter(everything)

    override fun observeCount(): Flow<AchievementCount> =
        observeAchievements().map { list -> AchievementCount(list.count { it.status is AchievementStatus.Unlocked }, list.size) }

    // Marks the given achievements as shown to the player; an offline unlock still waits for the server.
    override suspend fun updateMetrics(ids: List<String>) {
        val profile = profile() ?: return
        store.updateEntries(store.getEntriesFor(profile, ids).map {
            it.copy(state = if (it.state == AchievementState.OFFLINE_UNLOCKED_NOTIFY_USER) AchievementState.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY else AchievementState.UNLOCKED_NOTIFIED)
        })
    }

    override suspend fun fetchAchievements(): List<Achievement> {
        val profile = profile() ?: return emptyList()
        return store.getProfileEntries(profile).map(::toAchievement).sorted()
    }

    override fun filter(filter: AchievementFilter): Flow<List<Achievement>> = flow {
        // The server's list replaces the stored one first; offline, the stored one is shown as is.
        refreshAchievements(store)
        val profile = profile() ?: return@flow emit(emptyList())
        emitAll(store.observeEntries(profile, filter).map { entries -> entries.map(::toAchievement).sorted() })
    }

    override fun observeUnseenAchievements(): Flow<List<Achievement>> = flow {
        val profile = profile() ?: return@flow emit(emptyList())
        emitAll(store.observeEntriesByStatus(profile).map(::unseen))
    }

    override suspend fun getUnseenAchievements(): List<Achievement> = profile()?.let { unseen(store.getProfileEntries(it)) }.orEmpty()

    /** The entries whose unlock the player is still to be notified of. */
    private fun unseen(entries: List<AchievementEntry>): List<Achievement> =
        entries.filter { it.state.code in AchievementState.notifyUserStates }.map(::toAchievement).sorted()

    private fun toAchievement(entry: AchievementEntry): Achievement {
        val unlocked = entry.state.code in AchievementState.unlockedStates
        return Achievement(
            entry.name,
            entry.title.orEmpty(),
            (if (unlocked) entry.unlockedDescription else entry.lockedDescription).orEmpty(),
            if (unlocked) entry.unlockedIconUrl else entry.lockedIconUrl,
            if (unlocked) {
                AchievementStatus.Unlocked(entry.unlockTimestamp?.let(::Date), entry.state == AchievementState.UNLOCKED_NOTIFIED)
            } else {
                AchievementStatus.Locked(hidden = entry.state == AchievementState.LOCKED_HIDDEN)
            },
        )
    }
}
