/*
 * Fetches one leaderboard's details through the GraphQL client and turns the reply into a
 * LeaderboardResult.Info that carries a status code. fetch builds the query from leaderboardId and
 * runs it labelled with key. It then passes the ngpLeaderboard node and the response trace id to
 * parseLeaderboard, which picks the result by the node's __typename. Each result it returns
 * carries that trace id as its request id, whatever the status.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.sdk.leaderboards.LeaderboardResponse as LeaderboardResult
import com.netflix.games.service.leaderboards.StatusCode as LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery as FetchLeaderboardById
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardArguments as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardNotFoundError as LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfoImpl

internal class LeaderboardInfoFetcher(
    private val key: String,
    private val leaderboardId: String,
    private val graphQLRepository: GraphQLClient
) {
    private val tag = "nf_leaderboard_RequestLeaderboardInfo"

    suspend fun fetch(): LeaderboardResult.Info {
        val query = FetchLeaderboardById(leaderboardId)

        val response = graphQLRepository.query(
            query,
            label = key
        )

        // Anything thrown by the query or by dataAssertNoErrors leaves fetch uncaught, because the
        // try block only wraps the parsing step.
        return parseLeaderboard(response.dataAssertNoErrors.ngpLeaderboard, ResponseUtils.traceId(response))
    }

    private fun parseLeaderboard(
        info: FetchLeaderboardById.NgpLeaderboard?,
        requestId: String?
    ): LeaderboardResult.Info {
        // A null node gives a null typeName, which matches neither name, so it ends in the else
        // branch as ERROR_UNKNOWN and is logged as "Unknown typename: null".
        val typeName = info?.__typename
        val leaderboard = info?.onNGPLeaderboard

        try {
            when (typeName) {
                Leaderboard.type.name -> {
                    // We found a leaderboard -- parse the data.
                    return leaderboard?.let {
                        // A null totalPlayerEntries becomes a count of 0, and either date stays
                        // null when recurringState or its entries are missing. A typename match
                        // with no onNGPLeaderboard fragment falls to ERROR_UNKNOWN instead.
                        LeaderboardResult.Info(
                            LeaderboardInfoImpl(
                                leaderboardName = it.name,
                                count = it.totalPlayerEntries ?: 0,
                                nextStartDate = it.recurringState?.recurringStateEntries?.nextStartDate?.toString(),
                                startDate = it.recurringState?.recurringStateEntries?.startDate?.toString()
                            ),
                            LeaderboardStatus.OK,
                            requestId
                        )
                    } ?: LeaderboardResult.Info(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        requestId
                    )
                }
                // This case returns ERROR_UNKNOWN_LEADERBOARD without logging, unlike the
                // unmatched typename case below.
                LeaderboardNotFound.type.name -> {
                    return LeaderboardResult.Info(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                        requestId
                    )
                }
                else -> {
                    Log.e(tag, "Unknown typename: ${typeName}")
                    return LeaderboardResult.Info(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        requestId
                    )
                }
            }
        } catch (e: ApolloException) {
            // An ApolloException raised while building the result maps to ERROR_INTERNAL and still
            // carries the request id.
            Log.e(tag, "ApolloException ${e.localizedMessage}")
            return LeaderboardResult.Info(
                null,
                LeaderboardStatus.ERROR_INTERNAL,
                requestId
            )
        }
    }
}
