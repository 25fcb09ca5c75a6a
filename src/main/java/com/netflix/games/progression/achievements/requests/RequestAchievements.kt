/*
 * Fetches the current user's achievements over GraphQL and turns each server item into an
 * AchievementEntry. fetchAchievements checks for a profile, runs the query and passes the response
 * to toResult. Apollo exceptions are sorted into network or internal errors, logged through the
 * reporter and returned as Failure. toResult reads each item's variant typename to set progress,
 * goal and unlock flags, and parses numeric fields with NumberParser, which also receives the
 * reporter. The entries are returned as Success along with the response's request id.
 */
package com.netflix.games.progression.achievements.requests

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.NumberParser
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.db.AchievementType
import com.netflix.games.progression.achievements.logging.AchievementLogger
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementLockedTypes as ProgressAchievement
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockedType as UnlockAchievement
import com.netflix.nfgsdk.internal.graphql.impl.requestId

/**
 * A null userProfileId makes every fetch fail without a query; sessionId is sent with the query
 * and with error logs.
 */
internal class RequestAchievements(
    private val userProfileId: String?,
    private val metricsClient: GraphQlClient,
    private val reporter: AchievementLogger,
    private val sessionId: String?
){

    companion object {
        private const val TAG = "nf_achievements_RequestAchievements"
    }

    /**
     * Runs a query to get the achievements for the current user
     * @return AchievementRequest.Response containing either list of achievements or an error
     */
    suspend fun fetchAchievements(): AchievementRequest.Response =
        if (userProfileId == null) {
            // No query is sent and nothing is logged when no profile is selected.
            AchievementRequest.Response.Failure(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED)
        } else {
            try {
                toResult(
                    userProfileId,
                    metricsClient.query(AchievementsQuery(), userProfileId, sessionId)
                )
            } catch (e: ApolloException) {
                // Only ApolloNetworkException maps to ERROR_NETWORK, and every other
                // ApolloException becomes ERROR_INTERNAL; exceptions outside ApolloException are
                // not caught here and propagate to the caller.
                val status =
                    if (e is ApolloNetworkException) AchievementStatus.ERROR_NETWORK
                    else AchievementStatus.ERROR_INTERNAL
                // The error is logged before the Failure is returned, so callers get the status
                // while the reporter keeps the exception.
                reporter.logError(status, AchievementActionType.listAchievements, 0, null, e, sessionId)
                AchievementRequest.Response.Failure(status)
            }
        }

    private fun toResult(
        userId: String,
        response: ApolloResponse<AchievementsQuery.Data>
    ): AchievementRequest.Response {
        // Missing response data is handled the same way as an empty list, and both end in the
        // Failure branch below.
        val achievements = response.data?.achievements
        val requestId = response.requestId()
        if (achievements != null && achievements.isNotEmpty()) {
            // Indexing element 0 relies on the isNotEmpty check above.
            Log.d(TAG, "got achievements from server count: ${achievements.size}, ${achievements[0].achievementDetails}")
            val entries = achievements.map { achievement ->
                val details = achievement.achievementDetails
                val variant = details.definition.achievementVariant
                // These defaults stay in place for any field the variant does not supply.
                var progress = 0L
                var goal = 0L
                var unlocked = false
                var withoutProgress = false
                var hasGoal = false
                // The variant is chosen by comparing the GraphQL __typename with the names of the
                // generated schema types.
                when (variant.__typename) {
                    ProgressAchievement.type.name -> {
                        if (variant.onProgressAchievement?.progress != null) {
                            // Progress and goal are parsed independently; for example, progress 3
                            // with no goal gives progress 3, goal 0 and hasGoal false.
                            progress = NumberParser.parseLong(
                                variant.onProgressAchievement.progress.toString(),
                                AchievementActionType.listAchievements,
                                details.id,
                                reporter
                            )
                        }
                        if (variant.onProgressAchievement?.goal != null) {
                            goal = NumberParser.parseLong(
                                variant.onProgressAchievement.goal.toString(),
                                AchievementActionType.listAchievements,
                                details.id,
                                reporter
                            )
                            // hasGoal is set only when a goal value was present.
                            hasGoal = true
                        }
                    }

                    UnlockAchievement.type.name -> {
                        // A null isUnlocked counts as locked; unlock-type items carry no progress.
                        unlocked = variant.onUnlockAchievement?.isUnlocked ?: false
                        withoutProgress = true
                    }

                    else -> {
                        // An unrecognised typename is treated as locked and without progress.
                        withoutProgress = true
                    }
                }
                // unlockedAt is parsed from its string form and becomes 0 when absent.
                val unlockedAt = details.content?.achievementDisplay?.unlockedAt?.let {
                    NumberParser.parseLong(
                        it.toString(),
                        AchievementActionType.listAchievements,
                        details.id,
                        reporter
                    )
                } ?: 0L
                // Points default to 0 when display content is missing.
                val points = details.content?.achievementDisplay?.points ?: 0
                // The type is set to GOAL_BASED for every variant, and the state comes only from
                // the three flags.
                AchievementEntry(
                    userId,
                    details.id,
                    details.content?.achievementDisplay?.title,
                    details.content?.achievementDisplay?.description,
                    details.content?.achievementDisplay?.imageUrl,
                    details.content?.achievementDisplay?.lockedImageUrl?.toString(),
                    details.content?.achievementDisplay?.unlockedImageUrl?.toString(),
                    progress,
                    goal,
                    unlockedAt,
                    AchievementType.GOAL_BASED,
                    null,
                    0L,
                    AchievementState.from(unlocked, withoutProgress, hasGoal),
                    0,
                    0,
                    points
                )
            }
            return AchievementRequest.Response.Success(entries, requestId)
        } else {
            // The request id is still returned on failure, so the failed call can be traced.
            return AchievementRequest.Response.Failure(
                AchievementStatus.ERROR_INTERNAL,
                requestId
            )
        }
    }
}
