package com.netflix.games.progression.achievements.uiInfra.impl

import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider

/** The achievements' UI parts as the in-SDK notifications take them: the achievements repository. */
object AchievementsUiInfra {
    fun create(): AchievementsRepo = AchievementsRepoProvider.getAchievementsRepo()
}
