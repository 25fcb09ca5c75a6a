package com.netflix.games.progression.achievements

import com.netflix.games.Callback

/**
 * The game's achievements: unlock, list, and the achievements panel.
 */
public interface AchievementsApi {
    public fun unlockAchievement(achievementId: String, callback: Callback<Achievement?>)

    public fun getAchievements(callback: Callback<List<Achievement?>?>)

    public fun showAchievementsPanel()
}
