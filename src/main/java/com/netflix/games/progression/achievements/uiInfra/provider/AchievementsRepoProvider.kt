package com.netflix.games.progression.achievements.uiInfra.provider

import com.netflix.games.AppContext
import com.netflix.games.progression.achievements.db.AchievementDatabaseManager
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

/**
 * The achievements the screens show (the achievements list, the menu's count, the unlock popups):
 * the repository over the game features agent's achievements source (uiInfra/a).
 */
object AchievementsRepoProvider {
    fun repository(): AchievementsRepo = com.netflix.games.progression.achievements.uiInfra.a.AchievementsRepoProvider.createRepo()

    fun achievementsRepo(): AchievementsRepo = repository()

    fun getAchievementsRepo(): AchievementsRepo = repository()

    fun repo(): AchievementsRepo = repository()
}

/** Marks the current profile's given achievements as shown to the player; an offline unlock still waits for the server. */
internal suspend fun markAsNotified(ids: List<String>) {
    val store = AchievementDatabaseManager.shared(AppContext.app)
    val profile = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()
        ?.getAgent(UserAgent::class.java)?.getCurrentProfileGuid() ?: return
    store.updateEntries(store.getEntriesFor(profile, ids).map {
        it.copy(state = if (it.state == AchievementState.OFFLINE_UNLOCKED_NOTIFY_USER) AchievementState.OFFLINE_UNLOCKED_AWAIT_SERVER_UNLOCK_NOTIFY else AchievementState.UNLOCKED_NOTIFIED)
    })
}
