/*
 * Adapts batch unlock answers to the service's result type. An Unlocked answer becomes a Success
 * carrying its entry and metric. A Failed answer becomes a Failure carrying its reason, entry,
 * message and metric.
 */
package com.netflix.games.progression.achievements.remote

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.logging.ErrorReporter
import com.netflix.games.progression.achievements.unlock.AchievementUnlockRequest
import com.netflix.games.progression.achievements.unlock.AchievementUnlocking.AchievementUnlockResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

/** The entries' unlocks sent to the server in one batch ([AchievementUnlockRequest]), one result per answer. */
internal class DiffRequest(
    private val profileId: String?,
    private val entries: List<AchievementEntry>,
    private val client: GraphQLClient,
    private val telemetry: ErrorReporter,
    private val traceId: String?,
) {
    /**
     * map keeps the unlock answers' order and count. Nothing here catches an exception thrown by
     * unlock().
     */
    suspend fun execute(): List<AchievementsService.AchievementResult> =
        AchievementUnlockRequest(profileId, entries, client, telemetry, traceId).unlock().map {
            // This when has no else branch, so it must cover every kind of unlock result. A new
            // kind will not compile until it gets a branch here.
            when (it) {
                is AchievementUnlockResult.Unlocked -> AchievementsService.AchievementResult.Success(it.entry, it.metric)
                is AchievementUnlockResult.Failed -> AchievementsService.AchievementResult.Failure(it.reason, it.entry, it.message, it.metric)
            }
        }
}
