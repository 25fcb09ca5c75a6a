/*
 * Routes each AchievementsService call to a request object built around the GraphQL client stored
 * by setClient, passing along the error reporter for telemetry. Until setClient has been called,
 * every call returns early: listAchievements gives a single ListResult.Failure, and the per-entry
 * calls give one failure per entry, all with ERROR_PLATFORM_NOT_INITIALIZED.
 */
package com.netflix.games.progression.achievements.remote

import com.netflix.games.progression.achievements.AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.logging.ErrorReporter
import com.netflix.games.progression.achievements.remote.AchievementsService.AchievementResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

internal class DefaultAchievementsService(
    private val telemetry: ErrorReporter
) : AchievementsService {

    /**
     * Null until setClient is called, and replaced by any later call; each method reads it once
     * into a local, so a request keeps the client it started with.
     */
    private var client: GraphQLClient? = null

    override fun setClient(client: GraphQLClient) {
        this.client = client
    }

    override suspend fun listAchievements(
        profileId: String?,
        traceId: String?
    ): AchievementsService.ListResult {
        val client = client ?: return AchievementsService.ListResult.Failure(
            ERROR_PLATFORM_NOT_INITIALIZED
        )

        return ListAchievementsRequest(profileId, client, telemetry, traceId).execute()
    }

    override suspend fun diffAchievements(
        profileId: String?,
        entries: List<AchievementEntry>,
        traceId: String?
    ): List<AchievementResult> {
        val client = client ?: return notInitialized(entries)
        return DiffRequest(profileId, entries, client, telemetry, traceId).execute()
    }

    override suspend fun putAchievements(
        profileId: String?, entries: List<AchievementEntry>, traceId: String
    ): List<AchievementsService.AchievementResult> {
        val client = client ?: return notInitialized(entries)

        return MarkAsReadRequest(profileId, entries, client, telemetry, traceId).execute()
    }

    /**
     * Gives one failure per input entry in the same order, so callers can match results to
     * entries; an empty list yields an empty list.
     */
    private fun notInitialized(entries: List<AchievementEntry>): List<AchievementResult> {
        return entries.map {
            AchievementsService.AchievementResult.Failure(
                ERROR_PLATFORM_NOT_INITIALIZED, it
            )
        }
    }
}
