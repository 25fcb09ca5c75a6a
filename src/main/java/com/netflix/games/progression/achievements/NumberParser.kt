package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.logging.ErrorReporter

/** Reads a number the server sent as text (a time, a progress); one it cannot read is reported and counts as 0. */
internal object NumberParser {
    fun parseLong(value: String, action: AchievementActionType, achievementId: String?, reporter: ErrorReporter): Long =
        value.toLongOrNull() ?: 0L.also {
            reporter.report(AchievementStatus.ERROR_INTERNAL, action, 0, achievementId, NumberFormatException("not a number: $value"), null)
        }
}

/** The unlock request's idempotency key and the server's unlock time. */
internal object AchievementValidation {
    fun now(): String = java.util.UUID.randomUUID().toString()

    fun timestampFor(token: String, action: AchievementActionType, achievementId: String, reporter: ErrorReporter): Long =
        NumberParser.parseLong(token, action, achievementId, reporter)
}

/** The mark-as-read request's idempotency key, and the read receipt the server answers with (its read time). */
internal object AchievementActionTracker {
    object Tracker {
        fun annotationType(): String = java.util.UUID.randomUUID().toString()

        fun trackAction(token: String, action: AchievementActionType, achievementId: String, reporter: ErrorReporter): Long =
            NumberParser.parseLong(token, action, achievementId, reporter)
    }
}

/** The sync's checks on an entry's notification, and its clock. */
internal object AchievementUtils {
    /** The notification bit set once the SDK has shown the unlock to the player. */
    const val NOTIFIED_IN_SDK = 1

    fun currentTimeMillis(): Long = com.netflix.games.internal.TimeProvider.now()

    fun isNotified(state: com.netflix.games.progression.achievements.db.AchievementState) =
        state.code in com.netflix.games.progression.achievements.db.AchievementState.unlockedStates &&
            state.code !in com.netflix.games.progression.achievements.db.AchievementState.notifyUserStates

    fun isFullyNotified(notificationBits: Int) = notificationBits and NOTIFIED_IN_SDK == NOTIFIED_IN_SDK
}
