/*
 * Sends the Achievements query for one profile. Each returned item becomes an entry through
 * AchievementsClient.toEntry. There are three failure paths: no profile, an Apollo exception, and
 * missing data. Only the exception path is reported to telemetry, and each path attaches a
 * different trace id.
 */
package com.netflix.games.progression.achievements.remote

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.client.AchievementsClient
import com.netflix.games.progression.achievements.logging.ErrorReporter
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.impl.traceId

/** The player's achievements from the server (the `Achievements` query) as stored entries. */
internal class ListAchievementsRequest(
    private val profileId: String?,
    private val client: GraphQLClient,
    private val telemetry: ErrorReporter,
    private val traceId: String?,
) {
    suspend fun execute(): AchievementsService.ListResult {
        // With no profile no query is sent and nothing is reported. The failure carries no trace
        // id.
        val profile = profileId ?: return AchievementsService.ListResult.Failure(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED)
        val response = try {
            // A null traceId is sent as an empty string.
            client.query(AchievementsQuery(), profile, traceId.orEmpty())
        } catch (e: ApolloException) {
            // ApolloNetworkException maps to ERROR_NETWORK and any other ApolloException to
            // ERROR_INTERNAL. Exceptions that are not Apollo ones are not caught.
            val status = if (e is ApolloNetworkException) AchievementStatus.ERROR_NETWORK else AchievementStatus.ERROR_INTERNAL
            // This sends one report with value 0 and no achievement id. Because there is no
            // response, the failure carries the request's trace id.
            telemetry.report(status, AchievementActionType.listAchievements, 0, null, e, traceId)
            return AchievementsService.ListResult.Failure(status, traceId)
        }
        // Missing data or a null list gives ERROR_INTERNAL with the response's trace id, with no
        // report. An empty list is not null, so it gives a Success with no entries.
        val list = response.data?.ngpAchievements
            ?: return AchievementsService.ListResult.Failure(AchievementStatus.ERROR_INTERNAL, response.traceId())
        // Order is kept, and every entry is built for the profile checked above.
        return AchievementsService.ListResult.Success(list.map { AchievementsClient.toEntry(profile, it.achievement) }, response.traceId())
    }
}
