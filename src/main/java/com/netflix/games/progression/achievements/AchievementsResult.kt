package com.netflix.games.progression.achievements

/**
 * Result of an achievements request: a status, an optional trace id and the achievements.
 */
sealed interface AchievementsResult {
    val status: AchievementStatus
    val traceId: String?
    val achievements: List<Achievement>

    data class Success(
        override val achievements: List<Achievement>,
        override val traceId: String?
    ) : AchievementsResult {
        // Success always reports OK.
        override val status = AchievementStatus.OK
    }

    /** [Failure] as the repository names it. */
    typealias Error = Failure

    /**
     * Trace id is null unless given.
     */
    data class Failure(
        override val status: AchievementStatus,
        override val traceId: String? = null
    ) : AchievementsResult {
        /**
         * Failures carry no achievements; the list is empty, never null.
         */
        override val achievements = emptyList<Achievement>()
    }
}
