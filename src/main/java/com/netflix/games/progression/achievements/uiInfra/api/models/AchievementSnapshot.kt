package com.netflix.games.progression.achievements.uiInfra.api.models

/** What the achievements UI agent knows of the stored achievements: whether there are any. */
class AchievementSnapshot {
    @Volatile
    private var present = false

    fun hasAchievements() = present

    fun setAchievementsPresent(present: Boolean) {
        this.present = present
    }

    /** Forgets the stored achievements until the next sync tells again. */
    fun reset() {
        present = false
    }

    /** A sync is owed while no achievements are stored. */
    fun isSyncPending() = !present

    /** A profile change brings the new profile's achievements once any are stored. */
    fun needsRefresh() = present
}
