package com.netflix.games.progression.achievements

import android.content.Context
import com.netflix.games.core.LocalStore
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The achievements of GameFeaturesAgent: their database (the store) and their fetch from the
 * server into it, which [start] runs for the signed-in player.
 */
class AchievementsManager(private val context: Context, private val localStore: LocalStore) {
    private val store = AchievementDatabaseManager.shared(context)

    suspend fun start(userAgent: UserAgent) {
        if (userAgent.isProfileReadyToUse()) refreshAchievements(store)
    }

    internal fun achievementStore(): AchievementDatabaseManager = store

    internal fun achievementFetcher(): Fetcher = Fetcher()

    internal inner class Fetcher {
        /** The profile's achievements, fetched again from the server into the store (one page: [cursor] is not used). */
        suspend fun fetchAchievements(profileGuid: String, cursor: String?): Page {
            refreshAchievements(store)
            return Page(store.getProfileEntries(profileGuid))
        }
    }

    internal class Page(val entries: List<AchievementEntry>?)
}

/** The achievements part of the game features agent, as the achievements service asks for it. */
internal fun GameFeaturesAgent.achievementsComponent(): AchievementsManager = achievementsManager
