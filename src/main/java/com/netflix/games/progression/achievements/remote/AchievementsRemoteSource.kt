/*
 * Calls the service's list once per refresh and repackages the answer, with no caching.
 */
package com.netflix.games.progression.achievements.remote

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry

/** The server's achievement list for the repository ([AchievementsService.listAchievements]). */
class AchievementsRemoteSource(private val service: AchievementsService) {
    /**
     * achievements is null whenever the response's metrics() is.
     */
    class Result(val status: AchievementStatus, val achievements: List<AchievementEntry>?, val traceId: String?)

    /**
     * The requestId is passed on as the service call's trace id.
     */
    suspend fun refresh(profileId: String, requestId: String?): Result =
        service.listAchievements(profileId, requestId).let { Result(it.status(), it.metrics(), it.traceId()) }
}
