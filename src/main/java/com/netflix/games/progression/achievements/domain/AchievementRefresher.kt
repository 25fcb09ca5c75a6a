/*
 * Reads and refreshes the achievements of the profile the user agent reports as current. Each
 * method does nothing, or yields an empty result, when there is no agent or no current profile.
 */
package com.netflix.games.progression.achievements.domain

import com.netflix.games.config.GameConfig
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.store.AchievementStore
import com.netflix.games.progression.achievements.syncer.AchievementSyncer
import com.netflix.games.progression.achievements.uiInfra.api.AchievementFilter
import com.netflix.games.progression.achievements.uiInfra.api.models.Category
import com.netflix.mediaclient.service.user.UserAgent
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The signed-in profile's stored achievements, and their refresh from the server. */
internal class AchievementRefresher(
    private val userAgent: UserAgent?,
    private val database: AchievementDatabaseManager,
    private val syncer: AchievementSyncer,
    store: AchievementStore,
    gameConfig: GameConfig,
) {
    /**
     * Because this is a getter, each access asks the agent again, so each call acts on the profile
     * that is current at that moment.
     */
    private val profile: String? get() = userAgent?.getCurrentProfileGuid()

    /** The server holds the achievements of the signed-in profile only: it is synced when it is among [profileGuids]. */
    suspend fun refresh(profileGuids: List<String>, locale: Locale) {
        // For example, profile p with profileGuids [p, q] runs one sync, while [q] alone runs
        // none.
        if (profile != null && profile in profileGuids) syncer.sync()
    }

    /**
     * Shows both the Special and the Regular categories. Without a profile, the flow emits one
     * empty list.
     */
    fun observe(): Flow<List<AchievementEntry>> =
        profile?.let { database.observeEntries(it, AchievementFilter(listOf(Category.Special, Category.Regular))) } ?: flowOf(emptyList())

    /**
     * orEmpty turns the null from a missing profile into an empty list.
     */
    suspend fun load(): List<AchievementEntry> = profile?.let { database.getProfileEntries(it) }.orEmpty()
}
