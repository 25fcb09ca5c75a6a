/*
 * Fetches the previous occurrence of one leaderboard and turns it into a PrevOccurrenceResult.
 * fetch sends the query through the user agent's GraphQL repository, tagged with the typename
 * given to the constructor. It then hands the leaderboard field and the request log data to
 * toResult. toResult picks the status from the response's __typename and builds occurrence data
 * only for a found leaderboard that carries an occurrence.
 */
package com.netflix.nfgsdk.internal.leaderboard.request

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.api.leaderboards.LeaderboardOccurrence
import com.netflix.games.api.leaderboards.LeaderboardResults
import com.netflix.games.api.leaderboards.StatusCode
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery as PrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardArguments as LeaderboardFound
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardNotFoundError as UnknownLeaderboard
import com.netflix.nfgsdk.internal.graphql.impl.requestDataForLogs
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardOccurrenceData

internal class PrevOccurrenceFetcher(
  private val typename: String,
  private val leaderboardId: String,
  private val userAgent: UserAgent,
) {

  private val logTag = "nf_leaderboard_RequestLeaderboardInfoPrevOccurrence"

  suspend fun fetch(): LeaderboardResults.PrevOccurrenceResult {
    val query = PrevOccurrenceQuery(leaderboardId)
    // dataAssertNoErrors runs here, outside the try in toResult, so anything it throws goes
    // straight to the caller of fetch.
    val apolloResponse = userAgent.graphQLRepository.query(query, tag = typename)

    return toResult(apolloResponse.dataAssertNoErrors().leaderboard, requestDataForLogs(apolloResponse))
  }

  /**
   * Resolve the result of a previous occurrence request
   *
   *
   * @param result the result returned
   * @param optionalRequestDataForLogs optional data to be logged about the request
   * @return the previous occurrence result
   */
  private fun toResult(
    result: PrevOccurrenceQuery.Leaderboard?,
    optionalRequestDataForLogs: String?
  ): LeaderboardResults.PrevOccurrenceResult {
    // A null leaderboard makes requestId null, which falls to the final branch and gives
    // ERROR_UNKNOWN.
    val requestId = result?.__typename
    val fragment = result?.onLeaderboardFound
    val prevOccurrence = fragment?.occurrence
    try {
        if (requestId == LeaderboardFound.type.name) {
          // A found type name whose fragment or occurrence is missing still yields ERROR_UNKNOWN
          // rather than OK.
          if (fragment == null || prevOccurrence == null) {
            return LeaderboardResults.PrevOccurrenceResult(null, StatusCode.ERROR_UNKNOWN, optionalRequestDataForLogs)
          }
          val metrics = LeaderboardOccurrenceData(
              fragment.leaderboardId,
              prevOccurrence,
              fragment.period?.occurrencePeriod?.start?.toString(),
              fragment.period?.occurrencePeriod?.end?.toString()
          ) as LeaderboardOccurrence
          return LeaderboardResults.PrevOccurrenceResult(metrics, StatusCode.OK, optionalRequestDataForLogs)
        } else if (requestId == UnknownLeaderboard.type.name) {
          return LeaderboardResults.PrevOccurrenceResult(null, StatusCode.ERROR_UNKNOWN_LEADERBOARD, optionalRequestDataForLogs)
        } else {
          Log.e(logTag, "Unknown typename: $requestId")
          return LeaderboardResults.PrevOccurrenceResult(null, StatusCode.ERROR_UNKNOWN, optionalRequestDataForLogs)
        }
    } catch (e: ApolloException) {
      Log.e(
          logTag, "ApolloException ${(e.localizedMessage)}"
      )
      // On this path null is passed instead of the request log data that every other outcome
      // carries.
      return LeaderboardResults.PrevOccurrenceResult(null, StatusCode.ERROR_INTERNAL, null)
    }
  }
}
