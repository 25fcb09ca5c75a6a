/*
 * Sends one mark-as-read GraphQL mutation for a batch of achievement entries and turns the
 * response into per-entry results. execute checks for a profile, builds one input per entry and
 * sends the mutation. It then maps each returned item by its type name to a Success with a tracked
 * read receipt, to a Failure, or to nothing. Apollo errors raised while sending or reading go
 * through handleError, which reports them and fails every entry. Results follow the response's
 * order and can be fewer than the entries sent.
 */
package com.netflix.games.progression.achievements.remote

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementActionTracker
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT
import com.netflix.games.progression.achievements.AchievementStatus.ERROR_INTERNAL
import com.netflix.games.progression.achievements.AchievementStatus.ERROR_NETWORK
import com.netflix.games.progression.achievements.AchievementStatus.ERROR_UNAVAILABLE
import com.netflix.games.progression.achievements.AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT
import com.netflix.games.progression.achievements.AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState.UNLOCKED_NOTIFIED
import com.netflix.games.progression.achievements.logging.ErrorReporter
import com.netflix.games.progression.achievements.remote.AchievementsService.AchievementResult
import com.netflix.mediaclient.common.network.request.priority.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.MarkAchievementsAsReadMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_MarkAsReadInput as AchievementActionInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievementMarkAsReadSuccess as ErrorAnnotation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievementLockedError as ResponseAnnotation
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownAchievementErrorType as UnknownAnnotation
import com.netflix.nfgsdk.internal.graphql.impl.traceId

internal class MarkAsReadRequest(
    private val profileId: String?,
    private val entries: List<AchievementEntry>,
    private val client: GraphQLClient,
    private val telemetry: ErrorReporter,
    private val traceId: String,
) {

    /**
     * Without a profile no request is made, and every entry fails with
     * ERROR_USER_PROFILE_NOT_SELECTED and no trace id.
     */
    suspend fun execute(): List<AchievementResult> {
        if (profileId == null) {
            return failures(ERROR_USER_PROFILE_NOT_SELECTED, entries)
        }

        // Each input pairs an entry id with the tracker's annotation type, so three entries give
        // three inputs in the same order.
        val annotations = entries.map {
            AchievementActionInput(it.id, AchievementActionTracker.Tracker.annotationType())
        }
        // A failure to send returns from execute at once, with every entry failed.
        val response = try {
            client.mutate(
                MarkAchievementsAsReadMutation(annotations),
                RequestPriority.NORMAL,
                profileId,
                traceId = traceId
            )
        } catch (exception: ApolloException) {
            return handleError(exception)
        }

        // Reading the response can also throw ApolloException, which is handled the same way as a
        // send failure.
        try {
            val achievements = response.data?.achievements()

            // This local shadows the constructor's traceId. Results carry the response's trace id,
            // while telemetry below names this@MarkAsReadRequest to use the request's trace id.
            val traceId = response.traceId()
            // Null data or an empty list fails every entry with ERROR_UNAVAILABLE, tagged with the
            // response's trace id.
            if (achievements.isNullOrEmpty()) {
                return failures(ERROR_UNAVAILABLE, entries, traceId = traceId)
            }

            // Each returned item's type name tells which kind of result it carries.
            return achievements.mapNotNull {
                when (it.__typename) {
                    // Only this branch yields Success: the item's achievementId picks the input
                    // entry, whose copy gets a read receipt id from trackAction on the item's
                    // token and the UNLOCKED_NOTIFIED state. An item with no error object or no
                    // matching entry is dropped.
                    ErrorAnnotation.type.name -> {
                        val achievementId = it.error()?.achievementId()
                        val error = it.error()
                        val entry = findEntry(achievementId, entries)
                        if (error != null && entry != null) {
                            if (entry.id == error.achievementId()) {
                                AchievementResult.Success(
                                    entry.copy(
                                        readReceiptId = AchievementActionTracker.Tracker.trackAction(
                                            error.token().toString(),
                                            AchievementActionType.achievementReadReceipt,
                                            entry.id,
                                            telemetry
                                        ),
                                        status = UNLOCKED_NOTIFIED
                                    ),
                                    traceId
                                )
                            } else {
                                // If the ids differ, the item is reported as ERROR_INTERNAL under
                                // the request's trace id and left out of the results.
                                telemetry.report(
                                    ERROR_INTERNAL,
                                    AchievementActionType.achievementReadReceipt,
                                    0,
                                    error.achievementId(),
                                    IllegalStateException("mismatch ${entry.id} of ${error.achievementId()} "),
                                    this@MarkAsReadRequest.traceId
                                )
                                null
                            }
                        } else {
                            null
                        }
                    }

                    // An item naming no entry in the batch is dropped; otherwise that entry fails
                    // with ERROR_UNKNOWN_ACHIEVEMENT and the detail's message, with no trace id
                    // set.
                    UnknownAnnotation.type.name -> {
                        val achievementId = it.detail()?.achievementId()
                        val errorMessage = it.detail()?.message()
                        val findEntry = findEntry(achievementId, entries) ?: return@mapNotNull null
                        AchievementResult.Failure(
                            ERROR_UNKNOWN_ACHIEVEMENT,
                            findEntry,
                            errorMessage
                        )
                    }

                    // The id comes from detail() and the message from archived(); with no matching
                    // entry the item is dropped, otherwise it fails as ERROR_ARCHIVED_ACHIEVEMENT.
                    ResponseAnnotation.type.name -> {
                        val achievementId = it.detail()?.achievementId()
                        val errorMessage = it.archived()?.message()
                        val findEntry = findEntry(achievementId, entries) ?: return@mapNotNull null
                        AchievementResult.Failure(
                            ERROR_ARCHIVED_ACHIEVEMENT,
                            findEntry,
                            errorMessage
                        )
                    }

                    else -> null
                }
            }
        } catch (exception: ApolloException) {
            return handleError(exception)
        }
    }

    /**
     * ApolloNetworkException maps to ERROR_NETWORK and any other ApolloException to
     * ERROR_INTERNAL; the whole entry list is reported under the request's trace id, and every
     * entry fails with that status.
     */
    private fun handleError(exception: ApolloException): List<AchievementsService.AchievementResult> {
        val status = when (exception) {
            is ApolloNetworkException -> ERROR_NETWORK
            else -> ERROR_INTERNAL
        }

        telemetry.report(
            status,
            AchievementActionType.achievementReadReceipt,
            0,
            entries.toString(),
            exception,
            traceId
        )
        return failures(status, entries)
    }

    /**
     * Builds one Failure per entry in input order, each with the given status and trace id.
     */
    private fun failures(
        status: AchievementStatus, entries: List<AchievementEntry>,
        errorMessage: String? = null,
        traceId: String? = null
    ): List<AchievementResult> = entries.map {
        AchievementsService.AchievementResult.Failure(
            status,
            it,
            traceId = traceId
        )
    }

    /**
     * With duplicate ids the first entry is returned; no match returns null, and the callers above
     * then drop the item.
     */
    private fun findEntry(
        id: String?,
        entries: List<AchievementEntry>
    ): AchievementEntry? = entries.find { it.id == id }
}
