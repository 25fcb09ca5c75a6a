package com.netflix.nfgsdk.internal.achievements.notification.events

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement

/** Told when an achievement notification was shown and when it was tapped (AchievementNotificationManager). */
interface AchievementNotifier {
    fun onAchievementsShown(achievements: List<Achievement>)

    fun onAchievementsClicked(achievements: List<Achievement>)
}
