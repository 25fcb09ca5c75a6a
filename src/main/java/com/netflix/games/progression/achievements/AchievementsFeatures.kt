package com.netflix.games.progression.achievements

/**
 * Whether the achievements features are on. The SDK config carries no achievements switch: they
 * are on, as the achievements screen the game menu opens is.
 */
object AchievementsFeatures {
    val achievements: Feature = Feature(true)

    class Feature(private val enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }
}

/** The achievements switches as the discovery home reads them ([AchievementsFeatures]). */
object AchievementsFeatureFlags {
    fun isAchievementsListUIFlowEnabled(): Boolean = AchievementsFeatures.achievements.isEnabled()
}
