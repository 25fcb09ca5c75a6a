package com.netflix.games.progression.achievements.logging

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementStatus

/** Where the achievements' requests report a failed call ([com.netflix.games.progression.achievements.a.AchievementLogger]). */
interface ErrorReporter {
    fun report(status: AchievementStatus, action: AchievementActionType, value: Int, achievementId: String?, throwable: Throwable, traceId: String?)
}
