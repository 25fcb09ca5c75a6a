package com.netflix.games.progression.achievements

/**
 * The achievements feature as the game menu checks it. The SDK config has no switch for it (its
 * feature entitlements name social, OAuth login, guest, kids game, crash attachments and CLCS
 * login only), so it is on wherever the achievements API is, which is every build of this SDK.
 */
object AchievementsFeatures {
    val achievements: Feature = Feature { true }

    fun interface Feature {
        fun isEnabled(): Boolean
    }
}
