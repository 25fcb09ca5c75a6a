package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.sdk.leaderboard.LeaderboardResult
import com.netflix.games.sdk.leaderboard.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.FetchLeaderboardById
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardArguments as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardNotFoundError as LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.impl.requestId
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfoModel

class LeaderboardInfoFetcher(
    private val key: String,
    private val leaderboardId: String,
    private val userAgent: UserAgent
) {
    private val tag = "nf_leaderboard_RequestLeaderboardInfo"

    /**
     * Failures from the query or from dataAssertNoErrors are not caught here; they reach the
     * caller.
     */
    suspend fun fetch(): LeaderboardResult.Info {
        val query = FetchLeaderboardById(leaderboardId)

        val response = userAgent.graphQLRepository.query(
            query,
            requestId = key
        )

        return parseLeaderboard(response.dataAssertNoErrors.leaderboard, response.requestId)
    }

    private fun parseLeaderboard(
        info: FetchLeaderboardById.Leaderboard?,
        requestId: String
    ): LeaderboardResult.Info {
        // Both values are read before the try, so a null info or missing fragment yields nulls
        // here rather than an exception.
        val typeName = info?.__typename
        val leaderboardExpiration = info?.onLeaderboard?.expiration

        try {
            when (typeName) {
                Leaderboard.type.name -> {
                    // We found a leaderboard -- parse the data.
                    return leaderboardExpiration?.let {
                        LeaderboardResult.Info(
                            LeaderboardInfoModel(
                                leaderboardKey = info!!.onLeaderboard!!.key,
                                leaderboardExpiration = it,
                                leaderboardType = info.onLeaderboard?.details?.leaderboardDetails?.type?.toString(),
                                leaderboardScope = info.onLeaderboard?.details?.leaderboardDetails?.scope?.toString()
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
            // Only ApolloException becomes ERROR_INTERNAL; other exceptions propagate.
            Log.e(tag, "ApolloException ${e.localizedMessage}")
            return LeaderboardResult.Info(
                null,
                LeaderboardStatus.ERROR_INTERNAL,
                requestId
            )
        }
    }
}
