/*
 * Models the outcome of unlocking an achievement as a sealed pair: a success fixed to OK, or a
 * failure carrying its status.
 */
package com.netflix.games.progression.achievements

internal sealed interface UnlockAchievementResult {

    val status: AchievementStatus

    val achievement: Achievement?

    val traceId: String?

    data class Failure(
        override val status: AchievementStatus,
        override val achievement: Achievement,
        override val traceId: String? = null
    ) : UnlockAchievementResult

    data class Success(
        override val achievement: Achievement, override val traceId: String?
    ) : UnlockAchievementResult {

        /**
         * Success takes no status argument, so it is always OK.
         */
        override val status: AchievementStatus = AchievementStatus.OK
    }
}
