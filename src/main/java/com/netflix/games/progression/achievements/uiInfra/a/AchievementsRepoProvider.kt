/*
 * Builds the achievements repository from what the platform exposes, looking up the game features
 * agent by name in the platform's agent registry.
 */
package com.netflix.games.progression.achievements.uiInfra.a

import com.netflix.games.progression.achievements.uiInfra.api.AchievementUiAgent as AchievementsDataSource
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider

object AchievementsRepoProvider {

    // Backs the repository with the game features agent, if the platform provides one.
    fun createRepo(): AchievementsRepo {
        val agent = NetflixPlatformProvider.netflixPlatformProperty
            ?.agentRegistry
            ?.getAgent("GameFeaturesAgent")
        // A missing platform, a missing agent or an agent of another type leaves the source null,
        // and the repository then treats everything as empty.
        val source = (agent as? GameFeaturesAgent)?.achievementsSource as AchievementsDataSource?

        return AchievementsRepoImpl(source)
    }
}
