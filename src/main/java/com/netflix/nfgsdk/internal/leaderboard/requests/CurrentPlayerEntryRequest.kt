package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.sdk.leaderboards.LeaderboardResponse
import com.netflix.games.sdk.leaderboards.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardArguments as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardNotFoundError as LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.Authenticator as PlayerEntry
import com.netflix.nfgsdk.internal.graphql.data.type.EntryNotFoundError as PlayerEntryNotFound
import com.netflix.nfgsdk.internal.graphql.impl.requestId
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryData

class CurrentPlayerEntryRequest(
    private val guid: String,
    private val leaderboardId: String,
    private val userAgent: UserAgent,
) {
    private val tag = "nf_leaderboard_RequestCurrentPlayerEntry"

    suspend fun fetchEntry(): LeaderboardResponse.CurrentPlayerEntry {
        val query = CurrentPlayerEntryQuery(leaderboardId)
        val response = userAgent.graphQLRepository.query(query, guid = guid)

        // dataAssertNoErrors throws on GraphQL errors or missing data. This runs before the try in
        // toResult, so those exceptions reach the caller instead of becoming ERROR_INTERNAL.
        val data =
            response.dataAssertNoErrors

        return toResult(
            data.leaderboard,
            response.requestId(),
        )
    }

    /**
     * Only a present player entry yields OK. Every other outcome returns a null entry with an
     * error status. The request id is kept in all cases.
     */
    private fun toResult(
        leaderboard: CurrentPlayerEntryQuery.Leaderboard?,
        requestId: String,
    ): LeaderboardResponse.CurrentPlayerEntry {
        try {
            // A null leaderboard falls through to the else branch, logging a null typename and
            // returning ERROR_UNKNOWN.
            when (leaderboard?.__typename) {
                Leaderboard.type.name -> {
                    val entryResult = leaderboard?.onLeaderboard?.currentPlayerEntry
                    when (entryResult?.__typename) {
                        PlayerEntry.type.name -> {
                            val playerEntry = entryResult?.onPlayerEntry
                            // The typename says PlayerEntry but the fragment is null. This is
                            // reported as ERROR_UNKNOWN, not as a missing entry.
                            return if (playerEntry != null) {
                                // The avatar url may be null. The display name is read without
                                // null checks.
                                LeaderboardResponse.CurrentPlayerEntry(
                                    LeaderboardEntryData(
                                        playerEntry.rank,
                                        playerEntry.position,
                                        ResponseMapper.toScore(playerEntry.score),
                                        playerEntry
                                            .player
                                            .playerProfile
                                            .displayName,
                                        playerEntry
                                            .player
                                            .playerProfile
                                            .avatar
                                            ?.image
                                            ?.url,
                                    ),
                                    LeaderboardStatus.OK,
                                    requestId,
                                )
                            } else {
                                LeaderboardResponse.CurrentPlayerEntry(null, LeaderboardStatus.ERROR_UNKNOWN, requestId)
                            }
                        }

                        PlayerEntryNotFound.type.name -> {
                            return LeaderboardResponse.CurrentPlayerEntry(
                                null,
                                LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
                                requestId,
                            )
                        }

                        else -> {
                            Log.error(tag, "Unknown typename: ${entryResult?.__typename}")
                            return LeaderboardResponse.CurrentPlayerEntry(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN,
                                requestId,
                            )
                        }
                    }
                }

                // A missing leaderboard gets its own status, distinct from a missing player entry.
                LeaderboardNotFound.type.name -> {
                    return LeaderboardResponse.CurrentPlayerEntry(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                        requestId,
                    )
                }

                else -> {
                    Log.error(tag, "Unknown typename: ${leaderboard?.__typename}")
                    return LeaderboardResponse.CurrentPlayerEntry(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        requestId,
                    )
                }
            }
        } catch (e: ApolloException) {
            // Only ApolloException is mapped to ERROR_INTERNAL here. Other exception types
            // propagate.
            Log.error(tag, "ApolloException ${e.localizedMessage}")
            return LeaderboardResponse.CurrentPlayerEntry(
                null,
                LeaderboardStatus.ERROR_INTERNAL,
                requestId,
            )
        }
    }
}
