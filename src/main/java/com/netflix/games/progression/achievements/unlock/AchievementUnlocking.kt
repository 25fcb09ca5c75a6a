package com.netflix.games.progression.achievements.unlock

import com.netflix.games.progression.achievements.AchievementError
import com.netflix.games.progression.achievements.db.AchievementEntry

/** A batch unlock's outcome for each entry the server answered on ([AchievementUnlockRequest]). */
internal interface AchievementUnlocking {
    sealed interface AchievementUnlockResult {
        val entry: AchievementEntry
        val metric: String?

        /** The entry as the server unlocked it; [metric] is the response's trace id. */
        data class Unlocked(override val entry: AchievementEntry, override val metric: String?) : AchievementUnlockResult

        data class Failed(
            val reason: AchievementError,
            override val entry: AchievementEntry,
            val message: String?,
            override val metric: String?,
        ) : AchievementUnlockResult
    }
}
