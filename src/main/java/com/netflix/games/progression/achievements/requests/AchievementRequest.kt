package com.netflix.games.progression.achievements.requests

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry

/** What [RequestAchievements] answers: the player's entries, or the status of the failure; with the response's request id. */
internal interface AchievementRequest {
    sealed interface Response {
        val status: AchievementStatus
        val requestId: String?

        data class Success(val entries: List<AchievementEntry>, override val requestId: String?) : Response {
            override val status get() = AchievementStatus.OK
        }

        data class Failure(override val status: AchievementStatus, override val requestId: String? = null) : Response
    }
}
