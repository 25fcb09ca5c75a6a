package com.netflix.games.service.leaderboards

/**
 * Represents the status of an operation within the platform.
 *
 * Each value wraps an integer constant ([code]).
 */
internal enum class StatusCode(
        val code: Int
) {
    /** The operation completed successfully. */
    OK(0),
    /** The operation failed due to an unclassified error. */
    ERROR_UNKNOWN(-1),
    /** The requested leaderboard could not be found. */
    ERROR_UNKNOWN_LEADERBOARD(-4001),
    /** The operation failed due to a network-related issue. */
    ERROR_NETWORK(-7),
    /** The platform has not been initialized before calling this operation. */
    ERROR_PLATFORM_NOT_INITIALIZED(-2),
    /** No user profile has been selected or set as active. */
    ERROR_USER_PROFILE_NOT_SELECTED(-3),
    /** The operation was interrupted because the user profile was switched during execution. */
    ERROR_INTERRUPTED_BY_PROFILE_SWITCH(-4),
    /** The operation failed due to an I/O (input/output) error. */
    ERROR_IO(-5),
    /** The operation failed due to an internal system error. */
    ERROR_INTERNAL(-1),
    /** The data failed to validate. */
    ERROR_VALIDATION(-4002),
    /** The entry was not found. */
    ERROR_ENTRY_NOT_FOUND(-4003),
    /** The operation was not valid for a non-recurring leaderboard. */
    ERROR_LEADERBOARD_NON_RECURRING(-4004),
    /** The specified version of the leaderboard could not be found. */
    ERROR_VERSION_NOT_FOUND(-4005);

    companion object {
        /** A bad argument (an empty leaderboard name), as LeaderboardRepository names it. */
        val INVALID_ARGUMENT get() = ERROR_VALIDATION
    }
}
