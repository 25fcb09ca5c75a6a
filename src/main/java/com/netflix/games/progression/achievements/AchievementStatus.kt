package com.netflix.games.progression.achievements

/**
 * Error codes for use with [AchievementsResult]. An ERROR_* code indicates a failure for an entire operation.
 * An ERROR_*_ACHIEVEMENT code indicates a failure specific to an achievement identifier.
 *
 * @property[code] the numeric code representing the condition
 */
enum class AchievementStatus(val code: Int) {
    /** The operation succeeded. */
    OK(0),

    /** A network error occurred. */
    ERROR_NETWORK(-7),

    /**
     * The games platform has not been initialized.
     */
    ERROR_PLATFORM_NOT_INITIALIZED(-2),

    /**
     * A current user profile has not been selected.
     */
    ERROR_USER_PROFILE_NOT_SELECTED(-3),

    /**
     * An unspecified internal error occurred
     */
    ERROR_INTERNAL(-1),

    /**
     * The operation timed out.
     */
    ERROR_TIMED_OUT(-6),

    /**
     * The games platform was unable to connect to the service.
     */
    ERROR_UNAVAILABLE(-8),

    /**
     * The achievement identifier provided was not recognized (does not exist).
     */
    ERROR_UNKNOWN_ACHIEVEMENT(-5001),

    /**
     * The achievement identifier provided refers to an archived achievement.
     */
    ERROR_ARCHIVED_ACHIEVEMENT(-5002),
}
