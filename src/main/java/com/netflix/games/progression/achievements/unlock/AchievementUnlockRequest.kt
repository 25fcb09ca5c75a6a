/*
 * Sends one batch unlock mutation for a list of stored achievement entries and turns the server's
 * reply into results matched back to those entries. unlock() builds one input per entry, stamped
 * with the current time, and sends it through the GraphQL client under the selected profile. It
 * then maps each returned item by its GraphQL type name to an Unlocked or Failed result, finding
 * the local entry by achievement id. Some failures leave no item to map: no profile, an Apollo
 * exception, or an empty reply. Then failAll marks every entry failed with one shared reason, and
 * exceptions also go to the error reporter.
 */
package com.netflix.games.progression.achievements.unlock

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementError
import com.netflix.games.progression.achievements.AchievementValidation
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementStatus
import com.netflix.games.progression.achievements.reporting.ErrorReporter
import com.netflix.games.progression.achievements.unlock.AchievementUnlocking.AchievementUnlockResult
import com.netflix.mediaclient.core.network.graphql.cache.FetchPolicy
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation.Data
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockInput as AchievementUnlockInput
import com.netflix.nfgsdk.internal.graphql.data.type.ArchivedAchievementErrorType as ArchivedAchievement
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownAchievementErrorType as UnknownAchievement
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementUnlockSuccess as UnlockedAchievement
import com.netflix.nfgsdk.internal.graphql.impl.metricOf

internal class AchievementUnlockRequest(
  private val profileId: String?,
  private val entries: List<AchievementEntry>,
  private val graphQlClient: GraphQlClient,
  private val errorReporter: ErrorReporter,
  private val tag: String?
) {

  suspend fun unlock(): List<AchievementUnlockResult> {
    // Without a selected profile no request is sent, so every entry fails and nothing is reported.
    if (profileId == null) {
      return failAll(AchievementError.ERROR_USER_PROFILE_NOT_SELECTED, entries, null, null)
    }
    val input = mutableListOf<AchievementUnlockInput>()
    entries.forEach { entry ->
      input.add(AchievementUnlockInput(entry.achievementId, AchievementValidation.now()))
    }
    val mutation: Mutation<Data> = UnlockAchievementsMutation(input)
    val response: ApolloResponse<Data>
    try {
      // An ApolloException here leaves no response to map, so reportFailure fails the whole batch.
      response = graphQlClient.execute(mutation, FetchPolicy.NORMAL, profileId, tag = tag)
    } catch (cause: ApolloException) {
      return reportFailure(cause)
    }
    try {
      val results = response.data?.unlocks
      val responseMetric: String? = response.metricOf()
      // A missing data block and an empty unlock list are both treated as an internal error for
      // every entry, carrying the response metric.
      if (results.isNullOrEmpty()) {
        return failAll(AchievementError.ERROR_INTERNAL, entries, null, responseMetric)
      }
      val result: MutableList<AchievementUnlockResult> = ArrayList()
      results.forEach { unlock: UnlockAchievementsMutation.Unlock ->
        val typename: String? = unlock.typename
        // Each returned item is dispatched on its GraphQL type name.
        val outcome =
          when (typename) {
            UnlockedAchievement.type.name -> {
              val achId: String? = unlock.achievement?.id
              val entry = unlock.achievement
              // findEntry returns the first entry with a matching id, so duplicate ids in entries
              // all resolve to that first entry.
              val toNotify = findEntry(achId, entries)
              if (entry == null || toNotify == null) {
                null
              } else if (toNotify.achievementId == entry.id) {
                // The unlocked entry is a copy of the local one, with its unlock time taken from
                // the server's unlock token and its status set so the user gets notified.
                AchievementUnlockResult.Unlocked(
                  entry =
                    toNotify.copy(
                      unlockTime =
                        AchievementValidation.timestampFor(
                          entry.unlockToken.toString(),
                          AchievementActionType.achievementUnlock,
                          toNotify.achievementId,
                          errorReporter
                        ),
                      status = AchievementStatus.UNLOCKED_NOTIFY_USER
                    ),
                  metric = responseMetric
                )
              } else {
                val expected = toNotify.achievementId
                val got: String = entry.id
                val cause = IllegalStateException("mismatch $expected of $got ")
                errorReporter.report(
                  AchievementError.ERROR_INTERNAL,
                  AchievementActionType.achievementUnlock,
                  0,
                  entry.id,
                  cause,
                  tag
                )
                null
              }
            }
            UnknownAchievement.type.name -> {
              val achId: String? = unlock.error?.achievementId
              val message: String? = unlock.error?.message
              // An unknown-achievement error becomes a Failed result with the server's message,
              // but it is dropped if its id matches no local entry.
              val reason = AchievementError.ERROR_UNKNOWN_ACHIEVEMENT
              findEntry(achId, entries)?.let { entry ->
                AchievementUnlockResult.Failed(reason, entry, message, responseMetric)
              }
            }
            ArchivedAchievement.type.name -> {
              val achId: String? = unlock.error?.achievementId
              val message: String? = unlock.error?.message
              // This follows the same mapping as the unknown case, with the archived reason.
              val reason = AchievementError.ERROR_ARCHIVED_ACHIEVEMENT
              findEntry(achId, entries)?.let { entry ->
                AchievementUnlockResult.Failed(reason, entry, message, responseMetric)
              }
            }
            else -> {
              // Unrecognized type names yield no result. Entries with no matching item also get
              // none, so the returned list can be shorter than entries.
              null
            }
          }
        if (outcome != null) {
          result.add(outcome)
        }
      }
      return result
    } catch (cause: ApolloException) {
      // An ApolloException raised while reading the response fails the whole batch and drops any
      // results already mapped.
      return reportFailure(cause)
    }
  }

  private fun reportFailure(cause: Throwable): List<AchievementUnlockResult> {
    var err = AchievementError.ERROR_INTERNAL
    // Only network exceptions map to ERROR_NETWORK; every other cause counts as internal. The
    // report identifies the batch by the entries list's string form.
    if (cause is ApolloNetworkException) {
      err = AchievementError.ERROR_NETWORK
    }
    errorReporter.report(
      err,
      AchievementActionType.achievementUnlock,
      0,
      entries.toString(),
      cause,
      tag
    )
    return failAll(err, entries, cause.message, null)
  }

  private fun failAll(
    reason: AchievementError,
    entries: List<AchievementEntry>,
    message: String?,
    metric: String?
  ): List<AchievementUnlockResult> {
    val result: MutableList<AchievementUnlockResult> = ArrayList()
    // This yields one Failed result per entry, in input order, so an empty entries list gives an
    // empty result.
    entries.forEach { entry ->
      result.add(AchievementUnlockResult.Failed(reason, entry, message, metric))
    }
    return result
  }

  private fun findEntry(achId: String?, entries: List<AchievementEntry>): AchievementEntry? {
    // It returns null when no entry has this id, which makes the caller drop the returned item.
    return entries.find { it.achievementId == achId }
  }
}
