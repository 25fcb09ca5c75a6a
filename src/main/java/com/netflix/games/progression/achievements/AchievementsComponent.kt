package com.netflix.games.progression.achievements

import com.netflix.games.progression.achievements.client.AchievementsClient
import com.netflix.games.progression.achievements.db.AchievementStore
import com.netflix.games.progression.achievements.unlock.AchievementsFetcher
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent

/** The achievements database of the game features agent, as [AchievementServiceImpl] takes it. */
internal fun AchievementsManager.store(): AchievementStore = achievementStore()

/** The achievements' server calls for the signed-in player; null before the user agent is up. */
internal fun AchievementsManager.client(): AchievementsClient? =
    NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java)?.let(::AchievementsClient)

/** Fetches the signed-in player's achievements from the server into [store] (the screens' and the agent's refresh). */
internal suspend fun refreshAchievements(store: AchievementStore): AchievementStatus {
    val client = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java)
        ?.let(::AchievementsClient) ?: return AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
    val profile = client.profileGuid() ?: return AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED
    return AchievementsFetcher(store, client, profile) { client.profileGuid() == profile }.fetch(null).status
}
