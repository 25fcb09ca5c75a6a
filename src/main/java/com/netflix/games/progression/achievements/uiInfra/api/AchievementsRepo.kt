package com.netflix.games.progression.achievements.uiInfra.api

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * AchievementsRepo is an api to retrieve, update, and observe achievements
 */
interface AchievementsRepo {
    /**
     * Get list of all Achievements in the list.
     */
    fun observeAchievements(): Flow<List<Achievement>>

    /**
     * Get Achievement count info.
     */
    fun observeCount(): Flow<AchievementCount>

    /**
     * No return value, so callers learn of changes through the observe flows, not from this call.
     */
    suspend fun updateMetrics(ids: List<String>)

    /**
     * Suspends for a one-time list, unlike the observe methods, which return a Flow.
     */
    suspend fun fetchAchievements(): List<Achievement>

    fun filter(filter: AchievementFilter): Flow<List<Achievement>>

    /** The unlocked achievements the player is still to be notified of (their unlock popup). */
    fun observeUnseenAchievements(): Flow<List<Achievement>> = observeAchievements().map { it.filter(::isUnseen) }

    suspend fun getUnseenAchievements(): List<Achievement> = fetchAchievements().filter(::isUnseen)

    /** Marks the achievements as shown to the player. */
    suspend fun markAsSeen(ids: List<String>) = updateMetrics(ids)

    /** The presenter's hand-over of the achievements it shows: they are marked as seen. */
    suspend fun refresh(ids: List<String>) = markAsSeen(ids)
}

private fun isUnseen(achievement: Achievement) = (achievement.status as? AchievementStatus.Unlocked)?.isNotified == false

/** The achievements database as the service's list and unlock operations read and fill it. */
internal typealias AchievementsDataSource = AchievementStore
